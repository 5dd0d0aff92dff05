/*
 * Hosts a transparent WebView that loads the configured web app and gives its scripts a
 * WebAppBridge named "Android", next to a PlayerView and a loader view from the same layout. The
 * ExoPlayer in player stays null until BridgeMediaAction builds one, so every reader must check
 * for null. runJavascript sends scripts back to the page on the UI thread. buildTrackList
 * describes the current tracks as JSON. startPositionPoll posts a task to the main-looper handler,
 * and it does so only once.
 */
package com.rp.magicplay;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.media3.common.C;
import androidx.media3.common.Format;
import androidx.media3.common.Tracks;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerView;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.HostActivity;
import unnamed.TaskRunner;
import unnamed.WebAppBridge;

public class MainActivity extends HostActivity {
    /**
     * Null until BridgeMediaAction builds a player; BridgeUiAction kind 6 releases it and sets it
     * back to null.
     */
    public ExoPlayer player;
    public long lastPosition;
    public long lastDuration;
    /**
     * Set when the main page fails to load; ActivityUiAction kind 9 clears it before reloading.
     */
    public boolean loadFailed;
    /**
     * Bound to the main looper, so tasks posted here run on the UI thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public WebView webView;
    public PlayerView playerView;
    public View loader;
    /**
     * Guards startPositionPoll so the poll is posted at most once for each activity instance.
     */
    private boolean started;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        webView = findViewById(R.id.web_view);
        playerView = findViewById(R.id.player_view);
        loader = findViewById(R.id.loader);
        // Transparent so whatever lies behind it in the layout shows through, such as the root
        // background that BridgeTextAction kind 1 sets.
        webView.setBackgroundColor(Color.TRANSPARENT);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.addJavascriptInterface(new WebAppBridge(this), "Android");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // Only main-frame failures count; a failing image or script inside the page leaves
                // loadFailed unchanged.
                if (request.isForMainFrame()) {
                    loadFailed = true;
                }
            }
        });
        webView.loadUrl(getString(R.string.web_app_url));
    }

    /**
     * Can be called from any thread: evaluateJavascript must run on the UI thread, so the script
     * is posted there and its result is dropped.
     */
    public void runJavascript(final String script) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                webView.evaluateJavascript(script, null);
            }
        });
    }

    /**
     * Requires a non-null player. Flattens every track of every group into one array, where
     * group_index and track_index are positions that TrackSelectAction uses to select the same
     * track again. Example: groups [video with 2 tracks, audio with 1] give three entries, (0,0),
     * (0,1) and (1,0). Track types other than video, audio and text are labelled "unknown".
     */
    public JSONArray buildTrackList() throws JSONException {
        JSONArray tracks = new JSONArray();
        List<Tracks.Group> groups = player.getCurrentTracks().getGroups();
        for (int g = 0; g < groups.size(); g++) {
            Tracks.Group group = groups.get(g);
            int type = group.getType();
            for (int t = 0; t < group.length; t++) {
                Format format = group.getTrackFormat(t);
                tracks.put(new JSONObject()
                        .put("type", type == C.TRACK_TYPE_VIDEO ? "video" : type == C.TRACK_TYPE_AUDIO ? "audio" : type == C.TRACK_TYPE_TEXT ? "text" : "unknown")
                        .put("group_index", g)
                        .put("track_index", t)
                        .put("id", format.id)
                        .put("language", format.language)
                        .put("label", format.label)
                        .put("width", format.width)
                        .put("height", format.height)
                        .put("is_selected", group.isTrackSelected(t)));
            }
        }
        return tracks;
    }

    /** Starts the one-second position poll the first time it is called. */
    public synchronized void startPositionPoll() {
        if (!started) {
            // Set inside the synchronized method, before posting, so a second caller sees it and
            // posts nothing.
            started = true;
            handler.post(new TaskRunner(7, this));
        }
    }
}
