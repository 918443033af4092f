package generated;

import jp.sytatro.walk.template.point.PointExchangeSuccessActivity;

/** Injects the point exchange success activity's members. */
public interface PointExchangeSuccessActivityComponent {
    void inject(PointExchangeSuccessActivity activity);
}
