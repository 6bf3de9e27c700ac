// Stand-in for EasyImage 1.x (pl.aprilapps.easyphotopicker), a library no registry serves here.
// Only what the app calls: taking a photo with the camera app into a file of its own (shared through
// the app's FileProvider, authority "<package>.provider"), and handing the result back to the
// callbacks. The request type and the photo path are kept in the default SharedPreferences under
// the keys that the app's own code also reads.
package pl.aprilapps.easyphotopicker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class EasyImage {
    /** The request code the camera is started with (the app's own camera command uses it too). */
    public static final int REQ_TAKE_PICTURE = 9068;
    private static final String KEY_TYPE = "pl.aprilapps.easyphotopicker.type";
    private static final String KEY_LAST_PHOTO = "pl.aprilapps.easyphotopicker.last_photo";

    public enum ImageSource {
        GALLERY, DOCUMENTS, CAMERA_IMAGE, CAMERA_VIDEO
    }

    public interface Callbacks {
        void onImagePickerError(Exception e, ImageSource source, int type);

        void onImagesPicked(List<File> imageFiles, ImageSource source, int type);

        void onCanceled(ImageSource source, int type);
    }

    private EasyImage() {
    }

    public static void openCameraForImage(Fragment fragment, int type) {
        Context context = fragment.requireContext();
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        try {
            File dir = new File(context.getCacheDir(), "EasyImage");
            if (!dir.exists() && !dir.mkdirs()) throw new IOException("Cannot create " + dir);
            File photo = File.createTempFile("photo_", ".jpg", dir);
            preferences.edit().putInt(KEY_TYPE, type).putString(KEY_LAST_PHOTO, photo.getAbsolutePath()).commit();
            Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", photo);
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            fragment.startActivityForResult(intent, REQ_TAKE_PICTURE);
        } catch (IOException | IllegalArgumentException e) {
            preferences.edit().putInt(KEY_TYPE, type).commit();
        }
    }

    public static void handleActivityResult(int requestCode, int resultCode, Intent data, Activity activity, Callbacks callbacks) {
        if (requestCode != REQ_TAKE_PICTURE || activity == null) return;
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(activity);
        int type = preferences.getInt(KEY_TYPE, 0);
        if (resultCode != Activity.RESULT_OK) {
            callbacks.onCanceled(ImageSource.CAMERA_IMAGE, type);
            return;
        }
        String path = preferences.getString(KEY_LAST_PHOTO, null);
        File photo = path == null ? null : new File(path);
        if (photo == null || !photo.exists()) {
            callbacks.onImagePickerError(new IOException("No photo was taken"), ImageSource.CAMERA_IMAGE, type);
            return;
        }
        List<File> files = new ArrayList<>();
        files.add(photo);
        callbacks.onImagesPicked(files, ImageSource.CAMERA_IMAGE, type);
    }

    /** The file of the last camera request, when the camera app left one behind. */
    public static File lastlyTakenButCanceledPhoto(Context context) {
        String path = PreferenceManager.getDefaultSharedPreferences(context).getString(KEY_LAST_PHOTO, null);
        if (path == null) return null;
        File file = new File(path);
        return file.exists() ? file : null;
    }
}
