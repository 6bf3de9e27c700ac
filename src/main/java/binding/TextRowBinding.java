/*
 * Inflates or binds the text_row layout and exposes its single required button. inflate creates
 * the root, attaches it if asked, then passes it to bind. bind looks up ok_button and throws with
 * that id's resource name if it is absent.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.welteza.app.kz.R;
import com.welteza.app.uiCore.widget.LoadingButton;

/**
 * Holds the views of the text_row layout.
 */
public final class TextRowBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final LoadingButton okButton;

    private TextRowBinding(@NonNull View rootView, @NonNull LoadingButton okButton) {
        this.rootView = rootView;
        this.okButton = okButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Shorthand for inflating with no parent and no attaching, so the inflater applies no parent
     * layout params to the root.
     */
    @NonNull
    public static TextRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TextRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attach set to false even when the caller asks to attach; the root is added
        // below by addView, and parent, when given, still supplies layout params. If
        // attachToParent is true, parent must be non-null, or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.text_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TextRowBinding bind(@NonNull View rootView) {
        // Holds the id of the view being looked up, so a failed lookup is reported by name.
        int id;
        // If ok_button is missing, control breaks to the throw below with id still set to it.
        missingId: {
            id = R.id.ok_button;
            LoadingButton okButton = rootView.findViewById(id);
            if (okButton == null) {
                break missingId;
            }
            return new TextRowBinding(rootView, okButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
