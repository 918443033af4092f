/*
 * Shows one question's detail as a list built from the view model's detail resource, with a
 * progress bar that follows the resource's loading state and errors passed to handleError. A
 * second observer picks which register screen answer items open, based on the user's guest status.
 * Dialog dismissals start the sign-up web page or the premium screen. When either returns, content
 * is refreshed and a one-shot AnswerListener is set, which setResult fires on the next success to
 * reload the view model.
 */
package jp.sytatro.walk.template.question

import com.xwray.groupie.Group
import com.xwray.groupie.GroupieAdapter
import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.walk.LoginDialogAction
import app.walk.Resource.ResourceStatus
import app.databinding3.ProgressRecyclerBinding
import app.ui.DialogResultListener
import app.question.ui.QuestionDetailFragmentArgs
import dto.DetailAnswer
import app.review.items.ActionItem
import app.review.items.PlaceholderItem
import app.review.items.QuestionItem
import app.review.items.SummaryItem
import javax.inject.Inject
import jp.sytatro.walk.template.core.domain.value.AccountRegisterType
import jp.sytatro.walk.template.core.domain.value.QuestionAnswerSource
import jp.sytatro.walk.template.core.domain.value.WebUrl
import jp.sytatro.walk.template.core.presentation.ext.autoClearedValue
import app.model.UserStatus

internal class QuestionDetailFragment : DetailFragmentBase(), DialogResultListener {
    interface AnswerListener {
        fun onAnswer()
    }

    private var binding by autoClearedValue<ProgressRecyclerBinding>()

    val args by navArgs<QuestionDetailFragmentArgs>()

    @Inject
    lateinit var viewModelAssistedFactory: QuestionDetailViewModel.DetailAssistedFactory
    private val viewModel by viewModels<QuestionDetailViewModel> {
        QuestionDetailViewModel.provideFactory(viewModelAssistedFactory, args.questionId)
    }

    // Run once a successful result arrives after a sign-up or premium flow
    private var answerListener: AnswerListener? = null

    // Handed to each answer item; depends on whether the user is a guest
    private var registerAction: () -> Unit = { }

    /**
     * Runs whatever the result code is. It only sets the listener, so the reload happens later,
     * when setResult gets a success.
     */
    private val navigationResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            super.refreshContent()
            answerListener = object : AnswerListener {
                override fun onAnswer() {
                    viewModel.reload()
                }
            }
        }

    /**
     * A cancelled return leaves the list as it is; only RESULT_OK triggers a reload.
     */
    private val reloadResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        if (it.resultCode == Activity.RESULT_OK) {
            viewModel.reload()
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs each time the fragment becomes visible again, including after either launcher's
        // activity returns.
        super.refreshContent()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val adapter = GroupieAdapter()
        binding.recyclerView.adapter = adapter

        // Starts loading before the observers are attached; the LiveData still delivers the latest
        // value once observed.
        viewModel.reload()
        observeDetail(adapter)
        observeMe()
    }

    private fun observeMe() {
        // Items call the current registerAction when tapped, so a change here also reaches items
        // already built.
        viewModel.questionLiveData.observe(viewLifecycleOwner) {
            // The list must not be empty: first() throws NoSuchElementException when it is.
            val first = it.first()
            if (first.registrationStatus == UserStatus.Guest) {
                registerAction = {
                    appNavigator.showAccountRegister(
                        findNavController(),
                        AccountRegisterType.BothAccountAndPremium
                    )
                }
            } else {
                registerAction = {
                    appNavigator.showAccountRegister(
                        findNavController(),
                        AccountRegisterType.Premium
                    )
                }
            }
        }
    }

    private fun observeDetail(adapter: GroupieAdapter) {
        viewModel.detail.observe(viewLifecycleOwner) { resource ->
            when (resource.status) {
                ResourceStatus.INITIAL -> binding.loadingBar.hide()
                ResourceStatus.LOADING -> binding.loadingBar.show()
                ResourceStatus.SUCCESS -> {
                    // For example, tapping the answer with id 7 on question 3 launches
                    // newQuestionIntent with QuestionAnswerSource.Detail(3, 7), and
                    // reloadResultLauncher reloads when it comes back OK.
                    val answerSelectedAction: (DetailAnswer) -> Unit = {
                        reloadResultLauncher.launch(
                            appNavigator.newQuestionIntent(
                                QuestionAnswerSource.Detail(
                                    args.questionId,
                                    it.id
                                )
                            )
                        )
                    }
                    // Fixed order: placeholder, summary, answers, action. With two answers this
                    // gives five groups; with null data only the placeholder and the action item
                    // remain.
                    val items = buildList<Group> {
                        add(PlaceholderItem())
                        resource.data?.question?.let {
                            add(SummaryItem(it))
                        }
                        resource.data?.answers?.forEach {
                            add(QuestionItem(it, { registerAction() }, answerSelectedAction))
                        }
                        // Finishes the whole hosting activity rather than popping this fragment.
                        add(ActionItem { requireActivity().finish() })
                    }
                    // Replaces the adapter's groups with the new list each time a success arrives.
                    adapter.update(items)
                    binding.loadingBar.hide()
                }
                ResourceStatus.ERROR -> {
                    // A null error only hides the bar, with nothing shown to the user.
                    resource.error?.let {
                        handleError(it)
                    }
                    binding.loadingBar.hide()
                }
                else -> Unit
            }
        }
    }

    override fun setResult(result: Result<Unit>) {
        // Failures keep the listener set, so a later success can still trigger the reload.
        // Clearing it makes the reload happen once per launched flow.
        if (result.isSuccess) {
            answerListener?.onAnswer()
            answerListener = null
        }
    }

    override fun onDismissState(dismissState: LoginDialogAction) {
        // Any other dismiss state does nothing.
        if (dismissState == LoginDialogAction.SignUp) {
            navigationResultLauncher.launch(appNavigator.newWebIntent(WebUrl.AccountRegistration))
        } else if (dismissState == LoginDialogAction.Premium) {
            navigationResultLauncher.launch(appNavigator.newPrimeIntent())
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is held through autoClearedValue, so it is only valid while the view exists.
        binding = ProgressRecyclerBinding.inflate(inflater)
        return binding.root
    }
}
