/*
 * WebView client that records load failures in a flag on MainActivity and acts on it when a page
 * finishes. onReceivedError only sets the flag; onPageFinished either hides the loading bar and
 * web view and shows an error dialog, or clears the flag and reveals a hidden web view after half
 * a second. A finished URL holding a known keyword then opens the payment app or its info dialog,
 * copies the Android ID to the clipboard, or opens the review page.
 */
package app.payment.ui;

import android.content.pm.PackageManager;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import app.payment.core.ViewIds;
import app.payment.core.util.DeviceUtils;

import com.galsano.tracker.R;
import com.galsano.tracker.view.MainActivity;
import com.galsano.tracker.vo.PaymentResponse;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class PaymentWebViewClient extends WebViewClient {

    public final MainActivity activity;

    public PaymentWebViewClient(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        // Only records the failure; onPageFinished decides what the user sees.
        MainActivity.setLoadError(activity, true);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);

        if (MainActivity.hasLoadError(activity)) {
            ProgressBar loadingBar = (ProgressBar) activity.findCachedView(ViewIds.loadingBar);
            Intrinsics.checkNotNullExpressionValue(loadingBar, "loadingBar");
            loadingBar.setVisibility(View.GONE);

            if (view != null) {
                view.setVisibility(View.GONE);
            }

            String title = activity.getString(R.string.error);
            Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.error)");
            String message = activity.getString(R.string.check_internet_connection);
            Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.check_internet_connection)");
            String buttonText = activity.getString(R.string.ok);
            Intrinsics.checkNotNullExpressionValue(buttonText, "getString(R.string.ok)");
            MainActivity.showErrorDialog(activity, activity, title, message, buttonText);
            // The load error flag is not reset on this path, and the keyword checks below are
            // skipped for this page.
            return;
        } else {
            // Reset the load error flag
            MainActivity.setLoadError(activity, false);
        }

        WebView webView = (WebView) activity.findCachedView(ViewIds.webView);
        Intrinsics.checkNotNullExpressionValue(webView, "webView");
        // Only a web view hidden earlier, for example by a failed load, is revealed, after a 500
        // ms delay posted on the view itself.
        if (webView.getVisibility() == View.GONE) {
            activity.findCachedView(ViewIds.webView).postDelayed(new RevealWebViewRunnable(this), 500L);
        }

        if (url == null) {
            Intrinsics.throwNpe();
            throw null;
        }

        // Keywords are matched case-sensitively as substrings in this order, so a URL containing
        // several triggers only the first matching branch.
        if (StringsKt.contains(url, "odemeac", false)) {
            PaymentResponse activityResponse = MainActivity.getPaymentResponse(activity);
            String applicationId = null;
            if (activityResponse != null) {
                applicationId = activityResponse.getSite();
            }
            // The package name comes from the last fetched payment response. If none has arrived
            // yet, the keyword is not acted on.
            if (applicationId == null) {
                return;
            }

            // Inlined check whether the package is installed
            boolean isAppInstalled;

            if (activity == null) {
                Intrinsics.checkNotNullParameter(activity, "$this$isAppInstalled");
                throw null;
            }

            if (applicationId == null) {
                Intrinsics.checkNotNullParameter(applicationId, "packageName");
                throw null;
            }

            // getApplicationInfo throws NameNotFoundException for a package that is not installed,
            // which yields false; installed apps open directly, others get the info dialog
            // instead.
            try {
                activity.getPackageManager().getApplicationInfo(applicationId, 0);
                isAppInstalled = true;
            } catch (PackageManager.NameNotFoundException e) {
                isAppInstalled = false;
            }

            if (isAppInstalled) {
                MainActivity.openPaymentApp(activity);
            } else {
                MainActivity.showPaymentInfoDialog(activity);
            }
        } else if (StringsKt.contains(url, "kopyala", false)) {
            String androidId = DeviceUtils.Companion.getAndroidId(activity);
            MainActivity.copyToClipboard(activity, androidId, true);
        } else if (StringsKt.contains(url, "yorumyap", false)) {
            // The requested flag lets the review page open at most once while it stays set,
            // however many pages carry the keyword.
            if (!MainActivity.isReviewRequested(activity)) {
                MainActivity.openReviewPage(activity, activity);
                MainActivity.setReviewRequested(activity, true);
            }
        }
    }
}
