/*
 * Names the layouts of the first-call consultation screens as int constants. Entries named after
 * the layout files sit beside shorter aliases that resolve to the same ids.
 */
package app.res2;

import jp.co.zenmetro.thealthcare.R;

/**
 * Layout ids of the first-call consultation screens.
 */
public final class LayoutIds {
    public static final int activity_create_first_call = R.layout.activity_create_first_call;
    public static final int activity_detail_first_call = R.layout.activity_detail_first_call;
    public static final int activity_firstcall_consultation_history = R.layout.activity_firstcall_consultation_history;
    /**
     * constraint and container are the create and detail activity layouts.
     */
    public static final int constraint = R.layout.activity_create_first_call;
    public static final int container = R.layout.activity_detail_first_call;
    /**
     * detailText is the confirm dialog layout, not a text view.
     */
    public static final int detailText = R.layout.dialog_fragment_firstcall_consult_confirm;
    public static final int dialog_fragment_firstcall_consult_confirm = R.layout.dialog_fragment_firstcall_consult_confirm;
    /**
     * form is the create consultation fragment layout.
     */
    public static final int form = R.layout.fragment_firstcall_create_consultation;
    public static final int fragment_firstcall_consultation_history = R.layout.fragment_firstcall_consultation_history;
    public static final int fragment_firstcall_create_consultation = R.layout.fragment_firstcall_create_consultation;
    public static final int fragment_firstcall_detail_consultation = R.layout.fragment_firstcall_detail_consultation;
    /**
     * frame is the history activity layout, and progressList and scrollList are the detail and
     * history fragment layouts.
     */
    public static final int frame = R.layout.activity_firstcall_consultation_history;
    public static final int item_detail_consultant = R.layout.item_detail_consultant;
    public static final int item_detail_header = R.layout.item_detail_header;
    public static final int item_detail_me = R.layout.item_detail_me;
    public static final int item_history_list = R.layout.item_history_list;
    public static final int progressList = R.layout.fragment_firstcall_detail_consultation;
    public static final int scrollList = R.layout.fragment_firstcall_consultation_history;
    /**
     * Shared with the question screens: app.question.ui.LayoutIds.spinnerItem resolves to the same
     * layout.
     */
    public static final int spinnerItem = R.layout.question_spinner_item;

    private LayoutIds() {
    }
}
