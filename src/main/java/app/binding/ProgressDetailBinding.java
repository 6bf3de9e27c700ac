package app.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Two progress bars, two dividers and four texts under a ConstraintLayout root.
 */
public final class ProgressDetailBinding implements ViewBinding {

    @NonNull
    public final AppCompatTextView footerText;

    @NonNull
    public final View firstDivider;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final View secondDivider;

    @NonNull
    public final ProgressBar secondProgressBar;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final AppCompatTextView valueText;

    /**
     * progressBar and secondProgressBar are adjacent and share a type, as do valueText and
     * subtitleText. A swap among same-typed parameters compiles and binds data to the wrong view.
     */
    public ProgressDetailBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ProgressBar progressBar,
            @NonNull ProgressBar secondProgressBar,
            @NonNull AppCompatTextView titleText,
            @NonNull View firstDivider,
            @NonNull AppCompatTextView valueText,
            @NonNull AppCompatTextView subtitleText,
            @NonNull View secondDivider,
            @NonNull AppCompatTextView footerText) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.secondProgressBar = secondProgressBar;
        this.titleText = titleText;
        this.firstDivider = firstDivider;
        this.valueText = valueText;
        this.subtitleText = subtitleText;
        this.secondDivider = secondDivider;
        this.footerText = footerText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
