/*
 * Detail screen of one consultation, whose view model is built by an assisted factory from the
 * navigation source. Each start calls loadProducts; a progress state of Nothing launches the
 * device-lock screen and marks the prompt Doing, and its result either loads the consultation or
 * finishes the activity, then stores Nothing again. Loaded data becomes a heading row plus one row
 * per message. Row callbacks for expanding, collapsing, attaching or removing a photo and sending
 * go back to the view model.
 */
package jp.sytatro.walk.template.firstcall

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import app.auth.params.LocalAuthParams
import app.res2.FirstCallDetailConsultationFragmentArgs
import app.ui2.ProgressListBinding
import app.walk.FirstCallReplyData
import app.walk.Resource
import com.xwray.groupie.GroupieAdapter
import com.xwray.groupie.Group
import dto.ChatMessage
import dto.FirstCallDetailItem
import dto.ProgressState
import dto.ScrollState
import javax.inject.Inject
import jp.co.zenmetro.thealthcare.R
import jp.sytatro.walk.template.core.domain.entity.AlertDialogArgs
import jp.sytatro.walk.template.core.presentation.ext.autoClearedValue

/**
 * The messages of one consultation. It is opened only after the device lock is passed; doctors'
 * messages that are still open take a reply with an optional photo.
 */
class FirstCallDetailConsultationFragment : DetailConsultationFragmentBase(), FirstCallConsultantItem.Listener {

    /**
     * Told each time the consultation has loaded, so the caller knows to refresh its list.
     */
    interface ListLoadedListener {
        fun onConsultationDone()
    }

    @Inject
    lateinit var assistedFactory: FirstCallDetailConsultationViewModel.AssistedFactory

    /**
     * Public and exposed as a plain Java field so other code can set it; onAttach overwrites it
     * with the host activity, or null if the activity does not implement the interface.
     */
    @JvmField
    var listener: ListLoadedListener? = null

    private val args by navArgs<FirstCallDetailConsultationFragmentArgs>()
    /**
     * The factory reads the injected assistedFactory, so the view model must not be accessed
     * before that field is injected.
     */
    private val viewModel by viewModels<FirstCallDetailConsultationViewModel> {
        FirstCallDetailConsultationViewModel.provideFactory(assistedFactory, args.firstcallDetailSource)
    }
    private var binding: ProgressListBinding by autoClearedValue()
    private val adapter = GroupieAdapter()

    /** The message whose reply gets the photo being picked. */
    private var imageTarget: ChatMessage.ConsultantMessage? = null

    /**
     * Any result other than OK, including backing out of the prompt, closes the whole activity
     * rather than just this screen.
     */
    private val localAuthLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) {
            viewModel.loadConsultationDetail()
        } else {
            requireActivity().finish()
        }
        // Runs after both outcomes, clearing the Doing mark that was set when the prompt opened.
        viewModel.saveLocalAuthState(ProgressState.Nothing)
    }

    /**
     * imageTarget is cleared after every result, picked or cancelled, so a later pick cannot
     * attach to an earlier message.
     */
    private val pickImageLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        val uri = it.data?.data
        if (it.resultCode == Activity.RESULT_OK && uri != null) {
            // imageTarget is a plain field and is not saved, so it is null here if the fragment
            // was recreated while the picker was open.
            viewModel.attachImage(requireContext(), resources.displayMetrics.widthPixels, uri, imageTarget)
        }
        imageTarget = null
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = context as? ListLoadedListener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ProgressListBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.itemList.layoutManager = LinearLayoutManager(requireContext())
        binding.itemList.adapter = adapter
        observeViewModel()
    }

    override fun onStart() {
        super.onStart()
        // Reads whether a device-lock prompt is already open.
        viewModel.loadProducts()
    }

    private fun observeViewModel() {
        viewModel.progressState.observe(viewLifecycleOwner) {
            if (it == ProgressState.Nothing) {
                launchLocalAuth()
            }
        }
        viewModel.uiState.observe(viewLifecycleOwner) { resource ->
            when (resource.status) {
                Resource.ResourceStatus.LOADING -> binding.progressBar.show()
                Resource.ResourceStatus.SUCCESS -> {
                    // Only the first item of the list is shown; an empty or null list leaves the
                    // rows as they were and does not notify the listener.
                    val item = resource.data?.firstOrNull()
                    if (item != null) {
                        showMessages(item)
                        listener?.onConsultationDone()
                    }
                    binding.progressBar.hide()
                }
                Resource.ResourceStatus.ERROR -> {
                    resource.error?.let { handleError(it) }
                    binding.progressBar.hide()
                }
                else -> binding.progressBar.hide()
            }
        }
    }

    private fun launchLocalAuth() {
        val params = LocalAuthParams(
            getString(R.string.local_auth_title),
            getString(R.string.local_auth_description),
            getString(R.string.local_auth_cancel_text),
            true,
            24 * 60 * 60
        )
        localAuthLauncher.launch(appNavigator.newSpotIntent(params))
        // Keeps a second prompt from opening while this one is shown.
        viewModel.saveLocalAuthState(ProgressState.Doing)
    }

    private fun showMessages(item: FirstCallDetailItem) {
        // Items that are not ChatMessage are dropped before any row is built.
        val messages = item.messages.filterIsInstance<ChatMessage>()
        val groups = mutableListOf<Group>()
        // The heading takes its category from the first message, whichever side sent it; with no
        // messages there is neither a heading nor any message row.
        messages.firstOrNull()?.let {
            val category = when (it) {
                is ChatMessage.MeMessage -> it.category
                is ChatMessage.ConsultantMessage -> it.category
            }
            groups += FirstCallDetailHeaderItem(category)
        }
        messages.forEach {
            groups += when (it) {
                is ChatMessage.MeMessage -> FirstCallMeItem(it)
                is ChatMessage.ConsultantMessage -> FirstCallConsultantItem(it, this)
            }
        }
        adapter.update(groups)
        // Positions count the heading row, which comes before the messages.
        val layoutManager = binding.itemList.layoutManager as LinearLayoutManager
        // Latest adds one for the heading row, so scrollPosition 4 (the fifth message) scrolls to
        // adapter row 5; LatestWithOffset uses its position as it comes, and any other state
        // leaves the list where it is.
        when (val scroll = item.firstCallItemScroll) {
            is ScrollState.Latest -> layoutManager.scrollToPosition(scroll.scrollPosition + 1)
            is ScrollState.LatestWithOffset ->
                layoutManager.scrollToPositionWithOffset(scroll.scrollPosition, scroll.offset)
            else -> Unit
        }
    }

    /**
     * position is the adapter position captured when the row was bound, heading included.
     */
    override fun onExpand(position: Int, message: ChatMessage.ConsultantMessage) {
        viewModel.expandMessage(position, message)
    }

    override fun onCollapse(message: ChatMessage.ConsultantMessage) {
        viewModel.collapseMessage(message)
    }

    override fun onAttachImage(message: ChatMessage.ConsultantMessage) {
        imageTarget = message
        pickImageLauncher.launch(Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
            addCategory(Intent.CATEGORY_OPENABLE)
            type = "image/*"
        })
    }

    /**
     * Removing a photo only hands the message to selectMessage.
     */
    override fun onRemoveImage(message: ChatMessage.ConsultantMessage) {
        viewModel.selectMessage(message)
    }

    override fun onSend(message: ChatMessage.ConsultantMessage, content: String) {
        if (content.isBlank()) {
            appNavigator.showAlertDialog(
                findNavController(),
                AlertDialogArgs.AppError(null, getString(R.string.firstcall_error_no_reply), getString(R.string.ok), null, false)
            )
            return
        }
        // The reply carries the message id, the typed text and any photo file already attached to
        // that message.
        viewModel.sendReply(FirstCallReplyData(message.message.id, content, message.attachedImageFile))
    }

    override fun setResult(result: Result<Unit>) {
    }
}
