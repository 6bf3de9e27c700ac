package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;

/**
 * Holds a root view and its title text; the root is typed as a plain View, so any view class is
 * accepted.
 */
public final class TextOverlayBinding implements ViewBinding {

    @NonNull
    public final View rootView;

    @NonNull
    public final AppCompatTextView titleText;

    public TextOverlayBinding(@NonNull View rootView, @NonNull AppCompatTextView titleText) {
        this.rootView = rootView;
        this.titleText = titleText;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }
}
