/*
 * Pairs a ConstraintLayout root with a single title text view and returns the root from getRoot.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ConstraintTitleBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    /**
     * The text view is the first argument, under the name rootView, and becomes title; the layout
     * comes second and becomes root.
     */
    public ConstraintTitleBinding(@NonNull AppCompatTextView rootView,
            @NonNull ConstraintLayout root) {
        this.root = root;
        this.title = rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public final AppCompatTextView title;

}
