package generated;

import jp.sytatro.walk.template.point.AmazonGiftExchangeHistoryActivity;

/** Injects the Amazon-gift exchange history activity's members. */
public interface AmazonGiftExchangeHistoryActivityComponent {
    void inject(AmazonGiftExchangeHistoryActivity activity);
}
