// Stand-in for the protobuf-lite 3.0 runtime: ExtensionRegistryLite (minified name l).
package b.b.f;

/** Extension registry; extensions are not supported, so it only exists to be passed along. */
public final class l {
    public static final l EMPTY = new l();

    private l() {
    }
}
