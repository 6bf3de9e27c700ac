/*
 * Wraps a constraint-layout root with two description text views and a time text view. It is built
 * only through its constructor, and getRoot returns that root.
 */
package app.binding;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The views of item_timeline_competitor_home_substitution that its holder fills: the two descriptions and the time.
 */
public final class OutcomeRowBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final AppCompatTextView description1Text;

    @NonNull
    public final AppCompatTextView description2Text;

    @NonNull
    public final AppCompatTextView time;

    /**
     * The two description parameters share a type, so swapping them compiles but shows each text
     * in the other's view.
     */
    public OutcomeRowBinding(
            @NonNull ConstraintLayout root,
            @NonNull AppCompatTextView description1Text,
            @NonNull AppCompatTextView description2Text,
            @NonNull AppCompatTextView time) {
        this.root = root;
        this.description1Text = description1Text;
        this.description2Text = description2Text;
        this.time = time;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Returns exactly the root given to the constructor, so attaching it adds both
        // descriptions and the time with it.
        return root;
    }
}
