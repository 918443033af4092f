/*
 * Maps the layouts of the health question screens to int constants. The upper-case names follow
 * each layout file, and the lower-case or camel-case names are further aliases; most aliases
 * resolve to the same id as an upper-case constant. The row items in app.review.items take their
 * layouts from here, so repointing a constant changes which layout those rows inflate.
 */
package app.question.ui;

import jp.co.zenmetro.thealthcare.R;

/**
 * Layout ids of the health question screens.
 */
public final class LayoutIds {
    public static final int ACTIVITY_QUESTION_ANSWER_REVIEW = R.layout.activity_question_answer_review;
    public static final int ACTIVITY_QUESTION_COLUMN_WEB = R.layout.activity_question_column_web;
    public static final int ACTIVITY_QUESTION_CONSULT = R.layout.activity_question_consult;
    public static final int ACTIVITY_QUESTION_DETAIL = R.layout.activity_question_detail;
    public static final int ACTIVITY_QUESTION_HISTORY = R.layout.activity_question_history;
    public static final int DIALOG_FRAGMENT_ANSWER_REVIEW_SUCCESS = R.layout.dialog_fragment_answer_review_success;
    public static final int DIALOG_FRAGMENT_QUESTION_POST_COMPLETE = R.layout.dialog_fragment_question_post_complete;
    public static final int FRAGMENT_QUESTION = R.layout.fragment_question;
    public static final int FRAGMENT_QUESTION_ANSWER_REVIEW = R.layout.fragment_question_answer_review;
    public static final int FRAGMENT_QUESTION_COLUMN_WEB = R.layout.fragment_question_column_web;
    public static final int FRAGMENT_QUESTION_CONSULT = R.layout.fragment_question_consult;
    public static final int FRAGMENT_QUESTION_DETAIL = R.layout.fragment_question_detail;
    public static final int FRAGMENT_QUESTION_HISTORY = R.layout.fragment_question_history;
    public static final int ITEM_QUESTION_ANSWER = R.layout.item_question_answer;
    /**
     * Layout of AnswerSection.AnswerItem; its binding carries a question part and an answer part.
     */
    public static final int ITEM_QUESTION_DASHBOARD = R.layout.item_question_dashboard;
    /**
     * Answer row of the detail screen, bound by QuestionItem.
     */
    public static final int ITEM_QUESTION_DETAIL_ANSWER = R.layout.item_question_detail_answer;
    /**
     * Footer row of the detail screen, used by ActionItem for its close button.
     */
    public static final int ITEM_QUESTION_DETAIL_FOOTER = R.layout.item_question_detail_footer;
    public static final int ITEM_QUESTION_DETAIL_HEADER = R.layout.item_question_detail_header;
    public static final int ITEM_QUESTION_DETAIL_QUESTIONER = R.layout.item_question_detail_questioner;
    public static final int ITEM_QUESTION_OPERATION = R.layout.item_question_operation;
    public static final int ITEM_QUESTION_QUESTIONER = R.layout.item_question_questioner;
    /**
     * QuestionItem inflates this once for each point of a review score, without attaching it to
     * the parent at inflation.
     */
    public static final int VIEW_ANSWER_REVIEW = R.layout.view_answer_review;
    public static final int VIEW_QUESTION_SEARCH_KEYWORD_TAG = R.layout.view_question_search_keyword_tag;
    public static final int VIEW_QUESTION_TAG = R.layout.view_question_tag;
    /**
     * Each alias from here on repeats an id above; for example, card_summary equals
     * DIALOG_FRAGMENT_ANSWER_REVIEW_SUCCESS, so changing only one of the two makes them diverge.
     */
    public static final int card_summary = R.layout.dialog_fragment_answer_review_success;
    public static final int fragment_root = R.layout.activity_question_column_web;
    public static final int fullScreenForm = R.layout.fragment_question_answer_review;
    public static final int item_question_answer = R.layout.item_question_answer;
    public static final int item_question_questioner = R.layout.item_question_questioner;
    public static final int linearPair = R.layout.dialog_fragment_question_post_complete;
    public static final int progress_recycler = R.layout.fragment_question_detail;
    public static final int questionConsult = R.layout.activity_question_consult;
    public static final int questionHistory = R.layout.activity_question_history;
    public static final int question_consult = R.layout.fragment_question_consult;
    public static final int screen = R.layout.fragment_question;
    /**
     * spinnerItem is the only entry here without an upper-case twin, and
     * app.res2.LayoutIds.spinnerItem points at the same layout.
     */
    public static final int spinnerItem = R.layout.question_spinner_item;
    public static final int text_progress_recycler = R.layout.fragment_question_history;
    public static final int web_view_progress = R.layout.fragment_question_column_web;

    private LayoutIds() {
    }
}
