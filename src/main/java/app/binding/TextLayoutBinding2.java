/*
 * Pairs a ConstraintLayout root with one title text view, both passed in through the constructor;
 * getRoot returns the root.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class TextLayoutBinding2 implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final AppCompatTextView titleText;

    /**
     * titleText is the first parameter and root the second, the reverse of the field order.
     */
    public TextLayoutBinding2(@NonNull AppCompatTextView titleText, @NonNull ConstraintLayout root) {
        this.root = root;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
