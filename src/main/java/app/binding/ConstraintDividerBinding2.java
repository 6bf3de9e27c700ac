/*
 * Groups a ConstraintLayout root with a title text, a subtitle text and a divider. The constructor
 * stores each view exactly as passed and getRoot returns the root layout.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ConstraintDividerBinding2 implements ViewBinding {

    /**
     * Typed as plain View, so any view class can serve as the divider, but callers get only View
     * methods unless they cast.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final AppCompatTextView titleText;

    public ConstraintDividerBinding2(
            @NonNull ConstraintLayout rootView,
            @NonNull View divider,
            @NonNull AppCompatTextView titleText,
            @NonNull AppCompatTextView subtitleText) {
        this.rootView = rootView;
        this.divider = divider;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
