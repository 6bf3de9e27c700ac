package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Holds a LinearLayout root and one divider typed as a plain View. getRoot returns the layout.
 */
public final class LinearDividerBinding implements ViewBinding {

    @NonNull
    public final View divider;

    @NonNull
    public final LinearLayout rootView;

    public LinearDividerBinding(@NonNull LinearLayout rootView, @NonNull View divider) {
        this.rootView = rootView;
        this.divider = divider;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
