package app.binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of the screen_item layout.
 */
public final class ScreenItemBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final View clickArea;

    private ScreenItemBinding(@NonNull View rootView, @NonNull View clickArea) {
        this.rootView = rootView;
        this.clickArea = clickArea;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
