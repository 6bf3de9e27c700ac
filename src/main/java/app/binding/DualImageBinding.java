package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class DualImageBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatImageView leftImage;

    @NonNull
    public final ConstraintLayout panelLayout;

    @NonNull
    public final AppCompatImageView rightImage;

    @NonNull
    public final AppCompatTextView labelText;

    /**
     * Both ConstraintLayouts share a type, as do both images. The first layout is the root and the
     * second is panelLayout; image1 becomes leftImage and iconImage becomes rightImage.
     * Misordering compiles silently.
     */
    public DualImageBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView image1,
            @NonNull ConstraintLayout container, @NonNull AppCompatImageView iconImage,
            @NonNull AppCompatTextView textView24) {
        this.rootLayout = rootView;
        this.leftImage = image1;
        this.panelLayout = container;
        this.rightImage = iconImage;
        this.labelText = textView24;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
