/*
 * Form for a new consultation: a category spinner, a text field with a live character count, an
 * optional photo picked through the system document picker, and a terms link. Send checks the
 * input locally, then passes the spinner position and text to the view model, whose createResult
 * is handed to appNavigator.showFirstCallCreate. When the confirm dialog calls onConsultConfirmed,
 * the spinner shows and the data is submitted; formState then hides it and, on success, tells the
 * host activity.
 */
package jp.sytatro.walk.template.firstcall

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.res2.LabeledEnumSpinnerAdapter
import app.ui2.FormBinding
import app.walk.Resource
import com.bumptech.glide.Glide
import jp.co.zenmetro.thealthcare.R
import jp.sytatro.walk.template.core.domain.entity.AlertDialogArgs
import jp.sytatro.walk.template.core.domain.value.WebUrl
import jp.sytatro.walk.template.core.presentation.ext.autoClearedValue
import jp.sytatro.walk.template.core.presentation.values.FirstCallCreateData

/**
 * The form of a new doctor consultation: a category, the question and an optional photo. Sending
 * first shows the confirm dialog; once it is confirmed the consultation is posted and the host is
 * told through [ConsultationCreateListener].
 */
class FirstCallCreateConsultationFragment : CreateConsultationFragmentBase(),
    FirstCallConsultConfirmDialogFragment.ConfirmListener {

    interface ConsultationCreateListener {
        fun onConsultationCreated()
    }

    private var binding: FormBinding by autoClearedValue()
    private val viewModel: FirstCallCreateConsultationViewModel by viewModels()
    /**
     * Set only when the host activity implements ConsultationCreateListener, and cleared on detach
     * so no activity reference outlives the attachment.
     */
    private var listener: ConsultationCreateListener? = null

    private val pickImageLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        val uri = it.data?.data
        // A cancelled pick returns no data, so both an OK result code and a uri are required.
        if (it.resultCode == Activity.RESULT_OK && uri != null) {
            viewModel.savePhoto(requireContext(), resources.displayMetrics.widthPixels, uri)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = context as? ConsultationCreateListener
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FormBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.spinnerField.adapter = LabeledEnumSpinnerAdapter(requireContext())
        // Shows zero before any typing, since the watcher only fires when the text changes.
        showCount(0)
        binding.inputField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Counts the whole text after each edit, so pasting and deleting update the
                // counter too.
                showCount(s?.length ?: 0)
            }
        })
        binding.labelFive.setOnClickListener { pickImage() }
        binding.iconCancel.setOnClickListener { viewModel.deletePhoto() }
        binding.contentFrame.setOnClickListener { onSendClick() }
        binding.labelEight.setOnClickListener { startActivity(appNavigator.newWebIntent(WebUrl.FirstCallTerms)) }
        observeViewModel()
    }

    private fun showCount(length: Int) {
        binding.labelThree.text = getString(R.string.firstcall_content_counter, length)
    }

    private fun pickImage() {
        // ACTION_OPEN_DOCUMENT with CATEGORY_OPENABLE limits the picker to images that can be
        // opened as a stream.
        pickImageLauncher.launch(Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
            addCategory(Intent.CATEGORY_OPENABLE)
            type = "image/*"
        })
    }

    /**
     * A category and some text are needed before the confirm dialog opens.
     */
    private fun onSendClick() {
        val content = binding.inputField.text.toString()
        val message = when {
            // Position 0 counts as no choice, and a negative position (nothing selected) is
            // refused too, before the text is checked.
            binding.spinnerField.selectedItemPosition <= 0 -> getString(R.string.firstcall_error_no_category)
            // Text of only spaces or line breaks counts as missing.
            content.isBlank() -> getString(R.string.firstcall_error_no_content)
            else -> null
        }
        if (message != null) {
            appNavigator.showAlertDialog(
                findNavController(),
                AlertDialogArgs.AppError(null, message, getString(R.string.ok), null, false)
            )
        } else {
            viewModel.sendConsultation(binding.spinnerField.selectedItemPosition, content)
        }
    }

    private fun observeViewModel() {
        viewModel.photoFile.observe(viewLifecycleOwner) { file ->
            if (file == null) {
                // With no photo the preview row is hidden and the drawable dropped, so the old
                // image cannot show when the row appears again.
                binding.passwordChecks.visibility = View.GONE
                binding.infoButton.setImageDrawable(null)
            } else {
                binding.passwordChecks.visibility = View.VISIBLE
                // The file keeps its name when replaced, so the cache must not serve the old one.
                Glide.with(this)
                    .load(file)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE)
                    .into(binding.infoButton)
            }
        }
        viewModel.createResult.observe(viewLifecycleOwner) {
            appNavigator.showFirstCallCreate(findNavController(), it)
        }
        // The spinner is shown only in onConsultConfirmed and every status here hides it, LOADING
        // included; the host hears only of SUCCESS, while errors go to handleError and leave the
        // form as it is.
        viewModel.formState.observe(viewLifecycleOwner) { resource ->
            when (resource.status) {
                Resource.ResourceStatus.SUCCESS -> {
                    binding.progressSpinner.hide()
                    listener?.onConsultationCreated()
                }
                Resource.ResourceStatus.ERROR -> {
                    binding.progressSpinner.hide()
                    resource.error?.let { handleError(it) }
                }
                else -> binding.progressSpinner.hide()
            }
        }
    }

    override fun onConsultConfirmed(confirmData: FirstCallCreateData) {
        // Reached only if the confirm dialog finds this fragment as the primary navigation
        // fragment of its parent fragment manager.
        binding.progressSpinner.show()
        viewModel.submit(confirmData)
    }

    override fun setResult(result: Result<Unit>) {
    }
}
