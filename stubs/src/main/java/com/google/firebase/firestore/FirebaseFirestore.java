// Stand-in for Cloud Firestore's client (com.google.firebase.firestore), which no registry serves
// here. Only what the app calls: getInstance(), document(path).get(), collection(path).get() and
// the settings. Documents are read from the app's local store, files/firestore/<document path>.json
// (a JSON object per document); a document without a file reads as missing, as an unknown document
// does in Firestore, and a collection is the folder of its documents' files.
package com.google.firebase.firestore;

import android.content.Context;
import com.google.firebase.FirebaseApp;
import java.io.File;

public class FirebaseFirestore {
    private static FirebaseFirestore instance;
    private final File root;
    private FirebaseFirestoreSettings settings = new FirebaseFirestoreSettings.Builder().build();

    private FirebaseFirestore(Context context) {
        root = new File(context.getFilesDir(), "firestore");
    }

    public static synchronized FirebaseFirestore getInstance() {
        return getInstance(FirebaseApp.getInstance());
    }

    public static synchronized FirebaseFirestore getInstance(FirebaseApp app) {
        if (instance == null) instance = new FirebaseFirestore(app.getApplicationContext());
        return instance;
    }

    public DocumentReference document(String path) {
        return new DocumentReference(this, trim(path));
    }

    public CollectionReference collection(String path) {
        return new CollectionReference(this, trim(path));
    }

    public FirebaseFirestoreSettings getFirestoreSettings() {
        return settings;
    }

    public void setFirestoreSettings(FirebaseFirestoreSettings settings) {
        this.settings = settings;
    }

    File fileOf(String path) {
        return new File(root, path + ".json");
    }

    File folderOf(String path) {
        return new File(root, path);
    }

    private static String trim(String path) {
        String p = path;
        while (p.startsWith("/")) p = p.substring(1);
        while (p.endsWith("/")) p = p.substring(0, p.length() - 1);
        return p;
    }
}
