package app.binding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * Wraps one View of any type as the root; nothing else is bound.
 */
public final class SingleViewBinding2 implements ViewBinding {

    @androidx.annotation.NonNull
    public final View rootView;

    public SingleViewBinding2(
            @androidx.annotation.NonNull View rootView) {
        this.rootView = rootView;
    }

    @androidx.annotation.NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }

}
