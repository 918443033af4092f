package xp;

import jp.sytatro.walk.template.mission.MissionFragment;

/** Injects the members of the mission screens' MissionFragment. */
public interface MissionFragmentComponent {
    void injectMissionFragment(MissionFragment fragment);
}
