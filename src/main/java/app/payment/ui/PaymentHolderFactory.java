package app.payment.ui;

import com.galsano.tracker.view.MainActivity;

public final class PaymentHolderFactory extends d.b.b.g implements d.b.a.a_2 {

    public final MainActivity activity;

    public PaymentHolderFactory(MainActivity activity) {
        super(0);
        this.activity = activity;
    }

    /**
     * Each call creates a new PaymentActivityHolder that reaches the activity through this
     * factory.
     */
    @Override
    public Object a() {
        return new PaymentActivityHolder(this);
    }
}
