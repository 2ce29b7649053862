/*
 * Checks the terms screen that the login screen opens. The page loads in a WebView with JavaScript
 * on, a dialog and a progress bar show while it loads, and the screen closes from the title bar's
 * left view. The test calls the WebView's client callbacks itself, through the Robolectric shadow,
 * in the order of a load: started, progress, progress at 100, finished. The visibility checks
 * depend on that order.
 */
package com.pribenex.tank.UI.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.view.View;

import com.pribenex.tank.R;
import com.pribenex.tank.TestServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class ServiceProtocolActivityTest {
    @BeforeClass
    public static void startServer() {
        // Runs once before the tests so the shared test server exists before
        // LoginActivityTest.start sends any request. The returned instance is not kept.
        TestServer.get();
    }

    @Test
    public void termsOpenInTheWebViewWithTheProgressBar() throws Exception {
        LoginActivity login = LoginActivityTest.start();
        login.findViewById(R.id.login_protocol).performClick();
        // The intent fired by the login screen's click is handed to a new ServiceProtocolActivity
        // controller. setup() takes it through create, start and resume, so the WebView and its
        // clients exist before they are read.
        Activity terms = Robolectric.buildActivity(ServiceProtocolActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
        WebView web = terms.findViewById(R.id.web_webView);
        ProgressBar progress = terms.findViewById(R.id.web_pb);
        ShadowWebView page = shadowOf(web);
        assertEquals("https://terms.example/instructions/Agreement/Agreement", page.getLastLoadedUrl());
        assertTrue(web.getSettings().getJavaScriptEnabled());

        // The WebView's reports while the page loads.
        page.getWebViewClient().onPageStarted(web, page.getLastLoadedUrl(), null);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // 40 is a value partway through the load: the bar must be showing and must hold exactly
        // that progress.
        page.getWebChromeClient().onProgressChanged(web, 40);
        assertEquals(View.VISIBLE, progress.getVisibility());
        assertEquals(40, progress.getProgress());
        page.getWebChromeClient().onProgressChanged(web, 100);
        // Only after both the 100 progress report and onPageFinished must the bar be gone, the
        // WebView visible and the dialog dismissed.
        page.getWebViewClient().onPageFinished(web, page.getLastLoadedUrl());
        assertEquals(View.GONE, progress.getVisibility());
        assertEquals(View.VISIBLE, web.getVisibility());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        terms.findViewById(R.id.titlebar_left_view).performClick();
        assertTrue(terms.isFinishing());
    }
}
