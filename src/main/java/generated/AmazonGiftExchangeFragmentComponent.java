package generated;

import jp.sytatro.walk.template.point.AmazonGiftExchangeFragment;

/** Injects the Amazon-gift exchange fragment's members. */
public interface AmazonGiftExchangeFragmentComponent {
    void inject(AmazonGiftExchangeFragment fragment);
}
