// Stand-in for Kotlin's CharSequence.contains with default arguments under its obfuscated name;
// hands on to kotlin-stdlib. Bit 2 of the mask means ignoreCase takes its default, false.
package d.e;

import kotlin.text.StringsKt;

public final class e_2 {

    public static boolean a(CharSequence text, CharSequence other, boolean ignoreCase, int mask) {
        return StringsKt.contains(text, other, (mask & 2) == 0 && ignoreCase);
    }
}
