/*
 * Groups a plain View root with a title text and two image views; getRoot returns that root.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class TwoIconBinding implements ViewBinding {

    @NonNull
    public final View rootView;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatImageView firstImage;
    @NonNull
    public final AppCompatImageView secondImage;

    /**
     * Parameter order is root, both images, then the title, unlike the field order; since the two
     * images share a type, swapping them compiles but exchanges firstImage and secondImage.
     */
    public TwoIconBinding(@NonNull View rootView,
            @NonNull AppCompatImageView firstImage,
            @NonNull AppCompatImageView secondImage,
            @NonNull AppCompatTextView titleText) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
