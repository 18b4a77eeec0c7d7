/*
 * Dialog fragment that inflates the payment info layout, wires its cancel and install buttons, and
 * in y() sizes its window to 80% of the display width, centred and dimmed behind. Views are found
 * through findCachedView, whose per-id cache is cleared in v() once the dialog is dismissed and
 * dropped. The static shown flag is set in b() and cleared in t(), so isShown() reports it across
 * all instances.
 */
package app.payment.ui;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import app.payment.core.ViewIds;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import unnamed.DialogButtonListener;

public final class PaymentInfoDialog extends b.i.a.d_2 {

    /**
     * Shared by every instance, so one dialog clearing it in t() also makes isShown() false while
     * another is still open.
     */
    public static boolean shown;
    public Function0<Unit> onDismiss;
    public HashMap viewCache;

    /**
     * Create an instance of PaymentInfoDialog.
     *
     * @return PaymentInfoDialog
     */
    public final static PaymentInfoDialog newInstance() {
        return new PaymentInfoDialog();
    }

    /**
     * Returns whether the Dialog is shown or not.
     *
     * @return boolean shown
     */
    public final static boolean isShown() {
        return shown;
    }

    @Override
    public View a(
        LayoutInflater inflater,
        ViewGroup container,
        Bundle savedInstanceState
    ) {
        if (inflater == null) {
            Intrinsics.checkNotNullParameter(inflater, "inflater");
            throw null;
        }

        return inflater.inflate(
            com.galsano.tracker.R.layout.fragment_payment_info_dialog,
            container,
            false
        );
    }

    // Looks up a view of the fragment's root view, caching the result by id
    public View findCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        // A null result from findViewById is stored too, but since get then returns null again the
        // lookup is simply repeated.
        View view = (View) viewCache.get(id);
        if (view == null) {
            View rootView = K;
            // Before the root view exists nothing is cached, so an early call returns null without
            // spoiling later lookups.
            if (rootView == null) {
                return null;
            }
            view = rootView.findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    @Override
    public Dialog g(Bundle savedInstanceState) {
        // Apply the dialog style, then the opening animation theme
        Y = STYLE_NO_FRAME;
        if (Y == STYLE_NO_FRAME || Y == STYLE_NO_INPUT) {
            Z = android.R.style.Theme_Panel;
        }
        Z = com.galsano.tracker.R.style.DialogOpeningAnimation;

        // The dialog is built on the activity from e() with whatever theme ended up in Z, here the
        // opening animation style.
        final Dialog dialog = new Dialog(e(), Z);
        Intrinsics.checkNotNullExpressionValue(dialog, "super.onCreateDialog(savedInstanceState)");

        return dialog;
    }

    @Override
    public void v() {
        I = true;

        Dialog dialog = this.da;

        // Dismisses only when a dialog exists, then drops the reference so later code sees none.
        if (dialog != null) {
            ea = true;
            dialog.dismiss();
            this.da = null;
        }

        // Cached views belong to the layout being torn down; keeping them would hand stale views
        // to findCachedView after the view is recreated.
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    @Override
    public void a(View view, Bundle savedInstanceState) {
        if (view == null) {
            Intrinsics.checkNotNullParameter(view, "view");
            throw null;
        }

        // Both buttons share DialogButtonListener, told apart by the first argument: 0 for cancel,
        // 1 for install.
        findCachedView(ViewIds.cancelButton)
            .setOnClickListener(
                new DialogButtonListener(0, this)
            );

        findCachedView(ViewIds.installButton)
            .setOnClickListener(
                new DialogButtonListener(1, this)
            );
    }

    @Override
    public void y() {
        super.y();

        // Calculate Dialog width: 80% of display width
        DisplayMetrics displaymetrics = new DisplayMetrics();
        Activity activity = e();
        if (activity == null) {
            Intrinsics.throwNpe();
            throw null;
        }

        Intrinsics.checkNotNullExpressionValue(activity, "activity!!");

        WindowManager windowManager = activity.getWindowManager();
        Intrinsics.checkNotNullExpressionValue(windowManager, "activity!!.windowManager");

        Display windowDisplay = windowManager.getDefaultDisplay();
        windowDisplay.getMetrics(displaymetrics);

        // Example: a 1080-pixel-wide display gives (int)(1080 * 0.80) = 864 pixels of dialog
        // width, while the height wraps the content.
        int width = displaymetrics.widthPixels;

        // A missing dialog or window stops here with a NullPointerException rather than silently
        // sizing nothing.
        if (this.da == null) {
            Intrinsics.throwNpe();
            throw null;
        }

        Window dialogWindow = this.da != null ? this.da.getWindow() : null;
        if (dialogWindow == null) {
            Intrinsics.throwNpe();
            throw null;
        }

        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.dimAmount = 0.8f; // Dim level. 0.0 - no dim, 1.0 - completely opaque
        // Without FLAG_DIM_BEHIND the dimAmount of 0.8 set above has no visible effect.
        lp.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;

        this.da.getWindow().setAttributes(lp);
        this.da.getWindow().setLayout((int) (width * 0.80), WindowManager.LayoutParams.WRAP_CONTENT);

        // This step sets the Dialog background to transparent.
        this.da.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Dismiss the Dialog when pressed outside of the view
        this.da.setCanceledOnTouchOutside(true);
    }

    @Override
    public void b(Bundle savedInstanceState) {
        super.b(savedInstanceState);

        shown = true;
    }

    @Override
    public void t() {
        super.t();
        shown = false;
    }

    /**
     * Static accessor for the onDismiss callback; it yields null while none has been assigned.
     */
    public static final Function0 getOnDismiss(PaymentInfoDialog instance) {
        return instance.onDismiss;
    }
}
