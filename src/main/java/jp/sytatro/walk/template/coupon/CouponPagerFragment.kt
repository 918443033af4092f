/*
 * Shows the coupon tabs in a pager whose pages come from CouponPagerAdapter, built from the
 * navigation arguments' coupon source and appNavigator. A tab strip is attached to the pager, and
 * each tab is labelled from CouponTab. When a detail is clicked, the event is forwarded as onDone
 * to the parent fragment, but only if that parent implements Callback.
 */
package jp.sytatro.walk.template.coupon

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import app.coupon.nav.CouponPagerAdapter
import app.coupon.nav.CouponPagerFragmentArgs
import app.coupon.tabs.CouponTab
import jp.sytatro.walk.template.core.presentation.ext.autoClearedValue
import binding.FragmentCouponPagerBinding
import com.google.android.material.tabs.TabLayoutMediator

/**
 * クーポン画面。
 */
class CouponPagerFragment : BaseCouponPagerFragment(), CouponDetailFragment.Listener {
  companion object {

    /**
     * Argument を指定してクラスの新しいインスタンスを取得する。
     */
    fun newInstance(args: CouponPagerFragmentArgs): Fragment {
      // Stores the arguments as a bundle so that args, read through navArgs(), can rebuild them
      // once the fragment is attached.
      return CouponPagerFragment().apply { arguments = args.toBundle() }
    }
  }

  /**
   * Set in onAttach only when the parent fragment implements Callback; otherwise it stays null and
   * detail clicks go nowhere.
   */
  private var listener: Callback? = null

  private var binding: FragmentCouponPagerBinding by autoClearedValue()

  val args: CouponPagerFragmentArgs by navArgs()

  interface Callback {

    fun onDone()
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    // The binding is set here and read in setupPager, so setupPager must run after this, as it
    // does from onViewCreated.
    binding = FragmentCouponPagerBinding.inflate(inflater)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    setupPager()
  }

  private fun setupPager() {

    binding.pager.let { pager ->
      val pagerAdapter = CouponPagerAdapter(this, args.couponSource, appNavigator)
      pager.adapter = pagerAdapter
    }
    // Each tab takes its title from the CouponTab entry at the same index, so the labels match the
    // pages only while the adapter orders its pages as CouponTab declares its entries.
    TabLayoutMediator(binding.tabs, binding.pager) { tab, position ->
      tab.text = requireContext().resources.getString(CouponTab.values()[position].titleRes)
    }.attach()
  }

  /**
   * Reached through CouponDetailFragment.Listener; it is a no-op when no Callback parent was
   * found.
   */
  override fun onDetailClicked() {
    listener?.onDone()
  }

  override fun setResult(result: Result<Unit>) {
    // Do nothing.
  }

  override fun onAttach(context: Context) {
    super.onAttach(context)
    if (parentFragment is Callback) {
      listener = parentFragment as? Callback
    }
  }
}
