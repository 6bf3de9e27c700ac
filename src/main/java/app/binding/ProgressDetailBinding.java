/*
 * Holds the views of a progress detail block with a ConstraintLayout root: two ProgressBars,
 * title, value, subtitle and footer texts, two dividers, and two sets of a background view, a bar
 * view and a value text. Only the constructor builds it, storing all fifteen arguments as given,
 * and getRoot returns the root.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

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

    @NonNull
    public final View stake1ValueBackgroundView;

    /**
     * Declared as plain View even though it is named as a progress bar, so ProgressBar methods
     * such as setProgress need a cast.
     */
    @NonNull
    public final View progressBar1;

    @NonNull
    public final AppCompatTextView stake1ValueTextView;

    @NonNull
    public final View stake2ValueBackgroundView;

    /**
     * Like progressBar1, typed as View rather than ProgressBar.
     */
    @NonNull
    public final View progressBar2;

    @NonNull
    public final AppCompatTextView stake2ValueTextView;

    /**
     * Many parameters share a type: six plain Views, five text views and two ProgressBars. Keep
     * this exact order, because misplaced arguments compile and bind the wrong views.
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
            @NonNull AppCompatTextView footerText, @NonNull View stake1ValueBackgroundView, @NonNull View progressBar1, @NonNull AppCompatTextView stake1ValueTextView, @NonNull View stake2ValueBackgroundView, @NonNull View progressBar2, @NonNull AppCompatTextView stake2ValueTextView) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.secondProgressBar = secondProgressBar;
        this.titleText = titleText;
        this.firstDivider = firstDivider;
        this.valueText = valueText;
        this.subtitleText = subtitleText;
        this.secondDivider = secondDivider;
        this.footerText = footerText;
        // The stake1 fields come from the tenth to twelfth arguments and the stake2 fields from
        // the last three, in the order background, bar, text.
        this.stake1ValueBackgroundView = stake1ValueBackgroundView;
        this.progressBar1 = progressBar1;
        this.stake1ValueTextView = stake1ValueTextView;
        this.stake2ValueBackgroundView = stake2ValueBackgroundView;
        this.progressBar2 = progressBar2;
        this.stake2ValueTextView = stake2ValueTextView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
