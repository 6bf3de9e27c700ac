/*
 * Wraps the frame_root layout, whose root is a FrameLayout with no child views to bind; inflate
 * builds it and bind only casts and stores the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.welteza.app.kz.R;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** View binding whose root is a FrameLayout. */
public final class FrameRootBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootFrame;

    public FrameRootBinding(
            @NonNull FrameLayout rootFrame
    ) {
        this.rootFrame = rootFrame;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootFrame;
    }

    @NonNull
    public static FrameRootBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FrameRootBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater from attaching, so the returned view is the FrameLayout root
        // and not the parent. addView attaches it when requested.
        View root = inflater.inflate(R.layout.frame_root, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FrameRootBinding bind(@NonNull View rootView) {
        // A root of any other type makes this cast throw ClassCastException.
        return new FrameRootBinding((FrameLayout) rootView);
    }
}
