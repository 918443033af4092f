/*
 * Builds the ad's overlay views on a root FrameLayout and relays player and click events to the
 * controller's listener. The constructor registers with a ProgressTracker and keeps its current
 * ProgressInfo. rebuildOverlays then clears earlier overlays and adds the top banner, the bottom
 * banner and, when an end card is configured, a container whose child showActiveView swaps as the
 * progress state's visible flag changes. Each overlay is sized from a base width and the screen
 * orientation, and placed by a position code mapped to a gravity. Click handlers catch and report
 * any Throwable through the ResourceCache, while the PlayerCallbacks methods let exceptions reach
 * their caller.
 */
package overlay;

import android.app.Activity;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import video.AdStock;
import video.FirstCallDetailConsultationViewModel;

import com.five_corp.ad.AdActivity;

import render.ViewFactory;

import session.RallyRewardSource;

import java.util.HashSet;

import report.ResourceCache;

import playback.OverlayTypeResolver;
import playback.PlaybackStarter;

import core.CoroutineDispatcher;
import core.DetailedError;

import resource.AuxiliaryResource;

import layout.AdViewCallback;

import spec.AnswerItem;
import spec.AppInfo;
import spec.BannerSpec;
import spec.BottomBannerSpec;
import spec.CtaSpec;
import spec.LayoutRatio;
import spec.OverlaySpec;
import spec.TextStyle;

import download.DownloadRequest;

import tracking.ImpressionTracker;

/**
 * Lays out the overlay views (top banner, bottom banner and end-card container)
 * on the root layout and forwards player callbacks to the ad controller.
 */
public final class AdOverlayPresenter implements AdOverlayData.PlayerCallbacks, ProgressTracker.ProgressObserver {
    static {
        AdOverlayPresenter.class.toString();
    }

    public final Activity activity;
    public final OverlayConfig config;
    public final ViewHost controller;
    public final CoroutineDispatcher host;
    public final FirstCallDetailConsultationViewModel helper;
    public final FrameLayout rootLayout;
    public final ViewFactory viewFactory;        // factory used to convert AuxiliaryResource into a View
    public final ResourceCache errorReporter;
    /**
     * Every view added by addOverlayView is recorded here so rebuildOverlays can detach them all
     * before laying out again.
     */
    public final HashSet addedViews = new HashSet();
    /**
     * Stays null until rebuildOverlays builds an end card; showActiveView does nothing while it is
     * null.
     */
    public FrameLayout containerLayout = null;
    public View primaryView;                     // shown in the container while the progress state is visible
    public View secondaryView;                   // shown in the container otherwise
    /**
     * Match-parent size (-1 is MATCH_PARENT) for whichever end-card view fills the container.
     */
    public final FrameLayout.LayoutParams fullSizeParams = new FrameLayout.LayoutParams(-1, -1);

    public ImageView imageView;
    /**
     * Latest progress snapshot, whose visible flag picks the container's child; the constructor
     * sets it first from the tracker's current state.
     */
    public ProgressInfo state;

    public interface ViewHost {
    }

    /**
     * Turns a CTA spec into a view. A resolve() result of 0 yields a bordered TextView from the
     * text style, and 1 yields the factory's view for the auxiliary resource. Any other result, or
     * a missing style or resource, yields null, and callers then add no overlay.
     */
    public static View createCtaView(Activity activity, ViewFactory viewFactory, CtaSpec ctaSpec) {
        switch (OverlayTypeResolver.resolve(ctaSpec.type)) {
            case 0:
                TextStyle textStyle = ctaSpec.textStyle;
                if (textStyle == null) {
                    return null;
                }
                TextView textView = new TextView(activity);
                textView.setText(textStyle.text);
                textView.setTextColor(AdStock.toColor(textStyle.textColor));
                // Rounded 5-pixel corners and a 1-pixel stroke in the text colour frame the label
                // over its background colour.
                GradientDrawable gradientDrawable = new GradientDrawable();
                gradientDrawable.setColor(AdStock.toColor(textStyle.backgroundColor));
                gradientDrawable.setCornerRadius(5.0f);
                gradientDrawable.setStroke(1, AdStock.toColor(textStyle.textColor));
                AdStock.setBackground(textView, gradientDrawable);
                // 17 is Gravity.CENTER, centring the label inside the button.
                textView.setGravity(17);
                return textView;
            case 1:
                AuxiliaryResource auxiliaryResource = ctaSpec.resource;
                if (auxiliaryResource == null) {
                    return null;
                }
                return viewFactory.createView(activity, auxiliaryResource);
            default:
                return null;
        }
    }

    /**
     * Top-banner click handler; any Throwable from the listener call is reported instead of
     * propagating out of the click.
     */
    private void onPrimaryClicked(View view) {
        try {
            ((com.five_corp.ad.b_2) ((RallyRewardSource) this.controller).listener).r();
        } catch (Throwable throwable) {
            this.errorReporter.report(throwable);
        }
    }

    /**
     * Bottom-banner click handler, with the same steps as onRestart but reporting any Throwable
     * instead of throwing it.
     */
    private void onRestartClicked(View view) {
        try {
            ViewHost viewHost = this.controller;
            boolean fullscreenEnabled = this.config.fullscreenEnabled;
            RallyRewardSource source = (RallyRewardSource) viewHost;
            // Nothing happens once the source's released flag is set or the listener's t field is
            // null; otherwise w() runs, and when fullscreen is enabled a PlaybackStarter is then
            // posted to d.
            if (!source.released.get()) {
                com.five_corp.ad.b_2 adController = (com.five_corp.ad.b_2) source.listener;
                if (adController.t != null) {
                    adController.w();
                    if (fullscreenEnabled) {
                        adController.d.post(new PlaybackStarter(adController));
                    }
                }
            }
        } catch (Throwable throwable) {
            this.errorReporter.report(throwable);
        }
    }

    /**
     * End-card container click handler, calling y() on the listener and reporting any Throwable.
     */
    private void onContainerClicked(View view) {
        try {
            ((com.five_corp.ad.b_2) ((RallyRewardSource) this.controller).listener).y();
        } catch (Throwable throwable) {
            this.errorReporter.report(throwable);
        }
    }

    @Override // overlay.ProgressTracker.ProgressObserver
    public final void onProgressChanged(ProgressInfo progressInfo) {
        // The snapshot is stored before showActiveView so the swap reads the new visible flag.
        this.state = progressInfo;
        showActiveView();
    }

    /**
     * Uncaught form of the bottom-banner restart steps, reached through PlayerCallbacks.
     */
    @Override // overlay.AdOverlayData.PlayerCallbacks
    public final void onRestart() {
        ViewHost viewHost = this.controller;
        boolean fullscreenEnabled = this.config.fullscreenEnabled;
        RallyRewardSource source = (RallyRewardSource) viewHost;
        if (!source.released.get()) {
            com.five_corp.ad.b_2 adController = (com.five_corp.ad.b_2) source.listener;
            if (adController.t != null) {
                adController.w();
                if (fullscreenEnabled) {
                    adController.d.post(new PlaybackStarter(adController));
                }
            }
        }
    }

    @Override // overlay.AdOverlayData.PlayerCallbacks
    public final void onAction(String action) {
        ((com.five_corp.ad.b_2) ((RallyRewardSource) this.controller).listener).o(action);
    }

    /**
     * Passes the player's current position in milliseconds, read when the callback fires, along
     * with the error.
     */
    @Override // overlay.AdOverlayData.PlayerCallbacks
    public final void onError(DetailedError detailedError) {
        com.five_corp.ad.b_2 adController = (com.five_corp.ad.b_2) ((RallyRewardSource) this.controller).listener;
        adController.l(adController.h.getCurrentPositionMs(), detailedError);
    }

    /**
     * Same listener call as a top-banner click, without the error catch.
     */
    @Override // overlay.AdOverlayData.PlayerCallbacks
    public final void onPrimaryAction() {
        ((com.five_corp.ad.b_2) ((RallyRewardSource) this.controller).listener).r();
    }

    @Override // overlay.AdOverlayData.PlayerCallbacks
    public final void onPlayerControl() {
        ((com.five_corp.ad.b_2) ((RallyRewardSource) this.controller).listener).h.h();
    }

    /**
     * Same listener call as a container click, without the error catch.
     */
    @Override // overlay.AdOverlayData.PlayerCallbacks
    public final void onContainerAction() {
        ((com.five_corp.ad.b_2) ((RallyRewardSource) this.controller).listener).y();
    }

    /**
     * Logs that the feature is unsupported, then runs the same restart steps as onRestart.
     */
    @Override // overlay.AdOverlayData.PlayerCallbacks
    public final void onPlayInFullscreen() {
        ViewHost viewHost = this.controller;
        boolean fullscreenEnabled = this.config.fullscreenEnabled;
        RallyRewardSource source = (RallyRewardSource) viewHost;
        source.logger.warn("PLAY_IN_FULLSCREEN feature is currently not supported (ResizableFullScreen).");
        if (!source.released.get()) {
            com.five_corp.ad.b_2 adController = (com.five_corp.ad.b_2) source.listener;
            if (adController.t != null) {
                adController.w();
                if (fullscreenEnabled) {
                    adController.d.post(new PlaybackStarter(adController));
                }
            }
        }
    }

    /**
     * Acts only when the source isn't released and t is set. prepareReplay() runs on t, then the
     * position is read before g() is called, so Q receives the position from before that call,
     * together with r.
     */
    @Override // overlay.AdOverlayData.PlayerCallbacks
    public final void onReplay() {
        RallyRewardSource source = (RallyRewardSource) this.controller;
        if (!source.released.get()) {
            com.five_corp.ad.b_2 adController = (com.five_corp.ad.b_2) source.listener;
            RallyRewardSource rallyRewardSource = adController.t;
            if (rallyRewardSource != null) {
                rallyRewardSource.prepareReplay();
                int currentPositionMs = adController.h.getCurrentPositionMs();
                adController.h.g();
                adController.o.Q(currentPositionMs, adController.r);
            }
        }
    }

    public AdOverlayPresenter(FrameLayout frameLayout, AdActivity adActivity, CoroutineDispatcher coroutineDispatcher, ResourceCache resourceCache, View view, DownloadRequest downloadRequest, OverlayConfig overlayConfig, ViewHost viewHost, ImpressionTracker impressionTracker, ProgressTracker progressTracker) {
        this.rootLayout = frameLayout;
        this.activity = adActivity;
        this.config = overlayConfig;
        this.host = coroutineDispatcher;
        this.controller = viewHost;
        // The helper receives this instance as its callback and the config's secondary layout,
        // which is never null unless the primary layout is too.
        this.helper = new FirstCallDetailConsultationViewModel(adActivity, resourceCache, view, this, downloadRequest, impressionTracker, overlayConfig.secondaryLayout, progressTracker);
        this.imageView = new ImageView(adActivity);
        this.viewFactory = downloadRequest.viewFactory;
        this.errorReporter = resourceCache;
        // Registration comes last, and its return value seeds state, so showActiveView has a
        // snapshot before the first progress change.
        this.state = progressTracker.addObserver(this);
    }

    // Fits the custom layout's aspect ratio into the given size, centered.
    public final FrameLayout.LayoutParams buildLayoutParams(int width, int height) {
        AdViewCallback customLayoutConfig = this.helper.getCustomLayoutConfig();
        // Without a custom layout the result is a zero-size box.
        if (customLayoutConfig == null) {
            return new FrameLayout.LayoutParams(0, 0);
        }
        // Cross products compare the aspect ratios without floating point: a layout of width 16
        // and height 9 in 1080x1920 gives 9*1080=9720 below 16*1920=30720, so width stays 1080 and
        // height becomes 9*1080/16=607 after truncation.
        if (customLayoutConfig.height * width < customLayoutConfig.width * height) {
            return new FrameLayout.LayoutParams(width, customLayoutConfig.height * width / customLayoutConfig.width, 17);
        }
        // Otherwise height is kept and width is scaled: the same 16x9 layout in 2000x1000 gives
        // 16*1000/9=1777 by 1000, centred by gravity 17.
        return new FrameLayout.LayoutParams(customLayoutConfig.width * height / customLayoutConfig.height, height, 17);
    }

    /**
     * Copies an overlay spec from either an OverlaySpec or an AnswerItem. Each secondary layout or
     * resource falls back to its primary counterpart when the spec leaves it null.
     */
    public static final class OverlayConfig {
        public final AdViewCallback primaryLayout;
        public final AuxiliaryResource primaryView;
        public final AdViewCallback secondaryLayout;
        public final AuxiliaryResource secondaryView;
        public final Boolean fullscreenEnabled;
        public final BottomBannerSpec bottomBanner;
        public final AppInfo endCard;
        public final BannerSpec topBanner;

        public OverlayConfig(OverlaySpec overlaySpec) {
            this.fullscreenEnabled = overlaySpec.fullscreenEnabled;
            this.topBanner = overlaySpec.topBanner;
            this.bottomBanner = overlaySpec.bottomBanner;
            this.endCard = overlaySpec.endCard;
            AdViewCallback layout = overlaySpec.primaryLayout;
            this.primaryLayout = layout;
            AdViewCallback alternateLayout = overlaySpec.secondaryLayout;
            this.secondaryLayout = alternateLayout == null ? layout : alternateLayout;
            this.primaryView = overlaySpec.primaryResource;
            AuxiliaryResource auxiliaryResource = overlaySpec.secondaryResource;
            this.secondaryView = auxiliaryResource == null ? this.primaryView : auxiliaryResource;
        }

        public OverlayConfig(AnswerItem answerItem) {
            this.fullscreenEnabled = answerItem.fullscreenEnabled;
            this.topBanner = answerItem.topBanner;
            this.bottomBanner = answerItem.bottomBanner;
            // Answer items carry no end card, so rebuildOverlays builds no end-card container for
            // this config.
            this.endCard = null;
            AdViewCallback layout = answerItem.primaryLayout;
            this.primaryLayout = layout;
            AdViewCallback alternateLayout = answerItem.secondaryLayout;
            this.secondaryLayout = alternateLayout == null ? layout : alternateLayout;
            this.primaryView = answerItem.primaryResource;
            AuxiliaryResource auxiliaryResource = answerItem.secondaryResource;
            this.secondaryView = auxiliaryResource == null ? this.primaryView : auxiliaryResource;
        }
    }

    public final void addOverlayView(View view, LayoutRatio layoutRatio, int position, int baseSize) {
        int orientation = this.host.context.getResources().getConfiguration().orientation;
        int width;
        double height;
        // Orientation 1 is Configuration.ORIENTATION_PORTRAIT, and any other value uses the
        // landscape ratios. Example: baseSize 1080, portraitWidth 0.5 and portraitAspect 0.25 give
        // width 540 and height 135, with the height truncated by the int cast.
        if (orientation == 1) {
            width = (int) (baseSize * layoutRatio.portraitWidth);
            height = width * layoutRatio.portraitAspect;
        } else {
            width = (int) (baseSize * layoutRatio.landscapeWidth);
            height = width * layoutRatio.landscapeAspect;
        }
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(width, (int) height);
        // Position 0 is rejected with a NullPointerException after sizing but before anything is
        // added.
        if (position == 0) {
            throw new NullPointerException();
        }
        // position codes map to Gravity values
        int gravity;
        // The switch is on position - 1. Position 2 gives 51 (TOP|LEFT), 3 gives TOP|RIGHT, 4
        // BOTTOM|LEFT, 5 BOTTOM|RIGHT, 6 top centre, 7 left centred vertically, 8 CENTER, 9 right
        // centred vertically and 10 bottom centre. Position 1 or any other value keeps the params'
        // default gravity.
        switch (position - 1) {
            case 1:
                gravity = 51;
                layoutParams.gravity = gravity;
                break;
            case 2:
                gravity = 53;
                layoutParams.gravity = gravity;
                break;
            case 3:
                gravity = 83;
                layoutParams.gravity = gravity;
                break;
            case 4:
                gravity = 85;
                layoutParams.gravity = gravity;
                break;
            case 5:
                gravity = 49;
                layoutParams.gravity = gravity;
                break;
            case 6:
                gravity = 19;
                layoutParams.gravity = gravity;
                break;
            case 7:
                gravity = 17;
                layoutParams.gravity = gravity;
                break;
            case 8:
                gravity = 21;
                layoutParams.gravity = gravity;
                break;
            case 9:
                gravity = 81;
                layoutParams.gravity = gravity;
                break;
            default:
                break;
        }
        this.addedViews.add(view);
        view.setLayoutParams(layoutParams);
        // addView throws if the view already has a parent; rebuildOverlays detaches earlier
        // overlays before building new ones.
        this.rootLayout.addView(view);
    }

    /**
     * Rebuilds every overlay from scratch, sizing each from width.
     */
    public final void rebuildOverlays(int width, int height) {
        // Detaching and forgetting the previous overlays first keeps repeated calls from stacking
        // duplicate views.
        for (View view : (HashSet<View>) this.addedViews) {
            AdStock.removeFromParent(view);
        }
        this.addedViews.clear();
        BannerSpec topBanner = this.config.topBanner;
        if (topBanner != null) {
            // A null view from an unknown CTA type or a missing style or resource means no top
            // banner.
            View createCtaView = createCtaView(this.activity, this.viewFactory, topBanner.cta);
            if (createCtaView != null) {
                createCtaView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        onPrimaryClicked(view);
                    }
                });
                addOverlayView(createCtaView, topBanner.layoutRatio, topBanner.position, width);
            }
        }
        BottomBannerSpec bottomBannerSpec = this.config.bottomBanner;
        if (bottomBannerSpec != null) {
            // Bottom-banner clicks go to the restart handler, unlike top-banner clicks.
            View createCtaView2 = createCtaView(this.activity, this.viewFactory, bottomBannerSpec.cta);
            if (createCtaView2 != null) {
                createCtaView2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        onRestartClicked(view);
                    }
                });
                addOverlayView(createCtaView2, bottomBannerSpec.layoutRatio, bottomBannerSpec.position, width);
            }
        }
        AppInfo appInfo = this.config.endCard;
        if (appInfo != null) {
            // Both end-card views are rebuilt on each call; either may be null, which
            // showActiveView tolerates.
            this.primaryView = createCtaView(this.activity, this.viewFactory, appInfo.primaryCta);
            this.secondaryView = createCtaView(this.activity, this.viewFactory, appInfo.secondaryCta);
            // The container must be assigned before showActiveView, which does nothing while it is
            // null.
            this.containerLayout = new FrameLayout(this.activity);
            // Gives the container the view for the current state before the container is attached.
            showActiveView();
            this.containerLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    onContainerClicked(view);
                }
            });
            addOverlayView(this.containerLayout, appInfo.layoutRatio, appInfo.position, width);
        }
    }

    /**
     * Swaps the end-card container's child. When state.visible is true, the secondary view is
     * detached and the primary attached; otherwise the reverse. A view is added only when it has
     * no parent, so repeated calls with the same state change nothing.
     */
    public final void showActiveView() {
        FrameLayout frameLayout;
        View view;
        // Without a container or an end card in the config, nothing happens.
        if (this.containerLayout != null && this.config.endCard != null) {
            if (this.state.visible) {
                AdStock.removeFromParent(this.secondaryView);
                if (this.primaryView != null && this.primaryView.getParent() == null) {
                    this.containerLayout.addView(this.primaryView, this.fullSizeParams);
                    return;
                }
                return;
            }
            AdStock.removeFromParent(this.primaryView);
            if (this.secondaryView != null && this.secondaryView.getParent() == null) {
                frameLayout = this.containerLayout;
                view = this.secondaryView;
            } else {
                return;
            }
        } else {
            return;
        }
        frameLayout.addView(view, this.fullSizeParams);
    }
}
