/*
 * Reads the device's ANDROID_ID from secure settings through a static Companion instance; per
 * MainActivityTest, this is the value the copy link puts on the clipboard.
 */
package app.payment.core.util;

import android.content.Context;
import android.provider.Settings;

public final class DeviceUtils {

    public static final Companion Companion = new Companion();

    public static final class Companion {

        public final String getAndroidId(Context context) {
            return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        }
    }
}
