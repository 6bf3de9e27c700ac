/*
 * Inflates the dialog_proxy_url_create layout and checks that its ConstraintLayout root holds a
 * close image button, an ok text button, a title text, a top divider and a URL EditTextWrapper.
 * The two-argument inflate does the inflation and the checks together and returns a binding that
 * keeps four of those views. The three-argument form calls it and attaches the result afterwards.
 * A missing child ends in a NullPointerException naming its id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.welteza.app.kz.R;
import com.welteza.app.uiCore.widget.EditTextWrapper;

import androidx.viewbinding.ViewBinding;

public final class ProxyUrlDialogBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final AppCompatImageView closeButton;

    @NonNull
    public final AppCompatTextView okButton;

    @NonNull
    public final EditTextWrapper urlEditText;

    public ProxyUrlDialogBinding(
        @NonNull AppCompatImageView closeButton,
        @NonNull AppCompatTextView okButton,
        @NonNull ConstraintLayout root,
        @NonNull EditTextWrapper urlEditText
    ) {
        this.root = root;
        this.closeButton = closeButton;
        this.okButton = okButton;
        this.urlEditText = urlEditText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    /**
     * parent may be null; it only supplies layout params, and the root is never attached here.
     */
    @NonNull
    public static ProxyUrlDialogBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.dialog_proxy_url_create, parent, false);
        // Set only just before a break, so it holds the failing id whenever the throw is reached.
        int id;
        // Each required child is looked up by id; a null result means the layout lacks it
        missingId: {
            AppCompatImageView closeButton = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.close_button);
            if (closeButton == null) {
                id = R.id.close_button;
                break missingId;
            }
            AppCompatTextView okButton = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.ok_button);
            if (okButton == null) {
                id = R.id.ok_button;
                break missingId;
            }
            // The root cast runs after close_button and ok_button are found. If those two are
            // present and the root is not a ConstraintLayout, ClassCastException is thrown at this
            // point.
            ConstraintLayout rootView = (ConstraintLayout) root;
            // title_text_view and top_divider_view must exist for the lookup to succeed, yet
            // neither is passed to the constructor.
            AppCompatTextView titleTextView = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.title_text_view);
            if (titleTextView == null) {
                id = R.id.title_text_view;
                break missingId;
            }
            View topDividerView = androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.top_divider_view);
            if (topDividerView == null) {
                id = R.id.top_divider_view;
                break missingId;
            }
            EditTextWrapper urlEditText = (EditTextWrapper) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.url_edit_text);
            if (urlEditText == null) {
                id = R.id.url_edit_text;
                break missingId;
            }
            return new ProxyUrlDialogBinding(closeButton, okButton, rootView, urlEditText);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    /**
     * Inflates like the two-argument form and, when attachToParent is true, adds the root to
     * parent, which must then be non-null.
     */
    @NonNull
    public static ProxyUrlDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Binding and validation finish before attaching, so a missing child throws without parent
        // ever being changed.
        ProxyUrlDialogBinding binding = inflate(inflater, parent);
        if (attachToParent) {
            parent.addView(binding.getRoot());
        }
        return binding;
    }
}
