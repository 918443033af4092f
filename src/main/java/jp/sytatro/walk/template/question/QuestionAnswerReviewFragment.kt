/*
 * Shows one question and its answer so the user can rate the answer with three star icons and post
 * a comment. The view model, built by an assisted factory from the navigation argument's source,
 * exposes answer, comment, selected score and submit-trigger streams. onViewCreated subscribes to
 * these streams before asking for answers, so the first emissions reach the bound views. Clicks on
 * the icons and the action layout go to the view model, and results come back only through those
 * observers. Dismissing the success dialog closes the hosting activity with RESULT_OK.
 */
package jp.sytatro.walk.template.question

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import dialog.DismissReason
import helper.QuestionViewHelper
import dto.DetailAnswer
import dto.DetailQuestion
import dto.DetailQuestionAnswer
import javax.inject.Inject
import jp.sytatro.walk.template.core.domain.entity.AlertDialogArgs
import jp.sytatro.walk.template.core.presentation.ext.autoClearedValue
import app.databinding3.FullScreenFormBinding
import app.question.ui.QuestionAnswerReviewFragmentArgs
import org.threeten.bp.format.DateTimeFormatter
import app.walk.Resource
import score.ReviewScore

class QuestionAnswerReviewFragment : AnswerReviewFragmentBase(), AnswerReviewSuccessDialogFragment.DismissListener {

    @Inject
    lateinit var viewModelAssistedFactory: QuestionAnswerReviewViewModel.ReviewAssistedFactory

    /**
     * Read lazily, so the arguments are first resolved when the view model factory runs.
     */
    val args by navArgs<QuestionAnswerReviewFragmentArgs>()

    /**
     * Built on first access with the injected factory, so injection must be done before viewModel
     * is touched; onViewCreated is the first place that touches it.
     */
    private val viewModel by viewModels<QuestionAnswerReviewViewModel> {
        QuestionAnswerReviewViewModel.provideFactory(viewModelAssistedFactory, args.questionAnswerSource)
    }

    /**
     * Holds the binding only for the view's lifetime, so it is used between onCreateView and
     * onDestroyView.
     */
    private var binding: FullScreenFormBinding by autoClearedValue()

    /**
     * Both reasons finish the activity with RESULT_OK; only the button path first starts the menu
     * screen, launched before finish so it replaces this one.
     */
    override fun onDismissed(dismissState: DismissReason) {
        when (dismissState) {
            DismissReason.Button -> {
                startActivity(appNavigator.newMenuIntent())
                requireActivity().setResult(Activity.RESULT_OK)
                requireActivity().finish()
            }
            DismissReason.Cancel -> {
                requireActivity().setResult(Activity.RESULT_OK)
                requireActivity().finish()
            }
        }
    }

    override fun setResult(result: Result<Unit>) {
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FullScreenFormBinding.inflate(inflater)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        super.refreshContent()
    }


    // PUBLIC

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observers are attached before loadAnswers so the loading and result states it posts are
        // rendered.
        observeViewModel()

        setupClickListeners()

        viewModel.loadAnswers()
    }



    // PRIVATE

    private fun setupClickListeners() {
        // Each icon passes its own fixed score; the selectedAnswerId observer then repaints every
        // star.
        binding.startIcon.setOnClickListener {
            viewModel.setSelectedAnswerId(ReviewScore.low)
        }
        binding.endIcon.setOnClickListener {
            viewModel.setSelectedAnswerId(ReviewScore.middle)
        }
        binding.menuIcon.setOnClickListener {
            viewModel.setSelectedAnswerId(ReviewScore.high)
        }
        // The keyboard is hidden first, then the raw field text is submitted as it stands, which
        // may be empty.
        binding.actionLayout.setOnClickListener {
            hideKeyboard()
            viewModel.postComment(binding.inputField.text.toString())
        }
        binding.inputField.requestFocus()
    }

    private fun observeViewModel() {
        // This stream and commentsResult share one progress bar, so the stream that posted last
        // decides whether it shows.
        viewModel.answersResult.observe(viewLifecycleOwner) { resource ->
            when (resource.status) {
                Resource.ResourceStatus.INITIAL -> binding.progressBar.hide()
                Resource.ResourceStatus.LOADING -> binding.progressBar.show()
                Resource.ResourceStatus.SUCCESS -> {
                    // Only the first entry is shown, and only if it is a DetailQuestionAnswer; an
                    // empty list or another type leaves the views as they were, while the bar
                    // still hides.
                    resource.data?.let { answers ->
                        if (answers.isNotEmpty()) {
                            val answer = answers.first() as? DetailQuestionAnswer
                            answer?.let {
                                bindQuestion(it.question)
                                bindAnswer(it.answer)
                            }
                        }
                    }

                    binding.progressBar.hide()
                }
                Resource.ResourceStatus.ERROR -> {
                    resource.error?.let { handleError(it) }
                    binding.progressBar.hide()
                }
            }
        }
        viewModel.commentsResult.observe(viewLifecycleOwner) { resource ->
            when (resource.status) {
                Resource.ResourceStatus.INITIAL -> binding.progressBar.hide()
                Resource.ResourceStatus.LOADING -> binding.progressBar.show()
                Resource.ResourceStatus.SUCCESS -> {
                    // A non-empty list calls showCommentPosted; an empty or null one only hides
                    // the bar.
                    resource.data?.let { comments ->
                        if (comments.isNotEmpty()) {
                            showCommentPosted()
                        }
                    }
                    binding.progressBar.hide()
                }
                Resource.ResourceStatus.ERROR -> {
                    resource.error?.let { handleError(it) }
                    binding.progressBar.hide()
                }
            }
        }
        // A star is filled when score >= its position: with score 2, i = 0 and 1 give filled stars
        // and i = 2 an empty one; the loop indexes the three-icon list up to ReviewScore.max.
        viewModel.selectedAnswerId.observe(viewLifecycleOwner) { score ->
            val icons = listOf(
                binding.startIcon,
                binding.endIcon,
                binding.menuIcon,
            )
            // Stars up to the selected score are shown filled
            for (i in 0 until ReviewScore.max) {
                icons[i].setImageResource(
                    if (score >= (i + 1)) R.drawable.ic_answer_star else R.drawable.ic_answer_star_empty,
                )
            }
        }
        // Every emission opens the score-not-selected error dialog; the emitted value itself is
        // not read.
        viewModel.submitTrigger.observe(viewLifecycleOwner) {
            appNavigator.showAlertDialog(
                findNavController(),
                AlertDialogArgs.QuestionAnswerReviewNotSelectedError(
                    resources.getString(jp.sytatro.walk.template.core.domain.R.string.alert_title_error),
                    resources.getString(R.string.score_not_selected_error_text),
                    resources.getString(jp.sytatro.walk.template.core.domain.R.string.ok),
                    null,
                    false,
                ),
            )
        }
    }

    private fun bindAnswer(answer: DetailAnswer) {
        // The hour-minute pattern comes from string resources, so the time format follows the
        // device locale's resources.
        val formattedTimestamp = answer.timestamp.format(
            DateTimeFormatter.ofPattern(
                requireContext().resources.getString(R.string.general_abbreviation_hour_minute)
            )
        )
        binding.timeText.setText(formattedTimestamp)
        QuestionViewHelper.loadIcon(requireContext(), answer.doctorIcon, binding.avatarImage)
        val title = answer.getDisplayText(requireContext())
        binding.nameText.setText(title)
        // Chips are removed before adding so a repeat SUCCESS emission does not duplicate tags.
        binding.tagGroup.removeAllViews()
        for (indexedTag in answer.tags.withIndex()) {
            val chip = QuestionViewHelper.inflateTagChip(requireContext())
            chip.setDataItem(indexedTag.value)
            binding.tagGroup.addView(chip.root)
        }
        binding.detailText.setText(answer.content)
    }

    /**
     * Same steps as bindAnswer, but for the question half of the form and its own views.
     */
    private fun bindQuestion(question: DetailQuestion) {
        val formattedTimestamp = question.timestamp.format(
            DateTimeFormatter.ofPattern(
                requireContext().resources.getString(R.string.general_abbreviation_hour_minute)
            )
        )
        binding.subtitleText.setText(formattedTimestamp)
        QuestionViewHelper.loadIcon(requireContext(), question.icon, binding.thumbImage)
        val content = question.toDisplayString(requireContext())
        binding.emailText.setText(content)
        // Cleared first for the same reason as in bindAnswer.
        binding.categoryGroup.removeAllViews()
        for (indexedTag in question.tags.withIndex()) {
            val chipBinding = QuestionViewHelper.inflateTagChip(requireContext())
            chipBinding.setDataItem(indexedTag.value)
            binding.categoryGroup.addView(chipBinding.root)
        }
        binding.summaryText.setText(question.content)
    }

    private fun hideKeyboard() {
        val inputMethodManager =
            requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Uses the token of whichever view holds focus in the activity; with nothing focused the
        // token passed is null.
        inputMethodManager.hideSoftInputFromWindow(requireActivity().currentFocus?.windowToken, 2)
    }

    private fun showCommentPosted() {
        appNavigator.showProgress(findNavController())
    }
}
