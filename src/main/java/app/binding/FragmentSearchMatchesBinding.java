/*
 * Builds the binding for a search-matches screen whose FrameLayout root contains a RecyclerView
 * and a FrameLayout meant for a toolbar. The two-argument inflate does the lookups itself with
 * ViewBindings.findChildViewById. The three-argument form wraps it and optionally attaches the
 * result. A missing child causes a NullPointerException whose message carries the resource name of
 * the id that was not found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welteza.app.kz.R;

public final class FragmentSearchMatchesBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final RecyclerView contentRecyclerView;

    @NonNull
    public final FrameLayout toolbarContainer;

    public FragmentSearchMatchesBinding(
            @NonNull FrameLayout rootView,
            @NonNull RecyclerView contentRecyclerView,
            @NonNull FrameLayout toolbarContainer) {
        this.rootView = rootView;
        this.contentRecyclerView = contentRecyclerView;
        this.toolbarContainer = toolbarContainer;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    /**
     * Never attaches: parent only supplies layout params. It may be null, in which case the root
     * gets none.
     */
    @NonNull
    public static FragmentSearchMatchesBinding inflate(
            @NonNull LayoutInflater inflater, ViewGroup parent) {
        final View rootView = inflater.inflate(R.layout.fragment_search_matches, parent, false);
        final int i = R.id.content_recycler_view;
        // Finds the child view with the given id inside the inflated root
        final RecyclerView contentRecyclerView = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, i);
        // The checks are nested. The recycler is checked first, so if both children are missing
        // the message names content_recycler_view.
        if (contentRecyclerView != null) {
            final int i2 = R.id.toolbar_container;
            final FrameLayout toolbarContainer = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, i2);
            if (toolbarContainer != null) {
                // The root is cast to FrameLayout and throws ClassCastException if the layout's
                // outer element is another type.
                return new FragmentSearchMatchesBinding(
                        (FrameLayout) rootView, contentRecyclerView, toolbarContainer);
            }
            // Reached only when the recycler was found but toolbar_container was not.
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(i2));
        }
        throw new NullPointerException(
                "Missing required view with ID: " + rootView.getResources().getResourceName(i));
    }

    /**
     * Inflates like the two-argument form and, when attachToParent is true, adds the root to
     * parent, which must then be non-null.
     */
    @NonNull
    public static FragmentSearchMatchesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Lookups finish before any attaching. If a required child is missing, the exception is
        // thrown while parent is still untouched.
        FragmentSearchMatchesBinding binding = inflate(inflater, parent);
        if (attachToParent) {
            parent.addView(binding.getRoot());
        }
        return binding;
    }
}
