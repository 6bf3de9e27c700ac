/*
 * Pairs two ErrorView instances; the first doubles as the root returned by getRoot, and the second
 * is reachable only through its field.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.welteza.app.uiCore.widget.errorView.ErrorView;

public final class DoubleErrorBinding implements ViewBinding {

    @NonNull
    public final ErrorView firstErrorView;
    @NonNull
    public final ErrorView secondErrorView;

    public DoubleErrorBinding(@NonNull ErrorView firstErrorView,
            @NonNull ErrorView secondErrorView) {
        this.firstErrorView = firstErrorView;
        this.secondErrorView = secondErrorView;
    }

    @Override
    @NonNull
    public View getRoot() {
        // No separate container is held, so the first error view serves as the root.
        return firstErrorView;
    }
}
