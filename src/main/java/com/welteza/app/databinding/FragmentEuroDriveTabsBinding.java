/*
 * Holds typed references to the app bar, tab strip, header toolbar, pager and container views of
 * the fragment_euro_drive_tabs layout. The inflate overloads build the layout and pass it to bind.
 * bind checks the required views in a fixed order and throws a NullPointerException naming the
 * first one missing. The root must be a ConstraintLayout, and it is stored both as the private
 * root behind getRoot and as the public euroDriveRoot field, which are the same object.
 */
package com.welteza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.welteza.app.R;

public final class FragmentEuroDriveTabsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout euroDriveAppbar;

  @NonNull
  public final ViewPager euroDriveContentViewPager;

  @NonNull
  public final CoordinatorLayout euroDriveCoordinatorLayout;

  @NonNull
  public final Toolbar euroDriveHeader;

  @NonNull
  public final ConstraintLayout euroDriveRoot;

  @NonNull
  public final TabLayout euroDriveTabLayout;

  @NonNull
  public final FrameLayout euroDriveToolbarContainer;

  private FragmentEuroDriveTabsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout euroDriveAppbar, @NonNull ViewPager euroDriveContentViewPager,
      @NonNull CoordinatorLayout euroDriveCoordinatorLayout, @NonNull Toolbar euroDriveHeader,
      @NonNull ConstraintLayout euroDriveRoot, @NonNull TabLayout euroDriveTabLayout,
      @NonNull FrameLayout euroDriveToolbarContainer) {
    this.rootView = rootView;
    this.euroDriveAppbar = euroDriveAppbar;
    this.euroDriveContentViewPager = euroDriveContentViewPager;
    this.euroDriveCoordinatorLayout = euroDriveCoordinatorLayout;
    this.euroDriveHeader = euroDriveHeader;
    this.euroDriveRoot = euroDriveRoot;
    this.euroDriveTabLayout = euroDriveTabLayout;
    this.euroDriveToolbarContainer = euroDriveToolbarContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEuroDriveTabsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEuroDriveTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the layout itself. The explicit addView below requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_euro_drive_tabs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEuroDriveTabsBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so the labelled block can exit with the id of the first missing
    // view. If euro_drive_header is absent, id holds R.id.euro_drive_header, and the tab layout
    // and toolbar container are never looked up.
    missingId: {
      id = R.id.euro_drive_appbar;
      AppBarLayout euroDriveAppbar = rootView.findViewById(R.id.euro_drive_appbar);
      if (euroDriveAppbar == null) {
        break missingId;
      }

      id = R.id.euro_drive_content_view_pager;
      ViewPager euroDriveContentViewPager = rootView.findViewById(R.id.euro_drive_content_view_pager);
      if (euroDriveContentViewPager == null) {
        break missingId;
      }

      id = R.id.euro_drive_coordinator_layout;
      CoordinatorLayout euroDriveCoordinatorLayout = rootView.findViewById(R.id.euro_drive_coordinator_layout);
      if (euroDriveCoordinatorLayout == null) {
        break missingId;
      }

      id = R.id.euro_drive_header;
      Toolbar euroDriveHeader = rootView.findViewById(R.id.euro_drive_header);
      if (euroDriveHeader == null) {
        break missingId;
      }

      // Not looked up by id: the root itself serves as euroDriveRoot. A root of another type
      // throws ClassCastException here, after the first four views are found and before the last
      // two are checked.
      ConstraintLayout euroDriveRoot = (ConstraintLayout) rootView;

      id = R.id.euro_drive_tab_layout;
      TabLayout euroDriveTabLayout = rootView.findViewById(R.id.euro_drive_tab_layout);
      if (euroDriveTabLayout == null) {
        break missingId;
      }

      id = R.id.euro_drive_toolbar_container;
      FrameLayout euroDriveToolbarContainer = rootView.findViewById(R.id.euro_drive_toolbar_container);
      if (euroDriveToolbarContainer == null) {
        break missingId;
      }

      return new FragmentEuroDriveTabsBinding((ConstraintLayout) rootView, euroDriveAppbar,
          euroDriveContentViewPager, euroDriveCoordinatorLayout, euroDriveHeader, euroDriveRoot,
          euroDriveTabLayout, euroDriveToolbarContainer);
    }
    // Reached only through a break, so id always names a view for which findViewById returned
    // null; its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
