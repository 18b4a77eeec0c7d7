/*
 * Hosts the app's single screen, where a WebView shows the site at base_url while a Retrofit
 * client on the same base URL fetches the payment info. PaymentWebViewClient, PaymentHolderFactory
 * and the dialogs reach the activity's private state only through the static methods below, which
 * take the activity as their first argument. The shared state is the payment answer, the retry
 * handler with its fetch runnable, and the two flags. Per MainActivityTest, the fetch repeats
 * every 5 s until an answer arrives, and after a load error the page's keywords have no effect.
 */
package com.galsano.tracker.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.Toast;

import app.payment.api.PaymentApi;
import app.payment.core.ViewIds;
import app.payment.ui.ActivityActionLambda;
import app.payment.ui.FinishOnClickListener;
import app.payment.ui.PaymentHolderFactory;
import app.payment.ui.PaymentInfoDialog;
import app.payment.ui.PaymentWebViewClient;

import com.galsano.tracker.R;
import com.galsano.tracker.vo.PaymentResponse;

import java.util.HashMap;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class MainActivity extends Activity {

    /**
     * Assigned in onCreate, so it is null during field initialisation.
     */
    public PaymentApi paymentApi;
    /**
     * Null until a fetch succeeds, and openPaymentApp needs it set.
     */
    private PaymentResponse paymentResponse;
    /**
     * Bound to the main looper, so the fetch and its reposts run on the UI thread.
     */
    private final Handler retryHandler = new Handler(Looper.getMainLooper());
    /**
     * Created before onCreate but posted only after paymentApi exists, because each run reads
     * activity.paymentApi.
     */
    private final Runnable fetchPaymentRunnable = (Runnable) new PaymentHolderFactory(this).invoke();
    private boolean loadError;
    private boolean reviewRequested;
    private HashMap<Integer, View> viewCache;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        String baseUrl = getString(R.string.base_url);
        WebView webView = (WebView) findCachedView(ViewIds.webView);
        webView.setWebViewClient(new PaymentWebViewClient(this));
        webView.loadUrl(baseUrl);

        paymentApi = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(PaymentApi.class);
        // Posted last because the runnable dereferences paymentApi, which is assigned just above.
        retryHandler.post(fetchPaymentRunnable);
    }

    /**
     * Looks each id up once and keeps the View in a map that is created on first use, so a second
     * findCachedView(ViewIds.webView) returns the stored WebView. A null lookup is stored too, but
     * get then returns null, so the next call searches again.
     */
    public View findCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    public static void openPaymentApp(MainActivity activity) {
        String site = activity.paymentResponse.getSite();
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(site);
        activity.startActivity(intent != null ? intent : storeIntent(site));
    }

    public static void showPaymentInfoDialog(MainActivity activity) {
        PaymentInfoDialog dialog = PaymentInfoDialog.newInstance();
        // DialogButtonListener invokes this only for the Install button, not for Cancel.
        dialog.onDismiss = new ActivityActionLambda(activity);
        // Shows nothing while PaymentInfoDialog reports one already shown, so repeated links do
        // not stack dialogs.
        if (!PaymentInfoDialog.isShown()) {
            dialog.show(activity.getFragmentManager(), "PaymentInfoDialog");
        }
    }

    public static void showErrorDialog(MainActivity activity, Context context, String title, String message,
            String buttonText) {
        // The positive button finishes the activity, which per MainActivityTest closes the app
        // after a failed load.
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(buttonText, new FinishOnClickListener(activity))
                .show();
    }

    public static void copyToClipboard(MainActivity activity, String text, boolean showToast) {
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The text doubles as the clip label.
        clipboard.setPrimaryClip(ClipData.newPlainText(text, text));
        if (showToast) {
            Toast.makeText(activity, R.string.copied, Toast.LENGTH_SHORT).show();
        }
    }

    public static void openReviewPage(MainActivity activity, Context context) {
        // Uses the context's own package, e.g. com.galsano.tracker, so this opens the app's store
        // listing.
        context.startActivity(storeIntent(context.getPackageName()));
    }

    private static Intent storeIntent(String packageName) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
    }

    public static PaymentResponse getPaymentResponse(MainActivity activity) {
        return activity.paymentResponse;
    }

    public static void setPaymentResponse(MainActivity activity, PaymentResponse paymentResponse) {
        activity.paymentResponse = paymentResponse;
    }

    /**
     * These accessors only read or write the given activity's private field.
     */
    public static Handler getRetryHandler(MainActivity activity) {
        return activity.retryHandler;
    }

    public static Runnable getFetchPaymentRunnable(MainActivity activity) {
        return activity.fetchPaymentRunnable;
    }

    public static boolean hasLoadError(MainActivity activity) {
        return activity.loadError;
    }

    public static void setLoadError(MainActivity activity, boolean loadError) {
        activity.loadError = loadError;
    }

    public static boolean isReviewRequested(MainActivity activity) {
        return activity.reviewRequested;
    }

    public static void setReviewRequested(MainActivity activity, boolean reviewRequested) {
        activity.reviewRequested = reviewRequested;
    }
}
