/*
 * Binds a screen layout whose ConstraintLayout root holds two ViewPager2 pagers, two RecyclerViews
 * and two FrameLayout containers. inflate builds R.layout.paged_list and calls bind, which finds
 * pager, list_view, empty_container, sports_recycler_view, matches_view_pager and
 * toolbar_container in that order. All six must exist, or bind throws naming the first absent one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.welteza.app.kz.R;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import androidx.viewbinding.ViewBinding;

public final class PagedListBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * pager and matchesViewPager share a type and differ only by resource ID; the same holds for
     * listView and sportsRecyclerView.
     */
    @NonNull
    public final ViewPager2 pager;

    @NonNull
    public final RecyclerView listView;

    /**
     * Like toolbarContainer, a FrameLayout that only the empty_container ID tells apart.
     */
    @NonNull
    public final FrameLayout emptyContainer;

    @NonNull
    public final RecyclerView sportsRecyclerView;

    @NonNull
    public final ViewPager2 matchesViewPager;

    @NonNull
    public final FrameLayout toolbarContainer;

    /**
     * Argument types alternate (pager, list, frame, list, pager, frame), matching the lookups in
     * bind. Swapping same-typed arguments still compiles.
     */
    public PagedListBinding(@NonNull ConstraintLayout rootLayout, @NonNull ViewPager2 pager, @NonNull RecyclerView listView, @NonNull FrameLayout emptyContainer, @NonNull RecyclerView sportsRecyclerView, @NonNull ViewPager2 matchesViewPager, @NonNull FrameLayout toolbarContainer) {
        this.rootLayout = rootLayout;
        this.pager = pager;
        this.listView = listView;
        this.emptyContainer = emptyContainer;
        this.sportsRecyclerView = sportsRecyclerView;
        this.matchesViewPager = matchesViewPager;
        this.toolbarContainer = toolbarContainer;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static PagedListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PagedListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false the call returns the inflated layout, which bind needs; passing
        // true would hand back the parent instead.
        View root = inflater.inflate(R.layout.paged_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PagedListBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // If the layout lacks pager, the block is left at once with id set to R.id.pager, and
            // none of the other five lookups run.
            id = R.id.pager;
            ViewPager2 pager = rootView.findViewById(id);
            if (pager == null) {
                break missingId;
            }
            id = R.id.list_view;
            RecyclerView listView = rootView.findViewById(id);
            if (listView == null) {
                break missingId;
            }
            id = R.id.empty_container;
            FrameLayout emptyContainer = rootView.findViewById(id);
            if (emptyContainer == null) {
                break missingId;
            }
            id = R.id.sports_recycler_view;
            RecyclerView sportsRecyclerView = rootView.findViewById(id);
            if (sportsRecyclerView == null) {
                break missingId;
            }
            id = R.id.matches_view_pager;
            ViewPager2 matchesViewPager = rootView.findViewById(id);
            if (matchesViewPager == null) {
                break missingId;
            }
            id = R.id.toolbar_container;
            FrameLayout toolbarContainer = rootView.findViewById(id);
            if (toolbarContainer == null) {
                break missingId;
            }
            // Runs only after all six views are found; the root cast requires a ConstraintLayout.
            return new PagedListBinding((ConstraintLayout) rootView, pager, listView, emptyContainer, sportsRecyclerView, matchesViewPager, toolbarContainer);
        }
        // The first view that the layout lacks is named in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
