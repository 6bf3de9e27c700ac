/*
 * Binds the dialog_drive_activated layout to typed references for its close button and Lottie
 * animation view. Both inflate overloads pass the inflated root to bind, which finds each view by
 * id and fails fast if either is missing. The resulting object only holds these references and
 * adds no behaviour of its own.
 */
package com.welteza.app.kz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.welteza.app.kz.R;

/**
 * Holds the views of the dialog_drive_activated layout.
 */
public final class DialogDriveActivatedBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final AppCompatImageView closeButton;

    @NonNull
    public final LottieAnimationView lottieAnimationView;

    /**
     * Reached only from bind, after both lookups have returned non-null views.
     */
    private DialogDriveActivatedBinding(@NonNull View rootView, @NonNull AppCompatImageView closeButton, @NonNull LottieAnimationView lottieAnimationView) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.lottieAnimationView = lottieAnimationView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogDriveActivatedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogDriveActivatedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used here only for layout params. Attaching is done separately below, so
        // attachToParent set to true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.dialog_drive_activated, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogDriveActivatedBinding bind(@NonNull View rootView) {
        // Holds the id of the view being looked up, so a failed lookup is reported by name.
        int id;
        // Lookups run close_button first, then lottie_animation_view. If both are missing, the
        // exception names close_button, since the first break leaves id on that value.
        missingId: {
            id = R.id.close_button;
            AppCompatImageView closeButton = rootView.findViewById(id);
            if (closeButton == null) {
                break missingId;
            }
            id = R.id.lottie_animation_view;
            LottieAnimationView lottieAnimationView = rootView.findViewById(id);
            if (lottieAnimationView == null) {
                break missingId;
            }
            return new DialogDriveActivatedBinding(rootView, closeButton, lottieAnimationView);
        }
        // The resource name is resolved only on the failure path, so a successful bind does no
        // extra resource work.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
