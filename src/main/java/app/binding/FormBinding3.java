/*
 * Binds the form_3 layout: a NestedScrollView root containing an edit text, two image views, an
 * inner NestedScrollView and a LoadingButton. inflate builds the view tree, attaches it if asked,
 * then calls bind. bind looks up the five children in a fixed order and stops at the first absent
 * one with a NullPointerException naming it. On success every field is non-null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.welteza.app.kz.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;

import com.welteza.app.uiCore.widget.LoadingButton;

import androidx.viewbinding.ViewBinding;

public final class FormBinding3 implements ViewBinding {
    @NonNull
    public final NestedScrollView root;

    /**
     * An inner scroll view distinct from root, found by bind under content_scroll.
     */
    @NonNull
    public final NestedScrollView contentScroll;

    @NonNull
    public final AppCompatEditText editText;

    @NonNull
    public final AppCompatImageView firstIcon;

    @NonNull
    public final AppCompatImageView secondIcon;

    @NonNull
    public final LoadingButton submitButton;

    /**
     * Parameter order differs from field order: contentScroll comes after the two icons. firstIcon
     * and secondIcon share a type, so swapping them still compiles.
     */
    public FormBinding3(
        @NonNull NestedScrollView root,
        @NonNull AppCompatEditText editText,
        @NonNull AppCompatImageView firstIcon,
        @NonNull AppCompatImageView secondIcon,
        @NonNull NestedScrollView contentScroll,
        @NonNull LoadingButton submitButton
    ) {
        this.root = root;
        this.editText = editText;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.contentScroll = contentScroll;
        this.submitButton = submitButton;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static FormBinding3 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FormBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used only for layout params here, because attachToParent is passed as false.
        View root = inflater.inflate(R.layout.form_3, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws NullPointerException. The root is
            // attached before bind, so a later failure leaves it in parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FormBinding3 bind(@NonNull View rootView) {
        int id;
        // Checks run edit_text, first_icon, second_icon, content_scroll, submit_button. For
        // example, with both icons absent the message names first_icon, since the break fires
        // there first.
        missingId: {
            id = R.id.edit_text;
            AppCompatEditText editText = rootView.findViewById(id);
            if (editText == null) {
                break missingId;
            }
            id = R.id.first_icon;
            AppCompatImageView firstIcon = rootView.findViewById(id);
            if (firstIcon == null) {
                break missingId;
            }
            id = R.id.second_icon;
            AppCompatImageView secondIcon = rootView.findViewById(id);
            if (secondIcon == null) {
                break missingId;
            }
            id = R.id.content_scroll;
            NestedScrollView contentScroll = rootView.findViewById(id);
            if (contentScroll == null) {
                break missingId;
            }
            id = R.id.submit_button;
            LoadingButton submitButton = rootView.findViewById(id);
            if (submitButton == null) {
                break missingId;
            }
            return new FormBinding3((NestedScrollView) rootView, editText, firstIcon, secondIcon, contentScroll, submitButton);
        }
        // The first view that the layout lacks is named in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
