/*
 * Holds two flags for a rewarded video, set through the nested Builder: each setter stores its
 * flag and returns the builder so calls chain, and build() copies both into a new settings object
 * whose fields can't change.
 */
package jp.lorlevik.fluctsdk;

/**
 * Options of a rewarded video: test mode asks for test ads, debug mode logs the video's steps.
 */
public final class LorlevikRewardedVideoSettings {

    private final boolean testMode;
    private final boolean debugMode;

    private LorlevikRewardedVideoSettings(Builder builder) {
        this.testMode = builder.testMode;
        this.debugMode = builder.debugMode;
    }

    public boolean isTestMode() {
        return testMode;
    }

    public boolean isDebugMode() {
        return debugMode;
    }

    public static final class Builder {
        /**
         * A flag never set on the builder stays false, Java's default for a boolean field.
         */
        private boolean testMode;
        private boolean debugMode;

        public Builder testMode(boolean testMode) {
            this.testMode = testMode;
            return this;
        }

        public Builder debugMode(boolean debugMode) {
            this.debugMode = debugMode;
            return this;
        }

        public LorlevikRewardedVideoSettings build() {
            return new LorlevikRewardedVideoSettings(this);
        }
    }
}
