package jp.sytatro.walk.template.point

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import common.StringResources
import generated.ButtonBackgrounds
import generated.StringIds
import generated.TextColors
import java.text.NumberFormat
import jp.sytatro.walk.template.core.domain.entity.AgcodPointExchange
import jp.sytatro.walk.template.core.domain.entity.AlertDialogArgs
import jp.sytatro.walk.template.core.domain.value.WebUrl
import jp.sytatro.walk.template.core.presentation.ext.autoClearedValue
import jp.sytatro.walk.template.point.databinding.FragmentAmazonGiftExchangeBinding
import points.PointEvent
import app.walk.Resource.ResourceStatus
import app.walk.ResultStatus

class AmazonGiftExchangeFragment : AmazonGiftExchangeFragmentBase(),
    AmazonGiftExchangeDialogFragment.ExchangeDialogListener {

    private var binding: FragmentAmazonGiftExchangeBinding by autoClearedValue()

    private val viewModel: AmazonGiftExchangeViewModel by viewModels()

    private fun setupClickListeners() {
        // This only opens the confirmation; points are exchanged only when onResult later receives
        // Ok.
        binding.version.setOnClickListener {
            appNavigator.showAlertDialog(o5.d_2.a(this),
                AlertDialogArgs.MileExchange(null,
                    J0().getString(StringResources.amazonGiftExchangeConfirmation),
                    J0().getString(StringResources.amazonGiftExchangeOk),
                    J0().getString(StringResources.cancel),
                    true))
        }
        binding.footer.setOnClickListener { I2(appNavigator.newRallyIntent()) }
    }

    override fun onResult(type: AlertDialogArgs, state: ResultStatus) {
        when (type) {
            is AlertDialogArgs.MileExchange -> {
                when (state) {
                    // Cancel or any other result for this dialog is dropped here and not passed to
                    // super.
                    ResultStatus.Ok -> viewModel.exchangePoints()
                    else -> return
                }
            }
            else -> super.onResult(type, state)
        }
    }

    override fun handleResult(result: Any?) {}

    private fun observeViewModel() {
        viewModel.uiState.observe(V0(), Observer { response ->
            when (response.status) {
                ResourceStatus.INITIAL -> binding.progress.hide()
                ResourceStatus.LOADING -> binding.progress.show()
                ResourceStatus.SUCCESS -> {
                    // Only InfoData items update the screen; other event types are ignored.
                    // Progress is hidden even when data is null.
                    response.data?.let { info ->
                        info.forEach { item ->
                            when (item) {
                                is PointEvent.InfoData -> {
                                    applyStatus(item)
                                    applyItems(item)
                                }
                            }
                        }
                    }
                    binding.progress.hide()
                }
                ResourceStatus.ERROR -> {
                    response.error?.let { handleError(it) }
                    binding.progress.hide()
                }
                else -> {
                }
            }

        })

        viewModel.giftState.observe(V0(), Observer { response ->
            when (response.status) {
                ResourceStatus.INITIAL -> binding.progress.hide()
                ResourceStatus.LOADING -> binding.progress.show()
                ResourceStatus.SUCCESS -> {
                    response.data?.let { details ->
                        if (details.isNotEmpty()) {
                            // Only the first element is used, and only if it is an
                            // AgcodPointExchange; an empty list just hides progress.
                            when (val info = details.first()) {
                                is AgcodPointExchange -> appNavigator.showPointExchange(o5.d_2.a(this), info)
                            }
                        }
                    }
                    binding.progress.hide()
                }
                ResourceStatus.ERROR -> {
                    response.error?.let { handleError(it) }
                    binding.progress.hide()
                }
                else -> {
                }
            }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupClickListeners()
        observeViewModel()
        viewModel.loadBalance()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentAmazonGiftExchangeBinding.inflate(inflater)

        return binding.o()
    }

    override fun onDismissed() {
        // Any dismissal of the gift dialog, not only after a detail tap, returns RESULT_OK and
        // closes the screen.
        s2().setResult(Activity.RESULT_OK)
        s2().finish()
    }

    override fun onDetailClicked(agcodPointExchange: AgcodPointExchange) {
        I2(appNavigator.newWebIntent(WebUrl.GiftCodeRedemption))
    }

    // The exchange button is only enabled from 2500 points on
    private fun applyStatus(info: PointEvent.InfoData) {
        // Inclusive: exactly 2500 enables the button. Disabling it also stops the confirmation
        // listener from firing.
        if (info.pointInfo.balance >= 2500L) {
            binding.version.setBackgroundResource(ButtonBackgrounds.enabled)
            binding.version.setTextColor(ContextCompat.getColor(t2(), TextColors.enabled))
            binding.version.isEnabled = true
        } else {
            binding.version.setBackgroundResource(ButtonBackgrounds.disabled)
            binding.version.setTextColor(ContextCompat.getColor(t2(), TextColors.disabled))
            binding.version.isEnabled = false
        }
    }

    private fun applyItems(info: PointEvent.InfoData) {
        // Label for index 2 with step 7500: value 7500 / 2500 * 500 = 1500, points (2 + 1) * 2500
        // = 7500. The points figure comes from the position, not the step.
        val spinnerData = info.pointSteps.mapIndexed { index, step ->
            t2().resources.getString(StringIds.exchangeOption,
                NumberFormat.getInstance().format(step / 2500L * 500L),
                NumberFormat.getInstance().format((index + 1) * 2500L))
        }

        val adapter = ArrayAdapter(t2(), android.R.layout.simple_list_item_1, spinnerData)
        binding.picker.adapter = adapter
        binding.picker.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                info.pointSteps.let { steps ->
                    adapter.getItem(position)?.let {
                        // The adapter is built from this same list, so sizes match; the check
                        // still keeps a stray position from indexing past the end.
                        if (steps.size > position) {
                            // The raw step value is stored, not the formatted label text.
                            viewModel.setPointUnit(steps[position])
                        }
                    }
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) = Unit
        }
    }

    override fun N1() {
        super.N1()
        super.refreshContent()
    }
}
