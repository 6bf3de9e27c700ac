/*
 * Inflates the tab_pager layout and binds two TabLayouts, two ViewPager2 pagers and two frame
 * containers under a FrameLayout root. inflate creates the root and passes it to bind, which looks
 * up tabs, container, pager and then the three history_tabs ids, building the binding when all six
 * exist. The first id not found is reported by name in a NullPointerException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.welteza.app.kz.R;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBinding;

public final class TabPagerBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final ViewPager2 pager;

    @NonNull
    public final TabLayout tabs;

    /**
     * historyTabsLayout and tabs are separate TabLayouts under different ids, and bind requires
     * both, as it does both pagers and both containers.
     */
    @NonNull
    public final TabLayout historyTabsLayout;

    @NonNull
    public final FrameLayout historyTabsToolbarContainer;

    @NonNull
    public final ViewPager2 historyTabsViewPager;

    /**
     * Parameter order follows bind's lookups; same-typed pairs such as tabs and historyTabsLayout,
     * or pager and historyTabsViewPager, can be swapped without a compile error.
     */
    public TabPagerBinding(
            @NonNull FrameLayout rootView,
            @NonNull TabLayout tabs,
            @NonNull FrameLayout container,
            @NonNull ViewPager2 pager, @NonNull TabLayout historyTabsLayout, @NonNull FrameLayout historyTabsToolbarContainer, @NonNull ViewPager2 historyTabsViewPager
    ) {
        this.rootView = rootView;
        this.container = container;
        this.pager = pager;
        this.tabs = tabs;
        this.historyTabsLayout = historyTabsLayout;
        this.historyTabsToolbarContainer = historyTabsToolbarContainer;
        this.historyTabsViewPager = historyTabsViewPager;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static TabPagerBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TabPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here; a given parent only informs the root's layout params.
        View root = inflater.inflate(R.layout.tab_pager, parent, false);
        // Requires a non-null parent when true, or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TabPagerBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.tabs;
            TabLayout tabs = rootView.findViewById(id);
            if (tabs == null) {
                break missingId;
            }
            id = R.id.container;
            FrameLayout container = rootView.findViewById(id);
            if (container == null) {
                break missingId;
            }
            id = R.id.pager;
            // A view under pager that is not a ViewPager2 throws ClassCastException at this
            // assignment.
            ViewPager2 pager = rootView.findViewById(id);
            if (pager == null) {
                break missingId;
            }
            id = R.id.history_tabs_layout;
            TabLayout historyTabsLayout = rootView.findViewById(id);
            if (historyTabsLayout == null) {
                break missingId;
            }
            id = R.id.history_tabs_toolbar_container;
            FrameLayout historyTabsToolbarContainer = rootView.findViewById(id);
            if (historyTabsToolbarContainer == null) {
                break missingId;
            }
            id = R.id.history_tabs_view_pager;
            ViewPager2 historyTabsViewPager = rootView.findViewById(id);
            if (historyTabsViewPager == null) {
                break missingId;
            }
            // The FrameLayout cast of the root comes after all six lookups succeed.
            return new TabPagerBinding((FrameLayout) rootView, tabs, container, pager, historyTabsLayout, historyTabsToolbarContainer, historyTabsViewPager);
        }
        // The first view that the layout lacks is named in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
