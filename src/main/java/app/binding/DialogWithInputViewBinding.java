/*
 * Builds the views of a dialog with one text input, an OK loading button and a close image.
 * inflate creates the layout and passes its root to bind. bind finds the three children by id in
 * order and returns a binding, or throws a NullPointerException that names the first missing id.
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
import com.welteza.app.uiCore.widget.EditTextWrapper;
import com.welteza.app.uiCore.widget.LoadingButton;

/**
 * Holds the views of the dialog_with_input_view layout.
 */
public final class DialogWithInputViewBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final EditTextWrapper channelEditText;

    @NonNull
    public final LoadingButton okButton;

    @NonNull
    public final AppCompatImageView closeButton;

    private DialogWithInputViewBinding(@NonNull View rootView, @NonNull EditTextWrapper channelEditText, @NonNull LoadingButton okButton, @NonNull AppCompatImageView closeButton) {
        this.rootView = rootView;
        this.channelEditText = channelEditText;
        this.okButton = okButton;
        this.closeButton = closeButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogWithInputViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root's layout parameters from the layout file are not
        // resolved against a container, and the view is left unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogWithInputViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps inflate returning the layout's own root, which bind needs. Attaching
        // follows only when asked, and then parent must not be null.
        View root = inflater.inflate(R.layout.dialog_with_input_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogWithInputViewBinding bind(@NonNull View rootView) {
        // Holds the id of the view being looked up, so a failed lookup is reported by name.
        int id;
        // The labeled block lets any failed lookup exit early with id naming that view. The return
        // inside the block runs only if all three lookups succeed.
        missingId: {
            id = R.id.channel_edit_text;
            EditTextWrapper channelEditText = rootView.findViewById(id);
            if (channelEditText == null) {
                break missingId;
            }
            id = R.id.ok_button;
            LoadingButton okButton = rootView.findViewById(id);
            if (okButton == null) {
                break missingId;
            }
            id = R.id.close_button;
            AppCompatImageView closeButton = rootView.findViewById(id);
            if (closeButton == null) {
                break missingId;
            }
            return new DialogWithInputViewBinding(rootView, channelEditText, okButton, closeButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
