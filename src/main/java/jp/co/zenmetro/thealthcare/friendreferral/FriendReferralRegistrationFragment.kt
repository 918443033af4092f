/*
 * Shows a referral code entry screen where typing toggles the submit button and submitting hands
 * the code to FriendReferralRegistrationViewModel. The view model's success and error events come
 * back as an alert dialog or a call to handleError. The binding is created in onCreateView, so
 * observeViewModel and setupListeners are called from onViewCreated, after the binding exists.
 */
package jp.co.zenmetro.thealthcare.friendreferral

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.util.hideKeyboard
import jp.co.zenmetro.thealthcare.friendreferral.databinding.FragmentFriendReferralRegistrationBinding
import jp.sytatro.walk.template.core.domain.entity.AlertDialogArgs
import jp.sytatro.walk.template.core.presentation.ext.autoClearedValue

class FriendReferralRegistrationFragment : FriendReferralRegistrationFragmentBase() {

    override fun setResult(result: Result<Unit>) {
    }

    private var binding by autoClearedValue<FragmentFriendReferralRegistrationBinding>()
    private val viewModel: FriendReferralRegistrationViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The single-argument inflate is given no parent, so the root's layout params are not
        // resolved against the container.
        binding = FragmentFriendReferralRegistrationBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observeViewModel()
        setupListeners()
    }

    private fun observeViewModel() {
        // Observers are tied to viewLifecycleOwner, so they stop with the view rather than with
        // the fragment. The server message becomes the dialog body, and with no negative button
        // and cancelable set to false the user can only close the dialog with OK.
        viewModel.successEvent.observe(viewLifecycleOwner) { message ->
            appNavigator.showAlertDialog(
                findNavController(),
                AlertDialogArgs.RegisterFriendReferralCode(
                    title = resources.getString(R.string.referral_alert_title),
                    message = message,
                    positiveButtonTitle = resources.getString(R.string.ok),
                    negativeButtonTitle = null,
                    cancelable = false,
                )
            )
        }

        viewModel.errorEvent.observe(viewLifecycleOwner) { throwable ->
            handleError(throwable)
        }
    }

    private fun setupListeners() {
        binding.referralCodeEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(inputText: CharSequence?, start: Int, before: Int, count: Int) {
                // Button state depends only on emptiness: an empty string shows the disabled
                // drawable and turns clicks off, while a single space counts as non-empty and
                // enables the button. The background and isEnabled come from the same check, so
                // they always match.
                binding.submitButton.setBackgroundResource(
                    if (inputText.isNullOrEmpty()) R.drawable.referral_button_disabled
                    else R.drawable.referral_button_enabled
                )
                binding.submitButton.isEnabled = !inputText.isNullOrEmpty()
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        binding.submitButton.setOnClickListener {
            // The keyboard is hidden before the text is read, and the code is sent exactly as
            // typed, without trimming.
            hideKeyboard()
            val code = binding.referralCodeEditText.text.toString()
            viewModel.submitCode(code)
        }
    }

    override fun onStart() {
        super.onStart()
        // The base class's refreshContent runs on every start, not only the first one.
        super.refreshContent()
    }
}
