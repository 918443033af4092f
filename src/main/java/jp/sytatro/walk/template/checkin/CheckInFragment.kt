/*
 * Shows a check-in screen that pairs a Google map, placed in code inside the layout's container,
 * with a Groupie list built from the view model's check-in resource. Each location fix is stored,
 * drawn as a red marker and sent to the view model to load nearby spots. The resulting resource
 * both rebuilds the list and redraws the spot pins. Tapping a spot offer or the details action
 * checks in with the last stored fix after stopping location updates, and the view model's spot
 * LiveData then open result screens through the navigator. Drawing depends on googleMap, which is
 * set only in onMapReady, so drawing before that is skipped and replayed once the map is ready.
 */
package jp.sytatro.walk.template.checkin

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import dialog.args.BannerListener
import checkinui.R
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import content.CheckInListItem
import content.CheckInSection
import content.Banners
import content.HomeButton
import content.MapPins
import dto.AppConfig
import dto.CheckInBanner
import dto.CheckInSpotPin
import dto.MeWithInfo
import dto.Reward
import dto.WalkNavigation
import java.util.regex.Pattern
import javax.inject.Inject
import app.databinding.ListScreenBinding
import jp.sytatro.walk.template.core.domain.entity.AlertDialogArgs
import jp.sytatro.walk.template.core.domain.entity.CheckedInSpot
import jp.sytatro.walk.template.core.domain.value.WebUrl
import jp.sytatro.walk.template.core.presentation.ext.autoClearedValue
import feed.items.FeedItem.ActionButtonItem
import feed.items.FeedItem.BannerListItem
import feed.items.FeedItem.HeaderItem
import feed.items.FeedItem.IconActionItem
import feed.items.FeedItem.MessageItem
import feed.items.FeedItem.OfferItem
import feed.items.FeedItem.ProductItem
import feed.items.FeedItem.PromoItem
import app.model.AnalyticsEvent
import app.model.OpenMode
import com.xwray.groupie.Group
import com.xwray.groupie.GroupieAdapter
import com.xwray.groupie.Item
import com.xwray.groupie.Section
import app.walk.Resource
import app.walk.ResultStatus
import app.display.dpToPx

/**
 * Serves as the map-ready callback and as the listener for the bonus, double-mile guide and Welcia
 * bonus dialogs, so dialog results arrive through the overrides further down.
 */
class CheckInFragment : CheckInFragmentBase(), OnMapReadyCallback,
    CheckInBonusDialogFragment.Listener,
    DoubleMilesGuideDialogFragment.Listener, CheckInWelciaBonusDialogFragment.Listener {
    /**
     * Tied to the view lifecycle by autoClearedValue, so it is only read between onCreateView and
     * onDestroyView; the observers use viewLifecycleOwner for the same reason.
     */
    private var binding by autoClearedValue<ListScreenBinding>()
    private val viewModel by viewModels<CheckInViewModel>()
    @Inject lateinit var appConfig: AppConfig

    /**
     * Nullable so onDestroyView can drop it; every lifecycle forward uses a safe call, and a null
     * value also tells MarkerIconTarget.onLoadCleared that the view is gone.
     */
    private var mapView: MapView? = null
    /**
     * Set only in onMapReady; showLocationMarker and showSpotMarkers check isInitialized first,
     * because location fixes and list data can arrive before the asynchronous map is ready.
     */
    private lateinit var googleMap: GoogleMap
    /**
     * Latest fix from onLocationChanged; both check-in paths read it and do nothing while it is
     * null, which is the case after onDestroyView until a new fix arrives.
     */
    private var lastLocation: Location? = null
    /**
     * The single red current-position marker, removed and replaced on each showLocationMarker call
     * so that only one is on the map.
     */
    private var currentMarker: Marker? = null
    /**
     * Spot pins currently on the map, kept so showSpotMarkers can remove them before drawing a new
     * set; pins with an image join it only when their bitmap load ends.
     */
    private val spotMarkers = mutableListOf<Marker>()

    // ヘルプ遷移
    private fun openHelpPage() {
        // Reached from the action of the first list row built in observeCheckInState.
        val url = WebUrl.BackgroundLocationFaq
        val intent = appNavigator.newWebIntent(url)
        startActivity(intent)
    }

    // ミーウィズインフォ観測
    private fun observeViewModel() {
        // The bonus number appears in both the full sentence and the bold fragment, and the
        // fragment's text is searched for inside the sentence, so that number's phrase is what
        // gets highlighted.
        viewModel.meWithInfo.observe(viewLifecycleOwner) { info ->
            val mile = formatPoints(info)
            binding.subtitleText.text = styleBoldText(
                text = getString(R.string.check_in_description2, mile),
                boldText = listOf(getString(R.string.check_in_description_bold, mile)),
            )
        }

        // Each of the three spot LiveData opens a result screen through the navigator:
        // tertiarySpot goes to the checked-in spot screen, while the other two open the checked-in
        // dialog.
        viewModel.tertiarySpot.observe(viewLifecycleOwner) { spot ->
            appNavigator.showCheckedInSpot(findNavController(), spot)
        }

        viewModel.secondarySpot.observe(viewLifecycleOwner) { spot ->
            appNavigator.showCheckedInDialog(findNavController(), spot)
        }

        // A partner spot without the attendance flag also opens the partner dialog.
        viewModel.primarySpot.observe(viewLifecycleOwner) { spot ->
            appNavigator.showCheckedInDialog(findNavController(), spot)
        }
    }

    // ポイント表示
    private fun formatPoints(meWithInfo: MeWithInfo): String {
        // Yields an empty string when either publicInformation or normalCheckInBonus is null, so
        // the description still formats without a number; a bonus of 30 gives "30".
        return meWithInfo.publicInformation?.normalCheckInBonus?.toString() ?: ""
    }

    // スタイル装飾
    private fun styleBoldText(text: String, boldText: List<String>): SpannableStringBuilder {
        val spannable = SpannableStringBuilder(text)
        boldText.forEach {
            // Each entry is compiled as a regular expression, and only its first match in text is
            // styled; characters with regex meaning are read as pattern syntax.
            val matcher = Pattern.compile(it).matcher(text)
            // When nothing matches, start and end are both 0, so the three spans below cover an
            // empty range and the text stays unstyled.
            val (start, end) = if (matcher.find()) matcher.start() to matcher.end() else 0 to 0
            // Resolved inside the loop, once per bold entry; the value is in pixels, which is what
            // the int constructor of AbsoluteSizeSpan expects.
            val boldSize = resources.getDimensionPixelSize(R.dimen.check_in_bold_text_size)
            // The bold, color and size spans share one range; INCLUSIVE_INCLUSIVE would extend
            // them to text inserted at either edge, but the builder is returned without further
            // edits.
            spannable.setSpan(StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
            spannable.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.check_in_bold_text)),
                start,
                end,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE,
            )
            spannable.setSpan(AbsoluteSizeSpan(boldSize), start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        }
        return spannable
    }

    // フラグメント初期化
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // The binding is inflated without a parent, and the MapView is built in code and appended
        // to binding.container rather than inflated from the layout.
        binding = ListScreenBinding.inflate(inflater)
        mapView = MapView(requireContext())
        binding.container.addView(mapView)
        return binding.root
    }

    // ビュー公開後処理
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Map setup runs first so the MapView gets onCreate before any observer can trigger
        // drawing; setupRecyclerView must precede observeCheckInState because the SUCCESS branch
        // looks up its GroupieAdapter.
        setupMapView(savedInstanceState)
        setupRecyclerView()
        observeCheckInState()
        observeViewModel()
    }

    // マップビュー設定
    private fun setupMapView(savedInstanceState: Bundle?) {
        mapView?.apply {
            // MapView needs its host to forward lifecycle calls, starting with onCreate; the saved
            // state is passed through here, and the later forwards are in onStart through
            // onLowMemory.
            onCreate(savedInstanceState)
            // The map arrives asynchronously in onMapReady, which stores it in googleMap.
            getMapAsync(this@CheckInFragment)
        }
    }

    // リスト表示設定
    private fun setupRecyclerView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        // Starts empty; each SUCCESS resource replaces its whole content through update.
        val adapter = GroupieAdapter()
        binding.recyclerView.adapter = adapter
    }

    // チェックイン状態観測
    private fun observeCheckInState() {
        // Handed to every OfferItem row; location updates are stopped before the chosen spot is
        // stored and a manual check-in is sent at the last fix, followed by the click event.
        val onSpotItemClick: (CheckInListItem.Spot) -> Unit = { item ->
            lastLocation?.let { location ->
                removeLocationUpdates()
                viewModel.setSelectedSpot(item.spot)
                viewModel.checkIn(
                    checkInSpot = item.spot,
                    latitude = location.latitude,
                    longitude = location.longitude,
                    manually = true,
                )
                // ここからアナリティクスを送信
                logAnalyticsEvent(AnalyticsEvent.ClickEvent.ClickCheckin)
            }
        }
        // Every emission drives the progress bar: LOADING shows it and all other states hide it.
        // Only SUCCESS rebuilds the list, and a SUCCESS with null data just hides the bar.
        viewModel.checkInResource.observe(viewLifecycleOwner) { resource ->
            when (resource.status) {
                Resource.ResourceStatus.LOADING -> {
                    binding.progressBar.show()
                }
                Resource.ResourceStatus.INITIAL -> {
                    binding.progressBar.hide()
                }
                Resource.ResourceStatus.SUCCESS -> {
                    resource.data?.let { items ->
                        (binding.recyclerView.adapter as? GroupieAdapter)?.let { adapter ->
                            val list = mutableListOf<Group>().apply {
                                // The location-help row is always first and is rebuilt on each
                                // SUCCESS with the current background-permission state; its action
                                // opens the FAQ page.
                                add(IconActionItem(hasBackgroundLocationPermission()) { openHelpPage() })
                                // Rows follow the order of the resource items; MapPins adds no row
                                // and instead redraws the spot pins as a side effect of building
                                // the list.
                                items.forEach { item ->
                                    when (item) {
                                        // マップ
                                        is MapPins -> showSpotMarkers(item.spots)
                                        // バナー
                                        is Banners -> {
                                            // An empty banner list adds no row at all.
                                            if (item.banners.isNotEmpty()) {
                                                add(
                                                    BannerListItem(
                                                        item.banners,
                                                        object : BannerListener {
                                                            // A tap is routed to handleBannerClick, while
                                                            // onBannerSelected reports an impression to the view
                                                            // model.
                                                            override fun onBannerClick(checkInBanner: CheckInBanner) {
                                                                handleBannerClick(checkInBanner)
                                                            }

                                                            override fun onBannerSelected(checkInBanner: CheckInBanner) {
                                                                viewModel.onBannerImpression(checkInBanner)
                                                            }
                                                        },
                                                    ),
                                                )
                                            }
                                        }

                                        is CheckInSection.Spots -> add(
                                            Section().apply {
                                                val headline = item.title(requireContext())
                                                val rows = mutableListOf<Item<*>>()
                                                // Tracks whether the header was added; the header
                                                // goes into the Section at once while rows wait in
                                                // rows, so it always sits above them.
                                                var headed = false
                                                item.items.forEach { model ->
                                                    if (model is CheckInListItem.SpotMessage) {
                                                        // Messages carry the section title too and never
                                                        // trigger the header.
                                                        rows.add(MessageItem(model.message, headline))
                                                    } else {
                                                        // メッセージ以外の項目があるときだけ見出しを付ける (once)
                                                        if (!headed) add(HeaderItem(headline))
                                                        headed = true
                                                        // Other spot kinds still add the header but produce
                                                        // no row; for items [SpotMessage, Mile] the section
                                                        // becomes header, message, offer.
                                                        if (model is CheckInListItem.Spot.Mile) {
                                                            rows.add(OfferItem(model, onSpotItemClick))
                                                        }
                                                    }
                                                }
                                                // Rows are added after the loop, so the header, if
                                                // any, comes before them.
                                                addAll(rows)
                                            },
                                        )

                                        is CheckInSection.Promotions -> add(
                                            Section().apply {
                                                // Promotion sections always get a header, and any
                                                // item other than a Promotion throws
                                                // IllegalArgumentException, which ends the whole
                                                // list rebuild.
                                                add(HeaderItem(item.title(requireContext())))
                                                addAll(
                                                    item.items.map { model ->
                                                        when (model) {
                                                            is CheckInListItem.Promotion -> PromoItem(model)
                                                            else -> throw IllegalArgumentException(
                                                                "Invalid item is type.",
                                                            )
                                                        }
                                                    },
                                                )
                                            },
                                        )

                                        is CheckInSection.Services -> add(
                                            Section().apply {
                                                val headline = item.title(requireContext())
                                                var headed = false
                                                addAll(
                                                    item.items.map { model ->
                                                        when (model) {
                                                            is CheckInListItem.Service -> {
                                                                // The header is added to the Section while map is
                                                                // still building rows, and addAll runs only after
                                                                // map finishes, so the header lands first; a section
                                                                // holding only ServiceMessage items gets no header.
                                                                if (!headed) add(HeaderItem(headline))
                                                                headed = true
                                                                ProductItem(model)
                                                            }
                                                            is CheckInListItem.ServiceMessage -> MessageItem(model.message, headline)
                                                            else -> throw IllegalArgumentException(
                                                                "Invalid item is type.",
                                                            )
                                                        }
                                                    },
                                                )
                                            },
                                        )

                                        // ホーム画面へ戻る
                                        is HomeButton -> add(
                                            ActionButtonItem {
                                                // Starts the navigator's back intent as a new
                                                // activity rather than popping this fragment.
                                                startActivity(appNavigator.newBackIntent())
                                            },
                                        )
                                    }
                                }
                            }
                            // Nothing is submitted unless the adapter set in setupRecyclerView is
                            // a GroupieAdapter.
                            adapter.update(list)
                        }
                    }
                    // Hidden even when the adapter cast fails or the data is null.
                    binding.progressBar.hide()
                }
                Resource.ResourceStatus.ERROR -> {
                    // A null error skips handleError but still hides the progress bar.
                    resource.error?.let(::handleError)
                    binding.progressBar.hide()
                }
            }
        }
    }

    // ピン設定
    private inner class MarkerIconTarget(
        private val markerOptions: MarkerOptions,
        width: Int,
        height: Int,
    ) : CustomTarget<Bitmap>(width, height) {
        /**
         * Records that this target already placed a marker, so onLoadCleared does not add a second
         * one.
         */
        private var added = false

        override fun onResourceReady(
            resource: Bitmap,
            transition: Transition<in Bitmap>?,
        ) {
            // The loaded bitmap, requested at the width and height given to CustomTarget, becomes
            // the pin icon, and the marker joins spotMarkers so a later redraw removes it.
            markerOptions.icon(BitmapDescriptorFactory.fromBitmap(resource))
            googleMap.addMarker(markerOptions)?.let(spotMarkers::add)
            added = true
        }

        /**
         * A failed load, or a load cleared before any marker was added while the map view exists,
         * still adds the marker, using the blue default icon.
         */
        override fun onLoadCleared(placeholder: Drawable?) {
            if (added || mapView == null) return
            markerOptions.icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_BLUE))
            googleMap.addMarker(markerOptions)?.let(spotMarkers::add)
            added = true
        }

        override fun onLoadFailed(errorDrawable: Drawable?) {
            // Falls back to the same blue default pin used for spots without an image.
            markerOptions.icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_BLUE))
            googleMap.addMarker(markerOptions)?.let(spotMarkers::add)
            added = true
        }
    }

    // ロードマーカー画像
    private fun loadMarkerIcon(markerOptions: MarkerOptions, imageUrl: String) {
        // Both sides are 40 dp converted to pixels, so the bitmap is requested at pin size.
        val width = 40.dpToPx(requireContext())
        val height = 40.dpToPx(requireContext())

        // The request is bound to the context rather than to the fragment's view, and the target
        // adds the marker itself when the load ends.
        Glide.with(requireContext())
            .asBitmap()
            .load(imageUrl)
            .into(MarkerIconTarget(markerOptions, width, height))
    }

    // マップ被せ準備
    override fun onMapReady(googleMap: GoogleMap) {
        // From here on, showLocationMarker and showSpotMarkers draw instead of returning early.
        this.googleMap = googleMap
        // Starts at zoom 0, the widest level, until a real location arrives and the zoom changes
        // to 15. A fix or pins that arrived before the map was ready are shown now.
        val location = lastLocation
        if (location != null) {
            showLocationMarker(location.latitude, location.longitude)
        } else {
            // With no fix yet, fixed fallback coordinates are shown and flagged for the widest
            // zoom.
            showLocationMarker(35.681236, 139.767125, true)
        }
        // Only MapPins entries are used; if there are several, each call clears the previous pins,
        // so the last one stays on the map.
        viewModel.checkInResource.value?.data?.filterIsInstance<MapPins>()?.forEach { showSpotMarkers(it.spots) }
    }

    // 位置情報更新
    override fun onLocationChanged(location: Location) {
        // フラグメントが追加されていない場合は処理を中断
        if (!isAdded) return

        // Each fix replaces the stored location, recenters the map at zoom 15 and reloads spots,
        // which yields a new checkInResource and rebuilds the list.
        lastLocation = location
        showLocationMarker(location.latitude, location.longitude)
        viewModel.loadCheckInSpots(location.latitude, location.longitude)
    }

    // チェックインマークのView
    private fun showLocationMarker(latitude: Double, longitude: Double, useFullAmount: Boolean = false) {
        if (!::googleMap.isInitialized) return
        // Removing the previous marker keeps a single current-position pin.
        currentMarker?.remove()

        val location = LatLng(latitude, longitude)
        // Zoom 0 is used only when the flag is set, as for the fallback position; a real fix uses
        // 15.
        val zoomLevel = if (useFullAmount) 0f else 15f
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(location, zoomLevel))

        // zIndex 2 keeps this red marker drawn above the spot pins, which keep the default zIndex
        // of 0.
        currentMarker = googleMap.addMarker(
            MarkerOptions()
                .position(location)
                .zIndex(2f)
                .title(getString(R.string.check_in_marker_title))
                .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_RED)),
        )
    }

    // スポットピン表示
    private fun showSpotMarkers(spots: List<CheckInSpotPin>) {
        if (!::googleMap.isInitialized) return
        // Existing pins are removed and the list cleared before the new set is drawn, so repeated
        // resources do not stack pins.
        spotMarkers.forEach { it.remove() }
        spotMarkers.clear()
        spots.forEach { spot ->
            val location = LatLng(spot.latitude, spot.longitude)
            val markerOptions = MarkerOptions()
                .position(location)
                .title(spot.name)
            val imageUrl = spot.pinImage
            // Pins with an image URL are added later by MarkerIconTarget when Glide finishes; the
            // others are added now with the blue default icon.
            if (imageUrl != null) {
                loadMarkerIcon(markerOptions, imageUrl)
            } else {
                markerOptions.icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_BLUE))
                googleMap.addMarker(markerOptions)?.let(spotMarkers::add)
            }
        }
    }

    // 現在地押下時処理
    override fun onDetailsClicked() {
        // Checks in at the spot the view model already holds as selected; like the spot tap, it
        // does nothing without a stored fix and stops location updates first.
        lastLocation?.let { location ->
            removeLocationUpdates()
            viewModel.checkInSelectedSpot(location.latitude, location.longitude)
            // ここからアナリティクスを送信
            logAnalyticsEvent(AnalyticsEvent.ClickEvent.ClickCheckin)
        }
    }

    // バナークリック処理
    private fun handleBannerClick(checkInBanner: CheckInBanner) {
        // A banner with no navigation is ignored without recording a click; otherwise the click is
        // reported before navigating.
        val navigation = checkInBanner.navigation ?: return
        viewModel.onBannerClick(checkInBanner)

        when (navigation.transitionType) {
            // Webview and WebviewWithAuth differ only in the last WalkWeb flag, false versus true;
            // a null title is replaced by an empty one.
            OpenMode.Webview -> {
                val url = Uri.parse(navigation.url)
                startActivity(appNavigator.newWebIntent(WebUrl.WalkWeb(url, navigation.webViewTitle ?: "", false)))
            }

            OpenMode.Deeplink -> {
                // The deep link is stored in the view model and the home screen is started instead
                // of opening the URL here.
                viewModel.saveDeepLink(navigation.url)
                startActivity(appNavigator.newHomeIntent())
            }

            OpenMode.WebviewWithAuth -> {
                val url = Uri.parse(navigation.url)
                startActivity(
                    appNavigator.newWebIntent(WebUrl.WalkWeb(url, navigation.webViewTitle ?: "", true)),
                )
            }

            OpenMode.Browser -> {
                val url = Uri.parse(navigation.url)
                // Browser mode hands the URL to any app that handles ACTION_VIEW; other modes fall
                // to the empty branch and do nothing beyond the recorded click.
                val intent = Intent(Intent.ACTION_VIEW, url)
                startActivity(intent)
            }

            else -> {}
        }
    }

    override fun onBonusSelected(navigation: WalkNavigation, campaignId: Long, bonus: Int) {
        // Loads steps for the chosen campaign and bonus, then navigates to the target the dialog
        // passed in.
        viewModel.loadSteps(campaignId, bonus)
        navigate(navigation)
    }

    fun onBonusSelected2(navigation: WalkNavigation, campaignId: Long, bonus: Int) {
        viewModel.loadSteps(campaignId, bonus)
        navigate(navigation)
    }

    override fun onSpotDismissed(checkedInSpot: CheckedInSpot) {
        // The back stack is popped first; location updates restart only for a Mile reward.
        findNavController().popBackStack()
        if (checkedInSpot.checkedInReward is Reward.Mile) {
            checkLocationPermission()
        }
    }

    override fun onMilesConfirmed(tId: String, doubleMile: Boolean) {
        logAnalyticsEvent(AnalyticsEvent.ClickEvent.ClickWelciaMemberCheckin)
        // The analytics event is logged before the web view intent, built from the ID and the
        // double-mile flag, is started.
        val intent = appNavigator.newWebViewIntent(tId, doubleMile, false)
        startActivity(intent)
    }

    override fun setResult(result: Result<Unit>) {
    }

    override fun onResult(type: AlertDialogArgs, state: ResultStatus) {
        // Only a location-permission error is handled here: an Ok result opens the system
        // app-details settings for appConfig's package, and any other state does nothing. Other
        // dialog types go to the base class.
        if (type is AlertDialogArgs.LocationPermissionError) {
            if (state == ResultStatus.Ok) {
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                    data = Uri.parse("package:${appConfig.packageName}")
                }
                startActivity(intent)
            }
        } else {
            super.onResult(type, state)
        }
    }

    override fun onDismissed2() {
        // The back stack is popped before location updates restart.
        findNavController().popBackStack()

        checkLocationPermission()
    }

    // ライフサイクル設定
    override fun onStart() {
        super.onStart()
        // The base refresh runs before the user info is reloaded, so the description subtitle
        // updates on every return to the screen; the MapView is started last.
        super.refreshContent()
        viewModel.loadMeWithInfo()
        mapView?.onStart()
    }

    override fun onResume() {
        super.onResume()
        // Two screen-view events are logged on each resume; the first carries the class's simple
        // name.
        mapView?.onResume()

        // アナリティクスを送信
        logAnalyticsEvent(AnalyticsEvent.ScreenViewEvent.CheckIn(this.javaClass.simpleName))

        logAnalyticsEvent(AnalyticsEvent.NamedScreenViewEvent.ScreenViewCheckin)
    }

    override fun onPause() {
        super.onPause()
        mapView?.onPause()
    }

    override fun onStop() {
        super.onStop()
        mapView?.onStop()
    }

    override fun onDestroyView() {
        // The MapView is destroyed and dropped before super, and the stored location and markers
        // are cleared, so a recreated view waits for a new fix.
        mapView?.onDestroy()
        mapView = null
        lastLocation = null
        currentMarker = null
        spotMarkers.clear()
        super.onDestroyView()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        // Forwarded so the MapView can release memory, in line with the other lifecycle forwards.
        mapView?.onLowMemory()
    }

    companion object
}
