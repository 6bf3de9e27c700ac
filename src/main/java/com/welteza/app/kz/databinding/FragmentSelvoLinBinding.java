/*
 * Binds a screen whose root is a SwipeRefreshLayout holding one RecyclerView. The inflate
 * overloads build the view from fragment_selvo_lin and pass it to bind, which looks up
 * matches_recycler_view under the root and casts the root itself. A missing list raises an
 * exception naming its id, and a root of another type fails at the cast.
 */
package com.welteza.app.kz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import com.welteza.app.kz.R;

/**
 * Holds the views of the fragment_selvo_lin layout.
 */
public final class FragmentSelvoLinBinding implements ViewBinding {
    @NonNull
    private final SwipeRefreshLayout rootView;

    @NonNull
    public final RecyclerView matchesRecyclerView;

    private FragmentSelvoLinBinding(@NonNull SwipeRefreshLayout rootView, @NonNull RecyclerView matchesRecyclerView) {
        this.rootView = rootView;
        this.matchesRecyclerView = matchesRecyclerView;
    }

    @Override
    @NonNull
    public SwipeRefreshLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSelvoLinBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSelvoLinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Adding to the parent happens after inflation, so attaching needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_selvo_lin, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSelvoLinBinding bind(@NonNull View rootView) {
        // Holds the id of the view being looked up, so a failed lookup is reported by name.
        int id;
        missingId: {
            id = R.id.matches_recycler_view;
            RecyclerView matchesRecyclerView = rootView.findViewById(id);
            if (matchesRecyclerView == null) {
                break missingId;
            }
            // The cast assumes bind was given this layout's root, and any other view type throws
            // ClassCastException here.
            return new FragmentSelvoLinBinding((SwipeRefreshLayout) rootView, matchesRecyclerView);
        }
        // Only reached through the break, with id set to R.id.matches_recycler_view, the one view
        // looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
