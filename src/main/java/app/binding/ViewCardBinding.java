/*
 * Holds final references to a constraint root, title and subtitle texts, and two plain views, a
 * top line and a separator, all supplied by the caller.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ViewCardBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final View topLine;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final View separator;

    /**
     * topLine comes before the text views and separator comes last; the two plain views and the
     * two text views can each be swapped and still compile.
     */
    public ViewCardBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull View topLine,
            @NonNull AppCompatTextView subtitleText,
            @NonNull AppCompatTextView titleText, @NonNull View separator
    ) {
        this.rootView = rootView;
        this.subtitleText = subtitleText;
        this.topLine = topLine;
        this.titleText = titleText;
        this.separator = separator;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
