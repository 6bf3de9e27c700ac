/*
 * Bundles twenty-seven view references for one stake row, so code that fills the slots can reach
 * each piece through a named field. There is no inflate or bind: callers find the views themselves
 * and pass them by position to the constructor, and getRoot hands back the first argument. Every
 * field is final and set once, so a binding keeps the same views for its whole life.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * The views of item_stake_row_multiple: six stake slots (0 to 5), each a name, a progress bar, a
 * value background and a value text, and the row's top background. The root is also the layout
 * that holds the slots.
 */
public final class StatsProgressBinding implements ViewBinding {
    /**
     * rootView is what getRoot returns. itemRootLayout arrives as a separate parameter, and the
     * constructor does not check whether the two are the same object.
     */
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ConstraintLayout itemRootLayout;
    /**
     * Slot fields are grouped by index in the order name, progress bar, value background, value
     * text. The class offers no array or list, so code that loops over slots must pick each field
     * by name.
     */
    @NonNull
    public final AppCompatTextView stake0NameTextView;
    /**
     * This class leaves progress and max untouched on all six progress bars.
     */
    @NonNull
    public final ProgressBar stake0ProgressBar;
    /**
     * Value background fields are plain View, so any view class can be passed for them.
     */
    @NonNull
    public final View stake0ValueBackgroundView;
    @NonNull
    public final AppCompatTextView stake0ValueTextView;
    @NonNull
    public final AppCompatTextView stake1NameTextView;
    @NonNull
    public final ProgressBar stake1ProgressBar;
    @NonNull
    public final View stake1ValueBackgroundView;
    @NonNull
    public final AppCompatTextView stake1ValueTextView;
    @NonNull
    public final AppCompatTextView stake2NameTextView;
    @NonNull
    public final ProgressBar stake2ProgressBar;
    @NonNull
    public final View stake2ValueBackgroundView;
    @NonNull
    public final AppCompatTextView stake2ValueTextView;
    @NonNull
    public final AppCompatTextView stake3NameTextView;
    @NonNull
    public final ProgressBar stake3ProgressBar;
    @NonNull
    public final View stake3ValueBackgroundView;
    @NonNull
    public final AppCompatTextView stake3ValueTextView;
    @NonNull
    public final AppCompatTextView stake4NameTextView;
    @NonNull
    public final ProgressBar stake4ProgressBar;
    @NonNull
    public final View stake4ValueBackgroundView;
    @NonNull
    public final AppCompatTextView stake4ValueTextView;
    @NonNull
    public final AppCompatTextView stake5NameTextView;
    @NonNull
    public final ProgressBar stake5ProgressBar;
    @NonNull
    public final View stake5ValueBackgroundView;
    @NonNull
    public final AppCompatTextView stake5ValueTextView;
    /**
     * topBackgroundView is the last constructor argument and comes after all six slots.
     */
    @NonNull
    public final View topBackgroundView;

    /**
     * Argument order: rootView, itemRootLayout, then slots 0 to 5, each as name, progress bar,
     * value background, value text, then the top background. For slot 3, for example, the value
     * text is argument 2 + 4×3 + 4 = 18. Many parameters share a type, so a misplaced argument
     * still compiles.
     */
    public StatsProgressBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout itemRootLayout,
            @NonNull AppCompatTextView stake0NameTextView,
            @NonNull ProgressBar stake0ProgressBar,
            @NonNull View stake0ValueBackgroundView,
            @NonNull AppCompatTextView stake0ValueTextView,
            @NonNull AppCompatTextView stake1NameTextView,
            @NonNull ProgressBar stake1ProgressBar,
            @NonNull View stake1ValueBackgroundView,
            @NonNull AppCompatTextView stake1ValueTextView,
            @NonNull AppCompatTextView stake2NameTextView,
            @NonNull ProgressBar stake2ProgressBar,
            @NonNull View stake2ValueBackgroundView,
            @NonNull AppCompatTextView stake2ValueTextView,
            @NonNull AppCompatTextView stake3NameTextView,
            @NonNull ProgressBar stake3ProgressBar,
            @NonNull View stake3ValueBackgroundView,
            @NonNull AppCompatTextView stake3ValueTextView,
            @NonNull AppCompatTextView stake4NameTextView,
            @NonNull ProgressBar stake4ProgressBar,
            @NonNull View stake4ValueBackgroundView,
            @NonNull AppCompatTextView stake4ValueTextView,
            @NonNull AppCompatTextView stake5NameTextView,
            @NonNull ProgressBar stake5ProgressBar,
            @NonNull View stake5ValueBackgroundView,
            @NonNull AppCompatTextView stake5ValueTextView,
            @NonNull View topBackgroundView
    ) {
        this.rootView = rootView;
        this.itemRootLayout = itemRootLayout;
        this.stake0NameTextView = stake0NameTextView;
        this.stake0ProgressBar = stake0ProgressBar;
        this.stake0ValueBackgroundView = stake0ValueBackgroundView;
        this.stake0ValueTextView = stake0ValueTextView;
        this.stake1NameTextView = stake1NameTextView;
        this.stake1ProgressBar = stake1ProgressBar;
        this.stake1ValueBackgroundView = stake1ValueBackgroundView;
        this.stake1ValueTextView = stake1ValueTextView;
        this.stake2NameTextView = stake2NameTextView;
        this.stake2ProgressBar = stake2ProgressBar;
        this.stake2ValueBackgroundView = stake2ValueBackgroundView;
        this.stake2ValueTextView = stake2ValueTextView;
        this.stake3NameTextView = stake3NameTextView;
        this.stake3ProgressBar = stake3ProgressBar;
        this.stake3ValueBackgroundView = stake3ValueBackgroundView;
        this.stake3ValueTextView = stake3ValueTextView;
        this.stake4NameTextView = stake4NameTextView;
        this.stake4ProgressBar = stake4ProgressBar;
        this.stake4ValueBackgroundView = stake4ValueBackgroundView;
        this.stake4ValueTextView = stake4ValueTextView;
        this.stake5NameTextView = stake5NameTextView;
        this.stake5ProgressBar = stake5ProgressBar;
        this.stake5ValueBackgroundView = stake5ValueBackgroundView;
        this.stake5ValueTextView = stake5ValueTextView;
        this.topBackgroundView = topBackgroundView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Returns rootView, not itemRootLayout.
        return rootView;
    }
}
