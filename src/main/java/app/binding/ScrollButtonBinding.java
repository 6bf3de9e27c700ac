package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.welteza.app.uiCore.widget.LoadingButton;

/**
 * The root is a NestedScrollView rather than a ConstraintLayout. getRoot returns it typed only as
 * View.
 */
public final class ScrollButtonBinding implements ViewBinding {
    @NonNull public final NestedScrollView rootView;
    @NonNull public final LoadingButton button;

    public ScrollButtonBinding(@NonNull NestedScrollView root,
                               @NonNull LoadingButton button) {
        this.rootView = root;
        this.button   = button;
    }

    @NonNull @Override
    public final View getRoot() { return rootView; }
}
