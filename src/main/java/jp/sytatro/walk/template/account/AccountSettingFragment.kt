/*
 * Shows a form for gender, birthday, height and weight, fills it from AccountSettingViewModel and
 * saves the edited values back through it. The observers registered in onViewCreated fill the form
 * from userInfo, switch the progress bar from uiState, and react to a sent mail or a finished
 * save. The birthday is written and read as text with the same date_format pattern, so a date
 * picked in the dialog is parsed back unchanged by onBirthdayClick and onSaveClick. Spinner
 * positions map to GenderKey the same way in both directions: 1 is Male, 2 is Female and 0 is
 * anything else.
 */
package jp.sytatro.walk.template.account

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import dto.UserInfo
import app.ui.binding.AbstractFormBinding
import jp.sytatro.walk.template.core.domain.entity.AlertDialogArgs
import jp.sytatro.walk.template.core.presentation.ext.autoClearedValue
import jp.sytatro.walk.template.core.presentation.ui.DatePickerDialogFragment
import app.model.GenderKey
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter
import app.walk.LoadState

class AccountSettingFragment : AccountSettingFragmentBase(),
    DatePickerDialogFragment.DateSelectedListener {
    private val viewModel: AccountSettingViewModel by viewModels()
    private var binding by autoClearedValue<AbstractFormBinding>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return AbstractFormBinding.inflate(inflater)
            .also { binding = it }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()
        bindClickListeners()
        setupGenderSpinner()
    }

    override fun onResume() {
        super.onResume()
        super.refreshContent()
    }

    /**
     * Results passed to this hook are ignored on this screen.
     */
    override fun setResult(result: Result<Unit>) {}

    /**
     * Called by the date picker. The picked date is kept only as the text in titleView until it is
     * parsed again on save.
     */
    override fun onDateSelected(selectedDate: LocalDate) {
        val formatter =
            DateTimeFormatter.ofPattern(requireContext().getString(R.string.date_format))
        val dateString = selectedDate.format(formatter)
        binding.titleView.text = dateString
    }

    private fun hideKeyboard() {
        // The keyboard is hidden only when some view in the activity has focus, because the call
        // needs that view's window token.
        requireActivity().currentFocus?.let { view ->
            val inputMethodManager =
                requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    private fun bindClickListeners() {
        binding.titleView.setOnClickListener(::onBirthdayClick)
        binding.counterView.setOnClickListener(::onSaveClick)
    }

    private fun onBirthdayClick(view: View) {
        val dateString = binding.titleView.text.toString()
        val formatter =
            DateTimeFormatter.ofPattern(requireContext().getString(R.string.date_format))
        // A blank field opens the picker at 1 January 1980, and otherwise it opens at the date
        // currently shown.
        val localDate =
            if (dateString.isNullOrBlank()) null else LocalDate.parse(dateString, formatter)
        appNavigator.showDatePicker(
            findNavController(),
            localDate ?: LocalDate.of(1980, 1, 1)
        )
    }

    private fun onSaveClick(view: View) {
        hideKeyboard()
        // Position 1 gives Male and 2 gives Female. Position 0, or -1 when nothing is selected,
        // falls back to Unknown.
        val gender = when (binding.spinner.selectedItemPosition) {
            1 -> GenderKey.Male
            2 -> GenderKey.Female
            else -> GenderKey.Unknown
        }
        val dateString = binding.titleView.text.toString()
        val formatter =
            DateTimeFormatter.ofPattern(requireContext().getString(R.string.date_format))
        val birthday =
            if (dateString.isNullOrBlank()) null else LocalDate.parse(dateString, formatter)
        // Empty or unparsable text becomes null instead of failing. For example, "170.5" gives
        // 170.5, while "" or "abc" gives null.
        val height = binding.inputField.text.toString().toDoubleOrNull()
        val weight = binding.secondInput.text.toString().toDoubleOrNull()
        viewModel.saveUserInfo(
            UserInfo(
                gender,
                birthday,
                height,
                weight,
            )
        )
    }

    private fun setupGenderSpinner() {
        val list = ArrayAdapter(
            requireContext(), R.layout.spinner_item,
            resources.getStringArray(R.array.gender_list)
        )
        binding.spinner.adapter = list
    }

    private fun observeViewModel() {
        viewModel.uiState.observe(viewLifecycleOwner) {
            // Idle shows the progress bar and every other state hides it. saveUserInfo sets Idle
            // while the update runs.
            when (it) {
                is LoadState.Loading, is LoadState.Success -> {
                    binding.progressBar.hide()
                }

                is LoadState.Idle -> {
                    binding.progressBar.show()
                }

                is LoadState.Error -> {
                    binding.progressBar.hide()
                    handleError(it.throwable)
                }
            }
        }

        viewModel.userInfo.observe(viewLifecycleOwner) {
            // Only the first element of each emitted value is used to fill the form.
            val userInfo = it.first()
            when (userInfo.gender) {
                GenderKey.Male -> {
                    binding.spinner.setSelection(1)
                }

                GenderKey.Female -> {
                    binding.spinner.setSelection(2)
                }

                else -> {
                    binding.spinner.setSelection(0)
                }
            }
            val formatter =
                DateTimeFormatter.ofPattern(requireContext().getString(R.string.date_format))
            // A null birthday clears the field. A null height or weight leaves that input as it
            // was.
            binding.titleView.text = userInfo.birthday?.format(formatter)
            userInfo.height?.let { height ->
                binding.inputField.setText(height.toString())
            }
            userInfo.weight?.let { weight ->
                binding.secondInput.setText(weight.toString())
            }
        }

        viewModel.mailSent.observe(viewLifecycleOwner) {
            appNavigator.showAlertDialog(
                findNavController(),
                AlertDialogArgs.MailSendComplete(
                    null,
                    resources.getString(
                        jp.sytatro.walk.template.core.domain.R.string.mail_send_complete
                    ),
                    resources.getString(jp.sytatro.walk.template.core.domain.R.string.ok),
                    null,
                    true,
                )
            )
        }

        viewModel.saveCompleted.observe(viewLifecycleOwner) {
            // Fires after the view model's update succeeds. The toast is shown first, and then the
            // hosting activity is closed, which ends the settings screen.
            Toast.makeText(context, R.string.account_setting_saved, Toast.LENGTH_SHORT)
                .show()
            requireActivity().finish()
        }
    }
}
