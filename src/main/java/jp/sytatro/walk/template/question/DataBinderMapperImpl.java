/*
 * Resolves the data binding classes for this module's 24 layouts. getLayoutId turns a root-view
 * tag into a layout id. getDataBinder turns a layout id plus a tagged view into a binding object:
 * it maps the id through idToLayoutId to a local index from 1 to 24, then checks the view's tag
 * before constructing the binding. collectDependencies lists the mappers of the modules this one
 * builds on, and convertBrIdToString names the three BR fields known here. The three tables
 * (idToLayoutId, TagToLayoutMap and the switch) must stay in step, since each tag, layout id and
 * case number describe the same layout.
 */
package jp.sytatro.walk.template.question;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.databinding3.ChipDetailBindingImpl;
import app.databinding3.ChipListItemBindingImpl;
import app.databinding3.AnswerDetailBindingImpl;
import app.databinding3.AnswerRootBindingImpl;
import app.databinding3.CardDetailBindingImpl;
import app.databinding3.ConstraintHostBindingImpl;
import app.databinding3.DataItemBindingImpl;
import app.databinding3.FrameContainerBindingImpl;
import app.databinding3.FrameHostBindingImpl;
import app.databinding3.FrameRootBindingImpl;
import app.databinding3.FragmentRootBindingImpl;
import app.databinding3.FullScreenFormBindingImpl;
import app.databinding3.IconBindingImpl;
import app.databinding3.ItemHeaderRootBindingImpl;
import app.databinding3.LinearPairBindingImpl;
import app.databinding3.ProgressRecyclerBindingImpl;
import app.databinding3.QuestionDetailBindingImpl;
import app.databinding3.QuestionPageBindingImpl;
import app.databinding3.QuestionConsultBindingImpl;
import app.databinding3.ScreenBindingImpl;
import app.databinding3.TextAndImageBindingImpl;
import app.databinding3.TextItemBindingImpl;
import app.databinding3.TextProgressRecyclerBindingImpl;
import app.databinding3.WebViewProgressBindingImpl;

import app.question.ui.BR;
import app.question.ui.LayoutIds;

/**
 * Instances hold no state; every lookup goes through static tables, so any number of instances
 * behave alike.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    // Maps the app-wide layout ids to this module's local indexes.
    private static final SparseIntArray idToLayoutId = new SparseIntArray(24);

    static {
        // Index 0 is left unused because SparseIntArray.get returns 0 for a missing key, which
        // getDataBinder reads as a layout of another module. The numbers 1 to 24 must match the
        // case labels below, and a repeated key would overwrite the earlier entry.
        idToLayoutId.put(LayoutIds.ACTIVITY_QUESTION_ANSWER_REVIEW, 1);
        idToLayoutId.put(LayoutIds.ACTIVITY_QUESTION_COLUMN_WEB, 2);
        idToLayoutId.put(LayoutIds.ACTIVITY_QUESTION_CONSULT, 3);
        idToLayoutId.put(LayoutIds.ACTIVITY_QUESTION_DETAIL, 4);
        idToLayoutId.put(LayoutIds.ACTIVITY_QUESTION_HISTORY, 5);
        idToLayoutId.put(LayoutIds.DIALOG_FRAGMENT_ANSWER_REVIEW_SUCCESS, 6);
        idToLayoutId.put(LayoutIds.DIALOG_FRAGMENT_QUESTION_POST_COMPLETE, 7);
        idToLayoutId.put(LayoutIds.FRAGMENT_QUESTION, 8);
        idToLayoutId.put(LayoutIds.FRAGMENT_QUESTION_ANSWER_REVIEW, 9);
        idToLayoutId.put(LayoutIds.FRAGMENT_QUESTION_COLUMN_WEB, 10);
        idToLayoutId.put(LayoutIds.FRAGMENT_QUESTION_CONSULT, 11);
        idToLayoutId.put(LayoutIds.FRAGMENT_QUESTION_DETAIL, 12);
        idToLayoutId.put(LayoutIds.FRAGMENT_QUESTION_HISTORY, 13);
        idToLayoutId.put(LayoutIds.ITEM_QUESTION_ANSWER, 14);
        idToLayoutId.put(LayoutIds.ITEM_QUESTION_DASHBOARD, 15);
        idToLayoutId.put(LayoutIds.ITEM_QUESTION_DETAIL_ANSWER, 16);
        idToLayoutId.put(LayoutIds.ITEM_QUESTION_DETAIL_FOOTER, 17);
        idToLayoutId.put(LayoutIds.ITEM_QUESTION_DETAIL_HEADER, 18);
        idToLayoutId.put(LayoutIds.ITEM_QUESTION_DETAIL_QUESTIONER, 19);
        idToLayoutId.put(LayoutIds.ITEM_QUESTION_OPERATION, 20);
        idToLayoutId.put(LayoutIds.ITEM_QUESTION_QUESTIONER, 21);
        idToLayoutId.put(LayoutIds.VIEW_ANSWER_REVIEW, 22);
        idToLayoutId.put(LayoutIds.VIEW_QUESTION_SEARCH_KEYWORD_TAG, 23);
        idToLayoutId.put(LayoutIds.VIEW_QUESTION_TAG, 24);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
      // The capacity matches the four mappers added, and the list is built afresh on every call.
      List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
      // Entries cover the androidx base adapters and the core domain, infrastructure and
      // presentation modules; callers receive them in this order.
      result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
      result.add(new jp.sytatro.walk.template.core.domain.DataBinderMapperImpl());
      result.add(new jp.sytatro.walk.template.core.infrastructure.DataBinderMapperImpl());
      result.add(new jp.sytatro.walk.template.core.presentation.DataBinderMapperImpl());
      return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
            int layoutId) {
        // Worked example: LayoutIds.FRAGMENT_QUESTION gives local index 8. The view's tag must
        // then equal "layout/fragment_question_0", and a ScreenBindingImpl is returned. An id from
        // another module gives 0 and falls through to the null return.
        int localizedLayoutId = idToLayoutId.get(layoutId);
        if(localizedLayoutId > 0) {
            // The tag is read only after the id is known to belong here, so views of other modules
            // are never required to carry a tag.
            final Object tag = view.getTag();
            if(tag == null) {
                // A known layout whose root has no tag cannot be matched to a binding, so this
                // throws instead of returning null.
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  1: {
                    // Binding class names do not follow layout names (this layout gets
                    // ItemHeaderRootBindingImpl). Each case's pairing must therefore be changed
                    // together with the layout, not derived from its name.
                    if ("layout/activity_question_answer_review_0".equals(tag)) {
                        return new ItemHeaderRootBindingImpl(bindingComponent, view);
                    }
                    // A wrong tag for a known id, such as the tag of another layout, throws with
                    // the received tag in the message rather than trying another case.
                    throw new IllegalArgumentException("The tag for activity_question_answer_review is invalid. Received: " + tag);
                }
                case  2: {
                    if ("layout/activity_question_column_web_0".equals(tag)) {
                        return new FragmentRootBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_question_column_web is invalid. Received: " + tag);
                }
                case  3: {
                    if ("layout/activity_question_consult_0".equals(tag)) {
                        return new AnswerRootBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_question_consult is invalid. Received: " + tag);
                }
                case  4: {
                    if ("layout/activity_question_detail_0".equals(tag)) {
                        return new FrameRootBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_question_detail is invalid. Received: " + tag);
                }
                case  5: {
                    if ("layout/activity_question_history_0".equals(tag)) {
                        return new ConstraintHostBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_question_history is invalid. Received: " + tag);
                }
                // Cases 6 and 7 serve the two dialog layouts. Like every case they compare the
                // full tag string with equals, so letter case and suffix must match exactly.
                case  6: {
                    if ("layout/dialog_fragment_answer_review_success_0".equals(tag)) {
                        return new CardDetailBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_fragment_answer_review_success is invalid. Received: " + tag);
                }
                case  7: {
                    if ("layout/dialog_fragment_question_post_complete_0".equals(tag)) {
                        return new LinearPairBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_fragment_question_post_complete is invalid. Received: " + tag);
                }
                case  8: {
                    if ("layout/fragment_question_0".equals(tag)) {
                        return new ScreenBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_question is invalid. Received: " + tag);
                }
                case  9: {
                    if ("layout/fragment_question_answer_review_0".equals(tag)) {
                        return new FullScreenFormBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_question_answer_review is invalid. Received: " + tag);
                }
                // The tag checked here must match, character for character, the TagToLayoutMap
                // entry for LayoutIds.FRAGMENT_QUESTION_COLUMN_WEB, or getLayoutId and this method
                // disagree.
                case  10: {
                    if ("layout/fragment_question_column_web_0".equals(tag)) {
                        return new WebViewProgressBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_question_column_web is invalid. Received: " + tag);
                }
                case  11: {
                    if ("layout/fragment_question_consult_0".equals(tag)) {
                        return new QuestionConsultBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_question_consult is invalid. Received: " + tag);
                }
                case  12: {
                    if ("layout/fragment_question_detail_0".equals(tag)) {
                        return new ProgressRecyclerBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_question_detail is invalid. Received: " + tag);
                }
                case  13: {
                    if ("layout/fragment_question_history_0".equals(tag)) {
                        return new TextProgressRecyclerBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_question_history is invalid. Received: " + tag);
                }
                // Cases 14 to 21 are list item layouts; each still needs its root view tagged,
                // because the null-tag check runs before the switch.
                case  14: {
                    if ("layout/item_question_answer_0".equals(tag)) {
                        return new QuestionDetailBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_question_answer is invalid. Received: " + tag);
                }
                case  15: {
                    if ("layout/item_question_dashboard_0".equals(tag)) {
                        return new QuestionPageBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_question_dashboard is invalid. Received: " + tag);
                }
                case  16: {
                    if ("layout/item_question_detail_answer_0".equals(tag)) {
                        return new AnswerDetailBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_question_detail_answer is invalid. Received: " + tag);
                }
                case  17: {
                    if ("layout/item_question_detail_footer_0".equals(tag)) {
                        return new FrameContainerBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_question_detail_footer is invalid. Received: " + tag);
                }
                case  18: {
                    if ("layout/item_question_detail_header_0".equals(tag)) {
                        return new FrameHostBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_question_detail_header is invalid. Received: " + tag);
                }
                case  19: {
                    if ("layout/item_question_detail_questioner_0".equals(tag)) {
                        return new ChipDetailBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_question_detail_questioner is invalid. Received: " + tag);
                }
                case  20: {
                    if ("layout/item_question_operation_0".equals(tag)) {
                        return new TextItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_question_operation is invalid. Received: " + tag);
                }
                case  21: {
                    if ("layout/item_question_questioner_0".equals(tag)) {
                        return new ChipListItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_question_questioner is invalid. Received: " + tag);
                }
                // Cases 22 to 24 cover the standalone view layouts; a local index above 24 would
                // match no case and reach the null return.
                case  22: {
                    if ("layout/view_answer_review_0".equals(tag)) {
                        return new IconBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_answer_review is invalid. Received: " + tag);
                }
                case  23: {
                    if ("layout/view_question_search_keyword_tag_0".equals(tag)) {
                        return new TextAndImageBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_question_search_keyword_tag is invalid. Received: " + tag);
                }
                case  24: {
                    if ("layout/view_question_tag_0".equals(tag)) {
                        return new DataItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_question_tag is invalid. Received: " + tag);
                }
            }
        }
        // Reached for ids missing from idToLayoutId, and for any local index without a case.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent,
            View[] views, int layoutId) {
        // Null or empty arrays return null before any lookup, so views[0] below always exists.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = idToLayoutId.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is checked, and only for this module's layouts; even when
            // a tag is present, no binding is built.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        // No layout of this module binds to several root views.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // 0 is the answer for an unknown layout; it is also returned below for tags that are not
        // in the map.
        if (tag == null) {
            return 0;
        }
        // The first access here loads TagToLayoutMap and fills its table, so the map is built only
        // when a tag is first looked up.
        Integer tmpVal = TagToLayoutMap.tagToLayoutId.get(tag);
        // Unboxing a null Integer would throw NullPointerException, hence the check. For example,
        // "layout/view_question_tag_0" yields LayoutIds.VIEW_QUESTION_TAG, and an unknown tag
        // yields 0.
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Returns null for any id other than the three registered in InnerBrLookup.
        return InnerBrLookup.sKeys.get(localId);
    }

    /**
     * A holder class with no instances; its table is created on the first getLayoutId call with a
     * non-null tag, not when the mapper class loads.
     */
    private abstract static class TagToLayoutMap {
        /**
         * Keys are the exact root-view tag strings that getDataBinder also compares; a repeated
         * key would overwrite the earlier entry.
         */
        final static HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(24);

        static {
            // Insertion order does not matter, but each tag must equal the one compared in the
            // matching getDataBinder case.
            tagToLayoutId.put("layout/activity_question_answer_review_0", LayoutIds.ACTIVITY_QUESTION_ANSWER_REVIEW);
            tagToLayoutId.put("layout/activity_question_column_web_0", LayoutIds.ACTIVITY_QUESTION_COLUMN_WEB);
            tagToLayoutId.put("layout/activity_question_consult_0", LayoutIds.ACTIVITY_QUESTION_CONSULT);
            tagToLayoutId.put("layout/activity_question_detail_0", LayoutIds.ACTIVITY_QUESTION_DETAIL);
            tagToLayoutId.put("layout/activity_question_history_0", LayoutIds.ACTIVITY_QUESTION_HISTORY);
            tagToLayoutId.put("layout/dialog_fragment_answer_review_success_0", LayoutIds.DIALOG_FRAGMENT_ANSWER_REVIEW_SUCCESS);
            tagToLayoutId.put("layout/dialog_fragment_question_post_complete_0", LayoutIds.DIALOG_FRAGMENT_QUESTION_POST_COMPLETE);
            tagToLayoutId.put("layout/fragment_question_0", LayoutIds.FRAGMENT_QUESTION);
            tagToLayoutId.put("layout/fragment_question_answer_review_0", LayoutIds.FRAGMENT_QUESTION_ANSWER_REVIEW);
            tagToLayoutId.put("layout/fragment_question_column_web_0", LayoutIds.FRAGMENT_QUESTION_COLUMN_WEB);
            tagToLayoutId.put("layout/fragment_question_consult_0", LayoutIds.FRAGMENT_QUESTION_CONSULT);
            tagToLayoutId.put("layout/fragment_question_detail_0", LayoutIds.FRAGMENT_QUESTION_DETAIL);
            tagToLayoutId.put("layout/fragment_question_history_0", LayoutIds.FRAGMENT_QUESTION_HISTORY);
            tagToLayoutId.put("layout/item_question_answer_0", LayoutIds.ITEM_QUESTION_ANSWER);
            tagToLayoutId.put("layout/item_question_dashboard_0", LayoutIds.ITEM_QUESTION_DASHBOARD);
            tagToLayoutId.put("layout/item_question_detail_answer_0", LayoutIds.ITEM_QUESTION_DETAIL_ANSWER);
            tagToLayoutId.put("layout/item_question_detail_footer_0", LayoutIds.ITEM_QUESTION_DETAIL_FOOTER);
            tagToLayoutId.put("layout/item_question_detail_header_0", LayoutIds.ITEM_QUESTION_DETAIL_HEADER);
            tagToLayoutId.put("layout/item_question_detail_questioner_0", LayoutIds.ITEM_QUESTION_DETAIL_QUESTIONER);
            tagToLayoutId.put("layout/item_question_operation_0", LayoutIds.ITEM_QUESTION_OPERATION);
            tagToLayoutId.put("layout/item_question_questioner_0", LayoutIds.ITEM_QUESTION_QUESTIONER);
            tagToLayoutId.put("layout/view_answer_review_0", LayoutIds.VIEW_ANSWER_REVIEW);
            tagToLayoutId.put("layout/view_question_search_keyword_tag_0", LayoutIds.VIEW_QUESTION_SEARCH_KEYWORD_TAG);
            tagToLayoutId.put("layout/view_question_tag_0", LayoutIds.VIEW_QUESTION_TAG);
        }
    }

    /**
     * Loaded lazily on the first convertBrIdToString call, like TagToLayoutMap.
     */
    private static class InnerBrLookup {
        static final SparseArray<String> sKeys = new SparseArray<String>(3);

        static {
            // Each value is the BR field name as written, so a renamed BR field needs its string
            // changed here too.
            sKeys.put(BR._all, "_all");
            sKeys.put(BR.dataItem, "dataItem");
            sKeys.put(BR.viewModel, "viewModel");
        }
    }
}
