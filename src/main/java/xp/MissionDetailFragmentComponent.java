package xp;

import jp.sytatro.walk.template.mission.MissionDetailFragment;

/** Injects the members of the mission screens' MissionDetailFragment. */
public interface MissionDetailFragmentComponent {
    void injectMissionDetailFragment(MissionDetailFragment fragment);
}
