/*
 * Starts MainActivity under Robolectric and checks its web view: the configured app URL was the
 * last one loaded, a WebAppBridge is registered for page script under the name Android, and
 * JavaScript is turned on.
 */
package com.rp.magicplay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.WebAppBridge;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void startLoadsTheWebAppWithTheBridge() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        WebView webView = activity.findViewById(R.id.web_view);
        // The shadow records the URL of the most recent loadUrl call.
        assertEquals(activity.getString(R.string.web_app_url), shadowOf(webView).getLastLoadedUrl());
        assertTrue(shadowOf(webView).getJavascriptInterface("Android") instanceof WebAppBridge);
        assertTrue(webView.getSettings().getJavaScriptEnabled());
    }
}
