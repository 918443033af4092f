/*
 * Holds the string resource ids of the three first-call screen titles: create, detail and
 * consultation history.
 */
package app.res2;

import jp.co.zenmetro.thealthcare.R;

/** Titles of the first-call consultation screens. */
public final class StringResources {
    public static final int createConsultationTitle = R.string.firstcall_create_consultation_title;
    public static final int firstCallDetailTitle = R.string.firstcall_detail_title;
    public static final int first_call_consultation_history_title = R.string.firstcall_consultation_history_title;

    private StringResources() {
    }
}
