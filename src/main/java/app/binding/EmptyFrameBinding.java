/*
 * Holds a single frame layout that is both the only bound view and the root returned to callers.
 * It is built only through its constructor.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

public final class EmptyFrameBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootFrame;

    public EmptyFrameBinding(@NonNull FrameLayout rootFrame) {
        this.rootFrame = rootFrame;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootFrame;
    }
}
