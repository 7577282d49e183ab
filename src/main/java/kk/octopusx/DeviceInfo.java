/*
 * Gathers and keeps app, device, screen, carrier, network and identifier details as a process-wide
 * singleton that AdRequest reads. Most getters look a value up on first use and keep it in a
 * field, loading again while the stored value is empty or its loaded flag is still false. The
 * network type is instead recomputed on every call. The advertising id is fetched on
 * BackgroundExecutor's thread by AdIdFetcher, which writes the volatile field directly, so early
 * reads can return null.
 */
package kk.octopusx;

import android.app.UiModeManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import kk.octopusx.component.Utils;

public final class DeviceInfo {

    /**
     * Created lazily by getInstance and shared by every caller.
     */
    private static DeviceInfo self;
    private String appKey;
    private String appSecret;
    /**
     * Set only after the meta-data lookup succeeds, so a failed lookup is retried on the next
     * getAppKey or getAppSecret call.
     */
    private boolean keysLoaded = false;

    private String appName;
    private String packageName;
    private String appVersion;

    private boolean appInfoLoaded = false;

    private String osVersion;

    private String manufacturer;

    private String model;

    /**
     * -1 means not yet computed; every code getDeviceType assigns lies from 2 to 7, so the first
     * result is kept.
     */
    private int deviceTypeCache = -1;

    private int screenWidth;
    private int screenHeight;
    private float density;
    private boolean screenLoaded = false;

    /**
     * -1 is also what getNetworkType returns when no connected network is found.
     */
    private int networkTypeCache = -1;

    private String carrierName;
    /**
     * Stays an empty string when the SIM reports no operator code.
     */
    private String mccmnc = "";
    private boolean carrierLoaded = false;

    /**
     * Volatile because AdIdFetcher writes it on the background thread while getters read it on the
     * caller's thread.
     */
    volatile String advertisingId;

    private String androidId;

    private String macAddress;

    private String language;

    public static DeviceInfo getInstance() {
        if (null == self) {
            self = new DeviceInfo();
        }
        return self;
    }

    /**
     * Reads OX_KEY and OX_SECRET from the application's manifest meta-data. With no meta-data both
     * keys stay null, yet the flag is still set, so the lookup is not repeated.
     */
    private void loadKeys(Context context) {
        try {
            ApplicationInfo app = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA);
            if (app.metaData != null) {
                this.appKey = app.metaData.getString("OX_KEY");
                this.appSecret = app.metaData.getString("OX_SECRET");
            }
            this.keysLoaded = true;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Each lookup fails on its own: a missing label leaves appName as it was without stopping the
     * version lookup.
     */
    private void loadAppInfo(Context context) {
        this.packageName = context.getPackageName();
        PackageManager pm = context.getPackageManager();
        try {
            ApplicationInfo ai = pm.getApplicationInfo(this.packageName, 0);
            this.appName = (String) pm.getApplicationLabel(ai);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        try {
            PackageInfo pi = pm.getPackageInfo(this.packageName,
                    PackageManager.GET_ACTIVITIES);
            // versionName may be null if the app declares no version name.
            this.appVersion = pi.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    private void loadScreen(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        this.screenWidth = dm.widthPixels;
        this.screenHeight = dm.heightPixels;
        this.density = dm.density;
    }

    /**
     * Name and operator code come from the SIM, not from the network currently in use.
     */
    private void loadCarrier(Context context) {
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        this.carrierName = manager.getSimOperatorName();
        String operator = manager.getSimOperator();
        if (!TextUtils.isEmpty(operator)) {
            // The first three digits are the mobile country code, so "12345" becomes "123-45".
            this.mccmnc = operator.substring(0, 3) + "-" + operator.substring(3);
        }
    }

    /**
     * getAppKey and getAppSecret share loadKeys, so whichever runs first loads both values.
     */
    public String getAppKey(Context context) {
        if (!keysLoaded) {
            loadKeys(context);
        }
        return appKey;
    }

    /**
     * Maps API levels 14 to 27 to a release string, e.g. SDK_INT 23 (M) gives "6.0". The result is
     * never empty, so the switch runs only on the first call.
     */
    public String getOsVersion() {
        if (TextUtils.isEmpty(this.osVersion)) {
            switch (Build.VERSION.SDK_INT) {
                case Build.VERSION_CODES.ICE_CREAM_SANDWICH:
                case Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1:
                    osVersion = "4.0";
                    break;
                case Build.VERSION_CODES.JELLY_BEAN:
                    osVersion = "4.1";
                    break;
                case Build.VERSION_CODES.JELLY_BEAN_MR1:
                    osVersion = "4.2";
                    break;
                case Build.VERSION_CODES.JELLY_BEAN_MR2:
                    osVersion = "4.3";
                    break;
                case Build.VERSION_CODES.KITKAT:
                    osVersion = "4.4";
                    break;
                case Build.VERSION_CODES.KITKAT_WATCH:
                    osVersion = "4.4W";
                    break;
                case Build.VERSION_CODES.LOLLIPOP:
                    osVersion = "5.0";
                    break;
                case Build.VERSION_CODES.LOLLIPOP_MR1:
                    osVersion = "5.1";
                    break;
                case Build.VERSION_CODES.M:
                    osVersion = "6.0";
                    break;
                case Build.VERSION_CODES.N:
                    osVersion = "7.0";
                    break;
                case Build.VERSION_CODES.N_MR1:
                    osVersion = "7.1";
                    break;
                case Build.VERSION_CODES.O:
                    osVersion = "8.0";
                    break;
                case Build.VERSION_CODES.O_MR1:
                    osVersion = "8.1";
                    break;
                default:
                    // Levels above O_MR1 use the system's own release string, and anything below
                    // 14 reports "before 4.0".
                    osVersion = Build.VERSION.SDK_INT > Build.VERSION_CODES.O_MR1 ? Build.VERSION.RELEASE : "before 4.0";
                    break;
            }
        }
        return this.osVersion;
    }

    public String getAppSecret(Context context) {
        if (!keysLoaded) {
            loadKeys(context);
        }
        return appSecret;
    }

    public String getManufacturer() {
        if (TextUtils.isEmpty(this.manufacturer)) {
            this.manufacturer = Build.MANUFACTURER;
        }
        return this.manufacturer;
    }

    /**
     * getAppName, getPackageName and getAppVersion share loadAppInfo, calling it whenever
     * appInfoLoaded is false.
     */
    public String getAppName(Context context) {
        if (!appInfoLoaded) {
            loadAppInfo(context);
        }
        return appName;
    }

    public String getModel() {
        if (TextUtils.isEmpty(this.model)) {
            // Spaces become hyphens, so a model "A B" is reported as "A-B".
            this.model = Build.MODEL.replace(" ", "-");
        }
        return this.model;
    }

    public String getPackageName(Context context) {
        if (!appInfoLoaded) {
            loadAppInfo(context);
        }
        return packageName;
    }

    public String getAppVersion(Context context) {
        if (!appInfoLoaded) {
            loadAppInfo(context);
        }
        return appVersion;
    }

    /**
     * Maps the UI mode to a numeric device type: appliance 7, desk 2, television 3, VR headset or
     * car 6, tablet 5, and phone 4 for the rest.
     */
    public int getDeviceType(Context context) {
        if (this.deviceTypeCache == -1) {
            UiModeManager manager = (UiModeManager) context.getSystemService(Context.UI_MODE_SERVICE);
            int type = manager.getCurrentModeType();
            if (type == Configuration.UI_MODE_TYPE_APPLIANCE) {
                this.deviceTypeCache = 7;
            } else if (type == Configuration.UI_MODE_TYPE_DESK) {
                this.deviceTypeCache = 2;
            } else if (type == Configuration.UI_MODE_TYPE_TELEVISION) {
                this.deviceTypeCache = 3;
            } else {
                // A normal-mode device counts as a tablet when its screen-size class is large or
                // extra large; a small or normal screen, and any other mode such as watch, falls
                // to 4.
                if (type == Configuration.UI_MODE_TYPE_VR_HEADSET || type == Configuration.UI_MODE_TYPE_CAR) {
                    this.deviceTypeCache = 6;
                } else if (type == Configuration.UI_MODE_TYPE_NORMAL
                        && (context.getResources().getConfiguration().screenLayout &
                            Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE) {
                    this.deviceTypeCache = 5; // tablet device
                } else {
                    this.deviceTypeCache = 4; // phone
                }
            }
        }
        return this.deviceTypeCache;
    }

    /**
     * Uses the language code of the configuration locale, e.g. "en", and looks it up again only
     * while the stored value is empty.
     */
    public String getLanguage(Context context) {
        if (TextUtils.isEmpty(language)) {
            language = context.getResources().getConfiguration().locale.getLanguage();
        }
        return language;
    }

    /**
     * getScreenWidth and getScreenHeight share loadScreen, which reads both dimensions in pixels
     * in one pass.
     */
    public int getScreenWidth(Context context) {
        if (!screenLoaded) {
            loadScreen(context);
        }
        return screenWidth;
    }

    public int getScreenHeight(Context context) {
        if (!screenLoaded) {
            loadScreen(context);
        }
        return screenHeight;
    }

    /**
     * Returns -1 with no active connected network, 2 for Wi-Fi, 4, 5 or 6 for 2G, 3G or 4G mobile
     * radio, 3 for unlisted mobile types, and 0 when the active connection is neither Wi-Fi nor
     * mobile.
     */
    public int getNetworkType(Context context) {
        // Looked up anew for each request, as the device may switch networks.
        this.networkTypeCache = -1;
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
        NetworkInfo mobNetInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        NetworkInfo wifiNetInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (activeNetInfo != null && activeNetInfo.isConnected()) {
            // Wi-Fi is checked first, so it wins when both Wi-Fi and mobile report connected.
            if (wifiNetInfo != null && wifiNetInfo.isConnected()) {
                this.networkTypeCache = 2; // wifi
            } else if (mobNetInfo != null && mobNetInfo.isConnected()) {
                switch (manager.getNetworkType()) {
                    case TelephonyManager.NETWORK_TYPE_GPRS:
                    case TelephonyManager.NETWORK_TYPE_EDGE:
                    case TelephonyManager.NETWORK_TYPE_CDMA:
                    case TelephonyManager.NETWORK_TYPE_1xRTT:
                    case TelephonyManager.NETWORK_TYPE_IDEN:
                        this.networkTypeCache = 4; // 2g
                        break;
                    case TelephonyManager.NETWORK_TYPE_UMTS:
                    case TelephonyManager.NETWORK_TYPE_EVDO_0:
                    case TelephonyManager.NETWORK_TYPE_EVDO_A:
                    case TelephonyManager.NETWORK_TYPE_HSDPA:
                    case TelephonyManager.NETWORK_TYPE_HSUPA:
                    case TelephonyManager.NETWORK_TYPE_HSPA:
                    case TelephonyManager.NETWORK_TYPE_EHRPD:
                    case TelephonyManager.NETWORK_TYPE_EVDO_B:
                    case TelephonyManager.NETWORK_TYPE_HSPAP:
                    case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
                        this.networkTypeCache = 5; // 3g
                        break;
                    case TelephonyManager.NETWORK_TYPE_LTE:
                    case TelephonyManager.NETWORK_TYPE_IWLAN:
                        this.networkTypeCache = 6; // 4g
                        break;
                    default:
                        this.networkTypeCache = 3; // other
                }
            } else {
                this.networkTypeCache = 0; // other
            }
        }
        return this.networkTypeCache;
    }

    public String getCarrierName(Context context) {
        if (!carrierLoaded) {
            loadCarrier(context);
        }
        return carrierName;
    }

    public String getMccmnc(Context context) {
        if (!carrierLoaded) {
            loadCarrier(context);
        }
        return mccmnc;
    }

    /**
     * Starts an asynchronous load while the id is empty and returns the current value at once, so
     * early calls return null or empty, and each such call posts another fetch.
     */
    public String getAdvertisingId(Context context) {
        if (TextUtils.isEmpty(this.advertisingId)) {
            loadAdvertisingId(context);
        }
        return this.advertisingId;
    }

    /**
     * The fetch is posted only when the package lookup for com.android.vending succeeds; if it
     * throws, nothing is posted and the id stays as it was.
     */
    public void loadAdvertisingId(Context context) {
        try {
            context.getPackageManager().getPackageInfo("com.android.vending", 0);
        } catch (Exception e) {
            return;
        }
        BackgroundExecutor.post(new AdIdFetcher(this, context));
    }

    /**
     * Kept once non-empty; a null or empty result is queried again on the next call.
     */
    public String getAndroidId(Context context) {
        if (TextUtils.isEmpty(this.androidId)) {
            this.androidId = Settings.Secure.getString(context.getContentResolver(),
                    Settings.Secure.ANDROID_ID);
        }
        return this.androidId;
    }

    /**
     * Delegates to Utils.getMacAddress and keeps the result once non-empty.
     */
    public String getMacAddress(Context context) {
        if (TextUtils.isEmpty(this.macAddress)) {
            this.macAddress = Utils.getMacAddress(context);
        }
        return this.macAddress;
    }
}
