package generated;

import jp.sytatro.walk.template.point.AmazonGiftExchangeHistoryFragment;

/** Injects the Amazon-gift exchange history fragment's members. */
public interface AmazonGiftExchangeHistoryFragmentComponent {
    void inject(AmazonGiftExchangeHistoryFragment fragment);
}
