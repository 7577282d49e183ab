/*
 * Builds a snapshot of app, device, network and location data for one ad request and turns it into
 * a signed JSON string. create fills the fields from DeviceInfo, HttpRequester and Utils and
 * stamps the current time. toJson then writes them under short keys and appends a signature
 * computed from this object with the app secret. Boxed types let optional values such as location
 * and user data stay null and be skipped.
 */
package kk.octopusx;

import android.content.Context;
import android.location.Location;
import android.text.TextUtils;

import kk.octopusx.component.Utils;
import kk.octopusx.component.net.HttpRequester;

import org.json.JSONException;
import org.json.JSONObject;

public final class AdRequest {
    private String os = "Android";
    private String osVersion = "";
    private String appKey;
    /**
     * These defaults are replaced by create with whatever DeviceInfo reports, which may be null.
     */
    private String appName = "ox_app";
    private String appVer = "1.0.3";
    private String appBundle;
    private Long timestamp;
    private String ifa;
    private String userAgent;
    /**
     * Both coordinates stay null when no location is available, and toJson writes geo keys only
     * when both are set.
     */
    private Double geoLon;
    private Double geoLat;
    private Integer deviceType;
    private String make;
    private String model;
    private String carrier;
    private String mccmnc;
    private String mac;
    private String deviceId;
    private Integer network;
    private Integer screenWidth;
    private Integer screenHeight;
    private String requestType = "sdk";
    private String apiVersion = "1.0.3";
    private String language;
    private String auctionType;
    private String auid;
    /**
     * Optional user data, written to JSON only when userYob is non-null and userGender is
     * non-empty.
     */
    private Integer userYob;
    private String userGender;

    /**
     * Reads every value at call time. The advertising id may still be null on the first calls
     * because DeviceInfo fetches it asynchronously, while the network type is recomputed on each
     * call.
     */
    public static AdRequest create(Context context, String auctionType, String adUnitId) {
        AdRequest request = new AdRequest();
        DeviceInfo deviceInfo = DeviceInfo.getInstance();
        request.appKey = deviceInfo.getAppKey(context);
        request.appName = deviceInfo.getAppName(context);
        request.appVer = deviceInfo.getAppVersion(context);
        request.appBundle = deviceInfo.getPackageName(context);
        request.osVersion = deviceInfo.getOsVersion();
        request.ifa = deviceInfo.getAdvertisingId(context);
        request.userAgent = HttpRequester.getInstance().getUserAgent();
        // Utils.getLocation may return null, in which case both geo fields keep their null value.
        Location loc = Utils.getLocation(context);
        if (loc != null) {
            request.geoLon = loc.getLongitude();
            request.geoLat = loc.getLatitude();
        }
        request.deviceType = deviceInfo.getDeviceType(context);
        request.make = deviceInfo.getManufacturer();
        request.model = deviceInfo.getModel();
        request.carrier = deviceInfo.getCarrierName(context);
        request.mccmnc = deviceInfo.getMccmnc(context);
        request.mac = deviceInfo.getMacAddress(context);
        request.deviceId = deviceInfo.getAndroidId(context);
        request.network = deviceInfo.getNetworkType(context);
        request.screenWidth = deviceInfo.getScreenWidth(context);
        request.screenHeight = deviceInfo.getScreenHeight(context);
        request.language = deviceInfo.getLanguage(context);
        request.auctionType = auctionType;
        request.auid = adUnitId;
        // Milliseconds since the epoch, taken after all device lookups.
        request.timestamp = System.currentTimeMillis();
        return request;
    }

    /**
     * Expects an instance from create, since the boxed timestamp, device type, network and screen
     * fields are unboxed here. With org.json a null string value removes its key, so a missing ifa
     * or carrier, for example, is left out of the output rather than written as null.
     */
    public final String toJson(Context context) {
        JSONObject obj = new JSONObject();
        try {
            obj.put("app_key", this.appKey);
            obj.put("app_name", this.appName);
            obj.put("app_ver", this.appVer);
            obj.put("app_bundle", this.appBundle);
            // The "test" key is present only in test mode and is absent otherwise.
            if (SdkConfig.getInstance().isTestMode()) {
                obj.put("test", 1);
            }
            obj.put("ts", this.timestamp.longValue());
            obj.put("os", this.os);
            obj.put("osv", this.osVersion);
            obj.put("ifa", this.ifa);
            obj.put("ua", this.userAgent);
            if (this.geoLon != null && this.geoLat != null) {
                obj.put("geo_lon", this.geoLon.doubleValue());
                obj.put("geo_lat", this.geoLat.doubleValue());
            }
            obj.put("device_type", this.deviceType.intValue());
            obj.put("make", this.make);
            obj.put("model", this.model);
            obj.put("carrier", this.carrier);
            obj.put("mccmnc", this.mccmnc);
            obj.put("mac", this.mac);
            obj.put("device_id", this.deviceId);
            obj.put("network", this.network.intValue());
            obj.put("dw", this.screenWidth.intValue());
            obj.put("dh", this.screenHeight.intValue());
            obj.put("lang", this.language);
            obj.put("rt", this.requestType);
            obj.put("ver", this.apiVersion);
            obj.put("at", this.auctionType);
            obj.put("auid", this.auid);
            if (this.userYob != null) {
                obj.put("user_yob", this.userYob.intValue());
            }
            if (!TextUtils.isEmpty(this.userGender)) {
                obj.put("user_gender", this.userGender);
            }
            // The signature is put last and is computed by Utils.sign over this request object,
            // using the secret read from the manifest meta-data key OX_SECRET.
            obj.put("sign", Utils.sign(this, DeviceInfo.getInstance().getAppSecret(context)));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return obj.toString();
    }
}
