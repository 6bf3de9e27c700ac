package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

/** View binding whose root is a FragmentContainerView. */
public final class FragmentHostBinding implements ViewBinding {

    @NonNull
    public final FragmentContainerView fragmentContainer;

    /**
     * Stores the container as given, with no null check.
     */
    public FragmentHostBinding(
            @NonNull FragmentContainerView fragmentContainer
    ) {
        this.fragmentContainer = fragmentContainer;
    }

    @NonNull
    @Override
    public final View getRoot() {
        // The FragmentContainerView is itself the root, with no wrapping layout.
        return fragmentContainer;
    }
}
