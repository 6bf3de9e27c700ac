/*
 * Holds a ConstraintLayout root with left and right text views. The constructor is the only way to
 * build one and stores each view unchanged. getRoot returns the layout.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class TextPairBinding implements ViewBinding {

    @NonNull
    public final AppCompatTextView leftText;

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView rightText;

    /**
     * The root is the last argument. leftText and rightText share a type, so swapping them
     * compiles and exchanges the two views.
     */
    public TextPairBinding(
            @NonNull AppCompatTextView leftText,
            @NonNull AppCompatTextView rightText,
            @NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
        this.leftText = leftText;
        this.rightText = rightText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
