/*
 * Holds title, value and subtitle text views under a constraint-layout root, built directly
 * through its constructor.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ThreeTextRowBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView valueText;

    @NonNull
    public final AppCompatTextView subtitleText;

    /**
     * All three text views share a type and come before the root. Their order, title, value,
     * subtitle, is the only thing that sorts them into the right fields.
     */
    public ThreeTextRowBinding(
            @NonNull AppCompatTextView titleText,
            @NonNull AppCompatTextView valueText,
            @NonNull AppCompatTextView subtitleText,
            @NonNull ConstraintLayout rootLayout
    ) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.valueText = valueText;
        this.subtitleText = subtitleText;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootLayout;
    }
}
