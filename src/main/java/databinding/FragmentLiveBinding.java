/*
 * Inflates the fragment_live layout, or binds an existing root, and resolves nine child views by
 * id into public final fields. These include an app bar, a ViewPager2, two recycler views, two
 * filter chips and two frame containers. bind checks the ids in a fixed order and builds the
 * holder only when all nine are found. Otherwise it throws a NullPointerException naming the first
 * missing id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.appbar.AppBarLayout;
import com.welteza.app.kz.R;
import com.welteza.app.uiCore.CustomRecyclerView;
import com.welteza.app.uiCore.widget.FilterChip;
import com.welteza.app.uiCore.widget.LoadingButton;

/**
 * Holds the views of the fragment_live layout.
 */
public final class FragmentLiveBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final ViewPager2 matchesViewPager;

    @NonNull
    public final RecyclerView sportsRecyclerView;

    @NonNull
    public final FrameLayout toolbarContainer;

    /**
     * Typed as CustomRecyclerView, unlike the plain RecyclerView used for sportsRecyclerView. The
     * view under banners_recycler_view must therefore be a CustomRecyclerView.
     */
    @NonNull
    public final CustomRecyclerView bannersRecyclerView;

    @NonNull
    public final FilterChip videoFilterChip;

    @NonNull
    public final FilterChip statisticsFilterChip;

    @NonNull
    public final LoadingButton resetFiltersButton;

    @NonNull
    public final FrameLayout filtersContainer;

    /**
     * Private, so bind is the only way to build an instance, and it does so only after checking
     * every lookup.
     */
    private FragmentLiveBinding(@NonNull View rootView, @NonNull AppBarLayout appBarLayout, @NonNull ViewPager2 matchesViewPager, @NonNull RecyclerView sportsRecyclerView, @NonNull FrameLayout toolbarContainer, @NonNull CustomRecyclerView bannersRecyclerView, @NonNull FilterChip videoFilterChip, @NonNull FilterChip statisticsFilterChip, @NonNull LoadingButton resetFiltersButton, @NonNull FrameLayout filtersContainer) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.matchesViewPager = matchesViewPager;
        this.sportsRecyclerView = sportsRecyclerView;
        this.toolbarContainer = toolbarContainer;
        this.bannersRecyclerView = bannersRecyclerView;
        this.videoFilterChip = videoFilterChip;
        this.statisticsFilterChip = statisticsFilterChip;
        this.resetFiltersButton = resetFiltersButton;
        this.filtersContainer = filtersContainer;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLiveBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_live, parent, false);
        // With attachToParent true, parent must be non-null. addView appends the root after the
        // parent's existing children.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLiveBinding bind(@NonNull View rootView) {
        // Holds the id of the view being looked up, so a failed lookup is reported by name.
        int id;
        missingId: {
            id = R.id.app_bar_layout;
            AppBarLayout appBarLayout = rootView.findViewById(id);
            if (appBarLayout == null) {
                break missingId;
            }
            id = R.id.matches_view_pager;
            ViewPager2 matchesViewPager = rootView.findViewById(id);
            if (matchesViewPager == null) {
                break missingId;
            }
            id = R.id.sports_recycler_view;
            RecyclerView sportsRecyclerView = rootView.findViewById(id);
            if (sportsRecyclerView == null) {
                break missingId;
            }
            // R.id values are shared across the app's layouts, so other bindings use this same
            // toolbar_container id. findViewById here searches only this root and its descendants.
            id = R.id.toolbar_container;
            FrameLayout toolbarContainer = rootView.findViewById(id);
            if (toolbarContainer == null) {
                break missingId;
            }
            id = R.id.banners_recycler_view;
            // findViewById returns a generic type that is cast on assignment. A view with this id
            // but a different class throws ClassCastException here instead of breaking out.
            // Changing the widget type in the layout therefore requires changing this field's
            // type.
            CustomRecyclerView bannersRecyclerView = rootView.findViewById(id);
            if (bannersRecyclerView == null) {
                break missingId;
            }
            id = R.id.video_filter_chip;
            FilterChip videoFilterChip = rootView.findViewById(id);
            if (videoFilterChip == null) {
                break missingId;
            }
            id = R.id.statistics_filter_chip;
            FilterChip statisticsFilterChip = rootView.findViewById(id);
            if (statisticsFilterChip == null) {
                break missingId;
            }
            id = R.id.reset_filters_button;
            LoadingButton resetFiltersButton = rootView.findViewById(id);
            if (resetFiltersButton == null) {
                break missingId;
            }
            id = R.id.filters_container;
            FrameLayout filtersContainer = rootView.findViewById(id);
            if (filtersContainer == null) {
                break missingId;
            }
            // Reached only when all nine lookups succeeded. The argument order must match the
            // constructor's parameters, which here equal the field order.
            return new FragmentLiveBinding(rootView, appBarLayout, matchesViewPager, sportsRecyclerView, toolbarContainer, bannersRecyclerView, videoFilterChip, statisticsFilterChip, resetFiltersButton, filtersContainer);
        }
        // For example, if filters_container is absent, every earlier check passes and id is left
        // at R.id.filters_container. The message then ends with the resource name
        // id/filters_container.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
