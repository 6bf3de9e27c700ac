/*
 * Wraps the fragment_host layout, whose root is a FragmentContainerView and which has no child
 * views to look up; inflate builds the layout and bind casts the root into the binding's single
 * field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.welteza.app.kz.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

/** View binding whose root is a FragmentContainerView. */
public final class FragmentHostBinding implements ViewBinding {

    @NonNull
    public final FragmentContainerView fragmentContainer;

    public FragmentHostBinding(
            @NonNull FragmentContainerView fragmentContainer
    ) {
        this.fragmentContainer = fragmentContainer;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return fragmentContainer;
    }

    @NonNull
    public static FragmentHostBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching, leaving the caller to place the
        // returned root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is not delegated to the inflater, so bind receives the layout's own root
        // instead of the parent. When attachToParent is set, the root is added with addView next.
        View root = inflater.inflate(R.layout.fragment_host, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHostBinding bind(@NonNull View rootView) {
        // Throws ClassCastException if the given view is not a FragmentContainerView.
        return new FragmentHostBinding((FragmentContainerView) rootView);
    }
}
