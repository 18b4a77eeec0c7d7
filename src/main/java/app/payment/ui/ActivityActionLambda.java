/*
 * Zero-argument Kotlin function holding a MainActivity; each invoke opens the payment app for that
 * activity and returns Unit, so it fits wherever a Function0 is expected.
 */
package app.payment.ui;

import com.galsano.tracker.view.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActivityActionLambda extends Lambda implements Function0 {

    public final MainActivity activity;

    public ActivityActionLambda(MainActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        MainActivity.openPaymentApp(activity);
        return Unit.INSTANCE;
    }
}
