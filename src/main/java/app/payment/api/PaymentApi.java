/*
 * Retrofit service declaring a single GET request to payment.asp returning PaymentResponse.
 */
package app.payment.api;

import com.galsano.tracker.vo.PaymentResponse;

import retrofit2.Call;
import retrofit2.http.GET;

public interface PaymentApi {
    @GET("payment.asp")
    Call<PaymentResponse> fetchPayment();
}
