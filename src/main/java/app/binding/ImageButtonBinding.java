package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.welteza.app.uiCore.widget.LoadingButton;

import androidx.viewbinding.ViewBinding;

/**
 * Pairs an image with a LoadingButton under one ConstraintLayout root.
 */
public final class ImageButtonBinding implements ViewBinding {

    @androidx.annotation.NonNull
    public final ConstraintLayout rootView;

    @androidx.annotation.NonNull
    public final AppCompatImageView imageView;

    @androidx.annotation.NonNull
    public final LoadingButton loadingButton;

    public ImageButtonBinding(
            @androidx.annotation.NonNull ConstraintLayout rootView,
            @androidx.annotation.NonNull AppCompatImageView imageView,
            @androidx.annotation.NonNull LoadingButton loadingBtnLight) {
        this.rootView = rootView;
        this.imageView = imageView;
        // The third constructor argument becomes loadingButton; the parameter name differs from
        // the field name.
        this.loadingButton = loadingBtnLight;
    }

    @androidx.annotation.NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }

}
