/*
 * Holds one log event (endpoint, event name and its own copy of the parameter map) and renders it
 * as JSON, as a one-line log message or as a short tag. The static methods accept any ILogEvent,
 * so the instance overrides only pass this to them and other implementations can share the same
 * formatting. loadProvider writes device and app fields from the LogEventDataProvider into the
 * map, and copyAsImmutable runs it before taking an ImmutableLogEvent snapshot, so the snapshot
 * carries those fields.
 */
package jp.lorlevik.fluctsdk.shared.logevent;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import jp.lorlevik.fluctsdk.LorlevikUtils;
import jp.lorlevik.fluctsdk.internal.obfuscated.LogParam;

import org.json.JSONException;
import org.json.JSONObject;

public class LogEvent implements ILogEvent {

    /**
     * Copies each parameter with putOpt, which skips entries whose value is a Java null; entries
     * that JSONObject rejects raise JSONException, which is dropped so the remaining entries are
     * still written.
     */
    public static String getJsonString(ILogEvent self) {
        JSONObject json = new JSONObject();
        for (Map.Entry<String, Object> entry : self.getParams().entrySet()) {
            try {
                json.putOpt(entry.getKey(), entry.getValue());
            } catch (JSONException e) {
                // ignore
            }
        }
        return json.toString();
    }

    public static boolean isCrashEvent(final ILogEvent self) {
        return self.getEventName().equals("crash");
    }

    /**
     * Picks one of four formats in priority order: a creative parse error with a custom event
     * name, then any String error code, then an ADNW_NAME, then a plain "Info" line. Example:
     * event "load" with only ERROR_CODE "5" gives "Error load (code: 5)".
     */
    public static String logMessage(final ILogEvent self) {
        Map<String, Object> params = self.getParams();
        String eventName = self.getEventName();
        // Non-String values count as absent. "LorlevikRewardedVideo" is removed from the name, so
        // "LorlevikRewardedVideoFoo" becomes "Foo".
        String adnetworkName = params.get(FullscreenVideoLogEventBuilder.Param.CUSTOM_EVENT_NAME.getKey()) instanceof String ?
                ((String)params.get(FullscreenVideoLogEventBuilder.Param.CUSTOM_EVENT_NAME.getKey())).replace("LorlevikRewardedVideo","") : null;
        // Checked before the error code, so a parse error with a custom event name keeps the
        // adnetwork format even when ERROR_CODE is also set.
        if (LorlevikUtils.objectsEquals(FullscreenVideoLogEventBuilder.Event.CREATIVE_PARSE_ERROR.getName(),eventName) && adnetworkName != null) {
            return "Error " + "(adnetwork: " + adnetworkName + ") " + eventName;
        }
        // LogEventBuilder fills unset keys with JSONObject.NULL, which fails the instanceof String
        // test, so unset parameters count as null here.
        String providedErrorCode = params.get(LogParam.ERROR_CODE.key) instanceof String ?
                (String) params.get(LogParam.ERROR_CODE.key) : null;
        String extraInfo = params.get(LogParam.EXTRA_INFO.key) instanceof String ?
                (String) params.get(LogParam.EXTRA_INFO.key) : null;
        String adnwName = params.get(FullscreenVideoLogEventBuilder.Param.ADNW_NAME.getKey()) instanceof String ?
                (String)params.get(FullscreenVideoLogEventBuilder.Param.ADNW_NAME.getKey()) : null;
        // An error code takes precedence over ADNW_NAME, so a failed event with a known network
        // still gets the error format.
        if (providedErrorCode != null) {
            return logErrorMessage(eventName, providedErrorCode, extraInfo, params);
        } else if (adnwName != null) {
            return "Info " + "(adnetwork: " + adnwName + ") " + eventName;
        } else {
            return "Info " + eventName;
        }
    }

    public static String toString(ILogEvent self) {
        return "LogEvent[" + self.getEventName() + "]";
    }

    @Override
    public String getJsonString() {
        return getJsonString(this);
    }

    @Override
    public boolean isCrashEvent() {
        return isCrashEvent(this);
    }

    @Override
    public String logMessage() {
        return logMessage(this);
    }

    @Override
    public String toString() {
        return toString(this);
    }

    /**
     * Builds "Error <event> (code: <code>)" with the ad-network code in brackets and extra info
     * appended. Example: ERROR_CODE "5", ADNW_ERROR_CODE "0042", extra "timeout", event "load"
     * give "Error load (code: 5 [0042]) timeout".
     */
    private static String logErrorMessage(String eventName,
                                          String providedErrorCode,
                                          String providedExtraInfo,
                                          Map<String,Object> params) {
        String errorCode = providedErrorCode;

        // Tests only that the key exists, so a key holding JSONObject.NULL still adds a bracket,
        // filled from that value's string form.
        if (params.containsKey(LogParam.ADNW_ERROR_CODE.key)) {
            errorCode = String.format(Locale.ROOT, "%s [%s]",
                    errorCode,
                    params.get(LogParam.ADNW_ERROR_CODE.key));
        }

        // The leading space separates the extra info from the closing parenthesis; when there is
        // no extra info nothing is appended.
        String extraInfo = providedExtraInfo != null ? " " + providedExtraInfo : "";

        return String.format(Locale.ROOT, "Error %s (code: %s)%s",
                eventName,
                errorCode,
                extraInfo);
    }

    private final String mEndpoint;
    private final String mEventName;
    private final Map<String, Object> mParams;
    private final LogEventDataProvider mLogEventDataProvider;

    public LogEvent(final String endpoint, final String eventName, final Map<String, Object> params, final LogEventDataProvider logEventDataProvider) {
        mEndpoint = endpoint;
        mEventName = eventName;
        // Copies into a new HashMap, so later writes to the builder's map do not reach this event;
        // the values themselves are shared.
        mParams = new HashMap<>(params);
        mLogEventDataProvider = logEventDataProvider;
    }

    /**
     * Stores JSONObject.NULL instead of null because putOpt in getJsonString would drop a Java
     * null, and the key would then be missing from the JSON.
     */
    private void setParam(final LogParam param, final Object obj) {
        if (obj == null) {
            mParams.put(param.key, JSONObject.NULL);
        } else {
            mParams.put(param.key, obj);
        }
    }

    /**
     * loadProvider runs on every call, so each snapshot gets freshly read device fields and a new
     * EVENT_TIME.
     */
    public ImmutableLogEvent copyAsImmutable() {
        loadProvider();
        return new ImmutableLogEvent(this);
    }

    @Override
    public String getEndpoint() {
        return mEndpoint;
    }

    @Override
    public String getEventName() {
        return mEventName;
    }

    @Override
    public Map<String, Object> getParams() {
        return mParams;
    }

    /**
     * Does nothing without a provider. Otherwise it overwrites these twelve keys on every call,
     * with EVENT_TIME in whole seconds; a null from the provider becomes JSONObject.NULL.
     */
    public void loadProvider() {
        if (mLogEventDataProvider != null) {
            setParam(LogParam.EVENT_TIME, mLogEventDataProvider.getTimeStamp());
            setParam(LogParam.SDK_VERSION, mLogEventDataProvider.getSdkVersion());
            setParam(LogParam.OS_VERSION, mLogEventDataProvider.getOsVersion());
            setParam(LogParam.DEVICE_NAME, mLogEventDataProvider.getDeviceName());
            setParam(LogParam.HARDWARE_VERSION, mLogEventDataProvider.getHardwareVersion());
            setParam(LogParam.LOCALE, mLogEventDataProvider.getLocale());
            setParam(LogParam.TIMEZONE, mLogEventDataProvider.getTimezone());
            setParam(LogParam.NETWORK, mLogEventDataProvider.getNetwork());
            setParam(LogParam.APP_VERSION, mLogEventDataProvider.getAppVersion());
            setParam(LogParam.BUNDLE_IDENTIFIER, mLogEventDataProvider.getBundleIdentifier());
            setParam(LogParam.MEDIATION_PLATFORM, mLogEventDataProvider.getMediationPlatform());
            setParam(LogParam.MEDIATION_PLATFORM_SDK_VERSION, mLogEventDataProvider.getMediationPlatformSdkVersion());
        }
    }
}
