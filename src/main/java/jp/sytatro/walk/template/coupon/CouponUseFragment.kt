/*
 * Displays a coupon for use: its validity period, a reward shown either as an EAN-13 barcode drawn
 * from its JAN code or as a loaded image, and a countdown until it is marked used. On view
 * creation it binds the coupon from the navigation args and starts observing the view model. Each
 * resume submits the coupon, and uiState can then deliver a coupon whose currentTime and expiresAt
 * drive a CountDownTimer. When the timer finishes, when the time has already run out, or when the
 * container is tapped, useCoupon is called and the view is reset. The usable flag and errors go to
 * the parent fragment if it implements CouponUseCallback.
 */
package jp.sytatro.walk.template.coupon

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import binding.RallyContentBinding
import com.bumptech.glide.Glide
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import app.coupon.nav.CouponColors
import app.coupon.nav.CouponDrawables
import app.coupon.nav.CouponStringResources
import app.coupon.nav.CouponUseFragmentArgs
import dto.CampaignItem
import dto.Coupon
import dto.CouponDisplay
import jp.sytatro.walk.template.core.presentation.ext.autoClearedValue
import app.walk.Resource.ResourceStatus
import org.threeten.bp.format.DateTimeFormatter

class CouponUseFragment : BaseCouponUseFragment() {

    companion object CouponUseFactory {
        fun newInstance(args: CouponUseFragmentArgs): Fragment {
            return CouponUseFragment().apply {
                arguments = args.toBundle()
            }
        }
    }

    /**
     * Implemented by the parent fragment to receive the usable flag from useResult, barcode
     * rendering failures and uiState errors.
     */
    interface CouponUseCallback {
        fun onUsableChanged(usable: Boolean)
        fun onBarcodeError(t: Throwable)
        fun onError(t: Throwable)
    }

    private var binding by autoClearedValue<RallyContentBinding>()
    private var listener: CouponUseCallback? = null
    /**
     * Held so that updateTimer can cancel the previous countdown before it starts another, and so
     * that onStop can stop it.
     */
    private var countdownTimer: CountDownTimer? = null

    val args by navArgs<CouponUseFragmentArgs>()

    private val viewModel: CouponUseViewModel by viewModels()

    private fun observeViewModel() {
        viewModel.useResult.observe(viewLifecycleOwner) {
            listener?.onUsableChanged(it)
        }
    }

    /**
     * Restores the container background, the subtitle colour and the default subtitle text; it
     * runs after every useCoupon call in this class.
     */
    private fun resetView() {
        binding.linearContainer.setBackgroundResource(CouponDrawables.containerBackground)
        binding.subtitleText.setTextColor(ContextCompat.getColor(requireContext(), CouponColors.subtitleColor))
        binding.subtitleText.text = resources.getString(CouponStringResources.defaultSubtitle)
    }

    private fun createBarcode(code: String): Bitmap {
        // EAN-13 encoding can throw for contents the format rejects, which is why bindCoupon wraps
        // this call in try/catch.
        val matrix = MultiFormatWriter().encode(code, BarcodeFormat.EAN_13, 600, 120)
        // Fills pixels in row-major order, where index i maps to x = i % width and y = i / width;
        // for example, with width 600, i = 1201 reads pixel (1, 2).
        val pixels = IntArray(matrix.width * matrix.height) { i ->
            if (matrix.get(i % matrix.width, i / matrix.width)) Color.BLACK else Color.WHITE
        }
        return Bitmap.createBitmap(pixels, matrix.width, matrix.height, Bitmap.Config.ARGB_8888)
    }

    private fun bindCoupon() {
        val coupon = args.couponSource.coupon

        // A missing date becomes an empty string, so when only one date exists the period text is
        // still shown, with one side blank.
        val from = coupon.startsAt?.format(DateTimeFormatter.ofPattern(requireContext().resources.getString(CouponStringResources.datePattern))) ?: ""
        val to = coupon.endsAt?.format(DateTimeFormatter.ofPattern(requireContext().resources.getString(CouponStringResources.datePattern))) ?: ""

        // The validity period is hidden only when neither date is available.
        if (from.isBlank() && to.isBlank()) {
            binding.countText.visibility = View.GONE
        } else {
            binding.countText.visibility = View.VISIBLE
            binding.countText.text = resources.getString(CouponStringResources.periodFormat, from, to)
        }

        // A tap passes false to useCoupon, whereas both expiry paths in updateTimer pass true.
        binding.linearContainer.setOnClickListener {
            viewModel.useCoupon(false, args.couponSource.coupon)
            resetView()
        }

        // Any other reward type leaves the title, price and image as they were inflated.
        when (val display = coupon.reward) {
            is CouponDisplay.JanCode -> {
                binding.titleText.visibility = View.VISIBLE
                binding.priceText.text = display.description
                binding.titleText.text = display.janCode
                // A barcode failure is reported to the listener instead of crashing, and the image
                // is left unchanged.
                try {
                    binding.imageView.setImageBitmap(createBarcode(display.janCode))
                } catch (t: Throwable) {
                    listener?.onBarcodeError(t)
                }
            }
            is CouponDisplay.CouponImage -> {
                binding.titleText.visibility = View.GONE
                binding.priceText.text = display.description
                Glide.with(requireContext())
                    .load(display.imageUrl)
                    .placeholder(CouponColors.placeholderColor)
                    .into(binding.imageView)
            }
            else -> {}
        }
    }

    private fun observeUseState() {
        viewModel.uiState.observe(viewLifecycleOwner) {
            when (it.status) {
                ResourceStatus.LOADING -> {
                    binding.progressBar.show()
                }
                ResourceStatus.SUCCESS -> {
                    (it.data as List<CampaignItem>?)?.let { list ->
                        if (list.isNotEmpty()) {
                            val coupon = list.first()
                            if (coupon is Coupon) {
                                updateTimer(coupon)
                            }
                        }
                    }
                    binding.progressBar.hide()
                }
                ResourceStatus.ERROR -> {
                    it.error?.let { error ->
                        listener?.onError(error)
                    }
                    binding.progressBar.hide()
                }
                ResourceStatus.INITIAL -> {
                    binding.progressBar.hide()
                }
            }
        }
    }

    private fun updateTimer(coupon: Coupon) {
        // Without both times no remaining time can be computed, so the button and footer are
        // hidden but keep their layout space.
        if (coupon.currentTime == null || coupon.expiresAt == null) {
            binding.buttonText.visibility = View.INVISIBLE
            binding.footerText.visibility = View.INVISIBLE
        } else {
            binding.buttonText.visibility = View.VISIBLE
            binding.footerText.visibility = View.VISIBLE

            val endAt = coupon.expiresAt?.toInstant()?.toEpochMilli() ?: 0L
            val currentTime = coupon.currentTime?.toInstant()?.toEpochMilli() ?: 0L
            // The remaining time is based on the coupon's own currentTime rather than the device
            // clock; for example, expiresAt 10:05:00 with currentTime 10:03:30 gives 90000 ms.
            val remainingTime = endAt - currentTime

            // The coupon has already expired, so it is marked used at once and no timer is
            // started.
            if (remainingTime <= 0L) {
                viewModel.useCoupon(true, args.couponSource.coupon)
                resetView()
            } else {
                countdownTimer?.cancel()
                countdownTimer = object : CountDownTimer(remainingTime, 1000L) {
                    override fun onFinish() {
                        // Timer callbacks can arrive after the fragment is detached; returning
                        // early avoids calling resources and the view model then.
                        if (!isAdded) {
                            return
                        }
                        viewModel.useCoupon(true, args.couponSource.coupon)
                        resetView()
                    }

                    override fun onTick(millisUntilFinished: Long) {
                        if (!isAdded) {
                            return
                        }
                        // Splits whole seconds into minutes and seconds; for example, 90500 ms
                        // gives time 90, so mm is 1 and ss is 30.
                        val time = millisUntilFinished / 1000L
                        val mm = time / 60L
                        val ss = time % 60L
                        binding.footerText.text = resources.getString(CouponStringResources.countdownFormat, mm, ss)
                    }
                }.start()
            }
        }
    }

    override fun setResult(result: Result<Unit>) = Unit

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // If the parent does not implement the interface, listener stays null and every callback
        // is skipped by the safe calls.
        if (parentFragment is CouponUseCallback) {
            listener = parentFragment as? CouponUseCallback
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = RallyContentBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding from onCreateView and viewLifecycleOwner are both available from this point,
        // and bindCoupon and the observers need them.
        bindCoupon()
        observeViewModel()
        observeUseState()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, which pairs with the cancel in onStop: the timer stops while the
        // fragment is stopped, and the coupon is submitted again on return.
        viewModel.submitCoupon(args.couponSource.coupon)
    }

    override fun onStop() {
        super.onStop()
        countdownTimer?.cancel()
    }
}
