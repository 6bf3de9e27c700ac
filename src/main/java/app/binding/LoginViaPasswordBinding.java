/*
 * Inflates or wraps the login_via_password layout and gathers thirteen named child views under an
 * untyped root. These include six EditTextWrapper inputs, three LoadingButton buttons, a
 * FrameLayout and a NestedScrollView. Both inflate overloads reach bind, which resolves the
 * children one at a time in a fixed order and only then calls the private constructor, so a
 * returned binding has every field set. If any lookup comes back null, the search stops there and
 * a NullPointerException names that view's resource id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import com.welteza.app.kz.R;
import com.welteza.app.uiCore.widget.EditTextWrapper;
import com.welteza.app.uiCore.widget.LoadingButton;

/**
 * Holds the views of the login_via_password layout.
 */
public final class LoginViaPasswordBinding implements ViewBinding {
    /**
     * Kept as a plain View because bind never casts the root, so any root type the layout uses is
     * accepted.
     */
    @NonNull
    private final View rootView;

    /**
     * Looked up as a plain View, so its concrete type is never checked.
     */
    @NonNull
    public final View methodTab;

    @NonNull
    public final EditTextWrapper passwordInput;

    @NonNull
    public final EditTextWrapper credentialInput;

    @NonNull
    public final EditTextWrapper phoneInput;

    /**
     * phoneEditText, passwordEditText and credentialEditText share the EditTextWrapper type with
     * passwordInput, credentialInput and phoneInput. Each is resolved by its own id, so each field
     * names the view found under its own id.
     */
    @NonNull
    public final EditTextWrapper phoneEditText;

    @NonNull
    public final EditTextWrapper passwordEditText;

    @NonNull
    public final AppCompatTextView loginMethodTextView;

    @NonNull
    public final EditTextWrapper credentialEditText;

    @NonNull
    public final LoadingButton loginButton;

    @NonNull
    public final LoadingButton smsAuthButton;

    @NonNull
    public final LoadingButton recoveryButton;

    @NonNull
    public final FrameLayout contentLayout;

    @NonNull
    public final NestedScrollView scrollView;

    /**
     * Private, so within this class it is called only from bind. The six EditTextWrapper
     * parameters share a type, so their order must match the assignments below or the wrong view
     * lands in a field.
     */
    private LoginViaPasswordBinding(@NonNull View rootView, @NonNull View methodTab, @NonNull EditTextWrapper passwordInput, @NonNull EditTextWrapper credentialInput, @NonNull EditTextWrapper phoneInput, @NonNull EditTextWrapper phoneEditText, @NonNull EditTextWrapper passwordEditText, @NonNull AppCompatTextView loginMethodTextView, @NonNull EditTextWrapper credentialEditText, @NonNull LoadingButton loginButton, @NonNull LoadingButton smsAuthButton, @NonNull LoadingButton recoveryButton, @NonNull FrameLayout contentLayout, @NonNull NestedScrollView scrollView) {
        this.rootView = rootView;
        this.methodTab = methodTab;
        this.passwordInput = passwordInput;
        this.credentialInput = credentialInput;
        this.phoneInput = phoneInput;
        this.phoneEditText = phoneEditText;
        this.passwordEditText = passwordEditText;
        this.loginMethodTextView = loginMethodTextView;
        this.credentialEditText = credentialEditText;
        this.loginButton = loginButton;
        this.smsAuthButton = smsAuthButton;
        this.recoveryButton = recoveryButton;
        this.contentLayout = contentLayout;
        this.scrollView = scrollView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LoginViaPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoginViaPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attaching off and attaches by hand, so parent must be non-null when
        // attachToParent is true; otherwise addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.login_via_password, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoginViaPasswordBinding bind(@NonNull View rootView) {
        // Holds the id of the view being looked up, so a failed lookup is reported by name.
        int id;
        missingId: {
            // Lookups run in declaration order. For example, with method_tab present but
            // password_input absent, id holds password_input at the break and the message names
            // it.
            id = R.id.method_tab;
            View methodTab = rootView.findViewById(id);
            if (methodTab == null) {
                break missingId;
            }
            id = R.id.password_input;
            EditTextWrapper passwordInput = rootView.findViewById(id);
            if (passwordInput == null) {
                break missingId;
            }
            id = R.id.credential_input;
            EditTextWrapper credentialInput = rootView.findViewById(id);
            if (credentialInput == null) {
                break missingId;
            }
            id = R.id.phone_input;
            EditTextWrapper phoneInput = rootView.findViewById(id);
            if (phoneInput == null) {
                break missingId;
            }
            id = R.id.phone_edit_text;
            EditTextWrapper phoneEditText = rootView.findViewById(id);
            if (phoneEditText == null) {
                break missingId;
            }
            id = R.id.password_edit_text;
            EditTextWrapper passwordEditText = rootView.findViewById(id);
            if (passwordEditText == null) {
                break missingId;
            }
            id = R.id.login_method_text_view;
            AppCompatTextView loginMethodTextView = rootView.findViewById(id);
            if (loginMethodTextView == null) {
                break missingId;
            }
            id = R.id.credential_edit_text;
            EditTextWrapper credentialEditText = rootView.findViewById(id);
            if (credentialEditText == null) {
                break missingId;
            }
            id = R.id.login_button;
            // login_button is the first LoadingButton lookup. A view under this id that is not a
            // LoadingButton makes the assignment throw ClassCastException rather than the
            // missing-id exception.
            LoadingButton loginButton = rootView.findViewById(id);
            if (loginButton == null) {
                break missingId;
            }
            id = R.id.sms_auth_button;
            LoadingButton smsAuthButton = rootView.findViewById(id);
            if (smsAuthButton == null) {
                break missingId;
            }
            id = R.id.recovery_button;
            LoadingButton recoveryButton = rootView.findViewById(id);
            if (recoveryButton == null) {
                break missingId;
            }
            id = R.id.content_layout;
            FrameLayout contentLayout = rootView.findViewById(id);
            if (contentLayout == null) {
                break missingId;
            }
            id = R.id.scroll_view;
            NestedScrollView scrollView = rootView.findViewById(id);
            if (scrollView == null) {
                break missingId;
            }
            // Reached only when all thirteen lookups succeed; the root is passed through without a
            // cast.
            return new LoginViaPasswordBinding(rootView, methodTab, passwordInput, credentialInput, phoneInput, phoneEditText, passwordEditText, loginMethodTextView, credentialEditText, loginButton, smsAuthButton, recoveryButton, contentLayout, scrollView);
        }
        // getResourceName turns the numeric id into its package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
