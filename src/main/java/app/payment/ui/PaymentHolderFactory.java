/*
 * Zero-argument Kotlin function that builds a new PaymentActivityHolder around itself on every
 * invoke, so that holder reaches the activity through this factory.
 */
package app.payment.ui;

import com.galsano.tracker.view.MainActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PaymentHolderFactory extends Lambda implements Function0 {

    public final MainActivity activity;

    public PaymentHolderFactory(MainActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        return new PaymentActivityHolder(this);
    }
}
