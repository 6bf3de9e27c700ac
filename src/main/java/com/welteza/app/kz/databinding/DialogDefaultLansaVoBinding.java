/*
 * Binds the dialog_default_lansa_vo layout to typed references for its amount view, OK button and
 * close button. Both inflate overloads end in bind, which looks up each view by id under the root
 * in a fixed order. The binding is built only when all three views are found. Fields are final and
 * set once, so each binding stays tied to the root it was built from.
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
import com.welteza.app.uiCore.widget.AmountView;
import com.welteza.app.uiCore.widget.LoadingButton;

/**
 * Holds the views of the dialog_default_lansa_vo layout.
 */
public final class DialogDefaultLansaVoBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final AmountView amountView;

    @NonNull
    public final LoadingButton okButton;

    @NonNull
    public final AppCompatImageView closeButton;

    /**
     * Private, so instances come only from bind, which has already checked that every view is
     * non-null.
     */
    private DialogDefaultLansaVoBinding(@NonNull View rootView, @NonNull AmountView amountView, @NonNull LoadingButton okButton, @NonNull AppCompatImageView closeButton) {
        this.rootView = rootView;
        this.amountView = amountView;
        this.okButton = okButton;
        this.closeButton = closeButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogDefaultLansaVoBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing no parent means the root gets no layout params from a container and is left
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogDefaultLansaVoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // False is passed even when attaching, so the parent only supplies layout params for the
        // root. The root is then added by hand, so attachToParent set to true requires a non-null
        // parent.
        View root = inflater.inflate(R.layout.dialog_default_lansa_vo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogDefaultLansaVoBinding bind(@NonNull View rootView) {
        // Holds the id of the view being looked up, so a failed lookup is reported by name.
        int id;
        // A failed lookup breaks out of this block and skips the return, landing on the throw with
        // id still set to the failed view. For example, if ok_button and close_button were both
        // absent, the error names ok_button, because it is checked first.
        missingId: {
            id = R.id.amount_view;
            AmountView amountView = rootView.findViewById(id);
            if (amountView == null) {
                break missingId;
            }
            id = R.id.ok_button;
            LoadingButton okButton = rootView.findViewById(id);
            if (okButton == null) {
                break missingId;
            }
            id = R.id.close_button;
            AppCompatImageView closeButton = rootView.findViewById(id);
            if (closeButton == null) {
                break missingId;
            }
            return new DialogDefaultLansaVoBinding(rootView, amountView, okButton, closeButton);
        }
        // Turns the numeric id into its full resource name so the exception says which view the
        // layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
