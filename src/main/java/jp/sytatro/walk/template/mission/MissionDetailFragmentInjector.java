/*
 * Static setters that store each dependency directly in a field of the given
 * MissionDetailFragment, so those fields must be visible from this package. Each call overwrites
 * the field, and nothing here checks for null.
 */
package jp.sytatro.walk.template.mission;

import mission.MissionDetailDependencyOne;

import ads.rewarded.RewardedVideoController;

public abstract class MissionDetailFragmentInjector {
  public static void injectSnsShareHelper(MissionDetailFragment missionDetailFragment,
      MissionDetailDependencyOne snsShareHelper) {
    missionDetailFragment.snsShareHelper = snsShareHelper;
  }

  public static void injectVideoRewardHelper(MissionDetailFragment missionDetailFragment,
      RewardedVideoController videoRewardHelper) {
    missionDetailFragment.videoRewardHelper = videoRewardHelper;
  }

  public static void injectCallback(MissionDetailFragment missionDetailFragment,
      MissionDetailViewModel.AssistedFactory callback) {
    missionDetailFragment.viewModelAssistedFactory = callback;
  }
}
