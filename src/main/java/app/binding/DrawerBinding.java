package app.binding;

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

  /**
   * Root and drawerLayout are both DrawerLayout, and only the first is stored as root. A swap
   * compiles and changes what getRoot returns.
   */
  public DrawerBinding(@NonNull DrawerLayout root, @NonNull DrawerLayout drawerLayout,
      @NonNull NavigationView navigationView, @NonNull CouponButton couponButton,
      @NonNull FabView fabView, @NonNull View placeholderView, @NonNull RecyclerView recyclerView,
      @NonNull AppCompatImageView iconView, @NonNull SnowfallView snowfallView,
      @NonNull LottieAnimationView animationView, @NonNull NotAuthButtons notAuthButtons,
      @NonNull OrdinarView ordinarView, @NonNull SwipeRefreshLayout refreshLayout) {
    this.root = root;
    this.iconView = iconView;
    this.snowfallView = snowfallView;
    this.animationView = animationView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }
}
