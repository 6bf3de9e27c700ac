/*
 * Wraps a single ConstraintLayout as a ViewBinding with no child views; it has no inflate or bind,
 * so callers build it from a view they already hold.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ContainerBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    public ContainerBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
