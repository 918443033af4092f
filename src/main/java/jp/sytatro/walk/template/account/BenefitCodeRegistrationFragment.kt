/*
 * Lets the user type a benefit code and submit it to the view model, then reacts to the view
 * model's resource stream. LOADING shows the progress bar, SUCCESS with a non-empty list opens a
 * confirmation dialog built from the first benefit, and ERROR is passed to handleError. Confirming
 * that dialog with Ok, or the dismissal callback from the dialog listener, finishes the host
 * activity. The submit button's background follows whether the input is empty. The binding is
 * assigned in onCreateView and is read only from view-lifecycle callbacks and listeners.
 */
package jp.sytatro.walk.template.account

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.res.R
import app.util.hideKeyboard
import app.walk.Resource.ResourceStatus
import app.walk.ResultStatus
import app.ui.binding.AbstractInputBinding
import jp.sytatro.walk.template.core.domain.entity.AlertDialogArgs
import jp.sytatro.walk.template.core.domain.entity.Benefit
import jp.sytatro.walk.template.core.presentation.ext.autoClearedValue

class BenefitCodeRegistrationFragment :
    BenefitCodeRegistrationFragmentBase(),
    GetBenefitDialogFragment.DismissListener {

    private var binding by autoClearedValue<AbstractInputBinding>()

    private val viewModel: BenefitCodeRegistrationViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = AbstractInputBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()
    }

    override fun onStart() {
        super.onStart()
        super.refreshContent()
    }

    override fun setResult(result: Result<Unit>) {}

    /**
     * Only an Ok result on the registered-code dialog closes the screen, and other dialog types or
     * statuses are ignored.
     */
    override fun onResult(type: AlertDialogArgs, state: ResultStatus) {
        if (type is AlertDialogArgs.RegisteredBenefitCode && state == ResultStatus.Ok) {
            requireActivity().finish()
        }
    }

    private fun observeViewModel() {
        // Observed with viewLifecycleOwner, so the callback stops once the view is destroyed and
        // never touches a cleared binding.
        viewModel.state.observe(viewLifecycleOwner) { resource ->
            when (resource.status) {
                ResourceStatus.LOADING -> {
                    binding.progress.show()
                }

                ResourceStatus.SUCCESS -> {
                    resource.data?.let { benefits ->
                        if (benefits.isNotEmpty()) {
                            // Only the first benefit is shown. For example, a list of two benefits
                            // yields one dialog carrying the first one's message.
                            val benefit = benefits.first() as Benefit
                            appNavigator.showAlertDialog(
                                findNavController(),
                                AlertDialogArgs.RegisteredBenefitCode(
                                    title = getString(R.string.benefit_registered_title),
                                    message = benefit.message,
                                    positiveButtonTitle = getString(R.string.ok),
                                    negativeButtonTitle = null,
                                    cancelable = true
                                )
                            )
                        }
                    }
                    // The progress bar is hidden in every non-loading status, including SUCCESS
                    // with a null or empty list, where no dialog appears.
                    binding.progress.hide()
                }

                ResourceStatus.ERROR -> {
                    resource.error?.let { handleError(it) }
                    binding.progress.hide()
                }

                ResourceStatus.INITIAL -> {
                    binding.progress.hide()
                }
            }
        }

        binding.action.setOnClickListener { onSubmitClicked(it) }
        // Only onTextChanged acts. For example, typing the first character switches the button to
        // the filled drawable, and deleting the last one restores the empty drawable.
        binding.input.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                s?.let {
                    val background = if (it.isNotEmpty()) {
                        ContextCompat.getDrawable(requireContext(), R.drawable.input_filled)
                    } else {
                        ContextCompat.getDrawable(requireContext(), R.drawable.input_empty)
                    }
                    binding.action.background = background
                }
            }
        })
    }

    private fun onSubmitClicked(view: View) {
        hideKeyboard()
        // The raw text is sent unchanged, so an empty input is still submitted.
        viewModel.submitBenefitCode(binding.input.text.toString())
    }

    override fun onBenefitDismissed() {
        requireActivity().finish()
    }
}
