package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Title, icon and three further text views under a ConstraintLayout root.
 */
public final class MultiTextRowBinding implements ViewBinding {

    @androidx.annotation.NonNull
    public final ConstraintLayout rootView;

    @androidx.annotation.NonNull
    public final AppCompatTextView titleText;

    @androidx.annotation.NonNull
    public final AppCompatImageView iconImage;

    @androidx.annotation.NonNull
    public final AppCompatTextView firstText;

    @androidx.annotation.NonNull
    public final AppCompatTextView secondText;

    @androidx.annotation.NonNull
    public final AppCompatTextView thirdText;

    /**
     * Four arguments are AppCompatTextView and are matched by position only. The order is the
     * title, then the icon, then the first, second and third texts.
     */
    public MultiTextRowBinding(
            @androidx.annotation.NonNull ConstraintLayout rootView,
            @androidx.annotation.NonNull AppCompatTextView titleText,
            @androidx.annotation.NonNull AppCompatImageView iconImage,
            @androidx.annotation.NonNull AppCompatTextView firstText,
            @androidx.annotation.NonNull AppCompatTextView secondText,
            @androidx.annotation.NonNull AppCompatTextView thirdText) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

    @androidx.annotation.NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }

}
