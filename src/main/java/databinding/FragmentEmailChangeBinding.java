/*
 * Inflates the fragment_email_change layout, or accepts a root view that is already inflated, and
 * resolves eight child views by id into public final fields. Both inflate overloads end in bind,
 * and bind is the only caller of the private constructor, so every field of a built instance holds
 * a non-null view. The lookups run in a fixed order and stop at the first missing id. That id is
 * turned into a resource name and thrown in a NullPointerException.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import com.welteza.app.kz.R;
import com.welteza.app.uiCore.widget.EditTextWrapper;
import com.welteza.app.uiCore.widget.LoadingButton;

/**
 * Holds the views of the fragment_email_change layout.
 */
public final class FragmentEmailChangeBinding implements ViewBinding {
    /**
     * Kept private and returned by getRoot. It is the exact view handed to bind, not one of the
     * public child fields.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final NestedScrollView nestedScrollView;

    @NonNull
    public final ConstraintLayout content;

    @NonNull
    public final FrameLayout toolbarContainer;

    @NonNull
    public final EditTextWrapper emailEditText;

    @NonNull
    public final EditTextWrapper oldCodeEditText;

    @NonNull
    public final EditTextWrapper newCodeEditText;

    @NonNull
    public final LoadingButton actionButton;

    @NonNull
    public final AppCompatTextView titleTextView;

    /**
     * The parameter order differs from the field order because nestedScrollView comes last. The
     * argument list in bind must follow this signature, not the field declarations.
     */
    private FragmentEmailChangeBinding(@NonNull View rootView, @NonNull ConstraintLayout content, @NonNull FrameLayout toolbarContainer, @NonNull EditTextWrapper emailEditText, @NonNull EditTextWrapper oldCodeEditText, @NonNull EditTextWrapper newCodeEditText, @NonNull LoadingButton actionButton, @NonNull AppCompatTextView titleTextView, @NonNull NestedScrollView nestedScrollView) {
        this.rootView = rootView;
        this.nestedScrollView = nestedScrollView;
        this.content = content;
        this.toolbarContainer = toolbarContainer;
        this.emailEditText = emailEditText;
        this.oldCodeEditText = oldCodeEditText;
        this.newCodeEditText = newCodeEditText;
        this.actionButton = actionButton;
        this.titleTextView = titleTextView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentEmailChangeBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the inflated root gets no layout parameters from a container and
        // stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentEmailChangeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root's layout parameters are built for it. attachToRoot
        // stays false so that inflate returns the layout's own root instead of the parent, and
        // attaching is done separately below.
        View root = inflater.inflate(R.layout.fragment_email_change, parent, false);
        // When attachToParent is true, parent must be non-null because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentEmailChangeBinding bind(@NonNull View rootView) {
        // Holds the id of the view being looked up, so a failed lookup is reported by name.
        int id;
        missingId: {
            id = R.id.content;
            ConstraintLayout content = rootView.findViewById(id);
            if (content == null) {
                break missingId;
            }
            id = R.id.toolbar_container;
            FrameLayout toolbarContainer = rootView.findViewById(id);
            if (toolbarContainer == null) {
                break missingId;
            }
            id = R.id.email_edit_text;
            EditTextWrapper emailEditText = rootView.findViewById(id);
            if (emailEditText == null) {
                break missingId;
            }
            id = R.id.old_code_edit_text;
            EditTextWrapper oldCodeEditText = rootView.findViewById(id);
            if (oldCodeEditText == null) {
                break missingId;
            }
            id = R.id.new_code_edit_text;
            EditTextWrapper newCodeEditText = rootView.findViewById(id);
            if (newCodeEditText == null) {
                break missingId;
            }
            id = R.id.action_button;
            LoadingButton actionButton = rootView.findViewById(id);
            if (actionButton == null) {
                break missingId;
            }
            id = R.id.title_text_view;
            AppCompatTextView titleTextView = rootView.findViewById(id);
            if (titleTextView == null) {
                break missingId;
            }
            id = R.id.nested_scroll_view;
            NestedScrollView nestedScrollView = rootView.findViewById(id);
            if (nestedScrollView == null) {
                break missingId;
            }
            return new FragmentEmailChangeBinding(rootView, content, toolbarContainer, emailEditText, oldCodeEditText, newCodeEditText, actionButton, titleTextView, nestedScrollView);
        }
        // getResourceName turns the integer id back into a name of the form package:id/entry. A
        // missing toolbar_container, for example, is reported with a name ending in
        // id/toolbar_container.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
