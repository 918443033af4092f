/*
 * Screen for exchanging points for a gift code. onViewCreated wires the clicks, observes uiState
 * and giftState, then starts loadBalance. A successful uiState enables or disables the exchange
 * button and fills the step picker, and each picked step goes to setPointUnit. The button opens a
 * confirmation dialog whose Ok result calls exchangePoints. A successful giftState opens the code
 * dialog, and dismissing that dialog finishes the activity with RESULT_OK.
 */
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
import app.databinding2.SettingsBinding
import androidx.navigation.fragment.findNavController
import points.PointEvent
import app.walk.Resource.ResourceStatus
import app.walk.ResultStatus

class AmazonGiftExchangeFragment : AmazonGiftExchangeFragmentBase(),
    AmazonGiftExchangeDialogFragment.ExchangeDialogListener {

    /**
     * Assigned in onCreateView before onViewCreated wires listeners and observers that read it.
     */
    private var binding: SettingsBinding by autoClearedValue()

    private val viewModel: AmazonGiftExchangeViewModel by viewModels()

    private fun setupClickListeners() {
        binding.version.setOnClickListener {
            // The user's answer comes back through onResult as a MileExchange type.
            appNavigator.showAlertDialog(findNavController(),
                AlertDialogArgs.MileExchange(null,
                    resources.getString(StringResources.amazonGiftExchangeConfirmation),
                    resources.getString(StringResources.amazonGiftExchangeOk),
                    resources.getString(StringResources.cancel),
                    true))
        }
        binding.footer.setOnClickListener { startActivity(appNavigator.newRallyIntent()) }
    }

    override fun onResult(type: AlertDialogArgs, state: ResultStatus) {
        when (type) {
            is AlertDialogArgs.MileExchange -> {
                when (state) {
                    // Only Ok starts the exchange. Any other status returns without calling super,
                    // so nothing happens.
                    ResultStatus.Ok -> viewModel.exchangePoints()
                    else -> return
                }
            }
            else -> super.onResult(type, state)
        }
    }

    /**
     * Left empty, so results delivered here are ignored.
     */
    override fun setResult(result: Result<Unit>) {}

    private fun observeViewModel() {
        // Bound to viewLifecycleOwner, so updates stop once the view is destroyed.
        viewModel.uiState.observe(viewLifecycleOwner, Observer { response ->
            when (response.status) {
                ResourceStatus.INITIAL -> binding.progress.hide()
                ResourceStatus.LOADING -> binding.progress.show()
                ResourceStatus.SUCCESS -> {
                    // Only InfoData items are applied. If several arrive, each one redoes the
                    // button and the picker, and the last one wins.
                    response.data?.let { info ->
                        info.forEach { item ->
                            when (item) {
                                is PointEvent.InfoData -> {
                                    applyStatus(item)
                                    applyItems(item)
                                }
                                else -> {}
                            }
                        }
                    }
                    // The progress indicator is hidden even when data is null.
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

        viewModel.giftState.observe(viewLifecycleOwner, Observer { response ->
            when (response.status) {
                ResourceStatus.INITIAL -> binding.progress.hide()
                ResourceStatus.LOADING -> binding.progress.show()
                ResourceStatus.SUCCESS -> {
                    response.data?.let { details ->
                        if (details.isNotEmpty()) {
                            // Only the first element is used, and only when it is an
                            // AgcodPointExchange. An empty list just hides the progress indicator.
                            when (val info = details.first()) {
                                is AgcodPointExchange -> appNavigator.showPointExchange(findNavController(), info)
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
        // The balance load starts only after both observers are attached, so they receive its
        // states.
        viewModel.loadBalance()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = SettingsBinding.inflate(inflater)

        return binding.root
    }

    override fun onDismissed() {
        // Reached when the code dialog is dismissed, whether it closed normally or was cancelled.
        // The calling activity gets RESULT_OK and the screen ends.
        requireActivity().setResult(Activity.RESULT_OK)
        requireActivity().finish()
    }

    override fun onDetailClicked(agcodPointExchange: AgcodPointExchange) {
        // The exchange argument is not used. The same redemption page opens for any exchange.
        startActivity(appNavigator.newWebIntent(WebUrl.GiftCodeRedemption))
    }

    // The exchange button is only enabled from 2500 points on
    private fun applyStatus(info: PointEvent.InfoData) {
        // For example, a total of 2499 disables the button and 2500 enables it.
        if (info.pointInfo.total >= 2500L) {
            binding.version.setBackgroundResource(ButtonBackgrounds.enabled)
            binding.version.setTextColor(ContextCompat.getColor(requireContext(), TextColors.enabled))
            binding.version.isEnabled = true
        } else {
            binding.version.setBackgroundResource(ButtonBackgrounds.disabled)
            binding.version.setTextColor(ContextCompat.getColor(requireContext(), TextColors.disabled))
            binding.version.isEnabled = false
        }
    }

    private fun applyItems(info: PointEvent.InfoData) {
        val spinnerData = info.getPointSteps().mapIndexed { index, step ->
            requireContext().resources.getString(StringIds.exchangeOption,
                NumberFormat.getInstance().format(step / 2500L * 500L),
                NumberFormat.getInstance().format((index + 1) * 2500L))
        }

        // A new adapter and listener replace the old ones on every successful load.
        val adapter = ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, spinnerData)
        binding.picker.adapter = adapter
        binding.picker.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                info.getPointSteps().let { steps ->
                    adapter.getItem(position)?.let {
                        // Positions are mapped to steps by index. A position past the end of the
                        // steps list is ignored, so no unit is set.
                        if (steps.size > position) {
                            viewModel.setPointUnit(steps[position])
                        }
                    }
                }
            }

            // When nothing is selected, the unit chosen earlier stays in the view model.
            override fun onNothingSelected(parent: AdapterView<*>?) = Unit
        }
    }

    override fun onStart() {
        super.onStart()
        // The base class's refreshContent runs on every start, not only on first creation.
        super.refreshContent()
    }
}
