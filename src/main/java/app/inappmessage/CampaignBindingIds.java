package app.inappmessage;

import jp.co.zenmetro.thealthcare.R;

/** Layout ids of the in-app message dialogs. */
public final class CampaignBindingIds {
    public static final int DIALOG_FRAGMENT_IN_APP_MESSAGE = R.layout.dialog_fragment_in_app_message;

    private CampaignBindingIds() {
    }
}
