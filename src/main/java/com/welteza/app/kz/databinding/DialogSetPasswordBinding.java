/*
 * Binds the dialog_set_password layout to typed references for its set-password button and close
 * image view. inflate creates the root and may attach it, then bind looks up both views by id. The
 * binding is returned only when both are present; otherwise a NullPointerException names the
 * missing one.
 */
package com.welteza.app.kz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import com.welteza.app.kz.R;
import com.welteza.app.uiCore.widget.LoadingButton;

/**
 * Holds the views of the dialog_set_password layout.
 */
public final class DialogSetPasswordBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final LoadingButton setPasswordButton;

    @NonNull
    public final AppCompatImageView closeImageView;

    /**
     * Private, so every instance passes through bind's non-null checks first.
     */
    private DialogSetPasswordBinding(@NonNull View rootView, @NonNull LoadingButton setPasswordButton, @NonNull AppCompatImageView closeImageView) {
        this.rootView = rootView;
        this.setPasswordButton = setPasswordButton;
        this.closeImageView = closeImageView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, giving a standalone root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSetPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached, and the parent is used only for layout params. Adding
        // the root is left to the step below, which needs a non-null parent when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.dialog_set_password, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSetPasswordBinding bind(@NonNull View rootView) {
        // Holds the id of the view being looked up, so a failed lookup is reported by name.
        int id;
        // set_password_button is checked before close_image_view. A layout lacking both therefore
        // reports set_password_button, because id still holds it when the first break runs.
        missingId: {
            id = R.id.set_password_button;
            LoadingButton setPasswordButton = rootView.findViewById(id);
            if (setPasswordButton == null) {
                break missingId;
            }
            id = R.id.close_image_view;
            AppCompatImageView closeImageView = rootView.findViewById(id);
            if (closeImageView == null) {
                break missingId;
            }
            return new DialogSetPasswordBinding(rootView, setPasswordButton, closeImageView);
        }
        // Only reached by a break, with id naming the single view whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
