// Stand-in for Cloud Firestore's QuerySnapshot (com.google.firebase.firestore): the documents a
// collection read found, and where they came from.
package com.google.firebase.firestore;

import java.util.List;

public class QuerySnapshot {
    private final List<DocumentSnapshot> documents;
    private final SnapshotMetadata metadata;

    QuerySnapshot(List<DocumentSnapshot> documents, SnapshotMetadata metadata) {
        this.documents = documents;
        this.metadata = metadata;
    }

    public List<DocumentSnapshot> getDocuments() {
        return documents;
    }

    public SnapshotMetadata getMetadata() {
        return metadata;
    }
}
