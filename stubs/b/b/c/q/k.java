// Stand-in for Cloud Firestore's FieldValue (minified name b.b.c.q.k): only increment, which a
// write adds to the stored number (a missing or non-numeric value counts as 0).
package b.b.c.q;

public final class k {
    final Number operand;

    private k(Number operand) {
        this.operand = operand;
    }

    /** increment by a whole number. */
    public static k a(long by) {
        return new k(by);
    }

    /** increment by a decimal number. */
    public static k a(double by) {
        return new k(by);
    }
}
