/*
 * Wraps one frame layout, which is both the only field and the root returned by getRoot, and is
 * built directly through its constructor.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

public final class SimpleFrameBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootFrame;

    public SimpleFrameBinding(@NonNull FrameLayout rootFrame) {
        this.rootFrame = rootFrame;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootFrame;
    }
}
