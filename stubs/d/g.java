// Stand-in for Kotlin's Unit under its obfuscated name: its one value is d.g.a.
package d;

public final class g {
    public static final g a = new g();
}
