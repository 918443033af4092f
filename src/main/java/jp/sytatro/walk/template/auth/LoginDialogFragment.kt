/*
 * Shows a login prompt whose text and buttons depend on the accountRegisterType navigation
 * argument, using one of three layouts: account, premium, or both. Each button stores a
 * LoginDialogAction in result and dismisses the dialog. onDismiss then passes that action to the
 * DialogResultListener found in onAttach. Because result starts as Cancel and only the buttons
 * change it, any dismissal not caused by a button is reported as Cancel.
 */
package jp.sytatro.walk.template.auth

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.navArgs
import binding.LoginDialogBinding
import jp.sytatro.walk.template.core.domain.value.AccountRegisterType
import app.login.LoginDialogFragmentArgs
import login.R
import app.walk.LoginDialogAction
import app.ui.AnalyticsSizedDialog
import app.ui.DialogResultListener

/**
 * Login dialog fragment.
 */
class LoginDialogFragment :
    LoginDialogBase() {

    private val viewModelDelegate: LoginDialogFragmentArgs by navArgs()
    /**
     * This stays null when neither the primary navigation fragment nor the activity implements
     * DialogResultListener, and dismissals are then reported to nobody.
     */
    private var resultListener: DialogResultListener? = null

    /**
     * The action reported to the listener when the dialog is dismissed.
     */
    private var result: LoginDialogAction = LoginDialogAction.Cancel

    /**
     * Unlike the other two layouts, this one hides neither plan view nor the divider.
     */
    private fun bindBothLayout(binding: LoginDialogBinding) {
        binding.titleText.text = requireContext().getString(R.string.account_login_title)
        // The two strings are joined with no separator, so any spacing must come from the string
        // resources.
        binding.bodyText.text = String.format(
            "%s%s",
            requireContext().getString(R.string.terms_of_service),
            requireContext().getString(R.string.privacy_policy),
        )
        binding.primaryButton.setOnClickListener(this::onBothSignUpClick)
        binding.laterButton.setOnClickListener(this::onBothLaterClick)
    }

    private fun onBothSignUpClick(view: View) {
        // result has to be set before dismiss(), because onDismiss reads it to report the choice.
        result = LoginDialogAction.SignUp
        dismiss()
    }

    private fun onBothLaterClick(view: View) {
        result = LoginDialogAction.Later
        dismiss()
    }

    private fun bindAccountLayout(bindingView: LoginDialogBinding) {
        bindingView.accountPlanView.visibility = View.GONE
        bindingView.dividerView.visibility = View.GONE
        bindingView.titleText.text = requireContext().getString(R.string.account_message)
        bindingView.bodyText.text = requireContext().getString(R.string.account_sign_up_hint)
        bindingView.primaryButton.setOnClickListener(this::onAccountSignUpClick)
        bindingView.laterButton.setOnClickListener(this::onAccountLaterClick)
    }

    private fun onAccountSignUpClick(view: View) {
        result = LoginDialogAction.SignUp
        dismiss()
    }

    private fun onAccountLaterClick(view: View) {
        result = LoginDialogAction.Later
        dismiss()
    }

    /**
     * Hides the premium plan view and the divider, and is the only layout that replaces the
     * primary button label.
     */
    private fun bindPremiumLayout(bindingView: LoginDialogBinding) {
        bindingView.premiumPlanView.visibility = View.GONE
        bindingView.dividerView.visibility = View.GONE
        bindingView.titleText.text = requireContext().getString(R.string.premium_title)
        bindingView.bodyText.text = String.format(
            "%s%s",
            requireContext().getString(R.string.terms_of_service),
            requireContext().getString(R.string.privacy_policy),
        )
        bindingView.primaryButton.text = requireContext().getString(R.string.premium_action)
        bindingView.primaryButton.setOnClickListener(this::onPremiumClick)
        bindingView.laterButton.setOnClickListener(this::onPremiumLaterClick)
    }

    private fun onPremiumClick(view: View) {
        result = LoginDialogAction.Premium
        dismiss()
    }

    private fun onPremiumLaterClick(view: View) {
        result = LoginDialogAction.Later
        dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The view is inflated with a null parent because it becomes the dialog's content, not
        // part of a fragment container.
        val binding = DataBindingUtil.inflate<LoginDialogBinding>(
            LayoutInflater.from(requireContext()),
            R.layout.dialog_fragment_login,
            null,
            false,
        )

        // A type outside these three leaves the inflated layout as it is and binds no click
        // listeners, so its buttons never change result.
        when (viewModelDelegate.accountRegisterType) {
            AccountRegisterType.Account -> bindAccountLayout(binding)
            AccountRegisterType.Premium -> bindPremiumLayout(binding)
            AccountRegisterType.BothAccountAndPremium -> bindBothLayout(binding)
            else -> Unit
        }

        return AnalyticsSizedDialog(binding.root, resources.displayMetrics, false, 1.0f, 1.0f)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Prefers the parent manager's primary navigation fragment and falls back to the activity
        // only when that fragment is null, not when it lacks the listener interface.
        val target = parentFragmentManager.primaryNavigationFragment ?: activity
        if (target is DialogResultListener) {
            resultListener = target
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Reports whatever result the last button press stored, after super.onDismiss has run.
        resultListener?.onDismissState(result)
    }
}
