/*
 * Full-screen activity that shows an HTML ad from a cached file in a web view, with a native end
 * card layered beneath it. onCreate reads four serializable extras, builds the layout and the
 * JavaScript bridge, schedules a delayed close button and records the placement as shown and
 * started. The web view reports back through the AdViewCallback methods: onReady swaps to the end
 * card, onError swaps back and reloads, onMessage, onOpen and onLog handle clicks and store links,
 * and onClose finishes. The closed flag is shared by onClose and onDestroy so the two paths don't
 * both record the closed status.
 */
package jp.obvanex.sdk.android;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

import org.json.JSONObject;

public class HtmlBasedAdActivity extends Activity implements AdViewCallback {

    private final String logTag = "AdHtmlActivity";
    /**
     * One provider instance is passed to both the end card and the JavaScript bridge.
     */
    private final ViewTypeProvider delegate = new DefaultViewTypeProvider();

    private HtmlBasedAdWebView webView;
    private View overlayView;
    private FrameLayout rootLayout;
    private EndCardView endCardView;
    private AdInfoProvider creative;
    private AdOptions zone;
    private AdConfig campaign;
    private MediaConfig media;

    /**
     * Set once the closed status is recorded; onClose and onDestroy both check it before calling
     * recordClosed.
     */
    private boolean closed = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        final View decorView = getWindow().getDecorView();
        // Hides the status and navigation bars and lays the content out behind them.
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);

        decorView.setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
            @Override
            public void onSystemUiVisibilityChange(int visibility) {
                String.format("Visibility changed to: %d", visibility);

                // A visibility of 0 means the bars came back, so the same flags are applied again
                // to hide them.
                if (visibility == 0) {
                    decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                            | View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
                }
            }
        });

        // Set current orientation
        onStateChanged(Orientation.USER);

        // Each required extra is checked in turn; the first one missing throws with its own name,
        // which the catch logs before finishing. A failure while parsing the creative's settings
        // JSON takes the same path.
        try {
            zone = (AdOptions) getIntent().getSerializableExtra("zone");
            if (zone == null) {
                throw new Exception("zone");
            }

            // Registration runs after zone is validated but before the other extras, so it still
            // happens if a later extra is missing.
            fn.AppContext.register(this);

            campaign = (AdConfig) getIntent().getSerializableExtra("campaign");
            if (campaign == null) {
                throw new Exception("campaign");
            }

            creative = (AdInfoProvider) getIntent().getSerializableExtra("creative");
            if (creative == null) {
                throw new Exception("creative");
            }

            // The creative configures itself from its own settings string, parsed as JSON.
            creative.applyConfig(new JSONObject(creative.getSettings()));

            media = (MediaConfig) getIntent().getSerializableExtra("media");
            if (media == null) {
                throw new Exception("media");
            }

        } catch (Exception e) {
            ErrorLogger.logThrowable(logTag, "", "unable to find extra: " + e.getMessage(), null);
            // Returning right after finish leaves the view fields null, which onDestroy's null
            // checks and catch allow for.
            finish();
            return;
        }

        rootLayout = new FrameLayout(this);
        rootLayout.setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));

        setContentView(rootLayout);

        // The end card is added first, so the web view added later sits above it in the
        // FrameLayout; the card stays invisible until onReady.
        endCardView = new EndCardView(this, delegate);
        rootLayout.addView(endCardView);

        final ViewLogManager viewLogManager = ViewLogManager.getInstance(media.getMetadata().getId(), media.getMetadata().getWidth());
        final DefaultAdListener adListener = new DefaultAdListener(this, zone, getBaseContext());

        endCardView.setup(adListener, viewLogManager, zone, creative, campaign, media);
        endCardView.setVisibility(View.INVISIBLE);

        final HtmlBasedAdApi jsBridge = new HtmlBasedAdApi(this, delegate, viewLogManager, media, creative, zone, campaign);
        // Without a cached file for the game id there is nothing to load, so a video error is
        // reported and the activity ends before the web view exists.
        if (creative.getCacheFile(creative.getGameId()) == null) {
            notifyVideoCompleted();
            finish();
            return;
        }

        final String cacheFilePath = creative.getCacheFile(creative.getGameId()).getPath();
        final HtmlCacheLoader loader = new HtmlCacheLoader(this, cacheFilePath, creative.getWidth());

        webView = new HtmlBasedAdWebView(this, jsBridge, loader, this);
        // Lets media in the ad page start playing without a tap.
        webView.getSettings().setMediaPlaybackRequiresUserGesture(false);

        // After recreation, the web view's state comes back from the bundle filled by
        // onSaveInstanceState.
        if (savedInstanceState != null) {
            this.webView.restoreState(savedInstanceState);
        }

        rootLayout.addView(webView);

        // The close button appears after creative.getOrientation() seconds; for example, a value
        // of 5 gives a 5000 ms delay.
        new Handler().postDelayed(createCloseButtonTask(this), (creative.getOrientation() * 1000));

        CampaignStatus.recordShown(zone.getPlacementId());
        CampaignStatus.recordStarted(zone.getPlacementId());
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the web view's state so onCreate can restore it on recreation.
        this.webView.saveState(outState);
    }

    /**
     * The back key is swallowed, so the ad can't be dismissed with it.
     */
    @Override
    public void onBackPressed() {
        // do NOT anything;
    }

    @Override
    public void onPause() {
        super.onPause();

        // Pauses the web view together with the activity; onResume restarts it.
        webView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        webView.onResume();
    }

    @Override
    public void onConfigurationChanged(final Configuration config) {
        super.onConfigurationChanged(config);
    }

    @Override
    public void onClose() {
        // Only the first close records the status; a second call still finishes.
        if (!closed) {
            CampaignStatus.recordClosed(zone.getPlacementId());
            closed = true;
        }

        finish();
    }

    @Override
    protected void onDestroy() {
        // If onClose never ran, the close is recorded here. When onCreate ended early with no
        // zone, getPlacementId throws and the close is recorded under an empty placement instead.
        final boolean statusRecorded = closed;

        if (!statusRecorded) {
            try {
                CampaignStatus.recordClosed(zone.getPlacementId());
            } catch (Exception e) {
                CampaignStatus.recordClosed("");
            } finally {
                closed = true;
            }
        }

        // Views are torn down one at a time, each in its own try, so a failure in one doesn't skip
        // the other or super.onDestroy.
        if (rootLayout != null) {
            try {
                rootLayout.removeAllViews();
            } catch (Exception e) {
                // Ignore
            }
        }

        if (webView != null) {
            try {
                destroyWebView();
            } catch (Exception e) {
                // Ignore
            }
        }

        super.onDestroy();
    }

    @Override
    public void onStateChanged(Orientation state) {
        switch (state) {
            case PORTRAIT: {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                break;
            }
            case LANDSCAPE: {
                // With system auto-rotate on (setting value 1, default 0 when absent), either
                // landscape direction follows the sensor; otherwise the screen stays in fixed
                // landscape.
                if (Settings.System.getInt(getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0) == 1) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                } else {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                }
                break;
            }
            case USER: {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
                break;
            }
        }
    }

    @Override
    public void onLog(String message) {
        String url = String.format("market://details?id=%s", message);
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    @Override
    public void onMessage(String message) {
        // The click is recorded before any network work, so it counts even if opening fails.
        CampaignStatus.recordClicked(zone.getPlacementId());

        // Any failure while following redirects, such as a malformed URL, a missing Location
        // header or too many hops, falls back to opening the raw URL.
        try {
            openUrlFollowRedirects(message);
        } catch (Exception e) {
            openClickUrl(message);
        }
    }

    @Override
    public void onError() {
        // Returns from the end card to the ad page, reloads it and schedules the close button
        // again, since the task declines to show a button while the end card is visible.
        webView.setVisibility(View.VISIBLE);
        endCardView.setVisibility(View.INVISIBLE);

        webView.reload();

        new Handler().postDelayed(createCloseButtonTask(this), (creative.getOrientation() * 1000));
    }

    @Override
    public void onOpen(String url) {
        CampaignStatus.recordClicked(zone.getPlacementId());

        // A request is sent to the URL only for its effect; the response and any error are
        // ignored.
        try {
            pingUrlNoRedirect(url);
        } catch (Exception e2) {
            // Ignore
        }
    }

    @Override
    public void onReady() {
        // Drops the close button, if it was shown, before the end card takes over.
        rootLayout.removeView(overlayView);

        webView.setVisibility(View.INVISIBLE);
        endCardView.setVisibility(View.VISIBLE);

        endCardView.show();
    }

    private void destroyWebView() {
        webView.removeAllViews();
        webView.destroyDrawingCache();
        webView.destroy();
        // Nulling the field makes a still-pending close-button task finish the activity instead of
        // touching a destroyed view.
        webView = null;
    }

    /**
     * Builds the delayed task that adds a fading-in close button over the ad page. It does nothing
     * when the end card is already visible or the page is hidden, and it finishes the activity if
     * the views are gone.
     */
    private Runnable createCloseButtonTask(final HtmlBasedAdActivity activity) {
        return new Runnable() {
            @Override
            public void run() {
                if (endCardView == null || webView == null) {
                    try {
                        finish();
                    } catch (Exception e) {
                        // Ignore
                    }
                    return;
                }

                final int endCardViewVisibility = endCardView.getVisibility();
                final int webViewVisibility = webView.getVisibility();

                if (endCardViewVisibility == View.VISIBLE || webViewVisibility == View.INVISIBLE) {
                    return;
                }

                overlayView = new fn.CloseButton(activity);
                overlayView.bringToFront();

                overlayView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Tapping asks the page's script to close the ad rather than closing the
                        // activity directly.
                        webView.evaluateJavascript(String.format("javascript:setTimeout(Maio.closeAd(true), 0);"), null);
                    }
                });

                // Fades the button in from transparent to opaque over one second.
                AlphaAnimation anim = new AlphaAnimation(0.0f, 1.0f);
                anim.setDuration(1000);

                rootLayout.addView(overlayView);

                overlayView.startAnimation(anim);
            }
        };
    }

    private void notifyVideoCompleted() {
        // Records a VIDEO event for the placement and reports a video error keyed by
        // creative.getWidth().
        CampaignStatus.recordEvent(fn.AdEvent.VIDEO, zone.getPlacementId());
        AdsListenerManager.notifyVideoError(creative.getWidth());
    }

    // Redirects followed before giving up; the caller then falls back to the raw URL.
    private static final int MAX_REDIRECTS = 10;

    /**
     * Starts the redirect chain at zero hops.
     */
    private void openUrlFollowRedirects(String url) throws IOException {
        openUrlFollowRedirects(url, 0);
    }

    // Follows redirects by hand until a store link is reached; other final targets go to openClickUrl.
    private void openUrlFollowRedirects(String url, int redirects) throws IOException {
        // Redirects are turned off so each 301 or 302 can be inspected and its Location checked
        // for a store link.
        final URLConnection conn;
        conn = (URLConnection) FirebasePerfUrlConnection.instrument(new URL(url).openConnection());
        ((HttpURLConnection) conn).setInstanceFollowRedirects(false);
        conn.connect();

        final int code = ((HttpURLConnection) conn).getResponseCode();
        ((HttpURLConnection) conn).disconnect();

        if (code != HttpURLConnection.HTTP_MOVED_TEMP && code != HttpURLConnection.HTTP_MOVED_PERM
                && !url.startsWith("market://")) {
            openClickUrl(url);
            return;
        }

        final Intent intent;
        if (code == HttpURLConnection.HTTP_MOVED_TEMP || code == HttpURLConnection.HTTP_MOVED_PERM) {
            String locationUrl = ((HttpURLConnection) conn).getHeaderField("Location");

            // Store links open directly. Any other Location is followed again by recursion, up to
            // MAX_REDIRECTS times.
            if (locationUrl.startsWith("market://")
                    || locationUrl.startsWith("http://play.google.com")
                    || locationUrl.startsWith("https://play.google.com")) {
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(locationUrl));
            } else if (redirects < MAX_REDIRECTS) {
                // Trace: calls with redirects 0 through 9 each follow one more Location, so ten
                // redirects are followed; an eleventh non-store Location, reached at redirects 10,
                // throws.
                openUrlFollowRedirects(locationUrl, redirects + 1);
                return;
            } else {
                throw new IOException("Too many redirects: " + url);
            }
        } else {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        }

        // Only store targets reach this point; every other outcome has already returned or thrown.
        startActivity(intent);
    }

    /**
     * Sends one request and disconnects without reading the response; redirects are followed
     * automatically here.
     */
    private void pingUrlNoRedirect(String url) throws IOException {
        final URLConnection conn = (URLConnection) FirebasePerfUrlConnection.instrument(new URL(url).openConnection());
        ((HttpURLConnection) conn).setInstanceFollowRedirects(true);
        conn.connect();

        ((HttpURLConnection) conn).disconnect();
    }

    private void openClickUrl(String clickUrl) {
        // Logs the URL through the error logger before launching it.
        ErrorLogger.logThrowable("AdHtmlActivity#openClickUrl", "clickUrl=" + clickUrl, "", null);

        // FLAG_ACTIVITY_NEW_TASK is needed because the launch uses the base context rather than
        // this activity.
        IntentLauncher.launch(getBaseContext(), Uri.parse(clickUrl), Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    /**
     * Called by the web view when the page's script object is missing; it reports a video error
     * only if a listener is set, then closes and records the close.
     */
    public void onScriptError() {
        if (AdsListenerManager.listener != null) {
            AdsListenerManager.notifyVideoError(creative.getWidth());
        }
        onClose();
    }
}
