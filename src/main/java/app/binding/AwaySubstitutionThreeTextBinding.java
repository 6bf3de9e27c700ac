/*
 * Stores the four views as given, without any lookup or check of its own. getRoot returns the
 * constraint layout passed as rootView, so that layout is the one a parent adds to its tree.
 */
package app.binding;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The views of item_timeline_competitor_away_substitution that its holder fills: the two descriptions and the time.
 */
public final class AwaySubstitutionThreeTextBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView description1TextView;

    @NonNull
    public final AppCompatTextView description2TextView;

    @NonNull
    public final AppCompatTextView timeTextView;

    /**
     * Arguments go in the order root, first description, second description, time. The three text
     * views share one type, so passing them in the wrong order still compiles.
     */
    public AwaySubstitutionThreeTextBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView description1TextView,
            @NonNull AppCompatTextView description2TextView,
            @NonNull AppCompatTextView timeTextView) {
        this.rootView = rootView;
        this.description1TextView = description1TextView;
        this.description2TextView = description2TextView;
        this.timeTextView = timeTextView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
