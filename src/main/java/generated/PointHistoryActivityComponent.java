package generated;

import jp.sytatro.walk.template.point.PointHistoryActivity;

/** Injects the point history activity's members. */
public interface PointHistoryActivityComponent {
    void inject(PointHistoryActivity activity);
}
