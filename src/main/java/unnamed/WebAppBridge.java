/*
 * Exposes methods to a WebView's JavaScript through @JavascriptInterface, so calls arrive off the
 * UI thread. Commands that change the player or views are wrapped in small Runnables, mostly
 * chosen by an int code, and posted with runOnUiThread on the shared MainActivity. Playback calls
 * first pass through ensureStarted, which does one-time start work guarded by the volatile started
 * flag. Queries read activity fields such as player, lastPosition and lastDuration, or platform
 * values, directly. URL fetches run on new threads and report back by evaluating a script that
 * calls a JavaScript callback with the URL, status and Base64 body.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.LinkAddress;
import android.net.LinkProperties;
import android.net.Network;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.util.Base64;
import android.util.Log;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;

import androidx.media3.common.Player;

import com.rp.MediaHelper;
import com.rp.magicplay.MainActivity;
import com.rp.magicplay.R;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.URI;
import java.net.URL;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

public final class WebAppBridge {
    /**
     * Every bridge call reads from or posts work to this one activity; its player field may be
     * null, which the getters turn into 0, false, an empty string or "[]".
     */
    public final MainActivity activity;

    @JavascriptInterface
    public String addProgram(String directory, String title, String videoUrl, String subtitleUrl) {
        return "";
    }

    @JavascriptInterface
    public void cancelRequests() {
    }

    @JavascriptInterface
    public boolean deleteProgram(String id) {
        return false;
    }

    @JavascriptInterface
    public void destroyPlayer() {
        // ensureStarted runs before posting, so the one-time start action (code 3) is queued ahead
        // of action code 6 on the UI thread.
        this.ensureStarted();
        activity.runOnUiThread(new BridgeUiAction(this, 6));
    }

    @JavascriptInterface
    public void disableCustomDuration() {
    }

    @JavascriptInterface
    public void disableStartUpMode() {
        // Writes through apply, which commits asynchronously; isStartUpModeEnabled reads the same
        // file and key and defaults to false when nothing was ever written.
        SharedPreferences.Editor edit =
                this.activity.getSharedPreferences("INO_WEB_ENGINE", Context.MODE_PRIVATE).edit();
        edit.putBoolean("startup_enabled", false)
                .apply();
    }

    @JavascriptInterface
    public void disableTextTrack() {
        MainActivity mainActivity = this.activity;
        // The null check happens on the bridge thread, so the action is posted only if a player
        // existed at call time.
        if (mainActivity.player != null) {
            mainActivity.runOnUiThread(new ActivityUiAction(mainActivity, 1));
        }
    }

    @JavascriptInterface
    public void downloadAndUpload(String downloadUrl, String fileName, String uploadUrl, String options) {
    }

    @JavascriptInterface
    public void enableCustomDuration(long duration) {
    }

    @JavascriptInterface
    public void enableStartUpMode() {
        SharedPreferences.Editor edit =
                this.activity.getSharedPreferences("INO_WEB_ENGINE", Context.MODE_PRIVATE).edit();
        edit.putBoolean("startup_enabled", true)
                .apply();
    }

    @JavascriptInterface
    public void exitApp() {
        activity.runOnUiThread(new BridgeUiAction(this, 0));
    }

    @JavascriptInterface
    public String getAppName() {
        return "Magic Play";
    }

    @JavascriptInterface
    public String getAppVersion() {
        return "1.0.3";
    }

    @JavascriptInterface
    public long getCurrentTime() {
        // Integer division truncates: a stored 12999 is reported as 12; getVideoDuration divides
        // lastDuration the same way.
        return activity.lastPosition / 1000L;
    }

    @JavascriptInterface
    public String getDeviceId() {
        return Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    @JavascriptInterface
    public String getDeviceInfo() {
        String deviceId = getDeviceId();
        String mac = getMac();
        String model = Build.MODEL;
        String manufacturer = Build.MANUFACTURER;
        String osVersion = Build.VERSION.RELEASE;
        int sdk = Build.VERSION.SDK_INT;
        // Hand-built JSON in which sdk is the only unquoted number; mac comes from getMac, which
        // falls back to an ID-derived address when Wi-Fi gives none.
        return "{\"id\":\"" + deviceId + "\",\"mac\":\"" + mac + "\",\"platform\":\"android\",\"model\":\"" + model + "\",\"manufacturer\":\"" + manufacturer + "\",\"osVersion\":\"" + osVersion + "\",\"sdk\":" + sdk + ",\"app\":\"" + getAppName() + "\",\"appVersion\":\"" + getAppVersion() + "\"}";
    }

    @JavascriptInterface
    public void getFromUrl(String url) {
        // Each fetch variant asks MediaHelper for a callback name (index 1 here and in
        // getFromUrlB64, 0 in the split variant) and starts a named thread running
        // BridgeStringAction with mode 3, 0 or 2. The method returns at once, and the result
        // reaches JavaScript later through that callback.
        String callbackName = MediaHelper.getInstance(this.activity)
                .getCallbackName(1);
        new Thread(new BridgeStringAction(
                this,
                url,
                callbackName,
                3
        ), "fp-fetch-plain").start();
    }

    @JavascriptInterface
    public void getFromUrlB64(String url) {
        String callbackName = MediaHelper.getInstance(this.activity)
                .getCallbackName(1);
        new Thread(new BridgeStringAction(
                this,
                url,
                callbackName,
                0
        ), "fp-fetch-b64").start();
    }

    @JavascriptInterface
    public void getFromUrlB64Splitted(String url) {
        String callbackName = MediaHelper.getInstance(this.activity)
                .getCallbackName(0);
        new Thread(new BridgeStringAction(
                this,
                url,
                callbackName,
                2
        ), "fp-fetch").start();
    }

    @JavascriptInterface
    public float getHeight() {
        return this.activity.getResources()
                .getDisplayMetrics().heightPixels;
    }

    @JavascriptInterface
    public String getIP() {
        // An empty string covers no connectivity service, no active network info, API below 23, a
        // missing network or link properties, no usable address and any exception.
        String result = "";
        try {
            ConnectivityManager connectivityManager =
                    (ConnectivityManager) this.activity.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivityManager == null) {
                return "";
            }
            if (connectivityManager.getActiveNetworkInfo() == null) {
                return result;
            }
            if (Build.VERSION.SDK_INT >= 23) {
                Network net = connectivityManager.getActiveNetwork();
                if (net == null) {
                    return "";
                }
                LinkProperties linkProperties = connectivityManager.getLinkProperties(net);
                if (linkProperties == null) {
                    return "";
                }
                // Addresses are scanned in link order and the first non-loopback IPv4 one wins, so
                // a link with only IPv6 or loopback addresses yields "".
                Iterator<LinkAddress> iter = linkProperties.getLinkAddresses().iterator();
                while (iter.hasNext()) {
                    LinkAddress linkAddress = iter.next();
                    InetAddress hostAddress = linkAddress.getAddress();
                    if (hostAddress != null && !hostAddress.isLoopbackAddress() && (hostAddress instanceof Inet4Address)) {
                        return hostAddress.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
        }
        return result;
    }

    @JavascriptInterface
    public String getMac() {
        MainActivity mainActivity = this.activity;
        try {
            // A null WifiInfo or any other failure is swallowed and falls through to the
            // ID-derived address below.
            WifiManager wifiManager =
                    (WifiManager) mainActivity.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            if (wifiManager != null) {
                WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                String macAddress = wifiInfo.getMacAddress();
                // Null and the one fixed address compared here are rejected; any other Wi-Fi
                // address is returned upper-cased.
                if (macAddress != null && !macAddress.equals("02:00:00:00:00:00")) {
                    return macAddress.toUpperCase();
                }
            }
        } catch (Exception e) {
        }
        String androidId = Settings.Secure.getString(
                mainActivity.getContentResolver(),
                Settings.Secure.ANDROID_ID
        );
        String id = (androidId == null || androidId.isEmpty()) ? "0000000000000000" : androidId;
        // Twelve zeros of padding keep substring(0, 12) from throwing on short IDs, and non-hex
        // characters become '0'; for the ID a1b2c3d4e5f6a7b8 this gives A1B2C3D4E5F6.
        String hex = (id + "000000000000").replaceAll("[^0-9a-fA-F]", "0").substring(0, 12).toUpperCase();
        // Set the locally administered bit on the first octet.
        String adjusted = String.format("%02X", Integer.parseInt(hex.substring(0, 2), 16) | 2) + hex.substring(2);
        // Continuing the example, A1 | 2 is A3, so the result is A3:B2:C3:D4:E5:F6; the output is
        // always six colon-separated upper-case pairs.
        return adjusted.substring(0, 2) + ":" + adjusted.substring(2, 4) + ":" + adjusted.substring(4, 6) + ":" + adjusted.substring(6, 8) + ":" + adjusted.substring(8, 10) + ":" + adjusted.substring(10, 12);
    }

    @JavascriptInterface
    public String getManufacturer() {
        return  Build.MANUFACTURER;
    }

    @JavascriptInterface
    public String getModel() {
        String manufacturer = Build.MANUFACTURER;
        if (manufacturer == null) {
            manufacturer = "";
        }
        String model = Build.MODEL;
        if (model == null) {
            model = "";
        }
        // Three cases. A model that already starts with the manufacturer, ignoring case, is only
        // capitalized (acme with acme X1 gives Acme X1). Otherwise a non-empty manufacturer is
        // capitalized and prefixed (acme with X1 gives Acme X1), or used alone when the model is
        // empty. An empty manufacturer leaves the model untouched.
        if (!manufacturer.isEmpty() && !model.isEmpty() && model.toLowerCase().startsWith(manufacturer.toLowerCase())) {
            model = capitalize(model);
        } else if (!manufacturer.isEmpty()) {
            if (model.isEmpty()) {
                model = capitalize(manufacturer);
            } else {
                model = capitalize(manufacturer) + " " + model;
            }
        }
        return model;
    }

    @JavascriptInterface
    public String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    @JavascriptInterface
    public String getPlatform() {
        return "android";
    }

    @JavascriptInterface
    public int getSate() {
        // 0 means no player; Media3 playback states start at 1, so 0 stays distinguishable.
        int stat = 0;
        Player player =  this.activity.player;
        if (player != null) {
            stat = player.getPlaybackState();
        }
        return stat;
    }

    @JavascriptInterface
    public String getScreenSize() {
        MainActivity mainActivity = this.activity;
        return ""
                + mainActivity.getResources().getDisplayMetrics().widthPixels
                + "x"
                + mainActivity.getResources().getDisplayMetrics().heightPixels;
    }

    @JavascriptInterface
    public int getSdkVersion() {
        return Build.VERSION.SDK_INT;
    }

    @JavascriptInterface
    public String getSelectedTrack(String type) {
        String result = "";
        MainActivity mainActivity = this.activity;
        if (mainActivity.player != null && type != null) {
            try {
                // buildTrackList runs on the bridge thread. The first entry whose type matches and
                // whose is_selected is true is returned as JSON text, otherwise "". A failure is
                // logged and also yields "".
                JSONArray tracks = mainActivity.buildTrackList();
                for (int i = 0; i < tracks.length(); i++) {
                    JSONObject jsonObject = tracks.getJSONObject(i);
                    if (type.equals(jsonObject.optString("type")) && jsonObject.optBoolean("is_selected")) {
                        return jsonObject.toString();
                    }
                }
            } catch (Exception e) {
                Log.e("MagicPlay", "getSelectedPlayerTrack failed", e);
            }
        }
        return result;
    }

    @JavascriptInterface
    public String getSerial() {
        String prefix = "MAGICPLAY_";
        try {
            // Below API 26, a Build.SERIAL other than null or "unknown" is returned as is; every
            // other path, the catch included, returns the fixed prefix plus the upper-cased device
            // ID.
            if (Build.VERSION.SDK_INT < 26) {
                String serial = Build.SERIAL;
                if (serial != null && !"unknown".equals(serial)) {
                    return serial;
                }
            }
            return prefix + getDeviceId()
                    .toUpperCase();
        } catch (Exception e) {
            return prefix + getDeviceId()
                    .toUpperCase();
        }
    }

    @JavascriptInterface
    public String getTracks() {
        String result;
        MainActivity mainActivity = this.activity;
        if (mainActivity.player == null) {
            // "[]" keeps the result parseable as a JSON array both when there is no player and
            // when building the list fails.
            result = "[]";
        } else {
            try {
                result = mainActivity.buildTrackList().toString();
            } catch (Exception e) {
                Log.e("MagicPlay", "getPlayerTracks failed", e);
                result = "[]";
            }
        }
        return result;
    }

    @JavascriptInterface
    public String getVersion() {
        // Pipe-joined, so release 13 gives "13|1.0.3|1".
        return Build.VERSION.RELEASE + "|" + this.getAppVersion() + "|1";
    }

    @JavascriptInterface
    public long getVideoDuration() {
        return activity.lastDuration / 1000L;
    }

    @JavascriptInterface
    public String getVideoResolution() {
        String result = "Resolution not detected";
        MainActivity mainActivity = this.activity;
        if (mainActivity.player != null && mainActivity.player.getVideoSize() != null) {
            int width = mainActivity.player.getVideoSize().width;
            int height = mainActivity.player.getVideoSize().height;
            // Both dimensions must be positive, as in 1920x1080; a zero size reported before the
            // video is known gives the fallback text.
            if (width > 0 && height > 0) {
                return width + "x" + height;
            }
        }
        return result;
    }

    @JavascriptInterface
    public float getVolumeOfThePlayer() {
        Player player = this.activity.player;
        // Without a player the volume reads as 0, the same as a muted player.
        return player != null ? player.getVolume() : 0;
    }

    @JavascriptInterface
    public float getWidth() {
        return this.activity.getResources()
                .getDisplayMetrics().widthPixels;
    }

    @JavascriptInterface
    public void initPlayer(String url) {
        // The shorter initPlayer overloads all funnel into the three-argument form, with position
        // 0 unless one is given.
        this.initPlayer(url, 0L, "");
    }

    @JavascriptInterface
    public boolean isNativeApp() {
        return true;
    }

    @JavascriptInterface
    public boolean isPlaying() {
        Player player = this.activity.player;
        return player != null && player.isPlaying();
    }

    @JavascriptInterface
    public boolean isStartUpModeEnabled() {
        // Reads the flag written by enableStartUpMode and disableStartUpMode.
        return this.activity.getSharedPreferences("INO_WEB_ENGINE", Context.MODE_PRIVATE)
                .getBoolean("startup_enabled", false);
    }

    @JavascriptInterface
    public boolean launchApp(String packageName) {
        Context context = this.activity;
        try {
            // false means no launch intent exists for the package or starting it threw; the
            // exception is logged, not rethrown.
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
            if (intent == null) {
                return false;
            }
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            Log.w("MagicPlay", "launchApp failed: " + e.getMessage());
            return false;
        }
    }

    @JavascriptInterface
    public void log(String message) {
    }

    @JavascriptInterface
    public void onAppReady() {
        MainActivity activity = this.activity;
        // startPositionPoll is called directly without setting started, so a later playback call
        // still performs ensureStarted's one-time work. The ready action is code 5 here and code 2
        // in onBundleLoaded. ActivityUiAction 4 is posted only when loadFailed was false at call
        // time.
        activity.startPositionPoll();
        activity.runOnUiThread(new BridgeUiAction(this, 5));
        if (!activity.loadFailed) {
            activity.runOnUiThread(new ActivityUiAction(activity, 4));
        }
    }

    @JavascriptInterface
    public void onBundleLoaded() {
        MainActivity activity = this.activity;
        activity.startPositionPoll();
        activity.runOnUiThread(new BridgeUiAction(this, 2));
        if (!activity.loadFailed) {
            activity.runOnUiThread(new ActivityUiAction(activity, 4));
        }
    }

    @JavascriptInterface
    public void pause() {
        this.ensureStarted();
        // pause posts code 1 and play posts code 4, each after ensureStarted, so the start action
        // is always queued first.
        activity.runOnUiThread(new BridgeUiAction(this, 1));
    }

    @JavascriptInterface
    public void play() {
        this.ensureStarted();
        activity.runOnUiThread(new BridgeUiAction(this, 4));
    }

    @JavascriptInterface
    public void reload() {
        MainActivity activity = this.activity;
        activity.runOnUiThread(new ActivityUiAction(activity, 9));
    }

    @JavascriptInterface
    public void repeatMode(int mode) {
        // Unlike play, pause and seek, the repeat, speed, volume and track calls skip
        // ensureStarted.
        activity.runOnUiThread(new RepeatModeAction(this, mode));
    }

    @JavascriptInterface
    public void seekTo(long position) {
        this.ensureStarted();
        // BridgeLongAction with code 1 carries the position unchanged; seekToVlc delegates here,
        // so both share the same one-time start.
        activity.runOnUiThread(new BridgeLongAction(this, position, 1));
    }

    @JavascriptInterface
    public void seekToVlc(long position) {
        this.seekTo(position);
    }

    @JavascriptInterface
    public void selectTrack(String type, int groupIndex, int trackIndex) {
        MainActivity activity = this.activity;
        if (activity.player != null) {
            activity.runOnUiThread(new TrackSelectAction(activity, type, groupIndex, trackIndex));
        }
    }

    @JavascriptInterface
    public void set404Html(String html) {
    }

    @JavascriptInterface
    public void setAspectRatio(String ratio) {
    }

    @JavascriptInterface
    public void setBackgroundColor(String color) {
        // BridgeTextAction is reused with code 1 here, 0 for toastLong and 2 for toastShot.
        activity.runOnUiThread(new BridgeTextAction(this, color, 1));
    }

    @JavascriptInterface
    public void setBackgroundImage(String image) {
    }

    @JavascriptInterface
    public void setLanguageForRecognition(String language) {
    }

    @JavascriptInterface
    public void setNetworkErrorHTMLPage(String html) {
    }

    @JavascriptInterface
    public void setPlayer(String player) {
        this.ensureStarted();
    }

    @JavascriptInterface
    public void setPlayerFullScreen() {
        MainActivity mainActivity = this.activity;
        mainActivity.runOnUiThread(new ActivityUiAction(mainActivity, 7));
    }

    @JavascriptInterface
    public void setPlayerPositions(int x, int y, int width, int height, int referenceWidth, int referenceHeight) {
        MainActivity mainActivity = this.activity;
        // The constructor takes the reference size before the rectangle, unlike this method's
        // parameter order, so keep the two orders matched when editing either.
        mainActivity.runOnUiThread(new PlayerPositionAction(mainActivity, referenceWidth, referenceHeight, x, y, width, height));
    }

    @JavascriptInterface
    public void setReturnMode(String mode) {
    }

    @JavascriptInterface
    public void setSpeed(double speed) {
        // BridgeValueAction codes are 0 for speed and 1 for volume; the double is passed through
        // unconverted.
        activity.runOnUiThread(new BridgeValueAction(this, speed, 0));
    }

    @JavascriptInterface
    public void setSubtitleStyle(String style) {
    }

    @JavascriptInterface
    public void setVolumeOfThePlayer(double volume) {
        activity.runOnUiThread(new BridgeValueAction(this, volume, 1));
    }

    @JavascriptInterface
    public void simpleAlert(String title, String message, String button) {
        // Reuses BridgeStringAction with mode 1, posted to the UI thread instead of a new thread,
        // with title and message in the slots the fetch calls use for URL and callback name.
        activity.runOnUiThread(new BridgeStringAction(
                this,
                title,
                message,
                1
        ));
    }

    @JavascriptInterface
    public void startVoice() {
    }

    @JavascriptInterface
    public void stopVoice() {
    }

    @JavascriptInterface
    public void toastLong(String text) {
        activity.runOnUiThread(new BridgeTextAction(this, text, 0));
    }

    @JavascriptInterface
    public void toastShot(String text) {
        activity.runOnUiThread(new BridgeTextAction(this, text, 2));
    }

    @JavascriptInterface
    public void initPlayer(String url, long position) {
        this.initPlayer(url, position, "");
    }

    @JavascriptInterface
    public void setPlayer(int i) {
        this.ensureStarted();
    }

    @JavascriptInterface
    public void setReturnMode(boolean enabled) {
    }

    @JavascriptInterface
    public void setSubtitleStyle(String color, String background, int size, double opacity) {
        MainActivity mainActivity = this.activity;
        // Opacity goes first in the action's constructor, ahead of the colours and size.
        mainActivity.runOnUiThread(new SubtitleStyleAction(mainActivity, opacity, color, background, size));
    }

    @JavascriptInterface
    public void initPlayer(String url, int i2) {
        this.initPlayer(url, 0L, "");
    }

    @JavascriptInterface
    public void initPlayer(String url, long position, String str) {
        // ensureStarted runs before the URL checks, so even a null or empty URL triggers the
        // one-time start. A codec that MediaHelper reports as not ready logs a warning and drops
        // the request with no retry. Otherwise BridgeMediaAction mode 0 is posted with the URL and
        // position.
        this.ensureStarted();
        if (url != null) {
            if (!url.isEmpty()) {
                Activity activity = this.activity;
                if (!MediaHelper.getInstance(activity).isCodecReady()) {
                    Log.w(
                            "MagicPlay",
                            "Codec not ready"
                    );
                    return;
                }
                Runnable runnable = new BridgeMediaAction(
                        this,
                        url,
                        position,
                        0
                );
                activity.runOnUiThread(runnable);
            }
        }
    }

    /**
     * started begins false, so the first playback-related call performs the start work.
     */
    public WebAppBridge(MainActivity webViewActivity) {
        this.activity = webViewActivity;
        this.started = false;
    }

    /**
     * Upper-cases only the first character; an empty string returns "", and null would throw,
     * which getModel avoids by replacing null Build fields with "".
     */
    public static String capitalize(String string) {
        if (string.isEmpty()) {
            return "";
        }
        final char first = Character.toUpperCase(string.charAt(0));
        return first + string.substring(1);
    }

    /**
     * Volatile, so a write made on one bridge thread is visible to later calls on another thread.
     */
    public volatile boolean started;

    /**
     * The flag is set before posting, so only a call that finds it false starts position polling
     * and posts action 3.
     */
    public final void ensureStarted() {
        if (!this.started) {
            this.started = true;
            activity.startPositionPoll();
            activity.runOnUiThread(new BridgeUiAction(this, 3));
        }
    }

    /**
     * A blocking GET that runs on the caller's thread and reports every outcome, success or
     * failure, through callback; the getFromUrl variants start their own threads.
     */
    public final void fetchToCallback(String url, String callback) {
        MainActivity mainActivity = this.activity;
        HttpURLConnection httpURLConnection = null;
        try {
            URL target = new URL(url);
            httpURLConnection = (HttpURLConnection) target.openConnection();
            httpURLConnection.setRequestMethod("GET");
            // Allows 15 s to connect and 30 s between reads, and redirects are followed.
            httpURLConnection.setConnectTimeout(15000);
            httpURLConnection.setReadTimeout(30000);
            httpURLConnection.setInstanceFollowRedirects(true);
            // Cookie lookup or URI parsing failures are ignored, so the request still goes out,
            // without a cookie.
            try {
                String cookie = CookieManager.getInstance().getCookie(url);
                // Only the web app's own origin gets its cookies.
                if (cookie != null && !cookie.isEmpty() && URI.create(url).resolve("/").equals(URI.create(mainActivity.getString(R.string.web_app_url)).resolve("/"))) {
                    httpURLConnection.setRequestProperty("Cookie", cookie);
                }
            } catch (Exception ignored) {
            }
            httpURLConnection.connect();
            int responseCode = httpURLConnection.getResponseCode();
            // Status 400 and above reads the error stream, which may be null and then leaves the
            // body empty, so a 404 still reaches JavaScript with its code.
            InputStream inputStream = responseCode >= 400 ? httpURLConnection.getErrorStream() : httpURLConnection.getInputStream();
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            if (inputStream != null) {
                // Copies in 8 KB chunks until read returns -1, holding the whole body in memory.
                byte[] bytes = new byte[8192];
                while (true) {
                    int read = inputStream.read(bytes);
                    if (read == -1) {
                        break;
                    }
                    byteArrayOutputStream.write(bytes, 0, read);
                }
                inputStream.close();
            }
            byte[] data = byteArrayOutputStream.toByteArray();
            // NO_WRAP keeps line breaks out of the Base64 text, since they would end the
            // single-quoted JavaScript string.
            String encoded = Base64.encodeToString(data, Base64.NO_WRAP);
            // Produces if(cb)cb('url',status,'body'), so an undefined callback is skipped.
            // Backslashes are doubled before quotes are escaped, because the reverse order would
            // double the backslash just added; a URL containing it's becomes it\'s.
            String script = "if("
                    + callback
                    + ")"
                    + callback
                    + "('"
                    + url
                    .replace("\\", "\\\\")
                    .replace("'", "\\'")
                    + "',"
                    + responseCode
                    + ",'"
                    + encoded
                    + "')";
            mainActivity.runJavascript(script);
        } catch (Exception error) {
            // Any failure, including a malformed URL or a timeout, is logged and reported as
            // status 500 with an empty body.
            Log.e(
                    "MagicPlay",
                    "HTTP ERROR → " + url + " | " + error.getMessage()
            );
            String script = "if("
                    + callback
                    + ")"
                    + callback
                    + "('"
                    + url
                    .replace("\\", "\\\\")
                    .replace("'", "\\'")
                    + "',500,'')";
            mainActivity.runJavascript(script);
        } finally {
            // Disconnects on every path once a connection object exists.
            if (httpURLConnection != null) {
                httpURLConnection.disconnect();
            }
        }
    }
}
