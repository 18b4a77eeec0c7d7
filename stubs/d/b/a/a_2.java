// Stand-in for Kotlin's Function0 under its obfuscated name.
package d.b.a;

public interface a_2<R> {
    R a();
}
