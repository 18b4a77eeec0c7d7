/*
 * Gson fills site by reflection from the JSON answer, so no setter is needed.
 */
package com.galsano.tracker.vo;

/** The payment info that payment.asp answers: the package name of the payment app. */
public final class PaymentResponse {

    private String site;

    public final String getSite() {
        return site;
    }
}
