/*
 * Pairs two text views, the root itself being an AppCompatTextView, both passed through the
 * constructor; getRoot returns the root text view.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;

public final class TwoTextBinding3 implements ViewBinding {
    @NonNull
    public final AppCompatTextView root;

    @NonNull
    public final AppCompatTextView valueText;

    /**
     * Both parameters are AppCompatTextView, so passing them in swapped order still compiles.
     */
    public TwoTextBinding3(
        @NonNull AppCompatTextView root,
        @NonNull AppCompatTextView valueText
    ) {
        this.root = root;
        this.valueText = valueText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
