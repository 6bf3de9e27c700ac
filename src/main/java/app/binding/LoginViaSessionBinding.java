/*
 * Inflates or wraps the login_via_session layout, keeping its ConstraintLayout root, a session
 * EditTextWrapper and a LoadingButton. Only the three-argument inflate is offered. Both that
 * overload and direct calls to bind go through the same ordered id lookups, which throw a
 * NullPointerException naming the first missing view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.welteza.app.kz.R;
import com.welteza.app.uiCore.widget.EditTextWrapper;
import com.welteza.app.uiCore.widget.LoadingButton;

/**
 * Holds the views of the login_via_session layout.
 */
public final class LoginViaSessionBinding implements ViewBinding {
    /**
     * Public, unlike the private root fields in the other bindings here, so callers can use it
     * with its ConstraintLayout type without casting the View that getRoot returns.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final EditTextWrapper sessionEditText;

    @NonNull
    public final LoadingButton loginButton;

    private LoginViaSessionBinding(@NonNull ConstraintLayout rootLayout, @NonNull EditTextWrapper sessionEditText, @NonNull LoadingButton loginButton) {
        this.rootLayout = rootLayout;
        this.sessionEditText = sessionEditText;
        this.loginButton = loginButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static LoginViaSessionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here. When attachToParent is true, the root is added
        // to parent by hand, so parent must be non-null.
        View root = inflater.inflate(R.layout.login_via_session, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoginViaSessionBinding bind(@NonNull View rootView) {
        // Holds the id of the view being looked up, so a failed lookup is reported by name.
        int id;
        missingId: {
            id = R.id.session_edit_text;
            EditTextWrapper sessionEditText = rootView.findViewById(id);
            if (sessionEditText == null) {
                break missingId;
            }
            id = R.id.login_button;
            LoadingButton loginButton = rootView.findViewById(id);
            if (loginButton == null) {
                break missingId;
            }
            // The cast needs the root to be a ConstraintLayout; another root type throws
            // ClassCastException after both children were found.
            return new LoginViaSessionBinding((ConstraintLayout) rootView, sessionEditText, loginButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
