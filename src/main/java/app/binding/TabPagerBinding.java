package app.binding;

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
     * Tabs come before container and pager here, unlike the field order. Root and container are
     * both FrameLayouts, so swapping those two would not fail to compile.
     */
    public TabPagerBinding(
            @NonNull FrameLayout rootView,
            @NonNull TabLayout tabs,
            @NonNull FrameLayout container,
            @NonNull ViewPager2 pager
    ) {
        this.rootView = rootView;
        this.container = container;
        this.pager = pager;
        this.tabs = tabs;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
