/*
 * Shows a searchable list of questions with their answers, plus keyword tags and a button whose
 * action depends on the user's account state. onViewCreated wires the list, the observers, the
 * search box, the body button and the help text, then asks the view model for detail data and an
 * unfiltered first search. Two observed streams drive the screen: detail results become tappable
 * keyword tags, and question results become list items in a GroupieAdapter, with more pages
 * requested when the scroll view reaches its bottom. Every search path (keyboard action, button,
 * tag, reset) ends in viewModel.search with a different SearchTarget. A global layout listener,
 * added in onResume and removed in onStop, guesses from height ratios whether the keyboard is
 * showing and adjusts padding and the body layout.
 */
package jp.sytatro.walk.template.question

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import com.xwray.groupie.GroupieAdapter
import app.databinding3.ScreenBinding
import app.databinding3.TextAndImageBinding
import app.ui.DialogResultListener
import app.display.dpToPx
import dto.CampaignItem
import dto.Doctor
import dto.QuestionSearch
import dto.QuestionSearchKeyword
import dto.QuestionSearchKeywords
import dto.User
import app.review.items.AnswerSection
import java.util.regex.Pattern
import jp.sytatro.walk.template.core.domain.entity.AlertDialogArgs
import jp.sytatro.walk.template.core.domain.value.AccountRegisterType
import jp.sytatro.walk.template.core.domain.value.QuestionAnswerSource
import jp.sytatro.walk.template.core.domain.value.WebUrl
import jp.sytatro.walk.template.core.presentation.ext.autoClearedValue
import app.model.AnalyticsEvent
import app.model.SearchEntry
import app.model.UserStatus
import androidx.navigation.fragment.NavHostFragment
import search.SearchTarget
import app.walk.LoginDialogAction
import app.walk.Resource
import app.walk.Resource.ResourceStatus
import app.walk.ResultStatus
import app.question.ui.QuestionItemListener

/**
 * Receives login-dialog and alert-dialog outcomes through onDismissState and onResult, as a
 * DialogResultListener.
 */
class QuestionFragment : QuestionFragmentBase(), DialogResultListener {

    companion object

    /**
     * Valid only between onCreateView and the view's destruction, so every listener and observer
     * below reads it within the view lifecycle.
     */
    private var binding: ScreenBinding by autoClearedValue()
    private val viewModel: QuestionViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ScreenBinding.inflate(inflater)
        return binding.root
    }

    /**
     * The adapter is installed before the observers are registered, because the result handler
     * fills the list only when the adapter is a GroupieAdapter. A null query with
     * SearchTarget.Init is the same request the reset action sends.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupList()
        observeViewModel()
        setupSearch()
        bindAccountButton()
        setupHelpText()
        viewModel.loadDetail()
        viewModel.search(null, SearchTarget.Init)
    }

    override fun setResult(result: Result<Unit>) {
    }

    /**
     * Only the sign-up choice reacts; the registration page opens through webLauncher, whose
     * result refreshes the content.
     */
    override fun onDismissState(dismissState: LoginDialogAction) {
        if (dismissState == LoginDialogAction.SignUp) {
            val intent = appNavigator.newWebIntent(WebUrl.AccountRegistration)
            webLauncher.launch(intent)
        }
    }

    /**
     * An OK on the missing-birthday dialog (shown from bindAccountButton) leaves this screen via
     * the close intent; every other dialog type is passed to the base class.
     */
    override fun onResult(type: AlertDialogArgs, state: ResultStatus) {
        if (type is AlertDialogArgs.BirthDayIsNull) {
            if (state == ResultStatus.Ok) {
                val intent = appNavigator.newCloseIntent()
                startActivity(intent)
            }
        } else {
            super.onResult(type, state)
        }
    }

    /**
     * The click listener on bodyLayout is replaced on each emission. Guests go to account
     * registration, users without a birthday get an alert dialog, and everyone else opens the
     * menu.
     */
    private fun bindAccountButton() {
        viewModel.questions.observe(viewLifecycleOwner) { user ->
            if (user.registrationStatus == UserStatus.Guest) {
                binding.bodyLayout.setOnClickListener {
                    val v = NavHostFragment.findNavController(this)
                    appNavigator.showAccountRegister(v, AccountRegisterType.Account)
                }
            } else {
                if (user.birthday == null) {
                    binding.bodyLayout.setOnClickListener {
                        val v = NavHostFragment.findNavController(this)
                        val title = null
                        val message = resources.getString(R.string.birthday_is_null)
                        val positive = resources.getString(R.string.move_account_setting)
                        val negative = null
                        // Title and negative label are null, so the dialog carries a message and a
                        // positive button only.
                        val args = AlertDialogArgs.BirthDayIsNull(title, message, positive, negative, true)
                        appNavigator.showAlertDialog(v, args)
                    }
                } else {
                    binding.bodyLayout.setOnClickListener {
                        val menuIntent = appNavigator.newMenuIntent()
                        startActivity(menuIntent)
                    }
                }
            }
        }
    }

    /**
     * Makes the part of the help text that matches empty_help_target tappable, opening the FAQ
     * page.
     */
    private fun setupHelpText() {
        val link = hashMapOf(R.string.empty_help_target to WebUrl.AboutIshicomeFaq)
        val view = binding.emptyText
        view.text = buildLinkedText(view.context, view.context.getString(R.string.question_help), link)
        // Without LinkMovementMethod the ClickableSpan would draw but never receive taps.
        view.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Removing first keeps repeated onResume calls from registering the same listener twice.
     */
    private fun addLayoutListener() {
        binding.root.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
        binding.root.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
    }

    private fun setupList() {
        binding.itemList.adapter = GroupieAdapter()
        binding.scrollView.setOnScrollChangeListener(
            NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
                onListScrolled(v, scrollX, scrollY, oldScrollX, oldScrollY)
            }
        )
    }

    /**
     * Requests the next page once the content's bottom reaches the viewport while scrolling down.
     * With a 2000 px child and an 800 px viewport, loadMore fires at scrollY >= 1200 only when
     * scrollY grew since the last event.
     */
    private fun onListScrolled(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        // An empty scroll view gives getChildAt(-1), which returns null, so nothing is measured.
        if (v.getChildAt(v.childCount - 1) != null) {

            if (scrollY >= (v.getChildAt(v.childCount - 1).measuredHeight - v.measuredHeight) &&
                scrollY > oldScrollY
            ) {
                viewModel.loadMore()
            }
        }
    }

    private fun setupSearch() {
        binding.questionSearchEditText.setOnEditorActionListener { v, actionId, event ->
            onSearchEditorAction(v, actionId, event)
        }
        binding.questionSearchEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // The clear control shows only for non-blank text, so a box holding only spaces keeps
            // it hidden.
            override fun afterTextChanged(s: Editable?) {
                if (s == null || s.isBlank()) {
                    binding.contentFrame.visibility = View.GONE
                } else {
                    binding.contentFrame.visibility = View.VISIBLE
                }
            }
        })
        // contentFrame clears the box, and closeButton is the one that submits the search.
        binding.contentFrame.setOnClickListener { v -> clearSearchText(v) }
        binding.closeButton.setOnClickListener { v -> submitSearch(v) }
    }

    /**
     * The keyboard's search key is routed through closeButton so both paths share submitSearch.
     * Returning false leaves the event unconsumed for default handling.
     */
    private fun onSearchEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            binding.closeButton.performClick()
        }
        return false
    }

    private fun clearSearchText(v: View?) {
        binding.questionSearchEditText.setText(null)
    }

    /**
     * Hides the keyboard and drops focus before searching. Blank text is sent as null, which asks
     * for unfiltered results but still tagged as SearchTarget.Input.
     */
    private fun submitSearch(v: View?) {
        val imm = this.context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(activity?.currentFocus?.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        binding.questionSearchEditText.clearFocus()
        val searchText = if (!binding.questionSearchEditText.text.toString().isNullOrBlank()) {
            binding.questionSearchEditText.text.toString()
        } else null
        viewModel.search(searchText, SearchTarget.Input)
    }

    /**
     * Rebuilds every tag from scratch, so repeated detail results never stack duplicates.
     */
    private fun showSuggestions(search: QuestionSearchKeywords) {
        binding.suggestionContainer.removeAllViews()
        for (suggestion in search.keywords) {
            val view = DataBindingUtil.inflate<TextAndImageBinding>(
                LayoutInflater.from(requireContext()),
                R.layout.view_question_search_keyword_tag,
                null,
                false
            )
            view.titleText.text = suggestion.keyword
            view.root.setOnClickListener { v -> onSuggestionClick(suggestion, v) }
            binding.suggestionContainer.addView(view.root)
        }
    }

    /**
     * Setting the text also shows the clear control through afterTextChanged before the tag search
     * runs.
     */
    private fun onSuggestionClick(suggestWord: QuestionSearchKeyword, v: View) {
        binding.questionSearchEditText.setText(suggestWord.keyword)
        viewModel.search(suggestWord.keyword, SearchTarget.Tag)
    }

    /**
     * A non-null query swaps the default filter text for a layout showing the query and a reset
     * action. A null query restores the default.
     */
    private fun showHeaderText(text: String?) {
        if (text != null) {
            binding.filterText.visibility = View.GONE
            binding.filterLayout.visibility = View.VISIBLE
            binding.actionText.text = text
            binding.overlayFrame.setOnClickListener { onResetSearchClick(it) }
        } else {
            binding.filterText.visibility = View.VISIBLE
            binding.filterLayout.visibility = View.GONE
        }
    }

    /**
     * Clearing the text hides the clear control, and the search repeats the initial unfiltered
     * request.
     */
    private fun onResetSearchClick(view: View) {
        binding.questionSearchEditText.setText(null)
        viewModel.search(null, SearchTarget.Init)
    }

    private fun observeViewModel() {
        // Only QuestionSearchKeywords are handled on success; any other CampaignItem, or null
        // data, just hides the loading bar.
        viewModel.detailUiState.observe(viewLifecycleOwner) { data: Resource<*> ->
            when (data.status) {
                ResourceStatus.INITIAL -> binding.loadingBar.hide()
                ResourceStatus.LOADING -> binding.loadingBar.show()
                ResourceStatus.SUCCESS -> {
                    val card: CampaignItem? = data.data as? CampaignItem
                    if (card != null) {
                        when (card) {
                            is QuestionSearchKeywords -> {
                                showSuggestions(card)
                            }
                        }
                    }
                    binding.loadingBar.hide()
                }
                ResourceStatus.ERROR -> {
                    data.error?.let {
                        handleError(it)
                        binding.loadingBar.hide()
                    }
                }
            }
        }
        // Unlike the detail stream, INITIAL here shows the loading bar, so it stays up until the
        // first result arrives.
        viewModel.questionUiState.observe(viewLifecycleOwner) { data: Resource<*> ->
            when (data.status) {
                ResourceStatus.INITIAL,
                ResourceStatus.LOADING -> binding.loadingBar.show()
                ResourceStatus.SUCCESS -> {
                    // Only the first element is inspected, and only when it is a QuestionSearch.
                    val cards: List<*>? = data.data as? List<*>
                    if (cards != null && cards.isNotEmpty()) {
                        val items = mutableListOf<AnswerSection<*>>()
                        when (val card = cards.first()) {
                            is QuestionSearch -> {
                                showHeaderText(card.query)
                                val answers = card.questions
                                // With no answers, the empty-state header shows and the count
                                // becomes INVISIBLE (keeping its space). items stays empty, so the
                                // update below clears the list.
                                if (answers.isNullOrEmpty()) {
                                    binding.headerLayout.visibility = View.VISIBLE
                                    binding.countText.visibility = View.INVISIBLE
                                    val adapter = binding.itemList.adapter
                                    if (adapter is GroupieAdapter) {
                                        adapter.notifyDataSetChanged()
                                    }
                                } else {
                                    binding.headerLayout.visibility = View.GONE
                                    binding.countText.visibility = View.VISIBLE
                                    // The count comes from resultCount, not from the size of this
                                    // page.
                                    binding.countText.text = getString(R.string.question_search_count_text, card.resultCount.toString())
                                    val adapter = binding.itemList.adapter
                                    if (adapter is GroupieAdapter) {
                                        // One listener serves every item. Answer taps open the
                                        // question screen through refreshLauncher, and item taps
                                        // record the click before launching the entry.
                                        val listener = object : QuestionItemListener {
                                            override fun onAnswerClick(question: User, answer: Doctor) {
                                                val intent = appNavigator.newQuestionIntent(
                                                    QuestionAnswerSource.Search(
                                                        question.id,
                                                        answer.id
                                                    )
                                                )
                                                refreshLauncher.launch(intent)
                                            }

                                            override fun onItemClick(id: Long) {
                                                viewModel.recordClick(id)
                                                startActivity(
                                                    appNavigator.newLaunchIntent(SearchEntry.Search(id))
                                                )
                                            }
                                        }
                                        answers.forEach {
                                            items += AnswerSection.AnswerItem(it, listener)
                                        }
                                        // The footer item is appended only when no next page
                                        // exists, marking the end of the results.
                                        if (answers.isNotEmpty() && !card.hasNextPage()) {
                                            items += AnswerSection.EmptyAnswerItem()
                                        }
                                    }
                                }
                                // Runs for both branches, so the adapter always shows exactly the
                                // items built for this emission.
                                val adapter = binding.itemList.adapter
                                if (adapter is GroupieAdapter) {
                                    adapter.update(items)
                                }
                            }
                        }
                    }
                    binding.loadingBar.hide()
                }
                ResourceStatus.ERROR -> {
                    data.error?.let {
                        handleError(it)
                        binding.loadingBar.hide()
                    }
                }
            }
        }
    }

    /**
     * Each key is a string resource whose text is compiled as a regex, so metacharacters in it are
     * interpreted. Only its first match in message gets a link to the paired URL. With no match,
     * the span covers 0..0, a zero-length span at the start.
     */
    private fun buildLinkedText(c: Context, message: String, map: Map<Int, WebUrl>): SpannableString {
        val value = SpannableString(message)
        for ((stringResId, url) in map.entries) {
            val pattern = Pattern.compile(c.getString(stringResId))
            val matcher = pattern.matcher(message)
            val startIndex: Int
            val endIndex: Int
            if (matcher.find()) {
                startIndex = matcher.start()
                endIndex = matcher.end()
            } else {
                startIndex = 0
                endIndex = 0
            }
            val span: ClickableSpan = object : ClickableSpan() {
                override fun onClick(view: View) {
                    val intent = appNavigator.newWebIntent(url)
                    startActivity(intent)
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    // Link color and underline are applied each time the span's text is drawn.
                    ds.color = ContextCompat.getColor(c, R.color.link)
                    ds.isUnderlineText = true
                }
            }
            value.setSpan(span, startIndex, endIndex, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        }
        return value
    }

    /**
     * The isAdded guard covers layout callbacks arriving while the fragment is detached.
     */
    private fun adjustForKeyboard() {
        if (!isAdded) return
        // share of the window's height taken by this screen
        val heightRatio = binding.root.height.toFloat() / binding.root.rootView.height * 100
        // The threshold is a percentage. For example, a 1000 px root in a 2000 px window gives 50,
        // which takes the keyboard branch (4 dp padding, body hidden), while 1500 px gives 75 (52
        // dp, body shown). A root with height 0 also gives 0 and takes the keyboard branch.
        val (paddingBottom, visibility) = if (heightRatio <= 60.0f) {
            // Keyboard likely visible
            4.dpToPx(requireContext()) to View.GONE
        } else {
            // Keyboard likely hidden
            52.dpToPx(requireContext()) to View.VISIBLE
        }
        binding.scrollView.setPadding(
            binding.scrollView.paddingLeft,
            binding.scrollView.paddingTop,
            binding.scrollView.paddingRight,
            paddingBottom
        )
        binding.bodyLayout.visibility = visibility
    }

    /**
     * Held in a field so the same instance can be removed in onStop and addLayoutListener.
     */
    private val layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        adjustForKeyboard()
    }

    /**
     * Registered during construction, as the Activity Result API requires before the fragment is
     * created. The result code is ignored, and content refreshes whatever the outcome.
     */
    private val webLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        super.refreshContent()
    }

    /**
     * Only RESULT_OK triggers a reload; a cancelled question screen leaves the list as it is.
     */
    private val refreshLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) {
            viewModel.refresh()
        }
    }

    /**
     * The layout listener lives from resume to stop, and each resume logs one screen-view event
     * named after this class.
     */
    override fun onResume() {
        super.onResume()
        addLayoutListener()
        val screenName = QuestionFragment::class.java.simpleName
        logAnalyticsEvent(AnalyticsEvent.ScreenViewEvent.Ishicome(screenName))
    }

    /**
     * Runs on every start, including returns from other activities, so it can coincide with the
     * webLauncher callback's own refresh.
     */
    override fun onStart() {
        super.onStart()
        super.refreshContent()
    }

    /**
     * Pairs with addLayoutListener in onResume so no keyboard adjustment runs while the screen is
     * stopped.
     */
    override fun onStop() {
        super.onStop()
        binding.root.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
    }
}
