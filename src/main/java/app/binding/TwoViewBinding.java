/*
 * Stores a root and one more view, both typed as plain View so any view classes fit; getRoot
 * returns the root.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

public final class TwoViewBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final View bar;

    public TwoViewBinding(
            @NonNull View rootView,
            @NonNull View bar
    ) {
        this.rootView = rootView;
        this.bar = bar;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
