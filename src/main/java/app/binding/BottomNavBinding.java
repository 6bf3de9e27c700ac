package app.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.welteza.app.kz.R;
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

import viewbinding.ViewBinding;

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

    @NonNull
    public static BottomNavBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomNavBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.bottom_nav, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomNavBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.bottom_app_bar;
            BottomAppBar bottomAppBar = rootView.findViewById(id);
            if (bottomAppBar == null) {
                break missingId;
            }
            id = R.id.left_frame;
            FrameLayout leftFrame = rootView.findViewById(id);
            if (leftFrame == null) {
                break missingId;
            }
            id = R.id.left_icon;
            AppCompatImageView leftIcon = rootView.findViewById(id);
            if (leftIcon == null) {
                break missingId;
            }
            id = R.id.left_text;
            AppCompatTextView leftText = rootView.findViewById(id);
            if (leftText == null) {
                break missingId;
            }
            id = R.id.center_frame;
            FrameLayout centerFrame = rootView.findViewById(id);
            if (centerFrame == null) {
                break missingId;
            }
            id = R.id.center_icon;
            AppCompatImageView centerIcon = rootView.findViewById(id);
            if (centerIcon == null) {
                break missingId;
            }
            id = R.id.center_text;
            AppCompatTextView centerText = rootView.findViewById(id);
            if (centerText == null) {
                break missingId;
            }
            id = R.id.right_frame;
            FrameLayout rightFrame = rootView.findViewById(id);
            if (rightFrame == null) {
                break missingId;
            }
            id = R.id.right_icon;
            AppCompatImageView rightIcon = rootView.findViewById(id);
            if (rightIcon == null) {
                break missingId;
            }
            id = R.id.right_text;
            AppCompatTextView rightText = rootView.findViewById(id);
            if (rightText == null) {
                break missingId;
            }
            id = R.id.extra_frame;
            FrameLayout extraFrame = rootView.findViewById(id);
            if (extraFrame == null) {
                break missingId;
            }
            id = R.id.extra_icon;
            AppCompatImageView extraIcon = rootView.findViewById(id);
            if (extraIcon == null) {
                break missingId;
            }
            id = R.id.extra_text;
            AppCompatTextView extraText = rootView.findViewById(id);
            if (extraText == null) {
                break missingId;
            }
            id = R.id.last_frame;
            FrameLayout lastFrame = rootView.findViewById(id);
            if (lastFrame == null) {
                break missingId;
            }
            id = R.id.last_divider;
            View lastDivider = rootView.findViewById(id);
            if (lastDivider == null) {
                break missingId;
            }
            id = R.id.last_icon;
            AppCompatImageView lastIcon = rootView.findViewById(id);
            if (lastIcon == null) {
                break missingId;
            }
            id = R.id.last_text;
            AppCompatTextView lastText = rootView.findViewById(id);
            if (lastText == null) {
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
            id = R.id.fab_divider;
            View fabDivider = rootView.findViewById(id);
            if (fabDivider == null) {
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
            id = R.id.ordinar_divider;
            View ordinarDivider = rootView.findViewById(id);
            if (ordinarDivider == null) {
                break missingId;
            }
            return new BottomNavBinding((CoordinatorLayout) rootView, bottomAppBar, leftFrame, leftIcon, leftText, centerFrame, centerIcon, centerText, rightFrame, rightIcon, rightText, extraFrame, extraIcon, extraText, lastFrame, lastDivider, lastIcon, lastText, couponButton, fabView, fabDivider, notAuthButtons, ordinarView, ordinarDivider);
        }
        // The first view that the layout lacks is named in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
