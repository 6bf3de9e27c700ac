/*
 * Inflates the fragment_login_via_sms layout, or binds an existing root, and resolves eight child
 * views by id into public final fields. These are two EditTextWrapper fields, three LoadingButton
 * fields, a text view, a NestedScrollView and a ViewGroup. bind checks each id in turn and throws
 * a NullPointerException naming the first missing one. A built holder therefore has no null
 * fields.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import com.welteza.app.kz.R;
import com.welteza.app.uiCore.widget.EditTextWrapper;
import com.welteza.app.uiCore.widget.LoadingButton;

/**
 * Holds the views of the fragment_login_via_sms layout.
 */
public final class FragmentLoginViaSmsBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final EditTextWrapper phoneEditText;

    @NonNull
    public final EditTextWrapper codeEditText;

    @NonNull
    public final LoadingButton repeatButton;

    /**
     * repeatButton, continueButton and loginViaPasswordButton share the LoadingButton type. Mixing
     * up their ids or argument positions would still compile and bind the wrong buttons.
     */
    @NonNull
    public final LoadingButton continueButton;

    @NonNull
    public final LoadingButton loginViaPasswordButton;

    @NonNull
    public final AppCompatTextView titleTextView;

    @NonNull
    public final NestedScrollView scrollView;

    /**
     * Typed as ViewGroup, so any container class under the content id is accepted without a
     * ClassCastException.
     */
    @NonNull
    public final ViewGroup content;

    private FragmentLoginViaSmsBinding(@NonNull View rootView, @NonNull EditTextWrapper phoneEditText, @NonNull EditTextWrapper codeEditText, @NonNull LoadingButton repeatButton, @NonNull LoadingButton continueButton, @NonNull LoadingButton loginViaPasswordButton, @NonNull AppCompatTextView titleTextView, @NonNull NestedScrollView scrollView, @NonNull ViewGroup content) {
        this.rootView = rootView;
        this.phoneEditText = phoneEditText;
        this.codeEditText = codeEditText;
        this.repeatButton = repeatButton;
        this.continueButton = continueButton;
        this.loginViaPasswordButton = loginViaPasswordButton;
        this.titleTextView = titleTextView;
        this.scrollView = scrollView;
        this.content = content;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLoginViaSmsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLoginViaSmsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout parameters only, and attaching happens below. parent must be
        // non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_login_via_sms, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLoginViaSmsBinding bind(@NonNull View rootView) {
        // Holds the id of the view being looked up, so a failed lookup is reported by name.
        int id;
        // The code after this block runs only when a lookup breaks out, because success returns
        // from inside it.
        missingId: {
            id = R.id.phone_edit_text;
            EditTextWrapper phoneEditText = rootView.findViewById(id);
            if (phoneEditText == null) {
                break missingId;
            }
            id = R.id.code_edit_text;
            EditTextWrapper codeEditText = rootView.findViewById(id);
            if (codeEditText == null) {
                break missingId;
            }
            id = R.id.repeat_button;
            LoadingButton repeatButton = rootView.findViewById(id);
            if (repeatButton == null) {
                break missingId;
            }
            id = R.id.continue_button;
            LoadingButton continueButton = rootView.findViewById(id);
            if (continueButton == null) {
                break missingId;
            }
            id = R.id.login_via_password_button;
            LoadingButton loginViaPasswordButton = rootView.findViewById(id);
            if (loginViaPasswordButton == null) {
                break missingId;
            }
            id = R.id.title_text_view;
            AppCompatTextView titleTextView = rootView.findViewById(id);
            if (titleTextView == null) {
                break missingId;
            }
            id = R.id.scroll_view;
            NestedScrollView scrollView = rootView.findViewById(id);
            if (scrollView == null) {
                break missingId;
            }
            // Other layouts also use the content id, but this lookup searches only rootView and
            // its descendants.
            id = R.id.content;
            ViewGroup content = rootView.findViewById(id);
            if (content == null) {
                break missingId;
            }
            // Built only after all eight lookups succeed. The arguments follow the constructor's
            // parameter order.
            return new FragmentLoginViaSmsBinding(rootView, phoneEditText, codeEditText, repeatButton, continueButton, loginViaPasswordButton, titleTextView, scrollView, content);
        }
        // For example, a layout lacking scroll_view passes the first six checks and leaves id at
        // R.id.scroll_view. The thrown message then ends with id/scroll_view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
