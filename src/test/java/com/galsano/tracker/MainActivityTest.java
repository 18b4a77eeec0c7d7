/*
 * Drives MainActivity under Robolectric with a paused main looper, so each test advances time
 * itself and checks the views, dialogs, clipboard and started intents. The tests simulate page
 * loads by calling the activity's WebViewClient directly with URLs under localhost:8765, whose
 * last path part is the keyword the client acts on. The payment fetch runs on a network thread, so
 * those checks poll with await instead of only idling the looper.
 */
package com.galsano.tracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.payment.core.ViewIds;
import app.payment.ui.PaymentInfoDialog;

import c.d.ea;

import com.galsano.tracker.view.MainActivity;
import com.galsano.tracker.vo.PaymentResponse;
import com.google.gson.Gson;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static final String PAY = "com.example.pay";
    /**
     * The body payment.asp returns, which parses to a PaymentResponse whose site is PAY.
     */
    private static final String JSON = "{\"site\": \"" + PAY + "\"}";

    /**
     * JUnit makes a new instance for each test, so every test starts with a freshly set-up
     * activity.
     */
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    private final WebView webView = (WebView) activity.findCachedView(ViewIds.webView);
    private final WebViewClient client = shadowOf(webView).getWebViewClient();
    private final ShadowLooper looper = shadowOf(Looper.getMainLooper());

    /**
     * Simulates the page finishing at a keyword URL, then runs the main-looper tasks due now, not
     * delayed ones.
     */
    private void finish(String keyword) {
        client.onPageFinished(webView, "http://localhost:8765/" + keyword);
        looper.idle();
    }

    /**
     * Polls up to 100 times at 50 ms, about 5 s, for work done off the main thread, then asserts.
     */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
        }
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void pushNotificationsAreSetUpAtStart() {
        // Reads the builder the SDK stub recorded when the app started.
        ea.a_2 builder = ea.i();
        assertTrue(builder.context instanceof App);
        assertEquals(ea.i.Notification, builder.i_2);
        assertTrue(builder.f_2 && builder.started);
    }

    @Test
    public void pageIsRevealed500msAfterItFinishes() {
        assertEquals("http://localhost:8765/", shadowOf(webView).getLastLoadedUrl());
        // The reveal is delayed, so at 499 ms the page is still hidden, and the 1 ms step makes it
        // visible.
        client.onPageFinished(webView, "http://localhost:8765/");
        looper.idleFor(Duration.ofMillis(499));
        assertEquals(View.GONE, webView.getVisibility());
        looper.idleFor(Duration.ofMillis(1));
        assertEquals(View.VISIBLE, webView.getVisibility());
        assertEquals(View.GONE, activity.findCachedView(ViewIds.loadingBar).getVisibility());
    }

    @Test
    public void paymentInfoIsFetchedAgainEvery5sUntilItArrives() throws Exception {
        // The runnable is queued again only after the first fetch failed, since no server is
        // listening yet.
        await(() -> MainActivity.getRetryHandler(activity).hasCallbacks(MainActivity.getFetchPaymentRunnable(activity)));
        try (MockWebServer server = new MockWebServer()) {
            server.enqueue(new MockResponse().setBody(JSON));
            // Port 8765 matches base_url, and advancing 5 s lets the queued retry reach this
            // server.
            server.start(8765);
            looper.idleFor(Duration.ofSeconds(5));
            await(() -> MainActivity.getPaymentResponse(activity) != null);
            assertEquals(PAY, MainActivity.getPaymentResponse(activity).getSite());
            assertEquals("/payment.asp", server.takeRequest().getPath());
        }
    }

    @Test
    public void failedPageShowsErrorDialogThatClosesTheApp() {
        // Null request and error are enough, because the client only needs to learn that an error
        // happened.
        client.onReceivedError(webView, null, null);
        // After an error, even the copy keyword leaves the clipboard empty and the page stays
        // hidden.
        finish("kopyala");
        assertEquals(View.GONE, webView.getVisibility());
        assertEquals(View.GONE, activity.findCachedView(ViewIds.loadingBar).getVisibility());
        assertFalse(activity.getSystemService(ClipboardManager.class).hasPrimaryClip());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.check_internet_connection), shadowOf(dialog).getMessage());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        looper.idle();
        assertFalse(dialog.isShowing());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void paymentLinkShowsInfoDialogOrOpensInstalledPaymentApp() {
        // With no payment answer yet, the payment keyword neither shows the dialog nor starts
        // anything.
        finish("odemeac");
        assertFalse(PaymentInfoDialog.isShown());
        assertNull(shadowOf(activity).getNextStartedActivity());
        MainActivity.setPaymentResponse(activity, new Gson().fromJson(JSON, PaymentResponse.class));
        finish("odemeac");
        PaymentInfoDialog info = (PaymentInfoDialog) activity.getFragmentManager().findFragmentByTag("PaymentInfoDialog");
        WindowManager.LayoutParams window = info.getDialog().getWindow().getAttributes();
        // The dialog is 80% of the screen width, e.g. 864 px on a 1080 px screen.
        assertEquals((int) (activity.getResources().getDisplayMetrics().widthPixels * 0.80), window.width);
        assertTrue((window.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0);
        assertTrue(shadowOf(info.getDialog()).isCancelableOnTouchOutside());
        // Cancel only closes the dialog and starts nothing.
        info.findCachedView(ViewIds.cancelButton).performClick();
        looper.idle();
        assertFalse(PaymentInfoDialog.isShown());
        assertNull(shadowOf(activity).getNextStartedActivity());

        finish("odemeac");
        info = (PaymentInfoDialog) activity.getFragmentManager().findFragmentByTag("PaymentInfoDialog");
        // Install opens the store page for PAY, because no such app is installed yet.
        info.findCachedView(ViewIds.installButton).performClick();
        looper.idle();
        assertFalse(PaymentInfoDialog.isShown());
        assertEquals("market://details?id=" + PAY, shadowOf(activity).getNextStartedActivity().getDataString());

        ComponentName main = new ComponentName(PAY, PAY + ".Main");
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(main);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(main, filter);
        // Once PAY has a launcher activity, the link opens it directly and shows no dialog.
        finish("odemeac");
        assertEquals(main, shadowOf(activity).getNextStartedActivity().getComponent());
        assertFalse(PaymentInfoDialog.isShown());
    }

    @Test
    public void copyLinkCopiesAndroidIdAndActsOnNoLaterKeyword() {
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
        // Only the first keyword in the URL is acted on, so the review keyword after the query
        // mark starts nothing.
        finish("kopyala?yorumyap");
        ClipboardManager clipboard = activity.getSystemService(ClipboardManager.class);
        assertEquals("a1b2c3", clipboard.getPrimaryClip().getItemAt(0).getText());
        assertEquals("Copied", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void reviewLinkOpensStorePageOnce() {
        finish("yorumyap");
        assertEquals("market://details?id=com.galsano.tracker", shadowOf(activity).getNextStartedActivity().getDataString());
        // The second review link starts nothing, because the activity remembers that a review was
        // already requested.
        finish("yorumyap");
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
