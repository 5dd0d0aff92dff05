/*
 * Robolectric tests of the JavaScript bridge that MainActivity gives its web view under the name
 * Android. Each test starts a fresh activity, takes the bridge from the web view's shadow and
 * calls bridge methods as page script would. It then checks the activity's player, views, logs and
 * started intents, and the last script the bridge evaluated. Player tests declare media and a fake
 * avc codec first, because an encoder-only codec list leaves the player unbuilt. The main looper
 * is advanced by hand so posted callbacks and timed updates run.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaFormat;
import android.net.*;
import android.net.wifi.*;
import android.os.*;
import android.provider.Settings;
import android.util.*;
import android.view.View;
import android.widget.*;
import androidx.media3.common.*;
import androidx.media3.exoplayer.*;
import androidx.media3.ui.SubtitleView;
import com.rp.magicplay.*;
import com.sun.net.httpserver.HttpServer;
import java.net.*;
import java.time.Duration;
import java.util.*;
import java.util.function.Consumer;
import org.json.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class WebAppBridgeTest {
    MainActivity a;
    WebAppBridge b;

    @Before
    public void start() {
        a = Robolectric.setupActivity(MainActivity.class);
        // setupActivity runs the activity through resume, so the page load and bridge registration
        // have already happened.
        b = (WebAppBridge) shadowOf(a.webView).getJavascriptInterface("Android");
    }

    static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * Last script passed to evaluateJavascript; tests reset it by evaluating an empty script
     * first.
     */
    String js() {
        return shadowOf(a.webView).getLastEvaluatedJavascript();
    }

    /**
     * Uses the id as label and language too, at 640x360, which getVideoResolution later reports.
     */
    static Format f(String id, String mime) {
        return new Format(id, id, id, mime, 640, 360, 0);
    }

    /**
     * Clears the fake codec list and adds one avc codec, as an encoder or a decoder.
     */
    static void codec(boolean encoder) {
        ShadowMediaCodecList.reset();
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName("d").setIsEncoder(encoder).setCapabilities(MediaCodecInfoBuilder.CodecCapabilitiesBuilder
                .newBuilder().setMediaFormat(MediaFormat.createVideoFormat("video/avc", 9, 9)).setColorFormats(new int[1]).build()).build());
    }

    @Test
    public void player() {
        // 60000 ms of media with one avc video group; the bridge reports times in seconds, so the
        // duration reads 60.
        StandInPlayer.declare("v", 60000, new TrackGroup(f("1", "video/avc")));
        codec(true);
        // With only an encoder available, no player is built and a codec error is logged.
        b.initPlayer("v");
        assertNull(a.player);
        assertEquals("Codec not ready", ShadowLog.getLogsForTag("MagicPlay").get(0).msg);
        codec(false);
        b.initPlayer("v");
        Player p = a.player;
        // Starting again at time 10 releases the earlier player first.
        b.initPlayer("v", 10L);
        assertTrue(((StandInPlayer) p).released);
        assertTrue(b.isPlaying());
        assertEquals(Player.STATE_READY, b.getSate());
        assertEquals("640x360", b.getVideoResolution());
        idle(0);
        assertEquals(10, b.getCurrentTime());
        assertEquals(60, b.getVideoDuration());
        assertTrue(js().contains("window.PLAYER.androidPlayerTimeUpdate()"));
        // At speed 2, one second of looper time moves the position from 10 to 12.
        b.setSpeed(2);
        idle(1000);
        assertEquals(12, b.getCurrentTime());
        b.pause();
        // Clears the recorded script so the check below shows no time update was sent while
        // paused.
        a.webView.evaluateJavascript("", null);
        b.seekTo(30);
        idle(1000);
        assertEquals(30, b.getCurrentTime());
        assertEquals("", js());
        assertFalse(b.isPlaying());
        // Seeks to 40 and plays; the earlier speed 2 still holds, so one second later the position
        // is 42.
        b.seekToVlc(40);
        b.play();
        b.setVolumeOfThePlayer(0.5);
        b.repeatMode(Player.REPEAT_MODE_ALL);
        idle(1000);
        assertEquals(42, b.getCurrentTime());
        assertEquals(0.5f, b.getVolumeOfThePlayer(), 0);
        assertEquals(Player.REPEAT_MODE_ALL, a.player.getRepeatMode());
        p = a.player;
        // Destroy releases and clears the player; state then reads 0 and the resolution falls back
        // to its not-detected text.
        b.destroyPlayer();
        assertTrue(((StandInPlayer) p).released);
        assertNull(a.player);
        assertEquals(0, b.getSate());
        assertEquals("Resolution not detected", b.getVideoResolution());
    }

    @Test
    public void tracks() throws Exception {
        // Without a player the track list is an empty JSON array.
        assertEquals("[]", b.getTracks());
        // Groups in order: video, then audio with en and fr, then text; the flat list has 4
        // entries, with fr at index 2.
        StandInPlayer.declare("t", 5000, new TrackGroup(f("v", "video/avc")),
                new TrackGroup(f("en", "audio/mp4a"), f("fr", "audio/mp4a")), new TrackGroup(f("s", "text/vtt")));
        codec(false);
        b.initPlayer("t");
        JSONArray all = new JSONArray(b.getTracks());
        assertEquals(4, all.length());
        assertEquals("fr", all.getJSONObject(2).getString("id"));
        assertEquals("en", new JSONObject(b.getSelectedTrack("audio")).getString("id"));
        // Track 2 in the two-track audio group and group 3 do not exist; both calls should leave
        // fr, group 1 track 1, selected.
        b.selectTrack("audio", 1, 1);
        b.selectTrack("audio", 1, 2);
        b.selectTrack("audio", 3, 0);
        JSONObject sel = new JSONObject(b.getSelectedTrack("audio"));
        assertEquals("fr", sel.getString("id"));
        assertEquals(1, sel.getInt("group_index"));
        assertEquals(1, sel.getInt("track_index"));
        // The only text track is selected at start; after disabling text, the selected text track
        // is an empty string.
        assertEquals("s", new JSONObject(b.getSelectedTrack("text")).getString("id"));
        b.disableTextTrack();
        assertEquals("", b.getSelectedTrack("text"));
    }

    @Test
    public void layoutAndSubtitles() {
        DisplayMetrics m = a.getResources().getDisplayMetrics();
        // Positions given against a reference size twice the display are halved: 20, 40, 200, 100
        // become 10, 20, 100, 50.
        b.setPlayerPositions(20, 40, 200, 100, m.widthPixels * 2, m.heightPixels * 2);
        FrameLayout.LayoutParams l = (FrameLayout.LayoutParams) a.playerView.getLayoutParams();
        assertArrayEquals(new int[] {10, 20, 100, 50}, new int[] {l.leftMargin, l.topMargin, l.width, l.height});
        // A zero reference size passes the values through unchanged.
        b.setPlayerPositions(1, 2, 3, 4, 0, 0);
        l = (FrameLayout.LayoutParams) a.playerView.getLayoutParams();
        assertArrayEquals(new int[] {1, 2, 3, 4}, new int[] {l.leftMargin, l.topMargin, l.width, l.height});
        // Full screen means zero margins and MATCH_PARENT, which is -1, for both sides.
        b.setPlayerFullScreen();
        l = (FrameLayout.LayoutParams) a.playerView.getLayoutParams();
        assertArrayEquals(new int[] {0, 0, -1, -1}, new int[] {l.leftMargin, l.topMargin, l.width, l.height});
        // Hex colours become ARGB. An opacity of 0.5 gives 0.5 × 255 = 127.5, stored as alpha 128,
        // 0x80. Size 20 is applied in sp.
        b.setSubtitleStyle("#FF0000", "#0000FF", 20, 0.5);
        SubtitleView v = a.playerView.getSubtitleView();
        assertEquals(0xFFFF0000, v.style.foregroundColor);
        assertEquals(0x800000FF, v.style.backgroundColor);
        assertEquals(20, v.textSize, 0);
        assertEquals(TypedValue.COMPLEX_UNIT_SP, v.textSizeUnit);
    }

    @Test
    public void pageLife() {
        // Runs the same checks for both ready callbacks, each on a fresh activity and bridge from
        // start().
        for (Consumer<WebAppBridge> ready : List.<Consumer<WebAppBridge>>of(WebAppBridge::onAppReady, WebAppBridge::onBundleLoaded)) {
            start();
            // While a load failure is flagged, the ready call keeps the loader visible; reload
            // clears the flag and reloads the web view once.
            a.loadFailed = true;
            ready.accept(b);
            assertEquals(View.VISIBLE, a.loader.getVisibility());
            b.reload();
            assertFalse(a.loadFailed);
            assertEquals(1, shadowOf(a.webView).getReloadInvocations());
            ready.accept(b);
            assertEquals(View.GONE, a.loader.getVisibility());
            // Reload shows the loader again until the next ready call.
            b.reload();
            assertEquals(View.VISIBLE, a.loader.getVisibility());
            // With a real player attached, a seek to 5000 ms and a looper pass leave 5000 recorded
            // as the activity's last position.
            a.player = new ExoPlayer.Builder(a).build();
            a.player.seekTo(5000);
            idle(0);
            assertEquals(5000, a.lastPosition);
        }
        b.exitApp();
        assertTrue(a.isFinishing());
    }

    /**
     * Clears the recorded script and starts the request. It then polls every 5 ms for up to about
     * 10 seconds, running the main looper each time, until the bridge's callback script appears.
     */
    String fetch(Consumer<String> get, String url) throws Exception {
        a.webView.evaluateJavascript("", null);
        get.accept(url);
        for (int i = 0; i < 2000 && js().isEmpty(); i++) {
            Thread.sleep(5);
            idle(0);
        }
        return js();
    }

    @Test
    public void fetch() throws Exception {
        // Local server on a free port: 403 if any Cookie header arrives, 404 for /e, otherwise
        // 200, always with a two-byte body.
        HttpServer s = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        s.createContext("/", x -> {
            x.sendResponseHeaders(x.getRequestHeaders().containsKey("Cookie") ? 403 : x.getRequestURI().getPath().equals("/e") ? 404 : 200, 2);
            x.getResponseBody().write("hi".getBytes());
            x.close();
        });
        s.start();
        String u = "http://127.0.0.1:" + s.getAddress().getPort() + "/", c = "window.getFromUrlCallback";
        // A cookie is stored for the server URL; the expected 200 shows the bridge's request does
        // not send it.
        android.webkit.CookieManager.getInstance().setCookie(u, "k=v");
        try {
            // The plain and B64 calls use the same callback with URL, status and the same encoded
            // body; a 404 still delivers its body.
            assertEquals("if(" + c + ")" + c + "('" + u + "a',200,'aGk=')", fetch(b::getFromUrl, u + "a"));
            assertEquals("if(" + c + ")" + c + "('" + u + "e',404,'aGk=')", fetch(b::getFromUrlB64, u + "e"));
            // The splitted variant reports through its own callback name.
            c = "window.getFromUrlB64SplittedCallback";
            assertEquals("if(" + c + ")" + c + "('" + u + "a',200,'aGk=')", fetch(b::getFromUrlB64Splitted, u + "a"));
        } finally {
            s.stop(0);
        }
        // With the server stopped, the request fails and the callback gets status 500 and an empty
        // body.
        assertEquals("if(" + c + ")" + c + "('" + u + "a',500,'')", fetch(b::getFromUrlB64Splitted, u + "a"));
    }

    @Test
    public void deviceFacts() throws Exception {
        ContentResolver r = a.getContentResolver();
        // With no Android ID set, the MAC falls back to 02:00:00:00:00:00.
        assertEquals("02:00:00:00:00:00", b.getMac());
        Settings.Secure.putString(r, Settings.Secure.ANDROID_ID, "x1234567");
        // Once the ID is set, the expected MAC and serial both follow from it; the serial ends
        // with the ID in capitals.
        assertEquals("x1234567", b.getDeviceId());
        assertEquals("03:23:45:67:00:00", b.getMac());
        assertEquals("MAGICPLAY_X1234567", b.getSerial());
        WifiInfo w = ShadowWifiInfo.newInstance();
        shadowOf(w).setMacAddress("0a:bb:cc:dd:ee:ff");
        shadowOf((WifiManager) a.getApplicationContext().getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(w);
        // A Wi-Fi MAC takes over and is returned in capitals.
        assertEquals("0A:BB:CC:DD:EE:FF", b.getMac());
        ConnectivityManager cm = a.getSystemService(ConnectivityManager.class);
        LinkProperties lp = new LinkProperties();
        // Loopback and IPv6 addresses are passed over, so the IPv4 address is returned.
        lp.setLinkAddresses(List.of(new LinkAddress("127.0.0.1/8"), new LinkAddress("2001:db8::7/64"), new LinkAddress("192.0.2.7/24")));
        shadowOf(cm).setLinkProperties(cm.getActiveNetwork(), lp);
        assertEquals("192.0.2.7", b.getIP());
        shadowOf(cm).setActiveNetworkInfo(null);
        assertEquals("", b.getIP());
        // The manufacturer is capitalised and put in front unless the model already starts with
        // it. An empty model gives the manufacturer alone, and an empty manufacturer gives the
        // model alone.
        ShadowBuild.setManufacturer("maker");
        ShadowBuild.setModel("maker x1");
        assertEquals("Maker x1", b.getModel());
        ShadowBuild.setModel("Z9");
        assertEquals("Maker Z9", b.getModel());
        ShadowBuild.setModel("");
        assertEquals("Maker", b.getModel());
        ShadowBuild.setManufacturer("");
        ShadowBuild.setModel("q");
        assertEquals("q", b.getModel());
        // The device info JSON uses the same ID, Wi-Fi MAC and model, and keeps the empty
        // manufacturer.
        JSONObject i = new JSONObject(b.getDeviceInfo());
        assertEquals("x1234567|0A:BB:CC:DD:EE:FF|q||android|35|Magic Play", String.join("|", i.getString("id"), i.getString("mac"),
                i.getString("model"), i.getString("manufacturer"), i.getString("platform"), i.getString("sdk"), i.getString("app")));
        String v = Build.VERSION.RELEASE;
        // Both version getters return the OS release, and the screen size joins the integer width
        // and height with x.
        assertEquals(v + "|" + v + "|1.0.3|1|android|35|" + (int) b.getWidth() + "x" + (int) b.getHeight() + "|Magic Play|1.0.3|true|",
                String.join("|", b.getOsVersion(), b.getVersion(), b.getPlatform(), "" + b.getSdkVersion(), b.getScreenSize(),
                        b.getAppName(), b.getAppVersion(), "" + b.isNativeApp(), b.getManufacturer()));
    }

    @Test
    public void startUpMode() {
        Application app = a.getApplication();
        Intent boot = new Intent(Intent.ACTION_BOOT_COMPLETED);
        // A boot broadcast starts nothing while start-up mode is off.
        new BootReceiver().onReceive(app, boot);
        assertFalse(b.isStartUpModeEnabled());
        b.enableStartUpMode();
        assertTrue(b.isStartUpModeEnabled());
        // With the mode on, only the boot action starts MainActivity.
        new BootReceiver().onReceive(app, new Intent("x"));
        assertNull(shadowOf(app).getNextStartedActivity());
        new BootReceiver().onReceive(app, boot);
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // After disabling the mode, later boots start nothing and the mode reads back false.
        b.disableStartUpMode();
        new BootReceiver().onReceive(app, boot);
        assertFalse(b.isStartUpModeEnabled());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void messages() {
        // The long and short toast methods each use the matching Toast length.
        b.toastLong("l");
        assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());
        b.toastShot("s");
        assertEquals(Toast.LENGTH_SHORT, ShadowToast.getLatestToast().getDuration());
        assertEquals("s", ShadowToast.getTextOfLatestToast());
        b.simpleAlert("T", "M", "OK");
        ShadowAlertDialog d = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("T|M", d.getTitle() + "|" + d.getMessage());
        View root = (View) a.webView.getParent();
        // A valid hex colour sets the background of the web view's parent; an unparsable one
        // leaves it as it was.
        b.setBackgroundColor("#123456");
        b.setBackgroundColor("nope");
        assertEquals(0xFF123456, ((ColorDrawable) root.getBackground()).getColor());
        // An uninstalled package returns false and starts nothing; the app's own package returns
        // true and launches MainActivity.
        assertFalse(b.launchApp("no.such.app"));
        assertNull(shadowOf(a).getNextStartedActivity());
        assertTrue(b.launchApp("com.rp.magicplay"));
        assertEquals(MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }
}
