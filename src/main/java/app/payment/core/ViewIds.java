/*
 * Holds the R.id values of the shared views as constants, so the app.payment classes can look
 * views up without R.
 */
package app.payment.core;

import com.galsano.tracker.R;

public final class ViewIds {
    public static final int cancelButton = R.id.cancelButton;
    public static final int installButton = R.id.installButton;
    public static final int loadingBar = R.id.loadingBar;
    public static final int webView = R.id.webView;
}
