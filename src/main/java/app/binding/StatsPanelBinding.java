/*
 * Holds a ConstraintLayout root with an image view and four text views for description, score,
 * time and title, all passed through the constructor. getRoot returns the field named rootView.
 */
package app.binding;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The views of item_timeline_competitor_away that its holder fills.
 */
public final class StatsPanelBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView descriptionTextView;

    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final AppCompatTextView scoreTextView;

    @NonNull
    public final AppCompatTextView timeTextView;

    @NonNull
    public final AppCompatTextView titleTextView;

    /**
     * Four AppCompatTextView parameters share a type, so swapping two of them still compiles. The
     * order is root, description, image, score, time, title.
     */
    public StatsPanelBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView descriptionTextView,
            @NonNull AppCompatImageView imageView,
            @NonNull AppCompatTextView scoreTextView,
            @NonNull AppCompatTextView timeTextView,
            @NonNull AppCompatTextView titleTextView) {
        this.rootView = rootView;
        this.descriptionTextView = descriptionTextView;
        this.imageView = imageView;
        this.scoreTextView = scoreTextView;
        this.timeTextView = timeTextView;
        this.titleTextView = titleTextView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
