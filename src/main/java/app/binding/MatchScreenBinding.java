/*
 * Holds typed references to the views of a large screen: an app bar and coordinator, tabs, a
 * pager, a toolbar, an animation view, a fragment container and several rows of icons and frames,
 * all under a ConstraintLayout root. It has no inflate or bind method, so whoever builds it must
 * supply every view to the constructor, which stores each in the field of the same name. getRoot
 * returns the root, and the binding keeps no state beyond these final references.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewpager2.widget.ViewPager2;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.welteza.app.ui.welnoRix.headerTabFragment.HeaderTabInfoView;
import com.welteza.app.uiCore.widget.EllipsizedTextView;

public final class MatchScreenBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * This class only stores the AppBarLayout and the coordinator and sets up no scrolling behaviour
   * between them.
   */
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final LottieAnimationView animation;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView iconStart;

  @NonNull
  public final AppCompatImageView iconEnd;

  @NonNull
  public final FrameLayout frameStart;

  @NonNull
  public final AppCompatImageView iconMenu;

  @NonNull
  public final EllipsizedTextView titleView;

  @NonNull
  public final HeaderTabInfoView headerTab;

  @NonNull
  public final ConstraintLayout stripLayout;

  @NonNull
  public final View separator;

  @NonNull
  public final AppCompatImageView iconFilter;

  /**
   * Nothing here links tabs to pager; any connection between the TabLayout and the ViewPager2 has
   * to be made by the code that uses the binding.
   */
  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final AppCompatTextView subtitleView;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final AppCompatImageView iconOne;

  @NonNull
  public final FrameLayout frameOne;

  @NonNull
  public final AppCompatImageView iconTwo;

  @NonNull
  public final AppCompatImageView iconThree;

  @NonNull
  public final AppCompatImageView iconFour;

  @NonNull
  public final FrameLayout frameTwo;

  /**
   * Can host a fragment, but this binding only holds the reference and performs no fragment
   * transactions.
   */
  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ConstraintLayout layoutExtra;

  @NonNull
  public final AppCompatImageView iconExtra;

  @NonNull
  public final FrameLayout frameExtra;

  @NonNull
  public final AppCompatImageView iconLast;

  /**
   * A ViewPager2 shows no pages until an adapter is set on it, and this class sets none.
   */
  @NonNull
  public final ViewPager2 pager;

  /**
   * All thirty-three parameters are non-null and positional, in the same order as the field
   * declarations. Many share a type: ten AppCompatImageView, six ConstraintLayout including the
   * root, four FrameLayout and three plain View. Swapping two of the same type still compiles, so
   * callers must keep the order exact.
   */
  public MatchScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout headerLayout, @NonNull ConstraintLayout contentLayout,
      @NonNull AppBarLayout appBar, @NonNull CoordinatorLayout coordinator,
      @NonNull LottieAnimationView animation, @NonNull View divider,
      @NonNull AppCompatImageView iconStart, @NonNull AppCompatImageView iconEnd,
      @NonNull FrameLayout frameStart, @NonNull AppCompatImageView iconMenu,
      @NonNull EllipsizedTextView titleView, @NonNull HeaderTabInfoView headerTab,
      @NonNull ConstraintLayout stripLayout, @NonNull View separator,
      @NonNull AppCompatImageView iconFilter, @NonNull TabLayout tabs, @NonNull View dividerTop,
      @NonNull AppCompatTextView subtitleView, @NonNull ConstraintLayout bottomLayout,
      @NonNull AppCompatImageView iconOne, @NonNull FrameLayout frameOne,
      @NonNull AppCompatImageView iconTwo, @NonNull AppCompatImageView iconThree,
      @NonNull AppCompatImageView iconFour, @NonNull FrameLayout frameTwo,
      @NonNull FragmentContainerView fragmentContainer, @NonNull Toolbar toolbar,
      @NonNull ConstraintLayout layoutExtra, @NonNull AppCompatImageView iconExtra,
      @NonNull FrameLayout frameExtra, @NonNull AppCompatImageView iconLast,
      @NonNull ViewPager2 pager) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.contentLayout = contentLayout;
    this.appBar = appBar;
    this.coordinator = coordinator;
    this.animation = animation;
    this.divider = divider;
    this.iconStart = iconStart;
    this.iconEnd = iconEnd;
    this.frameStart = frameStart;
    this.iconMenu = iconMenu;
    this.titleView = titleView;
    this.headerTab = headerTab;
    this.stripLayout = stripLayout;
    this.separator = separator;
    this.iconFilter = iconFilter;
    this.tabs = tabs;
    this.dividerTop = dividerTop;
    this.subtitleView = subtitleView;
    this.bottomLayout = bottomLayout;
    this.iconOne = iconOne;
    this.frameOne = frameOne;
    this.iconTwo = iconTwo;
    this.iconThree = iconThree;
    this.iconFour = iconFour;
    this.frameTwo = frameTwo;
    this.fragmentContainer = fragmentContainer;
    this.toolbar = toolbar;
    this.layoutExtra = layoutExtra;
    this.iconExtra = iconExtra;
    this.frameExtra = frameExtra;
    this.iconLast = iconLast;
    this.pager = pager;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the outer ConstraintLayout, not coordinator or contentLayout, so adding this
    // binding's root to a parent adds the whole screen.
    return rootView;
  }
}
