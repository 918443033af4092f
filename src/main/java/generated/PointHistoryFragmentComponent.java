package generated;

import jp.sytatro.walk.template.point.PointHistoryFragment;

/** Injects the point history fragment's members. */
public interface PointHistoryFragmentComponent {
    void inject(PointHistoryFragment fragment);
}
