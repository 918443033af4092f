/*
 * Shows a paged question history list behind a local authentication step, and reloads the list
 * after an answer is submitted. onStart asks the view model for the current user state. When that
 * state is ProgressState.Nothing, the fragment launches the authentication screen and marks the
 * state Doing. When authentication returns, the fragment either refreshes the base content or
 * closes the activity. The combined list state drives the loading bar, the empty title and the
 * Groupie adapter, and scrolling to the last row requests the next page.
 */
package jp.sytatro.walk.template.question

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.auth.params.LocalAuthParams
import app.model.SearchEntry
import app.model.UserStatus
import app.question.ui.QuestionItemListener
import app.question.ui.R
import app.review.items.AnswerSection
import app.walk.Resource.ResourceStatus
import com.xwray.groupie.GroupieAdapter
import dto.Doctor
import dto.ProgressState
import dto.User
import jp.sytatro.walk.template.core.domain.value.QuestionAnswerSource
import jp.sytatro.walk.template.core.presentation.ext.autoClearedValue
import app.databinding3.TextProgressRecyclerBinding

class QuestionHistoryFragment : QuestionHistoryFragmentBase() {

    /**
     * Assigned in onCreateView and read only from view callbacks and from observers bound to
     * viewLifecycleOwner.
     */
    private var binding: TextProgressRecyclerBinding by autoClearedValue()

    private val viewModel: QuestionHistoryViewModel by viewModels()

    /**
     * RESULT_OK refreshes the base content, and any other result closes the host activity. Either
     * way the user state is then set back to ProgressState.Nothing.
     */
    private val localAuthLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it?.resultCode == Activity.RESULT_OK) {
            super.refreshContent()
        } else {
            requireActivity().finish()
        }

        viewModel.updateMe(ProgressState.Nothing)
    }

    /**
     * Only a successful answer reloads the list, and it starts again from the first page.
     */
    private val answerLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) {
            viewModel.loadFirstPage()
        }
    }

    override fun onStart() {
        super.onStart()

        // Runs on every start, so returning to the fragment fetches the user state again.
        viewModel.loadMe()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The adapter must exist before observing starts, because the SUCCESS branch updates items
        // only when the adapter is a GroupieAdapter.
        setupRecyclerView()

        // 結合されたデータの監視
        observeCombinedState()

        observeMeState()

    }

    /**
     * Each call adds another observer on historyLive. A Guest user sees the title text instead of
     * the list, and any other user gets the first page loaded.
     */
    override fun setResult(result: Result<Unit>) {

        viewModel.historyLive.observe(viewLifecycleOwner) {
            val me = it.first()
            if (me.registrationStatus == UserStatus.Guest) {
                binding.titleText.visibility = View.VISIBLE
            } else {
                viewModel.loadFirstPage()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = TextProgressRecyclerBinding.inflate(inflater)
        return binding.root
    }

    private fun observeMeState() {
        viewModel.meState.observe(viewLifecycleOwner) {
            // Only the Nothing state starts authentication, so the Doing state set in
            // launchLocalAuth prevents a second launch while the screen is open.
            if (it == ProgressState.Nothing) {
                launchLocalAuth()
            }
        }
    }

    private fun launchLocalAuth() {
        val title = requireContext().getString(R.string.local_auth_title)
        val description = requireContext().getString(R.string.local_auth_description)
        val cancelText = requireContext().getString(R.string.local_auth_cancel_text)
        // The last argument evaluates to 86,400.
        val params = LocalAuthParams(title, description, cancelText, true, 24 * 60 * 60)
        val intent = appNavigator.newSpotIntent(params)
        localAuthLauncher.launch(intent)
        viewModel.updateMe(ProgressState.Doing)
    }

    // RecyclerViewの設定
    private fun setupRecyclerView() {
        val layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        binding.recyclerView.layoutManager = layoutManager

        // アダプターの設定
        binding.recyclerView.adapter = GroupieAdapter()

        // スクロールリスナーの設定（無限スクロールの実装）
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Example: with 20 items and index 19 visible, the next page is requested. This
                // check runs on every scroll event while the last row stays visible, so
                // loadNextPage can be called several times.
                val totalItemCount = layoutManager.itemCount

                val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()

                // 最後の項目が表示されたら次のページを読み込む
                if (totalItemCount != 0 && lastVisibleItemPosition == totalItemCount - 1) {
                    viewModel.loadNextPage()
                }
            }
        })
    }

    // 結合されたデータの監視
    private fun observeCombinedState() {
        viewModel.combinedState.observe(viewLifecycleOwner) { resource ->
            when (resource.status) {
                ResourceStatus.INITIAL -> {
                    binding.loadingBar.hide()
                }
                ResourceStatus.LOADING -> {
                    binding.loadingBar.show()
                }
                ResourceStatus.SUCCESS -> {
                    // Null data leaves the loading bar in its current state.
                    val questionList = resource.data ?: return@observe
                    // An empty result shows the title but does not clear the adapter, so rows from
                    // an earlier load stay on screen.
                    if (questionList.isEmpty()) {
                        binding.titleText.visibility = View.VISIBLE
                    } else {
                        val adapter = binding.recyclerView.adapter
                        if (adapter is GroupieAdapter) {
                            // An answer click opens the question screen with the question and
                            // answer ids and waits for its result. An item click opens the launch
                            // screen and does not wait for a result.
                            val click = object : QuestionItemListener {
                                override fun onAnswerClick(
                                    question: User,
                                    answer: Doctor
                                ) = answerLauncher.launch(appNavigator.newQuestionIntent(
                                    QuestionAnswerSource.History(question.id, answer.id)
                                ))
                                override fun onItemClick(pet: Long) = startActivity(appNavigator.newLaunchIntent(SearchEntry.History(pet)))
                            }
                            // Replaces the adapter's whole item list with one AnswerItem per
                            // question, and every item shares the same listener.
                            adapter.update(questionList.map {
                                AnswerSection.AnswerItem(
                                    it,
                                    click
                                )
                            })
                        }
                    }
                    binding.loadingBar.hide()
                }
                ResourceStatus.ERROR -> {
                    // If the error is null, the loading bar stays visible.
                    resource.error?.let {
                        handleError(it)
                        binding.loadingBar.hide()
                    }
                }
            }
        }
    }
}
