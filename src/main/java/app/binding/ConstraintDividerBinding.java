package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * A constraint root with one divider, typed as a plain View so any view type can fill it.
 */
public final class ConstraintDividerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    public ConstraintDividerBinding(@NonNull ConstraintLayout root, @NonNull View divider) {
        this.root = root;
        this.divider = divider;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public final View divider;

}
