package app.binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of one spacer, found by the code that builds it and passed in here.
 */
public final class SpacerBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    public SpacerBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
