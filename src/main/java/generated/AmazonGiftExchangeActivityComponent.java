package generated;

import jp.sytatro.walk.template.point.AmazonGiftExchangeActivity;

/** Injects the Amazon-gift exchange activity's members. */
public interface AmazonGiftExchangeActivityComponent {
    void inject(AmazonGiftExchangeActivity activity);
}
