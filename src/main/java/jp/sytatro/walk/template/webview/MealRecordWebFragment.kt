/*
 * Shows a web page in a WebView, answers the page's file-upload requests with a camera-or-gallery
 * chooser, and checks that the user's profile is complete before showing the page. When the page
 * asks for a file, onShowFileChooser2 keeps the WebView callback. It then opens the chooser at
 * once or asks for camera and image permissions first. The chooser result, or a denial, goes back
 * through that callback, and the pending state is cleared. Separately, the view model's access
 * status either reloads the page or shows a setup-account dialog; that dialog's result starts an
 * intent, and the status is checked again when it returns.
 */
package jp.sytatro.walk.template.webview

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.webkit.CookieManager
import android.webkit.ValueCallback
import android.webkit.WebView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import go.StringResources
import jp.sytatro.walk.template.core.domain.entity.AlertDialogArgs
import jp.sytatro.walk.template.core.domain.value.WebUrl
import jp.sytatro.walk.template.core.presentation.ui.view.WalkWebView
import kotlinx.coroutines.launch
import photo.BitmapUtils
import app.walk.ResultStatus
import app.pelmeto.MealRecordWebFragmentArgs
import pelmeto.R

class MealRecordWebFragment : MealRecordWebFragmentBase(), WalkWebView.MealRecordWebViewListener {
    private val args: MealRecordWebFragmentArgs by navArgs()
    private val viewModel: MealRecordWebViewModel by viewModels()

    override val webUrl: WebUrl
        get() = args.webArgs

    /**
     * Held from the page's file request until the chooser or permission result answers it.
     */
    private var filePathCallback: ValueCallback<Array<Uri>>? = null
    /**
     * Uri given to the camera app as EXTRA_OUTPUT, so a capture is written here instead of being
     * returned in the result intent.
     */
    private var photoUri: Uri? = null

    private val accessLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Status is loaded again whatever the setup screen's result code was.
            viewModel.loadAccessStatus()
        }
    private val photoLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // A gallery pick returns its Uri in the result data; a camera capture returns
                // none, so the prepared photoUri is the fallback.
                val uri = result.data?.data ?: photoUri
                uri?.let { deliverFileUris(it) }
            } else {
                cancelFileChooser()
            }
            // Cleared after both outcomes so the next file request starts with no leftover
            // callback or Uri.
            resetPendingState()
        }
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            // Checks the current grants rather than this request's result map, so permissions
            // granted earlier also count.
            if (hasMediaPermissions()) {
                launchPhotoChooser()
            } else {
                cancelFileChooser()
                resetPendingState()
            }
        }

    /**
     * Called by WalkWebView when the page wants a file. The callback is stored first because every
     * answer arrives later, in one of the launchers.
     */
    override fun onShowFileChooser2(filePathCallback: ValueCallback<Array<Uri>>?) {
        this.filePathCallback = filePathCallback
        if (hasMediaPermissions()) {
            launchPhotoChooser()
        } else {
            requestMediaPermissions()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()
        // Runs after the observer is attached, so the posted status reaches it.
        viewModel.loadAccessStatus()
    }

    override fun setupWebView() {
        super.setupWebView()
        binding.webView.let { webView ->
            webView.mealRecordWebViewListener = this
            // DOM storage and the bridge are set up before the URL is loaded by the base class
            // flow.
            webView.settings.domStorageEnabled = true
            webView.addCalomealBridge()
            configureWebView(webView)
        }
    }

    /**
     * Messages from the page's bridge set the action bar title from WebScreen.toPath. The launch
     * moves the UI work onto the fragment's lifecycle scope, and the isAdded check skips messages
     * that arrive while the fragment is detached.
     */
    override fun onCalomealMessage(message: String) {
        if (isAdded) {
            lifecycleScope.launch {
                val title = WebScreen.toPath(message)
                activity.let { (it as AppCompatActivity).supportActionBar }?.title = title
            }
        }
    }

    override fun onResult(type: AlertDialogArgs, state: ResultStatus) {
        when (type) {
            is AlertDialogArgs.SetupAccount -> accessLauncher.launch(
                appNavigator.newCloseIntent()
            )

            else -> super.onResult(type, state)
        }
    }

    private fun configureWebView(webView: WebView) {
        CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true)
    }

    private fun hasMediaPermissions(): Boolean {
        // Both camera and image-read access are required. From Android 13 (TIRAMISU),
        // READ_MEDIA_IMAGES replaces READ_EXTERNAL_STORAGE for reading images.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.READ_MEDIA_IMAGES
            ) == PackageManager.PERMISSION_GRANTED
        } else {
            ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.READ_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
        }
    }

    private fun requestMediaPermissions() {
        // Requests the same pair that hasMediaPermissions checks, so a full grant passes the check
        // in permissionLauncher.
        val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arrayOf(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES)
        } else {
            arrayOf(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
        }
        permissionLauncher.launch(permissions)
    }

    private fun launchPhotoChooser() {
        // A fresh target Uri is made on each launch and kept for photoLauncher's fallback.
        photoUri = BitmapUtils.createCameraUri(requireContext())

        val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(
            MediaStore.EXTRA_OUTPUT, photoUri
        )
        val galleryIntent = Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
            addCategory(Intent.CATEGORY_OPENABLE)
            type = "image/*"
        }

        // Camera capture is the chooser's main intent, and the image document picker is added as
        // an extra initial choice, so both appear in one list.
        photoLauncher.launch(
            Intent.createChooser(cameraIntent, getString(R.string.image_chooser_title)).putExtra(
                Intent.EXTRA_INITIAL_INTENTS, arrayOf(galleryIntent)
            )
        )
    }

    private fun cancelFileChooser() {
        // Passing null tells the WebView that no file was chosen.
        filePathCallback?.onReceiveValue(null)
    }

    private fun deliverFileUris(uri: Uri) {
        filePathCallback?.onReceiveValue(arrayOf(uri))
    }

    private fun observeViewModel() {
        // A true status reloads the page. A false one shows the setup-account dialog, whose result
        // comes back through onResult.
        viewModel.accessStatus.observe(viewLifecycleOwner) {
            if (it) {
                reloadWebUrl()
            } else {
                appNavigator.showAlertDialog(
                    findNavController(),
                    AlertDialogArgs.SetupAccount(
                        getString(StringResources.setup_account_title),
                        getString(StringResources.setup_account_message),
                        getString(StringResources.ok),
                        null,
                        false
                    )
                )
            }
        }
    }

    private fun resetPendingState() {
        filePathCallback = null
        photoUri = null
    }
}
