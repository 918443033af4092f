package ui;

import jp.co.zenmetro.thealthcare.R;

/** String ids of the rewarded video's loading dialog. */
public final class VideoStrings {
    public static final int rewarded_video_loading_message = R.string.rewarded_video_loading_message;
    public static final int rewarded_video_cancel = R.string.rewarded_video_cancel;

    private VideoStrings() {
    }
}
