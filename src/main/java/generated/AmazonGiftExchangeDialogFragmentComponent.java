package generated;

import jp.sytatro.walk.template.point.AmazonGiftExchangeDialogFragment;

/** Injects the Amazon-gift exchange dialog's members. */
public interface AmazonGiftExchangeDialogFragmentComponent {
    void inject(AmazonGiftExchangeDialogFragment dialogFragment);
}
