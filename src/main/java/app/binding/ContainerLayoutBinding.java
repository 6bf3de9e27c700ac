/*
 * Wraps a ConstraintLayout the caller already has as a view binding with no child views; with no
 * inflate or bind here, it is built through the constructor and getRoot returns that layout.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** View binding whose only view is the root ConstraintLayout. */
public final class ContainerLayoutBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    public ContainerLayoutBinding(
            @NonNull ConstraintLayout rootLayout
    ) {
        this.rootLayout = rootLayout;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootLayout;
    }
}
