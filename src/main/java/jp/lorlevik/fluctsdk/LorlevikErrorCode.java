package jp.lorlevik.fluctsdk;

/**
 * Why an ad failed to load or play. The code is the number that the app logs with the failure.
 */
public enum LorlevikErrorCode {
    NO_ADS(1),
    NO_ADS_FOR_CHILD_USERS(2),
    LOAD_FAILED(3),
    VIDEO_PLAY_FAILED(4),
    WRONG_CONFIGURATION(5),
    SERVER_ERROR(6),
    ILLEGAL_STATE(7),
    UNSUPPORTED_OPERATION(8),
    ADVERTISING_ID_UNAVAILABLE(9),
    NOT_CERTIFIED_ADNETWORK_BY_GOOGLE_PLAY(10);

    private final int code;

    LorlevikErrorCode(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
