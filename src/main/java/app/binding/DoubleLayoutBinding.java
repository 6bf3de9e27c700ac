package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class DoubleLayoutBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ConstraintLayout secondaryLayout;

    /**
     * Both arguments are ConstraintLayouts: the first is the root and the second is
     * secondaryLayout. The compiler cannot catch a swap.
     */
    public DoubleLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout container) {
        this.rootLayout = rootView;
        this.secondaryLayout = container;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
