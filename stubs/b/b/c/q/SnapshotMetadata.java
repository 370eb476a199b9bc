// Stand-in for Cloud Firestore's SnapshotMetadata: a = hasPendingWrites (always false, every
// write is committed at once in the in-memory store).
package b.b.c.q;

public final class SnapshotMetadata {
    public final boolean a;

    SnapshotMetadata(boolean hasPendingWrites) {
        this.a = hasPendingWrites;
    }
}
