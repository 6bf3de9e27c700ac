package app.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.welteza.app.kz.R;
import android.widget.FrameLayout;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.navigation.NavigationView;
import com.welteza.app.uiCore.widget.CouponButton;
import com.welteza.app.uiCore.widget.FabView;
import com.welteza.app.uiCore.widget.NotAuthButtons;
import com.welteza.app.uiCore.widget.OrdinarView;
import com.welteza.app.uiCore.widget.snowfall.SnowfallView;

import androidx.viewbinding.ViewBinding;

/**
 * A binding rooted in a drawer layout. It exposes the icon, snowfall view, animation and refresh
 * layout; other views must be reached through root.
 */
public final class DrawerBinding implements ViewBinding {
  @NonNull
  public final DrawerLayout root;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final SnowfallView snowfallView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final View menu;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final OrdinarView ordinarView;

  @NonNull
  public final CouponButton couponButton;

  @NonNull
  public final NotAuthButtons notAuthButtons;

  @NonNull
  public final FabView fabView;

  @NonNull
  public final View lockView;

  @NonNull
  public final FrameLayout brgDrawerLayout;

  @NonNull
  public final View brgNavigationView;

  /**
   * Root and drawerLayout are both DrawerLayout, and only the first is stored as root. A swap
   * compiles and changes what getRoot returns.
   */
  public DrawerBinding(@NonNull DrawerLayout root, @NonNull DrawerLayout drawerLayout,
      @NonNull NavigationView navigationView, @NonNull CouponButton couponButton,
      @NonNull FabView fabView, @NonNull View placeholderView, @NonNull RecyclerView recyclerView,
      @NonNull AppCompatImageView iconView, @NonNull SnowfallView snowfallView,
      @NonNull LottieAnimationView animationView, @NonNull NotAuthButtons notAuthButtons,
      @NonNull OrdinarView ordinarView, @NonNull SwipeRefreshLayout refreshLayout, @NonNull View menu, @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull OrdinarView ordinarView, @NonNull CouponButton couponButton, @NonNull NotAuthButtons notAuthButtons, @NonNull FabView fabView, @NonNull View lockView, @NonNull FrameLayout brgDrawerLayout, @NonNull View brgNavigationView) {
    this.root = root;
    this.iconView = iconView;
    this.snowfallView = snowfallView;
    this.animationView = animationView;
    this.refreshLayout = refreshLayout;
    this.menu = menu;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.ordinarView = ordinarView;
    this.couponButton = couponButton;
    this.notAuthButtons = notAuthButtons;
    this.fabView = fabView;
    this.lockView = lockView;
    this.brgDrawerLayout = brgDrawerLayout;
    this.brgNavigationView = brgNavigationView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

    @NonNull
    public static DrawerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DrawerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.drawer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DrawerBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.drawer_layout;
            DrawerLayout drawerLayout = rootView.findViewById(id);
            if (drawerLayout == null) {
                break missingId;
            }
            id = R.id.navigation_view;
            NavigationView navigationView = rootView.findViewById(id);
            if (navigationView == null) {
                break missingId;
            }
            id = R.id.coupon_button;
            CouponButton couponButton = rootView.findViewById(id);
            if (couponButton == null) {
                break missingId;
            }
            id = R.id.fab_view;
            FabView fabView = rootView.findViewById(id);
            if (fabView == null) {
                break missingId;
            }
            id = R.id.placeholder_view;
            View placeholderView = rootView.findViewById(id);
            if (placeholderView == null) {
                break missingId;
            }
            id = R.id.recycler_view;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.icon_view;
            AppCompatImageView iconView = rootView.findViewById(id);
            if (iconView == null) {
                break missingId;
            }
            id = R.id.snowfall_view;
            SnowfallView snowfallView = rootView.findViewById(id);
            if (snowfallView == null) {
                break missingId;
            }
            id = R.id.animation_view;
            LottieAnimationView animationView = rootView.findViewById(id);
            if (animationView == null) {
                break missingId;
            }
            id = R.id.not_auth_buttons;
            NotAuthButtons notAuthButtons = rootView.findViewById(id);
            if (notAuthButtons == null) {
                break missingId;
            }
            id = R.id.ordinar_view;
            OrdinarView ordinarView = rootView.findViewById(id);
            if (ordinarView == null) {
                break missingId;
            }
            id = R.id.refresh_layout;
            SwipeRefreshLayout refreshLayout = rootView.findViewById(id);
            if (refreshLayout == null) {
                break missingId;
            }
            id = R.id.menu;
            View menu = rootView.findViewById(id);
            if (menu == null) {
                break missingId;
            }
            id = R.id.swipe_refresh_layout;
            SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
            if (swipeRefreshLayout == null) {
                break missingId;
            }
            id = R.id.ordinar_view;
            OrdinarView ordinarView = rootView.findViewById(id);
            if (ordinarView == null) {
                break missingId;
            }
            id = R.id.coupon_button;
            CouponButton couponButton = rootView.findViewById(id);
            if (couponButton == null) {
                break missingId;
            }
            id = R.id.not_auth_buttons;
            NotAuthButtons notAuthButtons = rootView.findViewById(id);
            if (notAuthButtons == null) {
                break missingId;
            }
            id = R.id.fab_view;
            FabView fabView = rootView.findViewById(id);
            if (fabView == null) {
                break missingId;
            }
            id = R.id.lock_view;
            View lockView = rootView.findViewById(id);
            if (lockView == null) {
                break missingId;
            }
            id = R.id.brg_drawer_layout;
            FrameLayout brgDrawerLayout = rootView.findViewById(id);
            if (brgDrawerLayout == null) {
                break missingId;
            }
            id = R.id.brg_navigation_view;
            View brgNavigationView = rootView.findViewById(id);
            if (brgNavigationView == null) {
                break missingId;
            }
            return new DrawerBinding((DrawerLayout) rootView, drawerLayout, navigationView, couponButton, fabView, placeholderView, recyclerView, iconView, snowfallView, animationView, notAuthButtons, ordinarView, refreshLayout, menu, swipeRefreshLayout, ordinarView, couponButton, notAuthButtons, fabView, lockView, brgDrawerLayout, brgNavigationView);
        }
        // The first view that the layout lacks is named in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
