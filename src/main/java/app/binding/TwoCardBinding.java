/*
 * Holds final references to a constraint root, an inner row layout, a frame for details and two
 * text views, all passed in by the caller; getRoot returns the root.
 */
package app.binding;

import android.widget.FrameLayout;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class TwoCardBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout row;

    @NonNull
    public final AppCompatTextView valueText;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final FrameLayout detailsLayout;

    /**
     * valueText and titleText come first and rootView third; the two text views and the two
     * constraint layouts can each be swapped without a compile error.
     */
    public TwoCardBinding(
            @NonNull AppCompatTextView valueText,
            @NonNull AppCompatTextView titleText,
            @NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout row, @NonNull FrameLayout detailsLayout
    ) {
        this.rootView = rootView;
        this.row = row;
        this.valueText = valueText;
        this.titleText = titleText;
        this.detailsLayout = detailsLayout;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
