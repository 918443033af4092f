/*
 * Collects the parameters of one log event through chained setters and builds a LogEvent from
 * them. The self-typed parameter T and getThis let setters defined here return the subclass type.
 * The constructor puts JSONObject.NULL under every LogParam key and then sets fixed values, so
 * each event carries the full key set; setCommonParam warns through the LogWriter whenever it
 * replaces a non-NULL value. build stamps a millisecond time from the data provider and, when a
 * latency manager and media ids are present, records a latency before copying the map into the
 * LogEvent.
 */
package jp.lorlevik.fluctsdk.shared.logevent;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import jp.lorlevik.fluctsdk.LorlevikAdRequestTargeting;
import jp.lorlevik.fluctsdk.LorlevikErrorCode;
import jp.lorlevik.fluctsdk.MaxAdContentRating;
import jp.lorlevik.fluctsdk.internal.obfuscated.LogParam;
import jp.lorlevik.fluctsdk.shared.AdvertisingInfo;
import jp.lorlevik.fluctsdk.shared.LogWriter;
import jp.lorlevik.fluctsdk.shared.LogWriterImpl;
import jp.lorlevik.fluctsdk.shared.MediaId;

import org.json.JSONObject;

/**
 * Generator of LogEvent
 * LogEvent の生成
 */

public abstract class LogEventBuilder<T extends LogEventBuilder<T>> {

    private static final String TAG = "LogEventBuilder";

    private final String endpoint;
    private final String eventName;
    /**
     * Every value is either a real value or JSONObject.NULL, because writes go through setParam.
     */
    protected final Map<String, Object> params;
    private LogWriter logWriter;
    private LogEventDataProvider logEventDataProvider;
    private LatencyManager latencyManager;

    protected LogEventBuilder(final String endpoint, final String eventName) {
        // Defaults to a LogWriterImpl with null arguments and mode ONLY_ON_SDK_DEBUG for the
        // overwrite warnings.
        this(endpoint, eventName, new LogWriterImpl(null, null, LogWriterImpl.Mode.ONLY_ON_SDK_DEBUG));
    }

    protected LogEventBuilder(final String endpoint, final String eventName, final LogWriter logWriter) {
        this.endpoint = endpoint;
        this.eventName = eventName;
        this.params = new HashMap<>();
        this.logWriter = logWriter;

        // The NULL fill runs first, so the values written after it do not trigger the overwrite
        // warning. The two child flags default to false until setUserTargetingInfo replaces them.
        for (final LogParam param : LogParam.values()) {
            setCommonParam(param, JSONObject.NULL);
        }
        setCommonParam(LogParam.EVENT_NAME, eventName);
        setCommonParam(LogParam.OS, "Android");
        setCommonParam(LogParam.PLATFORM, "Android");
        setCommonParam(LogParam.CHILD_DIRECTED, false);
        setCommonParam(LogParam.UNDER_AGE_OF_CONSENT, false);
    }

    @SuppressWarnings("unchecked")
    public T setAdnwErrorCode(Integer adnwErrorCode) {
        // Zero-pads the code through convertAdnwErrorCode; a null code stays null and is stored as
        // JSONObject.NULL.
        return setAdnwErrorCode(convertAdnwErrorCode(adnwErrorCode));
    }

    @Deprecated
    @SuppressWarnings("unchecked")
    public T setAdnwErrorCode(String adnwErrorCode) {
        setCommonParam(LogParam.ADNW_ERROR_CODE, adnwErrorCode);
        return getThis();
    }

    @SuppressWarnings("unchecked")
    public T setErrorCode(final LorlevikErrorCode lorlevikErrorCode) {
        // Stored as a decimal string because LogEvent.logMessage uses an error code only when it
        // is a String.
        setCommonParam(LogParam.ERROR_CODE, String.valueOf(lorlevikErrorCode.getCode()));
        return getThis();
    }

    @SuppressWarnings("unchecked")
    public T setErrorCode(int errorCode) {
        setCommonParam(LogParam.ERROR_CODE, String.valueOf(errorCode));
        return getThis();
    }

    public static String convertAdnwErrorCode(Integer code) {
        // Pads to at least four digits with Locale.ROOT: 42 gives "0042", 12345 stays "12345", and
        // -5 gives "-005".
        return code != null ? String.format(Locale.ROOT, "%04d", code) : null;
    }

    private boolean isNotNull(LogParam param) {
        // A key that is absent also counts as not null, since get returns null rather than NULL;
        // the constructor's fill means this comes up only for keys outside LogParam.
        return params.get(param.key) != JSONObject.NULL;
    }

    private void setCommonParam(final LogParam param, final Object obj) {
        // The warning is only a log line; the value is overwritten either way.
        if (params.containsKey(param.key) && isNotNull(param)) {
            logWriter.warn(TAG, String.format(Locale.ROOT, "`%s` will be overwritten", param.key));
        }
        setParam(param.key, obj);
    }

    /**
     * Without a data provider EVENT_MILLI_TIME stays NULL, which also makes build skip the latency
     * step, so setDataProvider must be called before build.
     */
    private void setMilliTime() {
        if(logEventDataProvider != null) {
            setCommonParam(LogParam.EVENT_MILLI_TIME, logEventDataProvider.getMilliTimeStamp());
        }
    }

    public LogEvent build() {
        // Must run before the check below, because latency needs EVENT_MILLI_TIME. Each call of
        // build stamps the time again and asks the latency manager again.
        setMilliTime();

        if(
                isNotNull(LogParam.EVENT_MILLI_TIME) && isNotNull(LogParam.GROUP_ID) && isNotNull(LogParam.UNIT_ID)
        ){
            // The time is parsed from its string form, which works for the Long that the provider
            // stores.
            setLatency(
                    Long.parseLong(params.get(LogParam.EVENT_MILLI_TIME.key).toString()),
                    params.get(LogParam.GROUP_ID.key).toString(),
                    params.get(LogParam.UNIT_ID.key).toString()
            );
        }



        return new LogEvent(endpoint, eventName, params, logEventDataProvider);
    }

    protected abstract T getThis();

    @SuppressWarnings("unchecked")
    public T setAdInfo(AdvertisingInfo adInfo) {
        // A null adInfo leaves IFA and LIMIT_AD_TRACKING as NULL.
        if (adInfo == null) {
            return getThis();
        }
        setCommonParam(LogParam.IFA, adInfo.getAdvertisingId());
        setCommonParam(LogParam.LIMIT_AD_TRACKING, adInfo.isLmt());
        return getThis();
    }

    @SuppressWarnings("unchecked")
    public T setDataProvider(final LogEventDataProvider logEventDataProvider) {
        this.logEventDataProvider = logEventDataProvider;
        return getThis();
    }

    @SuppressWarnings("unchecked")
    public T setExtraInfo(final String extraInfo) {
        setCommonParam(LogParam.EXTRA_INFO, extraInfo);
        return getThis();
    }

    protected void setLatency(final Long time, final String groupId, final String unitId) {
        // Without a latency manager LATENCY stays NULL; a null result from the manager is also
        // stored as NULL.
        if(latencyManager != null) {
            Long latency = latencyManager.getLatencyAndSetMilliTime(time, groupId, unitId);
            setCommonParam(LogParam.LATENCY, latency);
        }

    }

    public T setLatencyManager(final LatencyManager latencyManager) {
        this.latencyManager = latencyManager;
        return getThis();
    }

    @SuppressWarnings("unchecked")
    public T setMediaId(final MediaId mediaId) {
        // mediaId must not be null. Both ids must be set before build for latency to be computed.
        setCommonParam(LogParam.GROUP_ID, mediaId.getGroupId());
        setCommonParam(LogParam.UNIT_ID, mediaId.getUnitId());
        return getThis();
    }

    @SuppressWarnings("unchecked")
    public T setPKV(final String p, final String k, final String v) {
        setCommonParam(LogParam.PKV_P, p);
        setCommonParam(LogParam.PKV_K, k);
        setCommonParam(LogParam.PKV_V, v);
        return getThis();
    }

    protected void setParam(final String key, final Object obj) {
        if (obj == null) {
            params.put(key, JSONObject.NULL);
        } else {
            params.put(key, obj);
        }
    }

    @SuppressWarnings("unchecked")
    public T setResponseTime(final Long t) {
        setCommonParam(LogParam.RESPONSE_TIME, t);
        return getThis();
    }

    public T setStackTrace(final String stackTrace) {
        setCommonParam(LogParam.STACK_TRACE, stackTrace);
        return getThis();
    }

    @SuppressWarnings("unchecked")
    public T setUserTargetingInfo(final LorlevikAdRequestTargeting targeting) {
        // These keys already hold false from the constructor, which is not NULL, so each call here
        // logs an overwrite warning.
        setCommonParam(LogParam.CHILD_DIRECTED, targeting.isChildDirectedTreatmentRequired());
        setCommonParam(LogParam.UNDER_AGE_OF_CONSENT, targeting.isUnderAgeOfConsent());
        final MaxAdContentRating maxAdContentRating = targeting.getMaxAdContentRating();
        // Without a rating, MAX_AD_CONTENT_RATE keeps its NULL.
        if (maxAdContentRating != null) {
            setCommonParam(LogParam.MAX_AD_CONTENT_RATE, maxAdContentRating.label);
        }
        return getThis();
    }

}
