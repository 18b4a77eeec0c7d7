/*
 * Handles both buttons of PaymentInfoDialog, and the index given at construction picks the
 * behaviour. Install (1) first invokes the dialog's onDismiss action, which MainActivity sets to
 * open the payment app or its store page, and then dismisses. Any other index only dismisses.
 */
package unnamed;

import android.view.View;

import app.payment.ui.PaymentInfoDialog;

import kotlin.jvm.functions.Function0;

/** The info dialog's buttons: 0 is Cancel, 1 is Install. */
public final class DialogButtonListener implements View.OnClickListener {

    public final int which;
    public final PaymentInfoDialog dialog;

    public DialogButtonListener(int which, PaymentInfoDialog dialog) {
        this.which = which;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        if (which == 1) {
            Function0 onDismiss = PaymentInfoDialog.getOnDismiss(dialog);
            // The action is optional; without one, Install just closes the dialog.
            if (onDismiss != null) {
                onDismiss.invoke();
            }
        }
        dialog.dismiss();
    }
}
