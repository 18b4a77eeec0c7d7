// Stand-in for Kotlin's runtime null checks (Intrinsics) under its obfuscated name; hands on to kotlin-stdlib.
package d.b.b;

import kotlin.jvm.internal.Intrinsics;

public final class f {

    public static void a(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void a(String parameter) {
        Intrinsics.checkNotNullParameter(null, parameter);
    }

    public static void a() {
        Intrinsics.throwNpe();
    }
}
