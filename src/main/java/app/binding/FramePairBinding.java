package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;

/**
 * Holds two FrameLayouts; getRoot returns rootFrame, never secondaryFrame.
 */
public final class FramePairBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootFrame;

    @NonNull
    public final FrameLayout secondaryFrame;

    @NonNull
    public final AppCompatImageView iconImage;

    @NonNull
    public final AppCompatTextView titleText;

    /**
     * rootFrame comes first and secondaryFrame second. Both are FrameLayouts, so the compiler
     * cannot catch a swap.
     */
    public FramePairBinding(@NonNull FrameLayout rootFrame, @NonNull FrameLayout secondaryFrame, @NonNull AppCompatImageView iconImage, @NonNull AppCompatTextView titleText) {
        this.rootFrame = rootFrame;
        this.secondaryFrame = secondaryFrame;
        this.iconImage = iconImage;
        this.titleText = titleText;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootFrame;
    }
}
