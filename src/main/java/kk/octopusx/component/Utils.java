package kk.octopusx.component;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import kk.octopusx.AdRequest;

public final class Utils {

    /**
     * The last location the network provider knows, or null when there is none or the app may not
     * read it.
     */
    public static Location getLocation(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        try {
            // Only the network provider is asked. A missing permission or provider gives null
            // instead of an exception.
            return manager == null ? null : manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        } catch (SecurityException | IllegalArgumentException e) {
            return null;
        }
    }

    public static String getMacAddress(Context context) {
        // Looked up on the application context, as WifiManager may keep the context it came from.
        WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifi == null ? null : wifi.getConnectionInfo();
        // Null when the Wi-Fi service or its connection info is unavailable.
        return info == null ? null : info.getMacAddress();
    }

    /**
     * Signs a request: the SHA-256 (lower-case hex) of its app key, ad unit id and timestamp, each
     * followed by "&", then the app secret. The ad server checks it with its copy of the secret.
     */
    public static String sign(AdRequest request, String appSecret) {
        try {
            StringBuilder text = new StringBuilder();
            for (String name : new String[] {"appKey", "auid", "timestamp"}) {
                // The fields are read by reflection. Renaming appKey, auid or timestamp in
                // AdRequest makes sign throw IllegalStateException.
                Field field = AdRequest.class.getDeclaredField(name);
                field.setAccessible(true);
                // A null field appends "null". With appKey "k", auid "u" and timestamp 5, the text
                // is "k&u&5&" followed by the secret.
                text.append(field.get(request)).append('&');
            }
            byte[] hash = MessageDigest.getInstance("SHA-256").digest(
                    text.append(appSecret).toString().getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : hash) {
                // %02x keeps leading zeros and prints negative bytes unsigned, so the result is
                // always 64 characters.
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
