// Stand-in for Cloud Firestore's SnapshotMetadata (com.google.firebase.firestore): whether a
// snapshot came from the offline cache. The local store is the source itself, so reads from it
// are not from a cache.
package com.google.firebase.firestore;

public class SnapshotMetadata {
    private final boolean fromCache;

    SnapshotMetadata(boolean fromCache) {
        this.fromCache = fromCache;
    }

    public boolean isFromCache() {
        return fromCache;
    }
}
