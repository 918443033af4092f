package xp;

import jp.sytatro.walk.template.mission.MissionDetailActivity;

/** Injects the members of the mission screens' MissionDetailActivity. */
public interface MissionDetailActivityComponent {
    void injectMissionDetailActivity(MissionDetailActivity activity);
}
