/*
 * Wraps a view tree built from the fragment_custom_api_sign layout and exposes eight of its views
 * as typed fields: a toolbar container, two EditTextWrapper fields, a switch, a content layout, a
 * text view, a scroll view and a loading button. The inflate overloads create the tree and pass
 * its root to bind, which also accepts a root inflated elsewhere. bind resolves each id in
 * declaration order and returns a binding only when all are found, otherwise it throws. This class
 * holds no state beyond these references and reads no values from the views.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import com.welteza.app.kz.R;
import com.welteza.app.uiCore.widget.EditTextWrapper;
import com.welteza.app.uiCore.widget.LoadingButton;

/**
 * Holds the views of the fragment_custom_api_sign layout.
 */
public final class FragmentCustomApiSignBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final FrameLayout toolbarContainer;

    /**
     * Typed as the app's EditTextWrapper, so the view under platform_edit_text must be that class
     * or a subclass; any other class fails with ClassCastException in bind rather than with the
     * missing-view exception.
     */
    @NonNull
    public final EditTextWrapper platformEditText;

    @NonNull
    public final EditTextWrapper secretEditText;

    @NonNull
    public final SwitchCompat switchCompat;

    /**
     * Typed as ConstraintLayout, so the lookup under the id content fails with ClassCastException
     * if the layout uses another container class there.
     */
    @NonNull
    public final ConstraintLayout content;

    @NonNull
    public final AppCompatTextView enabledTextView;

    @NonNull
    public final NestedScrollView nestedScrollView;

    @NonNull
    public final LoadingButton applyButton;

    /**
     * platformEditText and secretEditText share a type and sit next to each other, so swapping
     * them in the bind call would compile yet bind each field to the other view.
     */
    private FragmentCustomApiSignBinding(@NonNull View rootView, @NonNull FrameLayout toolbarContainer, @NonNull EditTextWrapper platformEditText, @NonNull EditTextWrapper secretEditText, @NonNull SwitchCompat switchCompat, @NonNull ConstraintLayout content, @NonNull AppCompatTextView enabledTextView, @NonNull NestedScrollView nestedScrollView, @NonNull LoadingButton applyButton) {
        this.rootView = rootView;
        this.toolbarContainer = toolbarContainer;
        this.platformEditText = platformEditText;
        this.secretEditText = secretEditText;
        this.switchCompat = switchCompat;
        this.content = content;
        this.enabledTextView = enabledTextView;
        this.nestedScrollView = nestedScrollView;
        this.applyButton = applyButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCustomApiSignBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the layout_ attributes on the root element are dropped, since there
        // is nothing to build layout params from.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCustomApiSignBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches, so the parent only provides layout params; the addView
        // below does the attaching. Passing attachToParent true with a null parent throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.fragment_custom_api_sign, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCustomApiSignBinding bind(@NonNull View rootView) {
        // Holds the id of the view being looked up, so a failed lookup is reported by name.
        int id;
        // Lookups run in field order, eight in all, and the first null breaks out with id
        // unchanged after it. For example, if secret_edit_text and apply_button are both missing,
        // only secret_edit_text is named.
        missingId: {
            id = R.id.toolbar_container;
            FrameLayout toolbarContainer = rootView.findViewById(id);
            if (toolbarContainer == null) {
                break missingId;
            }
            id = R.id.platform_edit_text;
            EditTextWrapper platformEditText = rootView.findViewById(id);
            if (platformEditText == null) {
                break missingId;
            }
            id = R.id.secret_edit_text;
            EditTextWrapper secretEditText = rootView.findViewById(id);
            if (secretEditText == null) {
                break missingId;
            }
            id = R.id.switch_compat;
            SwitchCompat switchCompat = rootView.findViewById(id);
            if (switchCompat == null) {
                break missingId;
            }
            id = R.id.content;
            ConstraintLayout content = rootView.findViewById(id);
            if (content == null) {
                break missingId;
            }
            id = R.id.enabled_text_view;
            AppCompatTextView enabledTextView = rootView.findViewById(id);
            if (enabledTextView == null) {
                break missingId;
            }
            // Typed as NestedScrollView, so this id must resolve to that class or a subclass, or
            // bind fails on the cast.
            id = R.id.nested_scroll_view;
            NestedScrollView nestedScrollView = rootView.findViewById(id);
            if (nestedScrollView == null) {
                break missingId;
            }
            id = R.id.apply_button;
            LoadingButton applyButton = rootView.findViewById(id);
            if (applyButton == null) {
                break missingId;
            }
            // Reached only when all eight lookups have succeeded.
            return new FragmentCustomApiSignBinding(rootView, toolbarContainer, platformEditText, secretEditText, switchCompat, content, enabledTextView, nestedScrollView, applyButton);
        }
        // The numeric id is turned into its resource name so the exception names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
