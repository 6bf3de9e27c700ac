/*
 * Wraps only a FrameLayout root supplied by the caller; there are no children and no lookup.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

public final class PlainFrameLayoutBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootFrame;

    public PlainFrameLayoutBinding(@NonNull FrameLayout rootView) {
        this.rootFrame = rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootFrame;
    }
}
