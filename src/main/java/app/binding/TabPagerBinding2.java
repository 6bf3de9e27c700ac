/*
 * Holds a ConstraintLayout root with a divider, an inner content ConstraintLayout, a TabLayout, a
 * FrameLayout and a ViewPager2. It has only a constructor and getRoot, so callers find the views
 * and pass them in. Its tab, container and pager fields match those of MainScreenBinding3, which
 * also has a toolbar, an app bar and a button.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBinding;

public final class TabPagerBinding2 implements ViewBinding {

    @androidx.annotation.NonNull
    public final ConstraintLayout rootView;

    @androidx.annotation.NonNull
    public final View divider;

    @androidx.annotation.NonNull
    public final ConstraintLayout contentLayout;

    @androidx.annotation.NonNull
    public final TabLayout tabLayout;

    @androidx.annotation.NonNull
    public final FrameLayout frameContainer;

    @androidx.annotation.NonNull
    public final ViewPager2 viewPager;

    /**
     * rootView and contentLayout share the ConstraintLayout type, so their positions must not be
     * swapped.
     */
    public TabPagerBinding2(
            @androidx.annotation.NonNull ConstraintLayout rootView,
            @androidx.annotation.NonNull View divider,
            @androidx.annotation.NonNull ConstraintLayout contentLayout,
            @androidx.annotation.NonNull TabLayout tabLayout,
            @androidx.annotation.NonNull FrameLayout frameContainer,
            @androidx.annotation.NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.divider = divider;
        this.contentLayout = contentLayout;
        this.tabLayout = tabLayout;
        this.frameContainer = frameContainer;
        this.viewPager = viewPager;
    }

    /**
     * Returns rootView as View.
     */
    @androidx.annotation.NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }

}
