/*
 * Supplies the device, app, clock and mediation values that LogEvent.loadProvider and
 * LogEventBuilder copy into events. getInstance creates a single instance on first use and keeps
 * the context from that first call; later calls return that instance whatever context they pass.
 * Each getter reads its value again on every call instead of caching it.
 */
package jp.lorlevik.fluctsdk.shared.logevent;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Build;

import java.util.Locale;
import java.util.TimeZone;

import jp.lorlevik.fluctsdk.Lorlevik;
import jp.lorlevik.fluctsdk.MediationOption;
import jp.lorlevik.fluctsdk.internal.obfuscated.DeviceInfo;

/**
 * LogEvent に含まれる端末・アプリ情報を取得する
 */

public class LogEventDataProvider {

    private final Context context;
    @SuppressLint("StaticFieldLeak")
    private static LogEventDataProvider instance;

    private LogEventDataProvider(final Context context) { this.context = context; }

    public static LogEventDataProvider getInstance(final Context context) {
        Context applicationContext = context;
        // An Activity is replaced by its application context to avoid leaking it
        if(context instanceof Activity) applicationContext = context.getApplicationContext();
        // Contexts that are not Activities are stored as passed.
        if(instance == null) instance = new LogEventDataProvider(applicationContext);
        return instance;
    }

    public String getAppVersion() {
        return DeviceInfo.getAppVersion(context);
    }

    public String getBundleIdentifier() {
        return context.getPackageName();
    }

    public String getDeviceName() {
        return Build.MODEL;
    }

    public String getHardwareVersion() {
        return Build.PRODUCT;
    }

    public String getLocale() {
        return Locale.getDefault().toString();
    }

    public String getMediationPlatform() {
        MediationOption mediationOption = Lorlevik.getMediationOption();
        // Returns null when Lorlevik has no mediation option; LogEvent stores that as
        // JSONObject.NULL.
        return (mediationOption != null) ? mediationOption.getMediationPlatform().id : null;
    }

    public String getMediationPlatformSdkVersion() {
        MediationOption mediationOption = Lorlevik.getMediationOption();
        return (mediationOption != null) ? mediationOption.getMediationPlatformSdkVersion() : null;
    }

    public Long getMilliTimeStamp() {
        // Milliseconds, used for EVENT_MILLI_TIME and latency; getTimeStamp gives the same clock
        // in seconds.
        return System.currentTimeMillis();
    }

    public String getMobileCountryCode() {
        return DeviceInfo.getMobileCountryCode(context);
    }

    public String getNetwork() {
        return DeviceInfo.getNetwork(context);
    }

    public String getOsVersion() {
        return android.os.Build.VERSION.RELEASE;
    }

    public String getSdkVersion() {
        // A fixed literal reported as SDK_VERSION in every event.
        return "9.10.0";
    }

    public Long getTimeStamp() {
        // Integer division truncates to whole seconds, so 12999 ms gives 12.
        return System.currentTimeMillis() / 1000;
    }

    public String getTimezone() {
        return TimeZone.getDefault().getID();
    }
}
