/*
 * Runs on the retry handler in MainActivity, and each run sends one asynchronous payment.asp
 * request through the activity's PaymentApi, whose answer goes to a PaymentCallback.
 */
package app.payment.ui;

/** Fetches the payment info for the factory's activity. */
public final class PaymentActivityHolder implements Runnable {

    public final PaymentHolderFactory factory;

    public PaymentActivityHolder(PaymentHolderFactory factory) {
        this.factory = factory;
    }

    @Override
    public final void run() {
        // Needs paymentApi already built, which holds because MainActivity posts this only at the
        // end of onCreate.
        factory.activity.paymentApi.fetchPayment().enqueue(new PaymentCallback(this));
    }
}
