package resources;

import jp.co.zenmetro.thealthcare.R;

/** Navigation graph of the answer review screen. */
public final class FutureGroup {
    public static final int ANSWER_REVIEW = R.xml.nav_answer_review;

    private FutureGroup() {
    }
}
