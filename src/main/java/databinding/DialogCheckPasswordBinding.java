/*
 * Builds the dialog_check_password view tree and binds its next button, close image and password
 * input wrapper as final fields. inflate either leaves the root detached or adds it to the given
 * parent, then calls bind. bind resolves the three children in the order next_button,
 * close_button, password_edit_text, and throws a NullPointerException naming the first one it
 * cannot find.
 */
package databinding;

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
 * Holds the views of the dialog_check_password layout.
 */
public final class DialogCheckPasswordBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final LoadingButton nextButton;

    @NonNull
    public final AppCompatImageView closeButton;

    @NonNull
    public final EditTextWrapper passwordEditText;

    private DialogCheckPasswordBinding(@NonNull View rootView, @NonNull LoadingButton nextButton, @NonNull AppCompatImageView closeButton, @NonNull EditTextWrapper passwordEditText) {
        this.rootView = rootView;
        this.nextButton = nextButton;
        this.closeButton = closeButton;
        this.passwordEditText = passwordEditText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogCheckPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Returns the binding for the layout root whether or not it was attached, so getRoot gives the
     * inflated view and never the parent.
     */
    @NonNull
    public static DialogCheckPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_check_password, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCheckPasswordBinding bind(@NonNull View rootView) {
        // Holds the id of the view being looked up, so a failed lookup is reported by name.
        int id;
        missingId: {
            id = R.id.next_button;
            LoadingButton nextButton = rootView.findViewById(id);
            if (nextButton == null) {
                break missingId;
            }
            // close_button is also an id in other dialog layouts here. findViewById searches only
            // this root's subtree, so those views do not clash with this one unless they are
            // nested inside it.
            id = R.id.close_button;
            AppCompatImageView closeButton = rootView.findViewById(id);
            if (closeButton == null) {
                break missingId;
            }
            id = R.id.password_edit_text;
            // A view under this id that is not an EditTextWrapper throws ClassCastException at
            // this assignment instead of the missing-view exception.
            EditTextWrapper passwordEditText = rootView.findViewById(id);
            if (passwordEditText == null) {
                break missingId;
            }
            return new DialogCheckPasswordBinding(rootView, nextButton, closeButton, passwordEditText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
