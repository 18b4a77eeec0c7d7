/*
 * Starts MainActivity under Robolectric, reports the page load, waits for the payment answer and
 * prints the URL, the site and which of the WebView and spinner are shown. It needs a server on
 * base_url, such as PaymentSite, to get a site.
 */
package com.galsano.tracker;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.webkit.WebView;

import app.payment.core.ViewIds;

import com.galsano.tracker.view.MainActivity;
import com.galsano.tracker.vo.PaymentResponse;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Starts the app in Robolectric as Android would and prints what its screen holds. */
@RunWith(RobolectricTestRunner.class)
public class RunApp {

    @Test
    public void run() throws InterruptedException {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        WebView webView = (WebView) activity.findCachedView(ViewIds.webView);
        String url = shadowOf(webView).getLastLoadedUrl();
        // The WebView's part: the page finishes loading.
        shadowOf(webView).getWebViewClient().onPageFinished(webView, url);
        // Runs at least 5 steps, so the 500 ms reveal fires, and at most 150, about 15 s, while no
        // answer has arrived.
        for (int i = 0; i < 150 && (i < 5 || MainActivity.getPaymentResponse(activity) == null); i++) {
            // Real sleep gives the network thread time, and idleFor then moves the paused main
            // looper by the same 100 ms.
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        PaymentResponse payment = MainActivity.getPaymentResponse(activity);
        System.out.println("page: " + url + "\nsite: " + (payment == null ? "(no answer yet)" : payment.getSite())
                + "\nwebView shown: " + webView.isShown()
                + ", spinner shown: " + activity.findCachedView(ViewIds.loadingBar).isShown());
    }
}
