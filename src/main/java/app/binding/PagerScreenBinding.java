/*
 * Binds the pager_screen layout: a FrameLayout root with two ViewPager2 pagers, two RecyclerView
 * lists and two frame containers. inflate builds the screen and passes its root to bind. bind
 * finds the six children in a fixed order and returns the binding only when all of them exist.
 * Otherwise it throws a NullPointerException naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.welteza.app.kz.R;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

/** View binding for a pager with a tab list. */
public final class PagerScreenBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootFrame;

    @NonNull
    public final ViewPager2 viewPager;

    @NonNull
    public final RecyclerView tabList;

    @NonNull
    public final FrameLayout footerContainer;

    @NonNull
    public final ViewPager2 matchesViewPager;

    @NonNull
    public final RecyclerView sportsRecyclerView;

    @NonNull
    public final FrameLayout toolbarContainer;

    /**
     * Parameters follow the field order with the root first. The ViewPager2, RecyclerView and
     * FrameLayout parameters come in pairs of the same type, so arguments swapped within a pair
     * compile and bind the wrong view to a field.
     */
    public PagerScreenBinding(
            @NonNull FrameLayout rootFrame,
            @NonNull ViewPager2 viewPager,
            @NonNull RecyclerView tabList,
            @NonNull FrameLayout footerContainer, @NonNull ViewPager2 matchesViewPager, @NonNull RecyclerView sportsRecyclerView, @NonNull FrameLayout toolbarContainer
    ) {
        this.rootFrame = rootFrame;
        this.viewPager = viewPager;
        this.tabList = tabList;
        this.footerContainer = footerContainer;
        this.matchesViewPager = matchesViewPager;
        this.sportsRecyclerView = sportsRecyclerView;
        this.toolbarContainer = toolbarContainer;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootFrame;
    }

    @NonNull
    public static PagerScreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PagerScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater does not attach, so bind receives the FrameLayout root rather than the
        // parent. addView handles attachment when requested.
        View root = inflater.inflate(R.layout.pager_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PagerScreenBinding bind(@NonNull View rootView) {
        // Reassigned before each lookup so that a break leaves it on the id that came back null.
        int id;
        missingId: {
            // view_pager is checked first and toolbar_container last. With tab_list and
            // toolbar_container both missing, the message names tab_list.
            id = R.id.view_pager;
            ViewPager2 viewPager = rootView.findViewById(id);
            if (viewPager == null) {
                break missingId;
            }
            id = R.id.tab_list;
            RecyclerView tabList = rootView.findViewById(id);
            if (tabList == null) {
                break missingId;
            }
            id = R.id.footer_container;
            FrameLayout footerContainer = rootView.findViewById(id);
            if (footerContainer == null) {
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
            id = R.id.toolbar_container;
            FrameLayout toolbarContainer = rootView.findViewById(id);
            if (toolbarContainer == null) {
                break missingId;
            }
            // The root is cast to FrameLayout after all six lookups, and any other root type
            // throws ClassCastException.
            return new PagerScreenBinding((FrameLayout) rootView, viewPager, tabList, footerContainer, matchesViewPager, sportsRecyclerView, toolbarContainer);
        }
        // The first view that the layout lacks is named in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
