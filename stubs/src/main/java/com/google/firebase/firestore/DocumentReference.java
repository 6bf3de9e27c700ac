// Stand-in for Cloud Firestore's DocumentReference (com.google.firebase.firestore): reads the
// document from the local store kept by FirebaseFirestore, and set() writes it there.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import org.json.JSONObject;

public class DocumentReference {
    private final FirebaseFirestore firestore;
    private final String path;

    DocumentReference(FirebaseFirestore firestore, String path) {
        this.firestore = firestore;
        this.path = path;
    }

    public String getId() {
        int slash = path.lastIndexOf('/');
        return slash < 0 ? path : path.substring(slash + 1);
    }

    public String getPath() {
        return path;
    }

    public FirebaseFirestore getFirestore() {
        return firestore;
    }

    public Task<DocumentSnapshot> get() {
        File file = firestore.fileOf(path);
        if (!file.exists()) return Tasks.forResult(new DocumentSnapshot(getId(), null));
        try {
            String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
            return Tasks.forResult(new DocumentSnapshot(getId(), DocumentSnapshot.toMap(new JSONObject(text))));
        } catch (Exception e) {
            return Tasks.forException(new FirebaseFirestoreException("Cannot read " + path + ": " + e.getMessage()));
        }
    }

    public Task<Void> set(java.util.Map<String, ?> data) {
        File file = firestore.fileOf(path);
        try {
            file.getParentFile().mkdirs();
            Files.write(file.toPath(), new JSONObject(data).toString().getBytes(StandardCharsets.UTF_8));
            // The task succeeds as soon as the file is written, while Firestore's set task
            // completes only once the backend has accepted the write.
            return Tasks.forResult(null);
        } catch (Exception e) {
            return Tasks.forException(new FirebaseFirestoreException("Cannot write " + path + ": " + e.getMessage()));
        }
    }
}
