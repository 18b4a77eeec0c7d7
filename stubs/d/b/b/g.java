// Stand-in for Kotlin's lambda base class under its obfuscated name; hands on to kotlin-stdlib's Lambda.
package d.b.b;

public abstract class g extends kotlin.jvm.internal.Lambda<Object> {

    public g(int arity) {
        super(arity);
    }
}
