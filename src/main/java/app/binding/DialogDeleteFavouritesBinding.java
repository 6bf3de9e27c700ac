/*
 * Gives the delete-favourites dialog code its close icon and two loading buttons, one for deleting
 * everything and one for deleting only completed items. inflate builds
 * R.layout.dialog_delete_favourites and passes the root to bind. bind looks the three children up
 * in a fixed order and throws a NullPointerException for the first id it cannot find. The root and
 * children are held in final fields once built.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import com.welteza.app.kz.R;
import com.welteza.app.uiCore.widget.LoadingButton;

/**
 * Holds the views of the dialog_delete_favourites layout.
 */
public final class DialogDeleteFavouritesBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final AppCompatImageView closeButton;

    @NonNull
    public final LoadingButton deleteAllButton;

    /**
     * Same type as deleteAllButton; the two are third and fourth in the constructor, so passing
     * them swapped compiles but wires the delete actions the wrong way round.
     */
    @NonNull
    public final LoadingButton deleteOnlyCompletedButton;

    private DialogDeleteFavouritesBinding(@NonNull View rootView, @NonNull AppCompatImageView closeButton, @NonNull LoadingButton deleteAllButton, @NonNull LoadingButton deleteOnlyCompletedButton) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.deleteAllButton = deleteAllButton;
        this.deleteOnlyCompletedButton = deleteOnlyCompletedButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogDeleteFavouritesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogDeleteFavouritesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The attach flag given to the inflater is false, so parent only shapes layout parameters;
        // attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.dialog_delete_favourites, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogDeleteFavouritesBinding bind(@NonNull View rootView) {
        // Holds the id of the view being looked up, so a failed lookup is reported by name.
        int id;
        missingId: {
            id = R.id.close_button;
            AppCompatImageView closeButton = rootView.findViewById(id);
            if (closeButton == null) {
                break missingId;
            }
            // Checked only after closeButton was found; if close_button were missing, this lookup
            // never runs and the message names close_button instead.
            id = R.id.delete_all_button;
            LoadingButton deleteAllButton = rootView.findViewById(id);
            if (deleteAllButton == null) {
                break missingId;
            }
            id = R.id.delete_only_completed_button;
            LoadingButton deleteOnlyCompletedButton = rootView.findViewById(id);
            if (deleteOnlyCompletedButton == null) {
                break missingId;
            }
            // Argument order matches the private constructor: root, close, delete all, then delete
            // only completed.
            return new DialogDeleteFavouritesBinding(rootView, closeButton, deleteAllButton, deleteOnlyCompletedButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
