/*
 * Assigns RallyFragment's appConfig, snsShareHelper and videoRewardHelper fields from outside the
 * fragment, with one static setter per field. Each setter writes the given value straight into the
 * receiver with no null check, so those fields must stay visible to this package.
 */
package app.navigation.args;

import mission.MissionDetailDependencyOne;

import ads.rewarded.RewardedVideoController;

import jp.sytatro.walk.template.rally.RallyFragment;

import dto.AppConfig;

public abstract class RallyFragmentSetters {

    public static void setAppConfig(RallyFragment receiver, AppConfig derivedDataSource) {
        receiver.appConfig = derivedDataSource;
    }

    public static void setSnsShareHelper(RallyFragment receiver, MissionDetailDependencyOne derivedDataSource) {
        receiver.snsShareHelper = derivedDataSource;
    }

    public static void setVideoRewardHelper(RallyFragment receiver, RewardedVideoController derivedDataSource) {
        receiver.videoRewardHelper = derivedDataSource;
    }
}
