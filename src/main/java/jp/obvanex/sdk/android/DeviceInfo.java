/*
 * Collects device and app attributes for the SDK. init fills static fields once: package,
 * language, version code, density and screen size. It also starts a background thread that fills
 * the advertising ID. Getters for those fields return the cached values, which are empty or zero
 * until init runs. OS version, brand, device, network type and audio outputs are read afresh on
 * each call. init and most getters need AppContext to hold a context first.
 */
package jp.obvanex.sdk.android;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Point;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import java.io.IOException;
import java.util.Locale;

import common.AppContext;

abstract class DeviceInfo {
    private static String platform = "android";
    private static String packageName = "";
    private static String language = "";
    /**
     * Stays empty until the background lookup in init succeeds, and stays empty for good when ad
     * tracking is limited or the lookup fails.
     */
    private static String advertisingId = "";
    /**
     * This field and the three below hold 0 until init runs.
     */
    private static float density = 0;
    private static int screenWidth = 0;
    private static int screenHeight = 0;
    private static int appVersionCode = 0;


    /**
     * Returns 0 when the package lookup throws NameNotFoundException.
     */
    private static int readVersionCode(Context context) {
        int versionCode = 0;
        PackageManager pm = context.getPackageManager();
        try {
           PackageInfo packageInfo = pm.getPackageInfo(context.getPackageName(), 0);
           versionCode = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {}
        return versionCode;


    }


    public static void init() {
        packageName = AppContext.getContext().getPackageName();
        language = Locale.getDefault().getLanguage();
        appVersionCode = readVersionCode(AppContext.getContext());
        // getAdvertisingIdInfo blocks and must not run on the main thread, so it runs on its own
        // thread. init returns without waiting for it.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try
                {
                    AdvertisingIdClient.Info adInfo = AdvertisingIdClient.getAdvertisingIdInfo(AppContext.getContext());
                    // When the user limits ad tracking, the ID is deliberately left empty.
                    if (adInfo != null && !adInfo.isLimitAdTrackingEnabled())
                    {
                        advertisingId = adInfo.getId();
                        ErrorLogger.printStackIfDebug("SDK API Message", "AdvertisingId get success. (advertisementId: " + advertisingId + ")",null);
                    }
                    else
                    {
                        ErrorLogger.printStackIfDebug("SDK API Message", "AdvertisingId get Error. (LimitAdTrackingEnabled = True)",null);
                    }
                }
                catch (IOException localIOException)
                {
                    ErrorLogger.printStackIfDebug("SDK API Message", "AdvertisingId get error. (IOException) ", localIOException);
                }
                catch (GooglePlayServicesNotAvailableException localGooglePlayServicesNotAvailableException)
                {
                    ErrorLogger.printStackIfDebug("SDK API Message", "AdvertisingId get error. (GooglePlayServicesNotAvailableException) ", localGooglePlayServicesNotAvailableException);
                }
                catch (IllegalStateException localIllegalStateException)
                {
                    ErrorLogger.printStackIfDebug("SDK API Message", "AdvertisingId get error. (IllegalStateException) ", localIllegalStateException);
                    // IllegalStateException is the only failure rethrown; it ends the background
                    // thread as uncaught. All other listed failures are only logged and leave the
                    // ID empty.
                    throw localIllegalStateException;
                }
                catch (GooglePlayServicesRepairableException localGooglePlayServicesRepairableException)
                {
                    ErrorLogger.printStackIfDebug("SDK API Message", "AdvertisingId get error. (GooglePlayServicesRepairableException) ", localGooglePlayServicesRepairableException);
                }
                catch (VerifyError localVerifyError)
                {
                    ErrorLogger.printStackIfDebug("SDK API Message", "AdvertisingId get error. (VerifyError) ", localVerifyError);
                }
                catch (NullPointerException localNullPointerException)
                {
                    ErrorLogger.printStackIfDebug("SDK API Message", "AdvertisingId get error (NullPointerError) ", localNullPointerException);
                }
            }
        }).start();
        // Density and screen size are captured once here and are not refreshed on later
        // configuration changes.
        density = (float)getDisplayMetrics().density;
        Point size = getScreenSize();
        screenWidth = size.x;
        screenHeight = size.y;
        ErrorLogger.logThrowable("SDK API Message", "", "Sdk api init complete.", null);
    }

    public static int getAppVersionCode() {
        return appVersionCode;
    }

    /**
     * Joins the output device type codes with commas. For types 2 and 8 the builder holds ",2,8",
     * and dropping the first character gives "2,8". The result is empty when there is no
     * AudioManager or no output device.
     */
    public static String getAudioOutputTypes(){
        StringBuilder devices = new StringBuilder();
        AudioManager manager = (AudioManager) AppContext.getContext().getSystemService(Context.AUDIO_SERVICE);
        if(manager==null){return devices.toString();}
        final AudioDeviceInfo[] deviceInfos = manager.getDevices(AudioManager.GET_DEVICES_OUTPUTS);
        int deviceInfoLength=deviceInfos.length;
        for(int index = 0; index < deviceInfoLength; index++){
            devices.append(","+deviceInfos[index].getType());
        }
        if(devices.length()>0){
            devices.delete(0,1);
        }
        return devices.toString();
    }

    public static String getPlatform() {
        return platform;
    }

    public static String getPackageName2() {
        return packageName;
    }

    public static String getLanguage2() {
        return language;
    }

    public static String getAdvertisingId() {
        return advertisingId;
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getBrand() {
        return Build.BRAND;
    }

    public static String getDevice() {
        return Build.DEVICE;
    }

    public static float getDensity() {
        return density;
    }

    public static int getScreenWidth() {
        return screenWidth;
    }

    public static int getScreenHeight() {
        return screenHeight;
    }

    public static String getNetworkType() {
        String networkType = "";
        Context context = AppContext.getContext();
        // Without ACCESS_NETWORK_STATE, "mobile" is reported without any check. A missing
        // ConnectivityManager also gives "mobile". No active network, or one neither connected nor
        // connecting, gives "". Otherwise the type name is lowercased, so "WIFI" becomes "wifi".
        if (context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_NETWORK_STATE) == PackageManager.PERMISSION_DENIED) {
            networkType = CONNECTTYPE_MOBILE;
        } else {
            ConnectivityManager cm = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if(cm==null){return CONNECTTYPE_MOBILE;}
            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
            if(activeNetwork==null){return networkType;}
            if (activeNetwork.isConnectedOrConnecting()) {
                networkType = activeNetwork.getTypeName().toLowerCase(Locale.getDefault());
            }

        }
        return networkType;
    }

    private static Point getScreenSize() {
        Point size = new Point(0, 0);
        DisplayMetrics metrics = getDisplayMetrics();
        // In landscape the axes are swapped, so sizes are reported as in portrait. For example,
        // landscape metrics of 1920x1080 give width 1080 and height 1920. An undefined orientation
        // maps to "" and is left unswapped.
        if (getOrientation().equals(ORIENTATION_LAND)) {
            size.x = metrics.heightPixels;
            size.y = metrics.widthPixels;
        } else {
            size.x = metrics.widthPixels;
            size.y = metrics.heightPixels;
        }
        return size;
    }

    private static DisplayMetrics getDisplayMetrics() {
        DisplayMetrics metrics = new DisplayMetrics();
        Context context = AppContext.getContext();
        WindowManager winMgr = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // Fills the metrics from the default display of the window service.
        winMgr.getDefaultDisplay().getMetrics(metrics);
        return metrics;
    }

    private static String getOrientation() {
        Context context = AppContext.getContext();
        switch (context.getResources().getConfiguration().orientation) {
            case Configuration.ORIENTATION_PORTRAIT:
                return ORIENTATION_PORTRAIT;
            case Configuration.ORIENTATION_LANDSCAPE:
                return ORIENTATION_LAND;
            default:
                // Any orientation other than portrait or landscape maps to the empty string, which
                // getScreenSize treats like portrait.
                return "";
        }
    }

    /**
     * Compared against the values returned by getOrientation and returned by getNetworkType; they
     * are not part of the public getters' contract beyond that.
     */
    private static final String CONNECTTYPE_MOBILE = "mobile";
    private static final String ORIENTATION_PORTRAIT = "p";
    private static final String ORIENTATION_LAND = "l";
}
