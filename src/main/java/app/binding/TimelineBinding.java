/*
 * Keeps a root view together with the title text view inside it. Both are final and set once in
 * the constructor, and getRoot returns the root as a plain View.
 */
package app.binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of the timeline layout.
 */
public final class TimelineBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final AppCompatTextView titleText;

    private TimelineBinding(@NonNull View rootView, @NonNull AppCompatTextView titleText) {
        this.rootView = rootView;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
