package app.binding;

import android.view.View;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

/**
 * Wraps one View of any type as the root. It has the same shape as SmallOffsetSingleViewBinding but is a
 * separate type.
 */
public final class SingleViewHolderBinding implements ViewBinding {

    @NonNull
    public final View rootView;

    public SingleViewHolderBinding(
            @NonNull View rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }

}
