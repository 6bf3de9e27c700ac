package app.binding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * Wraps one View of any type as the root; nothing else is bound.
 */
public final class SmallOffsetSingleViewBinding implements ViewBinding {

    @androidx.annotation.NonNull
    public final View rootView;

    public SmallOffsetSingleViewBinding(
            @androidx.annotation.NonNull View rootView) {
        this.rootView = rootView;
    }

    @androidx.annotation.NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }

}
