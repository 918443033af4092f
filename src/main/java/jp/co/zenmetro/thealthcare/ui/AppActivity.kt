package jp.co.zenmetro.thealthcare.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.viewModels
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import app.navigation.Navigator
import app.model.DeepLinkRoute
import app.model.MissionType
import app.model.UnreadCount
import app.walk.MenuItem2
import appbinding.ActivityAppBinding
import bottomnav.BottomNavigationData
import com.google.android.material.tabs.TabLayout
import javax.inject.Inject
import jp.co.zenmetro.thealthcare.R
import jp.sytatro.walk.template.core.domain.value.WebUrl

/**
 * The main screen: the content of the selected tab above a bottom navigation over the tabs. The
 * home tab (the step-count rally) is the one that MenuItem2.Hidden stands for; the doctor
 * consultation tab opens its own screen.
 */
class AppActivity : AppActivityBase() {

    companion object {
        private const val EXTRA_MENU_ITEM = "MENU_ITEM"

        fun newIntent(context: Context, bottomNavigationData: BottomNavigationData): Intent =
            Intent(context, AppActivity::class.java).apply {
                putExtra(EXTRA_MENU_ITEM, bottomNavigationData as Parcelable)
            }
    }

    @Inject
    lateinit var appNavigator: Navigator

    private val viewModel: AppViewModel by viewModels()

    private val binding by lazy { ActivityAppBinding.inflate(layoutInflater) }

    private val navController: NavController
        get() = (supportFragmentManager.findFragmentById(R.id.tab_container) as NavHostFragment).navController

    /**
     * The tabs in the order they are shown: home first, then the enabled menu items.
     */
    private val tabItems: List<MenuItem2> =
        listOf(MenuItem2.Hidden) + listOf(
            MenuItem2.CheckIn,
            MenuItem2.Mission,
            MenuItem2.Question,
            MenuItem2.FirstCall,
            MenuItem2.MealRecord,
            MenuItem2.MyPage,
        ).filter { it.isEnabled }

    // region METHODS

    private fun titleOf(item: MenuItem2): String =
        when (item) {
            MenuItem2.Hidden -> getString(R.string.home_tab_title)
            MenuItem2.CheckIn -> MenuItem2.CheckIn.getTitle(this)
            MenuItem2.Mission -> MenuItem2.Mission.getTitle(this)
            MenuItem2.Question -> MenuItem2.Question.getTitle(this)
            MenuItem2.FirstCall -> MenuItem2.FirstCall.getTitle(this)
            MenuItem2.MealRecord -> MenuItem2.MealRecord.getTitle(this)
            MenuItem2.MyPage -> MenuItem2.MyPage.getTitle(this)
        }

    /**
     * The destination of nav_app that shows a tab's content; the consultation tab has none.
     */
    private fun destinationOf(item: MenuItem2): Int? =
        when (item) {
            MenuItem2.Hidden -> R.id.rallyFragment
            MenuItem2.CheckIn -> R.id.check_in_tab
            MenuItem2.Mission -> R.id.mission_tab
            MenuItem2.Question -> R.id.question_tab
            MenuItem2.MealRecord -> R.id.meal_record_tab
            MenuItem2.MyPage -> R.id.my_page_tab
            MenuItem2.FirstCall -> null
        }

    private fun setupBottomNavigation() {
        tabItems.forEach { item ->
            binding.bottomNavigation.addTab(
                binding.bottomNavigation.newTab().setText(titleOf(item)).setTag(item),
                false,
            )
        }
        selectTabOfCurrentDestination()
        binding.bottomNavigation.addOnTabSelectedListener(
            object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    showTab(tab.tag as MenuItem2)
                }

                override fun onTabUnselected(tab: TabLayout.Tab) = Unit

                override fun onTabReselected(tab: TabLayout.Tab) = Unit
            },
        )
    }

    private fun tabOf(item: MenuItem2): TabLayout.Tab? =
        (0 until binding.bottomNavigation.tabCount)
            .mapNotNull { binding.bottomNavigation.getTabAt(it) }
            .firstOrNull { it.tag == item }

    /**
     * Marks the tab whose content is shown, without navigating again.
     */
    private fun selectTabOfCurrentDestination() {
        val destinationId = navController.currentDestination?.id ?: return
        val item = tabItems.firstOrNull { destinationOf(it) == destinationId } ?: return
        tabOf(item)?.let { binding.bottomNavigation.selectTab(it, true) }
    }

    /**
     * Shows a tab's content. Each tab replaces the previous one, keeping only the home tab below,
     * so back from any tab returns home.
     */
    private fun showTab(item: MenuItem2) {
        val destinationId = destinationOf(item)
        if (destinationId == null) {
            startActivity(appNavigator.newFirstCallConsultationHistoryIntent())
            selectTabOfCurrentDestination()
            return
        }
        if (navController.currentDestination?.id == destinationId) return
        val args = if (item == MenuItem2.MealRecord) {
            Bundle().apply { putParcelable("web_args", WebUrl.MealRecordTop) }
        } else {
            null
        }
        val options = NavOptions.Builder()
            .setLaunchSingleTop(true)
            .setPopUpTo(R.id.rallyFragment, false)
            .build()
        navController.navigate(destinationId, args, options)
    }

    /**
     * Opens the tab an intent asks for; Hidden keeps the tab that is shown.
     */
    private fun openTab(item: MenuItem2) {
        if (item == MenuItem2.Hidden) return
        val tab = tabOf(item) ?: return
        if (tab.isSelected) showTab(item) else binding.bottomNavigation.selectTab(tab)
    }

    private fun menuItemOf(intent: Intent): MenuItem2 =
        intent.getParcelableExtra<Parcelable>(EXTRA_MENU_ITEM) as? MenuItem2 ?: MenuItem2.Hidden

    /**
     * Unread counts show as badges: questions on the question tab, missions on the mission tab
     * and coupons on the check-in tab, where coupons are won.
     */
    private fun showUnreadCounts(counts: List<UnreadCount>) {
        counts.forEach { unread ->
            val item = when (unread.type) {
                MissionType.Question -> MenuItem2.Question
                MissionType.Mission -> MenuItem2.Mission
                MissionType.Coupon -> MenuItem2.CheckIn
            }
            tabOf(item)?.let { tab ->
                if (unread.count > 0) {
                    tab.orCreateBadge.number = unread.count
                } else {
                    tab.removeBadge()
                }
            }
        }
    }

    private fun handleLaunchRoute(route: DeepLinkRoute) {
        when (route) {
            DeepLinkRoute.StepCountReportRoute -> startActivity(appNavigator.newNotificationIntent())
            DeepLinkRoute.PremiumRoute -> startActivity(appNavigator.newPrimeIntent())
            DeepLinkRoute.MealRecordRoute -> openTab(MenuItem2.MealRecord)
            DeepLinkRoute.MissionRoute -> openTab(MenuItem2.Mission)
            is DeepLinkRoute.MealRecordAdviseRoute -> {
                val jwt = route.jwt
                if (jwt != null) {
                    startActivity(appNavigator.newWebIntent(WebUrl.MealRecordAdvise(jwt)))
                } else {
                    openTab(MenuItem2.MealRecord)
                }
            }
            DeepLinkRoute.NothingRoute -> Unit
        }
        // The saved link has been followed; it is removed so that it is not followed again.
        viewModel.clearDeepLink()
    }

    // endregion

    // region METHODS: Overrides on Activity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        navController.setGraph(R.xml.nav_app)
        setupBottomNavigation()
        navController.addOnDestinationChangedListener { _, _, _ -> selectTabOfCurrentDestination() }

        viewModel.subscriptionStatus.observe(this) { showUnreadCounts(it) }

        // Only on first creation: the intent's tab and the saved link are not followed again
        // after a configuration change.
        if (savedInstanceState == null) {
            openTab(menuItemOf(intent))
            viewModel.launchRoute.observe(this) { handleLaunchRoute(it) }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        openTab(menuItemOf(intent))
    }

    // endregion
}
