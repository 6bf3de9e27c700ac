/*
 * Holds a FrameLayout root with an app bar, two lists, a pager, an image, a chip container and two
 * filter chips. There is no inflate or bind, so callers find the views and pass them in.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.welteza.app.uiCore.CustomRecyclerView;
import com.welteza.app.uiCore.widget.FilterChip;

import androidx.viewbinding.ViewBinding;

public final class ViewPagerFilterBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * recyclerView uses the app's own list class while listView is a plain RecyclerView; they are
   * separate fields.
   */
  @NonNull
  public final CustomRecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final FilterChip firstChip;

  @NonNull
  public final FrameLayout chipContainer;

  @NonNull
  public final FilterChip secondChip;

  /**
   * Takes ten non-null views in field order with no checks; the two FilterChip parameters sit
   * apart, with chipContainer between them.
   */
  public ViewPagerFilterBinding(@NonNull FrameLayout root, @NonNull AppBarLayout appBarLayout,
      @NonNull CustomRecyclerView recyclerView, @NonNull ConstraintLayout contentLayout,
      @NonNull ViewPager2 viewPager, @NonNull AppCompatImageView iconView,
      @NonNull RecyclerView listView, @NonNull FilterChip firstChip,
      @NonNull FrameLayout chipContainer, @NonNull FilterChip secondChip) {
    this.root = root;
    this.appBarLayout = appBarLayout;
    this.recyclerView = recyclerView;
    this.contentLayout = contentLayout;
    this.viewPager = viewPager;
    this.iconView = iconView;
    this.listView = listView;
    this.firstChip = firstChip;
    this.chipContainer = chipContainer;
    this.secondChip = secondChip;
  }

  /**
   * Returns the root typed as View, as the interface declares.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }
}
