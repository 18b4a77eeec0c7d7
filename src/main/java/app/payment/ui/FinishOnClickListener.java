/*
 * Dialog button handler that dismisses the dialog first and then finishes the held MainActivity,
 * so one press closes both dialog and screen.
 */
package app.payment.ui;

import android.content.DialogInterface;

import com.galsano.tracker.view.MainActivity;

public final class FinishOnClickListener implements DialogInterface.OnClickListener {

    public final MainActivity activity;

    public FinishOnClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        activity.finish();
    }
}
