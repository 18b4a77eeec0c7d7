/*
 * Retrofit callback for the payment fetch: a response stores its body on the activity, reached
 * through the holder's factory, and cancels any pending retry, while a failure prints the error
 * and posts the fetch runnable again after five seconds. A null call, response or throwable makes
 * checkNotNullParameter throw before anything else runs.
 */
package app.payment.ui;

import com.galsano.tracker.view.MainActivity;
import com.galsano.tracker.vo.PaymentResponse;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class PaymentCallback implements Callback<PaymentResponse> {

    public final PaymentActivityHolder holder;

    public PaymentCallback(PaymentActivityHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onResponse(Call<PaymentResponse> call, Response<PaymentResponse> response) {
        if (call == null) {
            Intrinsics.checkNotNullParameter(call, "call");
            throw null;
        }

        if (response == null) {
            Intrinsics.checkNotNullParameter(response, "response");
            throw null;
        }

        // body() is null for an unsuccessful HTTP status, so the stored response can still be null
        // here; removing the runnable stops a retry queued by an earlier failure.
        MainActivity.setPaymentResponse(holder.factory.activity, response.body());
        MainActivity.getRetryHandler(holder.factory.activity)
                .removeCallbacks(MainActivity.getFetchPaymentRunnable(holder.factory.activity));
    }

    @Override
    public void onFailure(Call<PaymentResponse> call, Throwable t) {
        if (call == null) {
            Intrinsics.checkNotNullParameter(call, "call");
            throw null;
        }

        if (t == null) {
            Intrinsics.checkNotNullParameter(t, "t");
            throw null;
        }

        t.printStackTrace();
        MainActivity.getRetryHandler(holder.factory.activity)
                .postDelayed(MainActivity.getFetchPaymentRunnable(holder.factory.activity), 5000L);
    }
}
