/*
 * Holds a ConstraintLayout root, an inner ConstraintLayout and a title text view, supplied through
 * the constructor; there is no inflate or bind here.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class TextContainerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final AppCompatTextView titleText;

    /**
     * titleText comes first. root and container are both ConstraintLayout, so swapping them still
     * compiles.
     */
    public TextContainerBinding(
        @NonNull AppCompatTextView titleText,
        @NonNull ConstraintLayout root,
        @NonNull ConstraintLayout container
    ) {
        this.root = root;
        this.container = container;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
