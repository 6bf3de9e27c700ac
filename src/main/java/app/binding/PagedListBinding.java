package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for a pager, a list and a container frame under one ConstraintLayout root.
 */
public final class PagedListBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ViewPager2 pager;

    @NonNull
    public final RecyclerView listView;

    @NonNull
    public final FrameLayout emptyContainer;

    /**
     * Every argument has a distinct type, so a misordered call fails to compile.
     */
    public PagedListBinding(@NonNull ConstraintLayout rootLayout, @NonNull ViewPager2 pager, @NonNull RecyclerView listView, @NonNull FrameLayout emptyContainer) {
        this.rootLayout = rootLayout;
        this.pager = pager;
        this.listView = listView;
        this.emptyContainer = emptyContainer;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootLayout;
    }
}
