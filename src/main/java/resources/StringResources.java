package resources;

import jp.co.zenmetro.thealthcare.R;

/**
 * String ids of the campaign start, doctors' names and question authors.
 */
public final class StringResources {
    public static final int checkpointStart = R.string.checkpoint_start;
    public static final int doctorDisplayNameSuffix = R.string.doctor_display_name_suffix;
    public static final int questionUserStatusMale = R.string.question_user_status_male;
    public static final int questionUserStatusFemale = R.string.question_user_status_female;

    private StringResources() {
    }
}
