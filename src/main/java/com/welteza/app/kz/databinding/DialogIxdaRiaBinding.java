/*
 * Binds the dialog_ixda_ria layout to typed references for its Lottie view, try-again and
 * customer-support buttons, close image and message text. Either inflate overload inflates the
 * layout without attaching it, optionally adds it to a parent, then hands the root to bind. bind
 * resolves the five views in declaration order and constructs the binding only when every one
 * exists. Otherwise it throws a NullPointerException naming the first absent id. Callers reach the
 * views through the public final fields and the root through getRoot.
 */
package com.welteza.app.kz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.welteza.app.kz.R;
import com.welteza.app.uiCore.widget.LoadingButton;

/**
 * Holds the views of the dialog_ixda_ria layout.
 */
public final class DialogIxdaRiaBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    /**
     * Each public field is non-null once a binding exists, because bind rejects a layout missing
     * any of them.
     */
    @NonNull
    public final LottieAnimationView ixdaRiaLottieView;

    @NonNull
    public final LoadingButton ixdaRiaTryAgainButton;

    @NonNull
    public final LoadingButton ixdaRiaCustomerSupportButton;

    @NonNull
    public final AppCompatImageView ixdaRiaCloseImageView;

    @NonNull
    public final AppCompatTextView ixdaRiaMessageTextView;

    /**
     * Private; the only caller is bind, after all five lookups have succeeded.
     */
    private DialogIxdaRiaBinding(@NonNull View rootView, @NonNull LottieAnimationView ixdaRiaLottieView, @NonNull LoadingButton ixdaRiaTryAgainButton, @NonNull LoadingButton ixdaRiaCustomerSupportButton, @NonNull AppCompatImageView ixdaRiaCloseImageView, @NonNull AppCompatTextView ixdaRiaMessageTextView) {
        this.rootView = rootView;
        this.ixdaRiaLottieView = ixdaRiaLottieView;
        this.ixdaRiaTryAgainButton = ixdaRiaTryAgainButton;
        this.ixdaRiaCustomerSupportButton = ixdaRiaCustomerSupportButton;
        this.ixdaRiaCloseImageView = ixdaRiaCloseImageView;
        this.ixdaRiaMessageTextView = ixdaRiaMessageTextView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogIxdaRiaBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for a detached root with no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogIxdaRiaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false lets the parent set the root's layout params without
        // adding it yet. The manual addView below then attaches it only when asked.
        View root = inflater.inflate(R.layout.dialog_ixda_ria, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogIxdaRiaBinding bind(@NonNull View rootView) {
        // Holds the id of the view being looked up, so a failed lookup is reported by name.
        int id;
        // Each check sets id before its lookup, so a break carries the id of the view that was not
        // found. If only the message text view is missing, four lookups succeed and the fifth
        // break reports ixda_ria_message_text_view.
        missingId: {
            id = R.id.ixda_ria_lottie_view;
            LottieAnimationView ixdaRiaLottieView = rootView.findViewById(id);
            if (ixdaRiaLottieView == null) {
                break missingId;
            }
            id = R.id.ixda_ria_try_again_button;
            LoadingButton ixdaRiaTryAgainButton = rootView.findViewById(id);
            if (ixdaRiaTryAgainButton == null) {
                break missingId;
            }
            id = R.id.ixda_ria_customer_support_button;
            LoadingButton ixdaRiaCustomerSupportButton = rootView.findViewById(id);
            if (ixdaRiaCustomerSupportButton == null) {
                break missingId;
            }
            id = R.id.ixda_ria_close_image_view;
            AppCompatImageView ixdaRiaCloseImageView = rootView.findViewById(id);
            if (ixdaRiaCloseImageView == null) {
                break missingId;
            }
            id = R.id.ixda_ria_message_text_view;
            AppCompatTextView ixdaRiaMessageTextView = rootView.findViewById(id);
            if (ixdaRiaMessageTextView == null) {
                break missingId;
            }
            // Reached only when none of the five checks broke out, so no argument here is null.
            return new DialogIxdaRiaBinding(rootView, ixdaRiaLottieView, ixdaRiaTryAgainButton, ixdaRiaCustomerSupportButton, ixdaRiaCloseImageView, ixdaRiaMessageTextView);
        }
        // The thrown message joins a fixed prefix with the resolved resource name of the missing
        // id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
