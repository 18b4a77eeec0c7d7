// Stand-in for the push-notification service's SDK: records what the app sets and sends nothing.
package c.d;

import android.content.Context;

public final class ea {

    public enum i { Notification }

    public interface e_2 {}

    public static a_2 current;

    public static a_2 e(Context context) {
        current = new a_2(context);
        return current;
    }

    public static a_2 i() {
        if (current == null) {
            current = new a_2(null);
        }
        return current;
    }

    public static final class a_2 {
        public final Context context;
        /** Whether the display option of an earlier start carries over. */
        public boolean h = true;
        public i i_2;
        /** Unsubscribe when notifications are disabled. */
        public boolean f_2;
        public boolean started;

        a_2(Context context) {
            this.context = context;
        }

        /** Starts the SDK with the settings made so far. */
        public void a() {
            started = true;
        }
    }
}
