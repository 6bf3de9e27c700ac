/*
 * Has the same fields, constructor order and root type as StakeColumnBinding but is a separate
 * class; the caller supplies a ConstraintLayout root and four child views, which are stored
 * without checks.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of one stake column last, found by the code that builds it and passed in here.
 */
public final class StakeColumnLastBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView nameTextView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final View valueBackgroundView;

    @NonNull
    public final AppCompatTextView valueTextView;

    /**
     * Parameter order matches the field order; the two AppCompatTextViews can be swapped without a
     * compile error.
     */
    public StakeColumnLastBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView nameTextView, @NonNull ProgressBar progressBar, @NonNull View valueBackgroundView, @NonNull AppCompatTextView valueTextView) {
        this.rootView = rootView;
        this.nameTextView = nameTextView;
        this.progressBar = progressBar;
        this.valueBackgroundView = valueBackgroundView;
        this.valueTextView = valueTextView;
    }

    /**
     * The covariant return keeps the ConstraintLayout type for callers.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
