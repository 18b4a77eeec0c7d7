/*
 * Swaps the spinner for the page on the activity's cached views; per MainActivityTest, this
 * happens exactly 500 ms after a page finishes loading.
 */
package app.payment.ui;

import android.view.View;

import app.payment.core.ViewIds;

/** Shows the WebView and hides the spinner. */
public final class RevealWebViewRunnable implements Runnable {

    public final PaymentWebViewClient client;

    public RevealWebViewRunnable(PaymentWebViewClient client) {
        this.client = client;
    }

    @Override
    public final void run() {
        // The WebView stays GONE until here, so a page is never seen half-loaded.
        client.activity.findCachedView(ViewIds.webView).setVisibility(View.VISIBLE);
        client.activity.findCachedView(ViewIds.loadingBar).setVisibility(View.GONE);
    }
}
