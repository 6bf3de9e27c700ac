package app.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.welteza.app.kz.R;
import com.welteza.app.uiCore.widget.LoadingButton;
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

  @NonNull
  public final LoadingButton btmLineButton;

  @NonNull
  public final AppCompatTextView btmLineButtonTextView;

  @NonNull
  public final AppCompatImageView btmLineButtonImageView;

  @NonNull
  public final LoadingButton btmHistoryButton;

  @NonNull
  public final AppCompatTextView btmHistoryButtonTextView;

  @NonNull
  public final AppCompatImageView btmHistoryButtonImageView;

  @NonNull
  public final LoadingButton btmMenuButton;

  @NonNull
  public final View btmMenuButtonDotView;

  @NonNull
  public final AppCompatTextView btmMenuButtonTextView;

  @NonNull
  public final AppCompatImageView btmMenuButtonImageView;

  @NonNull
  public final View btmBottomAppBar;

  @NonNull
  public final FabView fabView;

  @NonNull
  public final View lockView;

  @NonNull
  public final View topDividerView;

  @NonNull
  public final OrdinarView ordinarView;

  @NonNull
  public final CouponButton couponButton;

  @NonNull
  public final NotAuthButtons notAuthButtons;

  @NonNull
  public final LoadingButton btmMainButton;

  @NonNull
  public final AppCompatTextView btmMainButtonTextView;

  @NonNull
  public final AppCompatImageView btmMainButtonImageView;

  @NonNull
  public final LoadingButton btmLiveButton;

  @NonNull
  public final AppCompatTextView btmLiveButtonTextView;

  @NonNull
  public final AppCompatImageView btmLiveButtonImageView;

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
      @NonNull View ordinarDivider, @NonNull LoadingButton btmLineButton, @NonNull AppCompatTextView btmLineButtonTextView, @NonNull AppCompatImageView btmLineButtonImageView, @NonNull LoadingButton btmHistoryButton, @NonNull AppCompatTextView btmHistoryButtonTextView, @NonNull AppCompatImageView btmHistoryButtonImageView, @NonNull LoadingButton btmMenuButton, @NonNull View btmMenuButtonDotView, @NonNull AppCompatTextView btmMenuButtonTextView, @NonNull AppCompatImageView btmMenuButtonImageView, @NonNull View btmBottomAppBar, @NonNull FabView fabView, @NonNull View lockView, @NonNull View topDividerView, @NonNull OrdinarView ordinarView, @NonNull CouponButton couponButton, @NonNull NotAuthButtons notAuthButtons, @NonNull LoadingButton btmMainButton, @NonNull AppCompatTextView btmMainButtonTextView, @NonNull AppCompatImageView btmMainButtonImageView, @NonNull LoadingButton btmLiveButton, @NonNull AppCompatTextView btmLiveButtonTextView, @NonNull AppCompatImageView btmLiveButtonImageView) {
    this.root = root;
    this.btmLineButton = btmLineButton;
    this.btmLineButtonTextView = btmLineButtonTextView;
    this.btmLineButtonImageView = btmLineButtonImageView;
    this.btmHistoryButton = btmHistoryButton;
    this.btmHistoryButtonTextView = btmHistoryButtonTextView;
    this.btmHistoryButtonImageView = btmHistoryButtonImageView;
    this.btmMenuButton = btmMenuButton;
    this.btmMenuButtonDotView = btmMenuButtonDotView;
    this.btmMenuButtonTextView = btmMenuButtonTextView;
    this.btmMenuButtonImageView = btmMenuButtonImageView;
    this.btmBottomAppBar = btmBottomAppBar;
    this.fabView = fabView;
    this.lockView = lockView;
    this.topDividerView = topDividerView;
    this.ordinarView = ordinarView;
    this.couponButton = couponButton;
    this.notAuthButtons = notAuthButtons;
    this.btmMainButton = btmMainButton;
    this.btmMainButtonTextView = btmMainButtonTextView;
    this.btmMainButtonImageView = btmMainButtonImageView;
    this.btmLiveButton = btmLiveButton;
    this.btmLiveButtonTextView = btmLiveButtonTextView;
    this.btmLiveButtonImageView = btmLiveButtonImageView;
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
            id = R.id.btm_line_button;
            LoadingButton btmLineButton = rootView.findViewById(id);
            if (btmLineButton == null) {
                break missingId;
            }
            id = R.id.btm_line_button_text_view;
            AppCompatTextView btmLineButtonTextView = rootView.findViewById(id);
            if (btmLineButtonTextView == null) {
                break missingId;
            }
            id = R.id.btm_line_button_image_view;
            AppCompatImageView btmLineButtonImageView = rootView.findViewById(id);
            if (btmLineButtonImageView == null) {
                break missingId;
            }
            id = R.id.btm_history_button;
            LoadingButton btmHistoryButton = rootView.findViewById(id);
            if (btmHistoryButton == null) {
                break missingId;
            }
            id = R.id.btm_history_button_text_view;
            AppCompatTextView btmHistoryButtonTextView = rootView.findViewById(id);
            if (btmHistoryButtonTextView == null) {
                break missingId;
            }
            id = R.id.btm_history_button_image_view;
            AppCompatImageView btmHistoryButtonImageView = rootView.findViewById(id);
            if (btmHistoryButtonImageView == null) {
                break missingId;
            }
            id = R.id.btm_menu_button;
            LoadingButton btmMenuButton = rootView.findViewById(id);
            if (btmMenuButton == null) {
                break missingId;
            }
            id = R.id.btm_menu_button_dot_view;
            View btmMenuButtonDotView = rootView.findViewById(id);
            if (btmMenuButtonDotView == null) {
                break missingId;
            }
            id = R.id.btm_menu_button_text_view;
            AppCompatTextView btmMenuButtonTextView = rootView.findViewById(id);
            if (btmMenuButtonTextView == null) {
                break missingId;
            }
            id = R.id.btm_menu_button_image_view;
            AppCompatImageView btmMenuButtonImageView = rootView.findViewById(id);
            if (btmMenuButtonImageView == null) {
                break missingId;
            }
            id = R.id.btm_bottom_app_bar;
            View btmBottomAppBar = rootView.findViewById(id);
            if (btmBottomAppBar == null) {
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
            id = R.id.top_divider_view;
            View topDividerView = rootView.findViewById(id);
            if (topDividerView == null) {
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
            id = R.id.btm_main_button;
            LoadingButton btmMainButton = rootView.findViewById(id);
            if (btmMainButton == null) {
                break missingId;
            }
            id = R.id.btm_main_button_text_view;
            AppCompatTextView btmMainButtonTextView = rootView.findViewById(id);
            if (btmMainButtonTextView == null) {
                break missingId;
            }
            id = R.id.btm_main_button_image_view;
            AppCompatImageView btmMainButtonImageView = rootView.findViewById(id);
            if (btmMainButtonImageView == null) {
                break missingId;
            }
            id = R.id.btm_live_button;
            LoadingButton btmLiveButton = rootView.findViewById(id);
            if (btmLiveButton == null) {
                break missingId;
            }
            id = R.id.btm_live_button_text_view;
            AppCompatTextView btmLiveButtonTextView = rootView.findViewById(id);
            if (btmLiveButtonTextView == null) {
                break missingId;
            }
            id = R.id.btm_live_button_image_view;
            AppCompatImageView btmLiveButtonImageView = rootView.findViewById(id);
            if (btmLiveButtonImageView == null) {
                break missingId;
            }
            return new BottomNavBinding((CoordinatorLayout) rootView, bottomAppBar, leftFrame, leftIcon, leftText, centerFrame, centerIcon, centerText, rightFrame, rightIcon, rightText, extraFrame, extraIcon, extraText, lastFrame, lastDivider, lastIcon, lastText, couponButton, fabView, fabDivider, notAuthButtons, ordinarView, ordinarDivider, btmLineButton, btmLineButtonTextView, btmLineButtonImageView, btmHistoryButton, btmHistoryButtonTextView, btmHistoryButtonImageView, btmMenuButton, btmMenuButtonDotView, btmMenuButtonTextView, btmMenuButtonImageView, btmBottomAppBar, fabView, lockView, topDividerView, ordinarView, couponButton, notAuthButtons, btmMainButton, btmMainButtonTextView, btmMainButtonImageView, btmLiveButton, btmLiveButtonTextView, btmLiveButtonImageView);
        }
        // The first view that the layout lacks is named in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
