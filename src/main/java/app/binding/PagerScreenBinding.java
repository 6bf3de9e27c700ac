package app.binding;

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

    /**
     * rootFrame and footerContainer are both FrameLayout, so only their position tells them apart.
     */
    public PagerScreenBinding(
            @NonNull FrameLayout rootFrame,
            @NonNull ViewPager2 viewPager,
            @NonNull RecyclerView tabList,
            @NonNull FrameLayout footerContainer
    ) {
        this.rootFrame = rootFrame;
        this.viewPager = viewPager;
        this.tabList = tabList;
        this.footerContainer = footerContainer;
    }

    @NonNull
    @Override
    public final View getRoot() {
        // The root is rootFrame, not viewPager.
        return rootFrame;
    }
}
