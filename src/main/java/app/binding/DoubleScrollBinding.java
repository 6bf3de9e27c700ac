/*
 * Keeps two NestedScrollView references, with the first one acting as the root view that getRoot
 * returns.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

public final class DoubleScrollBinding implements ViewBinding {

    @NonNull
    public final NestedScrollView firstScrollView;
    @NonNull
    public final NestedScrollView secondScrollView;

    /**
     * Both scroll views are stored as given; passing them in swapped order would change which one
     * getRoot reports.
     */
    public DoubleScrollBinding(@NonNull NestedScrollView firstScrollView,
            @NonNull NestedScrollView secondScrollView) {
        this.firstScrollView = firstScrollView;
        this.secondScrollView = secondScrollView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return firstScrollView;
    }
}
