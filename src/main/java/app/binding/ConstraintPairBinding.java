/*
 * Holds final references to five views of one constraint-based layout: the root, an icon, a title
 * and a subtitle text, and the layout that wraps the subtitle. Callers find these views themselves
 * and pass them in, and getRoot returns the root.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ConstraintPairBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final ConstraintLayout subtitleWrapper;

    @NonNull
    public final AppCompatTextView titleText;

    /**
     * Arguments come in a different order from the fields, with icon first and rootView fourth;
     * swapping the two text views or the two layouts still compiles but crosses the references.
     */
    public ConstraintPairBinding(
            @NonNull AppCompatImageView icon,
            @NonNull AppCompatTextView subtitleText,
            @NonNull AppCompatTextView titleText,
            @NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout subtitleWrapper
    ) {
        this.rootView = rootView;
        this.icon = icon;
        this.subtitleText = subtitleText;
        this.subtitleWrapper = subtitleWrapper;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
