/*
 * Serves as the JavaScript bridge for an HTML ad. It builds signed tracking URLs carrying device
 * parameters and hands them to the AdViewCallback, either directly or on new threads. It also
 * returns a JSON description of the ad and device to the page, probes HTTP status codes for
 * allowed hosts, and records view logs through ViewLogManager. Each tracking URL is built in three
 * steps: device fields are merged into the query, test and view-type flags are appended, and a cd
 * parameter holding an MD5 digest is appended last, so cd is not part of the hashed text.
 */
package jp.obvanex.sdk.android;

import android.net.Uri;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

import org.json.JSONException;
import org.json.JSONObject;

public class HtmlBasedAdApi implements JsBridge {
    private final AdViewCallback listener;
    private final Identifiable viewTypeProvider;
    private final ViewLogManager viewLogManager;
    private final DeliverySettings deliverTestProvider;
    private final AdInfoProvider adInfo;
    private final AdOptions appInfo;
    private final AdConfig adConfig;
    private final String logTag = "HtmlBasedAdApi";
    /**
     * Holds the most recent delivery thread started by setTitle; while it is alive, further
     * setTitle calls are dropped.
     */
    private Thread sendThread;

    HtmlBasedAdApi(AdViewCallback listener, Identifiable viewTypeProvider, ViewLogManager viewLogManager, DeliverySettings deliverTestProvider, AdInfoProvider adInfo, AdOptions appInfo, AdConfig adConfig) {
        this.listener = listener;
        this.viewTypeProvider = viewTypeProvider;
        this.viewLogManager = viewLogManager;
        this.deliverTestProvider = deliverTestProvider;
        this.adInfo = adInfo;
        this.appInfo = appInfo;
        this.adConfig = adConfig;
    }

    /**
     * Merges device and SDK fields into the given query string through QueryParams. On any
     * exception it returns the input unchanged, so a failing device lookup yields a URL without
     * these fields rather than an error.
     */
    private String appendParams(String originalUrl) {
        try {
            QueryParams params = new QueryParams(originalUrl);
            params.put("plt", DeviceInfo.getPlatform());
            params.put("appid", DeviceInfo.getPackageName2());
            params.put("lang", DeviceInfo.getLanguage2());
            params.put("dvbrnd", DeviceInfo.getBrand());
            params.put("dvnm", DeviceInfo.getDevice());
            params.putInt("dpw", DeviceInfo.getScreenWidth());
            params.putInt("dph", DeviceInfo.getScreenHeight());
            params.put("osv", DeviceInfo.getOsVersion());
            params.putFloat("dpr", DeviceInfo.getDensity());
            params.put("gaid", DeviceInfo.getAdvertisingId());
            params.put("nws", DeviceInfo.getNetworkType());
            // The sdkv value is a literal here and again in getTitle, so both places must change
            // together.
            params.put("sdkv", "1.1.16");
            params.putInt("appv", DeviceInfo.getAppVersionCode());
            params.put("conversion_trace_mode", adInfo.getSettings().getConversionTraceMode());

            return params.toString();
        } catch (Exception e) {
            return originalUrl;
        }
    }

    @Override
    public void setUrl(String url) {
        listener.onError(url);
    }

    @Override
    public void setTitle(String relativeUrl) {

        // A call made while the previous delivery thread is still running is ignored rather than
        // queued, so at most one threaded delivery from this method runs at a time.
        if (sendThread != null && sendThread.isAlive()) {
            return;
        }

        String url;
        try {
            url = new URL(relativeUrl).getQuery();
            String appendedUrl = appendParams(url);
            String[] split = relativeUrl.split("\\?");
            url = split[0] + "?" + appendedUrl;
        } catch (MalformedURLException e) {
            //ignored
            url = relativeUrl;
        }

        String query = String.format("%s&ad_deliver_test=%s&vt=%s", url, deliverTestProvider.getDeliverTest(), viewTypeProvider.getId());
        final String deliverUrl = String.format(
                "%s&cd=%s",
                query,
                Md5Util.md5(Uri.parse(query).getEncodedQuery())
        );
        // With no delivery key, the URL is delivered synchronously on the caller's thread.
        // Otherwise it is delivered on a new thread tracked in sendThread, and any failure to
        // start that thread is swallowed.
        if (adConfig.getDeliveryKey() == null || adConfig.getDeliveryKey().equals("")) {
            listener.onMessage(deliverUrl);
        } else {
            try {
                sendThread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        listener.onMessage(deliverUrl);
                    }
                });
                sendThread.start();
            } catch (Exception e) {
                //ignored
            }
        }
    }

    @Override
    public String getTitle() {
        // Builds the JSON the page reads: device info, feature flags, conversion query names, base
        // log ids, the log click URL and the playback options. If building fails with
        // JSONException, the error is logged and null is returned.
        try {
            JSONObject info = new JSONObject();

            JSONObject device = new JSONObject();
            device.put("plt", DeviceInfo.getPlatform());
            device.put("sdkv", "1.1.16");
            info.put("device", device);

            JSONObject featureFlags = new JSONObject();
            featureFlags.put("clickTrackingAndOpenWithStoreId", true);
            info.put("featureFlags", featureFlags);

            JSONObject conversionItems = new JSONObject();
            conversionItems.put("conversion_trace_mode", adInfo.getSettings().getConversionTraceMode());
            conversionItems.put("ct_ctid_query_name", adInfo.getSettings().getCtidQueryName());
            conversionItems.put("ct_amid_query_name", adInfo.getSettings().getAmidQueryName());
            conversionItems.put("ct_adid_query_name", adInfo.getSettings().getAdidQueryName());
            conversionItems.put("ct_cb_query_name", adInfo.getSettings().getCbQueryName());
            conversionItems.put("ct_hzid_query_name", adInfo.getSettings().getHzidQueryName());
            conversionItems.put("shzi", adInfo.getSettings().getShzi());
            info.put("conversionItems", conversionItems);

            JSONObject baseLogItems = new JSONObject();
            baseLogItems.put("zone_id", appInfo.getZoneId());
            baseLogItems.put("campaign_id", adInfo.getSettings().getCampaignId());
            baseLogItems.put("creative_id", adInfo.getWidth());
            baseLogItems.put("ad_media_id", adInfo.getSettings().getAdMediaId());
            info.put("baseLogItems", baseLogItems);

            JSONObject settings = new JSONObject();
            settings.put("log_click_url", deliverTestProvider.getLogSettings().getLogClickUrl());
            info.put("settings", settings);

            info.put("view_completed_tracking_url", adInfo.getTitle());
            info.put("ec", adInfo.getSettings().getEc());
            info.put("isDefaultMute", appInfo.getDefaultMute());
            info.put("allowed_skip", appInfo.getAllowedSkip());
            info.put("skippable_after_sec", appInfo.getSkippableAfterSec());
            info.put("force_view_seconds", adInfo.getOrientation());

            return info.toString();
        } catch (JSONException e) {
            ErrorLogger.logThrowable(logTag, "", "ad info load failed", e);
            return null;
        }
    }

    @Override
    public void setVisible(boolean visible) {
        // True maps to onOpen and false to onClose.
        if (visible) {
            listener.onOpen();
        } else {
            listener.onClose();
        }
    }

    @Override
    public void setListener(Orientation orientation) {
        listener.onStateChanged(orientation);
    }

    @Override
    public void runScript(String relativeUrl) {
        // Builds the same signed URL as setTitle, but without the single-thread guard or the
        // delivery-key check. Every call starts its own thread that passes the URL to onLog.
        String url;
        try {
            url = new URL(relativeUrl).getQuery();
            String appendedUrl = appendParams(url);
            String[] split = relativeUrl.split("\\?");
            url = split[0] + "?" + appendedUrl;
        } catch (MalformedURLException e) {
            //ignored
            url = relativeUrl;
        }

        String query = String.format("%s&ad_deliver_test=%s&vt=%s", url, deliverTestProvider.getDeliverTest(), viewTypeProvider.getId());
        final String deliverUrl = String.format(
                "%s&cd=%s",
                query,
                Md5Util.md5(Uri.parse(query).getEncodedQuery())
        );
        try {
            Thread thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    listener.onLog(deliverUrl);
                }
            });

            thread.start();
        } catch (Exception e) {
            //ignored
        }
    }

    /**
     * Returns the HTTP status of a GET to url. It returns -1 when the host is not allowed, the URL
     * is malformed, the request throws IOException, or waiting fails. The request runs on the
     * shared executor, but future.get blocks the calling thread for the whole request.
     */
    @Override
    public int getStatus(final String url) {
        // The host check runs before any connection is opened, so URLs outside the allowed list
        // never reach the network.
        if (!isAllowedHost(Uri.parse(url))) {
            return -1;
        }

        Future<Integer> future = ExecutorHolder.executor.submit(new Callable<Integer>() {
            @Override
            @SuppressWarnings("TryFinallyCanBeTryWithResources")
            public Integer call() {
                HttpURLConnection conn = null;
                try {
                    try {
                        // The connection is wrapped by Firebase Performance instrumentation so the
                        // request is recorded by its network monitoring.
                        conn = (HttpURLConnection) FirebasePerfUrlConnection.instrument(new URL(url).openConnection());
                        conn.setRequestMethod("GET");
                        conn.connect();
                        return conn.getResponseCode();
                    } catch (MalformedURLException e) {
                        return -1;
                    } catch (IOException e) {
                        return -1;
                    }
                } finally {
                    // Runs on every path, including the early -1 returns, so an opened connection
                    // is always released.
                    if (conn != null) {
                        conn.disconnect();
                    }
                }
            }
        });

        int status;
        try {
            status = future.get();
        } catch (InterruptedException | ExecutionException e) {
            status = -1;
        }

        return status;
    }

    /**
     * Records a view log for the current campaign. When relativeUrl is non-null, device fields,
     * then vt, then ad_deliver_test are appended; note that this order is the reverse of setTitle.
     * Unlike setTitle, cd here is the MD5 of the whole URL string rather than of its query alone.
     */
    @Override
    public void setAlpha(String relativeUrl, boolean supplyViewLog, float alpha) {

        String url = relativeUrl;
        if (relativeUrl != null) {
            url = appendParams(relativeUrl);
            url = String.format("%s&vt=%s&ad_deliver_test=%s", url, viewTypeProvider.getId(), deliverTestProvider.getDeliverTest());
        }

        url = String.format(
                "%s&cd=%s",
                url,
                Md5Util.md5(url)
        );

        // The resource stores alpha as text and is stamped with the current time; ViewLogManager
        // uses that createdAt for expiry, throttling and counting.
        CampaignResource resource = new CampaignResource(
                appInfo.getAppId(),
                String.valueOf(adInfo.getCampaignId()),
                String.valueOf(adInfo.getWidth()),
                String.valueOf(alpha),
                supplyViewLog,
                viewTypeProvider.getId(),
                url,
                false,
                Calendar.getInstance().getTime());

        // addLog returns false when a log with the same token already exists, so a view is
        // reported only the first time it is added. The log expire minutes setting decides how old
        // sent logs must be before they are pruned during this add.
        boolean isAdded = viewLogManager.addLog(resource, deliverTestProvider.getLogSettings().getLogExpireMinutes());
        if (isAdded) {
            // Alpha is truncated to an int for the report, so 2.7 is reported as 2.
            CampaignStatus.reportView((int) alpha, supplyViewLog, 1, appInfo.getAppId());
        }
    }

    /**
     * Compares the host against each configured entry and returns on the first match. A URI
     * without a host, such as a relative path, is rejected.
     */
    public boolean isAllowedHost(Uri uri) {
        String host = uri.getHost();
        // URLs without a host are never allowed
        if (host == null) {
            return false;
        }
        for (String allowedHost : adConfig.getAllowedHosts()) {
            if (hostMatches(host, allowedHost)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Comparison ignores case. An entry that starts with "." matches any host ending with it, so
     * ".example.com" matches "a.example.com" but not "example.com". Any other entry matches itself
     * or a subdomain: "example.com" matches "example.com" and "a.example.com" but not
     * "badexample.com". Null or empty entries match nothing.
     */
    private static boolean hostMatches(String host, String allowedHost) {
        if (allowedHost == null || allowedHost.isEmpty()) {
            return false;
        }
        String h = host.toLowerCase(Locale.ROOT);
        String a = allowedHost.toLowerCase(Locale.ROOT);
        if (a.startsWith(".")) {
            return h.endsWith(a);
        }
        return h.equals(a) || h.endsWith("." + a);
    }
}
