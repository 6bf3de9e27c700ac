// Stand-in for Cloud Firestore's CollectionReference (com.google.firebase.firestore): get() reads
// every document of the collection from the local store kept by FirebaseFirestore, that is each
// files/firestore/<collection path>/<document id>.json, ordered by document id.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.json.JSONObject;

public class CollectionReference {
    private final FirebaseFirestore firestore;
    private final String path;

    CollectionReference(FirebaseFirestore firestore, String path) {
        this.firestore = firestore;
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public Task<QuerySnapshot> get() {
        List<DocumentSnapshot> documents = new ArrayList<>();
        File[] files = firestore.folderOf(path).listFiles((dir, name) -> name.endsWith(".json"));
        if (files != null) {
            Arrays.sort(files);
            for (File file : files) {
                String id = file.getName().substring(0, file.getName().length() - ".json".length());
                try {
                    String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
                    documents.add(new DocumentSnapshot(id, DocumentSnapshot.toMap(new JSONObject(text))));
                } catch (Exception e) {
                    return Tasks.forException(new FirebaseFirestoreException("Cannot read " + path + "/" + id + ": " + e.getMessage()));
                }
            }
        }
        // Reads from this local store always report fromCache as false, while Firestore sets it to
        // true when a result came from its offline cache.
        return Tasks.forResult(new QuerySnapshot(documents, new SnapshotMetadata(false)));
    }
}
