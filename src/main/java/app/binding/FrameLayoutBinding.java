/*
 * Wraps a single FrameLayout root, with no children and no lookup, so the caller provides the
 * frame directly.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

public final class FrameLayoutBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootFrame;

    public FrameLayoutBinding(@NonNull FrameLayout rootView) {
        this.rootFrame = rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootFrame;
    }
}
