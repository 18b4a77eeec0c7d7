/*
 * Keeps a MainActivity reference as an ea.e_2 implementation; it declares no methods itself.
 */
package app.payment.ui;

import c.d.ea;

import com.galsano.tracker.view.MainActivity;

public final class AdActivityHolder implements ea.e_2 {

    public final MainActivity activity;

    public AdActivityHolder(MainActivity activity) {
        this.activity = activity;
    }
}
