package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.welteza.app.uiCore.widget.CouponButton;
import com.welteza.app.uiCore.widget.FabView;
import com.welteza.app.uiCore.widget.NotAuthButtons;
import com.welteza.app.uiCore.widget.OrdinarView;

import androidx.viewbinding.ViewBinding;

/**
 * A binding rooted in a coordinator layout. Root is its only field, so every child view must be
 * reached through root.
 */
public final class BottomNavBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout root;

  /**
   * Root comes first. Every argument is annotated non-null, but the annotations are not checked at
   * runtime.
   */
  public BottomNavBinding(@NonNull CoordinatorLayout root, @NonNull BottomAppBar bottomAppBar,
      @NonNull FrameLayout leftFrame, @NonNull AppCompatImageView leftIcon,
      @NonNull AppCompatTextView leftText, @NonNull FrameLayout centerFrame,
      @NonNull AppCompatImageView centerIcon, @NonNull AppCompatTextView centerText,
      @NonNull FrameLayout rightFrame, @NonNull AppCompatImageView rightIcon,
      @NonNull AppCompatTextView rightText, @NonNull FrameLayout extraFrame,
      @NonNull AppCompatImageView extraIcon, @NonNull AppCompatTextView extraText,
      @NonNull FrameLayout lastFrame, @NonNull View lastDivider,
      @NonNull AppCompatImageView lastIcon, @NonNull AppCompatTextView lastText,
      @NonNull CouponButton couponButton, @NonNull FabView fabView, @NonNull View fabDivider,
      @NonNull NotAuthButtons notAuthButtons, @NonNull OrdinarView ordinarView,
      @NonNull View ordinarDivider) {
    this.root = root;
  }

  /**
   * Returns the coordinator root, the single view this binding holds.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }
}
