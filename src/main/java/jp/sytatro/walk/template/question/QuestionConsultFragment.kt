/*
 * Runs the screen for posting a consultation, where the user enters text, picks a category, may
 * attach a photo from the camera or a document picker, and submits everything through
 * QuestionConsultViewModel. The photo path runs from a permission check to a chooser, then to the
 * result callback, which hands a URI to viewModel.cacheImage; the view model's imageFile LiveData
 * then drives the thumbnail. captureUri is shared state: createCameraIntent sets it and the
 * chooser callback reads it. On each resume the view model checks availability, and a missing
 * birthday or a guest account opens a dialog and sets the state to Red. Dialog results then either
 * start a web flow, whose return sets the state to Green and checks again, or finish the activity.
 */
package jp.sytatro.walk.template.question

import account.AvailableState
import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import dagger.hilt.android.AndroidEntryPoint
import dto.ConsultState
import app.databinding3.QuestionConsultBinding
import app.question.ui.EnumSpinnerAdapter
import app.ui.DialogResultListener
import app.walk.MenuItem2
import app.walk.LoginDialogAction
import app.walk.Resource
import app.walk.ResultStatus
import jp.sytatro.walk.template.core.domain.R as CoreR
import jp.sytatro.walk.template.core.domain.entity.AlertDialogArgs
import jp.sytatro.walk.template.core.domain.value.AccountRegisterType
import jp.sytatro.walk.template.core.domain.value.WebUrl
import jp.sytatro.walk.template.core.presentation.ext.autoClearedValue
import jp.sytatro.walk.template.core.presentation.ui.AlertDialogFragment
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 相談投稿画面
 */
@AndroidEntryPoint
class QuestionConsultFragment : ConsultFragmentBase(), QuestionPostCompleteDialogFragment.NoticeDialogListener, AlertDialogFragment.DismissListener,
    DialogResultListener {
    private val viewModel: QuestionConsultViewModel by viewModels()
    /**
     * Assigned in onCreateView, and read by every listener and observer below, so those callbacks
     * expect the view to exist.
     */
    private var binding: QuestionConsultBinding by autoClearedValue()
    /**
     * Set on every selectPhoto call, even when the user ends up choosing the picker instead of the
     * camera.
     */
    private var captureUri: Uri? = null
    /**
     * All listed permissions must be granted before the photo flow starts. The app-private
     * directory needs no storage permission from KitKat on.
     */
    private val requiredPermissions = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) arrayOf(
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.CAMERA
    ) else arrayOf(
        Manifest.permission.CAMERA
    )

    private val pickImageLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        try {
            if (it?.resultCode == Activity.RESULT_OK) {
                // A document picked from the picker arrives as the result intent's data and takes
                // precedence; a camera capture writes to EXTRA_OUTPUT instead, so the code falls
                // back to captureUri.
                val uri = it.data?.data ?: captureUri
                if (uri != null) {
                    // Half of the container width is passed as the size; for example, a container
                    // 1080 px wide gives 540.
                    val size = binding.container.width / 2
                    viewModel.cacheImage(context, size, uri)
                }
            }
        } catch (e: Exception) {
            val fmt = getString(R.string.question_post_error_message3)
            showMessageDialog(fmt)
        }
    }

    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
        // ユーザが許可しない設定をしても、このメソッドは呼ばれる
        if (hasPermissions(context, requiredPermissions)) {
            selectPhoto()
        }
    }

    /**
     * The result code is ignored: every return from a launched page sets the state to Green and
     * checks availability again.
     */
    private val webLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        viewModel.setState(ConsultState.Green)
        viewModel.checkAvailability()
    }

    private fun createCameraIntent(): Intent? {
        // Returns null when the fragment has no context.
        val c = context ?: return null
        val root = c.getExternalFilesDir(Environment.DIRECTORY_DCIM)
        // The capture file name is a timestamp down to the second, so a capture at 14:05:09 gets a
        // name ending in 140509.jpg.
        val fileName = SimpleDateFormat("yyyyMMddHHmmss", Locale.JAPAN)
            .format(Date()) + ".jpg"
        val imageFile = java.io.File(root, fileName)
        // The authority is the package name plus ".fileprovider" and must match a FileProvider
        // declared for the app, or getUriForFile throws.
        captureUri = FileProvider.getUriForFile(
            c,
            "${c.packageName}.fileprovider",
            imageFile
        )
        return Intent(MediaStore.ACTION_IMAGE_CAPTURE).apply {
            putExtra(MediaStore.EXTRA_OUTPUT, captureUri)
        }
    }

    /**
     * Limits the picker to image documents that can be opened as streams.
     */
    private fun createPickImageIntent(): Intent {
        return Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
            addCategory(Intent.CATEGORY_OPENABLE)
            type = "image/*"
        }
    }

    private fun selectPhoto() {
        // The camera intent is the chooser's target and the picker is added as an initial intent,
        // so both appear in one list and either result reaches pickImageLauncher.
        val chooser = Intent.createChooser(createCameraIntent(), getString(R.string.question_post_select_photo))
        chooser
            .putExtra(Intent.EXTRA_INITIAL_INTENTS, arrayOf(createPickImageIntent()))
        pickImageLauncher.launch(chooser)
    }

    /**
     * Returns false when the context is null, which covers a detached fragment.
     */
    private fun hasPermissions(context: Context?, permissions: Array<String>): Boolean =
        context != null && permissions.all {
            ContextCompat.checkSelfPermission(context, it) == PERMISSION_GRANTED
        }

    private fun onPostClick(view: View) {
        val length = binding.inputEdit.text?.length ?: 0
        val selected = binding.categorySpinner.selectedItemId.toInt()
        // Checks run in order and only the first failure is shown. A spinner id of 0 or less
        // counts as no category. For example, category 2 with 30 characters fails the length
        // check, and message1 is formatted with 30.
        val fmt = when {
            selected <= 0 -> getString(R.string.question_post_error_message5)
            length <= 0 -> getString(R.string.question_post_error_message2)
            length < MIN_QUESTION_LENGTH -> String.format(getString(R.string.question_post_error_message1), length)
            else -> null
        }
        if (fmt != null) {
            showMessageDialog(fmt)
        } else {
            // Progress and the outcome come back through viewModel.results, observed below.
            viewModel.submitInput(binding.inputEdit.text.toString(), selected)
        }
    }

    private fun onPhotoButtonClick(view: View) {
        // Asks for all required permissions when any one is missing. The photo flow resumes only from the
        // result callback.
        if (hasPermissions(context, requiredPermissions)) {
            selectPhoto()
        } else {
            permissionLauncher.launch(requiredPermissions)
        }
    }

    private fun showPostSuccess() {
        // On success, the only step is hiding the progress through the navigator.
        appNavigator.hideProgress(findNavController())
    }

    private fun showMessageDialog(message: String) {
        val closeText = resources.getString(CoreR.string.ok)
        appNavigator.showAlertDialog(
            findNavController(),
            AlertDialogArgs.AppError(null, message, closeText, null, false)
        )
    }

    private fun observeViewModel() {
        viewModel.results.observe(viewLifecycleOwner) {
            // Maps the status to the loading bar. On ERROR the base class handleError runs first,
            // and the bar is hidden either way.
            when (it.status) {
                Resource.ResourceStatus.INITIAL -> binding.loadingBar.hide()
                Resource.ResourceStatus.LOADING -> binding.loadingBar.show()
                Resource.ResourceStatus.SUCCESS -> {
                    showPostSuccess()
                    binding.loadingBar.hide()
                }
                Resource.ResourceStatus.ERROR -> {
                    it.error?.let { error -> handleError(error) }
                    binding.loadingBar.hide()
                }
                else -> {
                }
            }
        }
        viewModel.imageFile.observe(viewLifecycleOwner) {
            // A null file means no attachment: the thumbnail is hidden and the label reads "none".
            if (it == null) {
                binding.thumbnailImage.visibility = View.GONE
                binding.valueText.text = resources.getString(R.string.question_post_photo_none)
            } else {
                binding.thumbnailImage.visibility = View.VISIBLE
                val u = Uri.fromFile(it)
                // Glide's disk and memory caches are both skipped, so the file is decoded again on
                // each load even when a new image reuses the same path.
                Glide.with(requireContext())
                    .asBitmap()
                    .load(u)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .into(object : CustomTarget<Bitmap>() {
                        override fun onLoadCleared(placeholder: Drawable?) {
                        }

                        override fun onResourceReady(
                            resource: Bitmap,
                            transition: Transition<in Bitmap>?
                        ) {
                            // The label switches to "attached" only once the bitmap is ready; if
                            // the load fails, the label keeps its previous text.
                            binding.thumbnailImage.setImageBitmap(resource)
                            binding.valueText.text = resources.getString(R.string.question_post_photo_attached)
                        }
                    })
            }
        }
        viewModel.availabilityEvent.observe(viewLifecycleOwner) {
            when (it) {
                AvailableState.BirthDayIsNull -> {
                    appNavigator.showAlertDialog(
                        findNavController(),
                        AlertDialogArgs.BirthDayIsNull(
                            null,
                            resources.getString(R.string.birthday_is_null),
                            resources.getString(R.string.move_account_setting),
                            null,
                            true
                        )
                    )
                    // Sets the state to Red; webLauncher's callback later sets Green again.
                    viewModel.setState(ConsultState.Red)
                }
                AvailableState.Guest -> {
                    appNavigator.showAccountRegister(
                        findNavController(),
                        AccountRegisterType.Account
                    )
                    viewModel.setState(ConsultState.Red)
                }
                else -> {
                }
            }
        }
        viewModel.greenEvent.observe(viewLifecycleOwner) {
            // greenEvent comes from setResult, and the base class then refreshes the content.
            super.refreshContent()
        }
    }

    override fun onCloseClicked() {
        // Opens the app activity with MenuItem2.Hidden, then finishes this activity.
        context?.startActivity(appNavigator.newAppActivityIntent(MenuItem2.Hidden))
        activity?.finish()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning from account settings or registration checks the
        // account again.
        viewModel.checkAvailability()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        // Sets the counter from the text already present, which can be non-empty when the view is
        // restored.
        binding.countText.text = String.format(
            getString(R.string.question_post_counter_text),
            binding.inputEdit.text?.length
        )
        binding.inputEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                sequence: CharSequence?,
                i1: Int,
                i2: Int,
                i3: Int
            ) {
            }

            override fun onTextChanged(
                sequence: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            override fun afterTextChanged(text: Editable?) {
                // For example, 49 characters gives the warning color and 50 gives the normal
                // color.
                val length = text?.length ?: 0
                binding.countText.text = String.format(
                    getString(R.string.question_post_counter_text),
                    length
                )
                // 文字数に応じて色の変更
                val color = if (length < MIN_QUESTION_LENGTH) {
                    R.color.counter_warning
                } else {
                    R.color.counter_normal
                }
                // Skips the color change when the fragment is detached.
                context?.let {
                    binding.countText.setTextColor(ContextCompat.getColor(it, color))
                }
            }
        })
        binding.categorySpinner.adapter = EnumSpinnerAdapter(requireContext())
        // labelText acts as the post button and contentFrame acts as the photo button.
        binding.labelText.setOnClickListener { onPostClick(it) }
        binding.contentFrame.setOnClickListener { onPhotoButtonClick(it) }
        // Observers are registered after the binding is set up, because they write to its views.
        observeViewModel()
    }

    override fun setResult(result: Result<Unit>) {
        // Ignores the result's value and always emits the green event.
        viewModel.emitGreenEvent()
    }

    override fun onDismissState(dismissState: LoginDialogAction) {
        // SignUp opens the registration page through webLauncher, whose return checks availability
        // again; every other action closes the activity.
        if (dismissState == LoginDialogAction.SignUp) {
            webLauncher.launch(appNavigator.newWebIntent(WebUrl.AccountRegistration))
        } else {
            requireActivity().finish()
        }
    }

    override fun onResult(type: AlertDialogArgs, state: ResultStatus) {
        when (type) {
            is AlertDialogArgs.BirthDayIsNull -> {
                // OK launches the close intent through webLauncher, so availability is checked
                // again afterward; any other status finishes the activity. Other dialog types go
                // to the base class.
                if (state == ResultStatus.Ok) {
                    webLauncher.launch(appNavigator.newCloseIntent())
                } else {
                    requireActivity().finish()
                }
            }
            else -> super.onResult(type, state)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent; the fragment attaches the returned root itself.
        binding = QuestionConsultBinding.inflate(inflater)
        return binding.root
    }

    companion object {
        // 質問の最小文字数
        private const val MIN_QUESTION_LENGTH = 50
    }
}
