/*
 * Holds the views of a screen whose ConstraintLayout root contains a LoadingButton, an
 * AppBarLayout with a Toolbar, a CoordinatorLayout, and a content ConstraintLayout with a
 * TabLayout, a FrameLayout and a ViewPager2. It has only a constructor and getRoot, so the views
 * are found elsewhere and passed in, and the fields give callers typed access to each one.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.welteza.app.uiCore.widget.LoadingButton;

import androidx.viewbinding.ViewBinding;

public final class MainScreenBinding3 implements ViewBinding {

    @androidx.annotation.NonNull
    public final ConstraintLayout rootView;

    @androidx.annotation.NonNull
    public final LoadingButton actionButton;

    @androidx.annotation.NonNull
    public final AppBarLayout appBar;

    @androidx.annotation.NonNull
    public final CoordinatorLayout coordinator;

    @androidx.annotation.NonNull
    public final Toolbar toolbar;

    /**
     * A second ConstraintLayout found inside the root; it is not the view getRoot returns.
     */
    @androidx.annotation.NonNull
    public final ConstraintLayout contentLayout;

    @androidx.annotation.NonNull
    public final TabLayout tabLayout;

    @androidx.annotation.NonNull
    public final FrameLayout frameContainer;

    @androidx.annotation.NonNull
    public final ViewPager2 viewPager;

    /**
     * Nine arguments are stored as given; rootView and contentLayout share the ConstraintLayout
     * type, so swapping them compiles but binds the wrong views.
     */
    public MainScreenBinding3(
            @androidx.annotation.NonNull ConstraintLayout rootView,
            @androidx.annotation.NonNull LoadingButton actionButton,
            @androidx.annotation.NonNull AppBarLayout appBar,
            @androidx.annotation.NonNull CoordinatorLayout coordinator,
            @androidx.annotation.NonNull Toolbar toolbar,
            @androidx.annotation.NonNull ConstraintLayout contentLayout,
            @androidx.annotation.NonNull TabLayout tabLayout,
            @androidx.annotation.NonNull FrameLayout frameContainer,
            @androidx.annotation.NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.appBar = appBar;
        this.coordinator = coordinator;
        this.toolbar = toolbar;
        this.contentLayout = contentLayout;
        this.tabLayout = tabLayout;
        this.frameContainer = frameContainer;
        this.viewPager = viewPager;
    }

    /**
     * Returns rootView as a View.
     */
    @androidx.annotation.NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }

}
