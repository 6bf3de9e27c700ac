/*
 * Wraps an inflated recovery layout whose root must be a NestedScrollView, and exposes a ready
 * button, a content container and a password field as typed fields. The static bind method looks
 * up the three children by id in a fixed order and passes them to the private constructor, which
 * also casts the root to fill scrollView. A missing child stops the lookup and raises an exception
 * that names that id.
 */
package app.binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import com.welteza.app.kz.R;
import com.welteza.app.uiCore.widget.EditTextWrapper;
import com.welteza.app.uiCore.widget.LoadingButton;

/**
 * Holds the views of the recovery_step_4 layout.
 */
public final class RecoveryStep4Binding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final LoadingButton readyButton;

    @NonNull
    public final ConstraintLayout content;

    @NonNull
    public final EditTextWrapper passwordEditText;

    /** The layout's root is its scroll view. */
    @NonNull
    public final NestedScrollView scrollView;

    private RecoveryStep4Binding(@NonNull View rootView, @NonNull LoadingButton readyButton, @NonNull ConstraintLayout content, @NonNull EditTextWrapper passwordEditText) {
        this.rootView = rootView;
        this.readyButton = readyButton;
        this.content = content;
        this.passwordEditText = passwordEditText;
        // This is the same object as rootView, only retyped; a root of any other type throws
        // ClassCastException here, after all three lookups have already succeeded.
        this.scrollView = (NestedScrollView) rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static RecoveryStep4Binding bind(@NonNull View rootView) {
        // Holds the id of the view being looked up, so a failed lookup is reported by name.
        int id;
        // A lookup that returns null jumps past the return to the throw below, with id still
        // holding the failed id; for example, if ready_button is found but content is not, the
        // message names content and password_edit_text is never searched.
        missingId: {
            id = R.id.ready_button;
            LoadingButton readyButton = rootView.findViewById(id);
            if (readyButton == null) {
                break missingId;
            }
            id = R.id.content;
            ConstraintLayout content = rootView.findViewById(id);
            if (content == null) {
                break missingId;
            }
            id = R.id.password_edit_text;
            EditTextWrapper passwordEditText = rootView.findViewById(id);
            if (passwordEditText == null) {
                break missingId;
            }
            return new RecoveryStep4Binding(rootView, readyButton, content, passwordEditText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
