package app.payment.ui;

import com.galsano.tracker.view.MainActivity;

public final class ActivityActionLambda extends d.b.b.g implements d.b.a.a_2 {

    public final MainActivity activity;

    public ActivityActionLambda(MainActivity activity) {
        super(0);
        this.activity = activity;
    }

    /**
     * Opens the payment app every time it is invoked. No installed-package check is made here.
     */
    @Override
    public Object a() {
        MainActivity.openPaymentApp(activity);
        return d.g.a;
    }
}
