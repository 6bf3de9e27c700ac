/*
 * Gives typed access to the views of one inflated layout whose root is a CoordinatorLayout. The
 * inflate overloads create the view tree and hand its root to bind, which resolves every required
 * child by ID before calling the private constructor. Lookups run in a fixed order, and the first
 * missing ID stops the whole binding with a NullPointerException naming that resource, so a
 * returned binding has every field set. Instances hold only final references and no other state;
 * the view tree stays owned by whoever inflated or supplied it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.bottomappbar.BottomAppBar;
import com.welteza.app.kz.R;
import com.welteza.app.uiCore.widget.CouponButton;
import com.welteza.app.uiCore.widget.FabView;
import com.welteza.app.uiCore.widget.LoadingButton;
import com.welteza.app.uiCore.widget.NotAuthButtons;
import com.welteza.app.uiCore.widget.OrdinarView;

/**
 * Holds the views of the bottom_nav layout (MainBottomMenuScreen): the main flow, the bottom bar with
 * its five tabs and the views over them.
 */
public final class BottomNavBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot; it is the same object bind received, cast to
     * CoordinatorLayout.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    /**
     * Each public field is assigned from findViewById's generic result, so if the layout puts a
     * different view class under that ID, the assignment in bind throws ClassCastException instead
     * of yielding null.
     */
    @NonNull
    public final BottomAppBar btmBottomAppBar;

    @NonNull
    public final View topDividerView;

    /**
     * ordinarView, notAuthButtons, couponButton and fabView use the app's own widget classes, so
     * the layout must declare exactly those classes, or subclasses of them, under these IDs.
     */
    @NonNull
    public final OrdinarView ordinarView;

    @NonNull
    public final NotAuthButtons notAuthButtons;

    @NonNull
    public final CouponButton couponButton;

    @NonNull
    public final FabView fabView;

    /**
     * Typed as plain View, so any view class placed under lock_view satisfies bind.
     */
    @NonNull
    public final View lockView;

    /**
     * Each of the five LoadingButton fields comes with an image view and a text view bound by
     * their own IDs, so the icon and label are reachable directly from the binding.
     */
    @NonNull
    public final LoadingButton btmMainButton;

    @NonNull
    public final AppCompatImageView btmMainButtonImageView;

    @NonNull
    public final AppCompatTextView btmMainButtonTextView;

    @NonNull
    public final LoadingButton btmLiveButton;

    @NonNull
    public final AppCompatImageView btmLiveButtonImageView;

    @NonNull
    public final AppCompatTextView btmLiveButtonTextView;

    @NonNull
    public final LoadingButton btmLineButton;

    @NonNull
    public final AppCompatImageView btmLineButtonImageView;

    @NonNull
    public final AppCompatTextView btmLineButtonTextView;

    @NonNull
    public final LoadingButton btmHistoryButton;

    @NonNull
    public final AppCompatImageView btmHistoryButtonImageView;

    @NonNull
    public final AppCompatTextView btmHistoryButtonTextView;

    @NonNull
    public final LoadingButton btmMenuButton;

    @NonNull
    public final AppCompatImageView btmMenuButtonImageView;

    @NonNull
    public final AppCompatTextView btmMenuButtonTextView;

    /**
     * Only the menu tab has this extra View; the other four tabs bind just a button, an image and
     * a text.
     */
    @NonNull
    public final View btmMenuButtonDotView;

    /**
     * Private, so bind is the only way to get an instance; it does no null checks of its own and
     * relies on bind having rejected every missing view first.
     */
    private BottomNavBinding(@NonNull CoordinatorLayout rootView, @NonNull BottomAppBar btmBottomAppBar, @NonNull View topDividerView, @NonNull OrdinarView ordinarView, @NonNull NotAuthButtons notAuthButtons, @NonNull CouponButton couponButton, @NonNull FabView fabView, @NonNull View lockView, @NonNull LoadingButton btmMainButton, @NonNull AppCompatImageView btmMainButtonImageView, @NonNull AppCompatTextView btmMainButtonTextView, @NonNull LoadingButton btmLiveButton, @NonNull AppCompatImageView btmLiveButtonImageView, @NonNull AppCompatTextView btmLiveButtonTextView, @NonNull LoadingButton btmLineButton, @NonNull AppCompatImageView btmLineButtonImageView, @NonNull AppCompatTextView btmLineButtonTextView, @NonNull LoadingButton btmHistoryButton, @NonNull AppCompatImageView btmHistoryButtonImageView, @NonNull AppCompatTextView btmHistoryButtonTextView, @NonNull LoadingButton btmMenuButton, @NonNull AppCompatImageView btmMenuButtonImageView, @NonNull AppCompatTextView btmMenuButtonTextView, @NonNull View btmMenuButtonDotView) {
        this.rootView = rootView;
        this.btmBottomAppBar = btmBottomAppBar;
        this.topDividerView = topDividerView;
        this.ordinarView = ordinarView;
        this.notAuthButtons = notAuthButtons;
        this.couponButton = couponButton;
        this.fabView = fabView;
        this.lockView = lockView;
        this.btmMainButton = btmMainButton;
        this.btmMainButtonImageView = btmMainButtonImageView;
        this.btmMainButtonTextView = btmMainButtonTextView;
        this.btmLiveButton = btmLiveButton;
        this.btmLiveButtonImageView = btmLiveButtonImageView;
        this.btmLiveButtonTextView = btmLiveButtonTextView;
        this.btmLineButton = btmLineButton;
        this.btmLineButtonImageView = btmLineButtonImageView;
        this.btmLineButtonTextView = btmLineButtonTextView;
        this.btmHistoryButton = btmHistoryButton;
        this.btmHistoryButtonImageView = btmHistoryButtonImageView;
        this.btmHistoryButtonTextView = btmHistoryButtonTextView;
        this.btmMenuButton = btmMenuButton;
        this.btmMenuButtonImageView = btmMenuButtonImageView;
        this.btmMenuButtonTextView = btmMenuButtonTextView;
        this.btmMenuButtonDotView = btmMenuButtonDotView;
    }

    /**
     * Narrows the interface's View return type to CoordinatorLayout, so callers can use
     * coordinator methods without a cast.
     */
    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's layout_* attributes have no container to resolve
     * against and the result is not attached anywhere.
     */
    @NonNull
    public static BottomNavBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Always inflates with attachToParent false and adds the root itself, so the returned view is
     * the layout root rather than the parent; passing parent still lets the inflater build
     * matching layout params. A true attachToParent requires a non-null parent, since addView is
     * then called on it.
     */
    @NonNull
    public static BottomNavBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.bottom_nav, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Runs after any attach, so if a required view is missing, the exception is thrown with
        // the root already added to parent.
        return bind(root);
    }

    /**
     * Looks up each required ID in a fixed order under rootView and its descendants, and breaks
     * out of the labelled block at the first null, leaving id on the failing ID. Example: if
     * lock_view is absent, the first six lookups succeed, id becomes R.id.lock_view, the break
     * skips the return, and the thrown message names lock_view's resource.
     */
    @NonNull
    public static BottomNavBinding bind(@NonNull View rootView) {
        // Declared outside the block so its last assigned value survives the break and can be
        // named in the error.
        int id;
        // The labelled block gives every failed lookup one shared exit to the throw below instead
        // of a separate throw for each view.
        missingId: {
            id = R.id.btm_bottom_app_bar;
            BottomAppBar btmBottomAppBar = rootView.findViewById(id);
            if (btmBottomAppBar == null) {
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
            id = R.id.not_auth_buttons;
            NotAuthButtons notAuthButtons = rootView.findViewById(id);
            if (notAuthButtons == null) {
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
            id = R.id.lock_view;
            View lockView = rootView.findViewById(id);
            if (lockView == null) {
                break missingId;
            }
            id = R.id.btm_main_button;
            LoadingButton btmMainButton = rootView.findViewById(id);
            if (btmMainButton == null) {
                break missingId;
            }
            id = R.id.btm_main_button_image_view;
            AppCompatImageView btmMainButtonImageView = rootView.findViewById(id);
            if (btmMainButtonImageView == null) {
                break missingId;
            }
            id = R.id.btm_main_button_text_view;
            AppCompatTextView btmMainButtonTextView = rootView.findViewById(id);
            if (btmMainButtonTextView == null) {
                break missingId;
            }
            id = R.id.btm_live_button;
            LoadingButton btmLiveButton = rootView.findViewById(id);
            if (btmLiveButton == null) {
                break missingId;
            }
            id = R.id.btm_live_button_image_view;
            AppCompatImageView btmLiveButtonImageView = rootView.findViewById(id);
            if (btmLiveButtonImageView == null) {
                break missingId;
            }
            id = R.id.btm_live_button_text_view;
            AppCompatTextView btmLiveButtonTextView = rootView.findViewById(id);
            if (btmLiveButtonTextView == null) {
                break missingId;
            }
            id = R.id.btm_line_button;
            LoadingButton btmLineButton = rootView.findViewById(id);
            if (btmLineButton == null) {
                break missingId;
            }
            id = R.id.btm_line_button_image_view;
            AppCompatImageView btmLineButtonImageView = rootView.findViewById(id);
            if (btmLineButtonImageView == null) {
                break missingId;
            }
            id = R.id.btm_line_button_text_view;
            AppCompatTextView btmLineButtonTextView = rootView.findViewById(id);
            if (btmLineButtonTextView == null) {
                break missingId;
            }
            id = R.id.btm_history_button;
            LoadingButton btmHistoryButton = rootView.findViewById(id);
            if (btmHistoryButton == null) {
                break missingId;
            }
            id = R.id.btm_history_button_image_view;
            AppCompatImageView btmHistoryButtonImageView = rootView.findViewById(id);
            if (btmHistoryButtonImageView == null) {
                break missingId;
            }
            id = R.id.btm_history_button_text_view;
            AppCompatTextView btmHistoryButtonTextView = rootView.findViewById(id);
            if (btmHistoryButtonTextView == null) {
                break missingId;
            }
            id = R.id.btm_menu_button;
            LoadingButton btmMenuButton = rootView.findViewById(id);
            if (btmMenuButton == null) {
                break missingId;
            }
            id = R.id.btm_menu_button_image_view;
            AppCompatImageView btmMenuButtonImageView = rootView.findViewById(id);
            if (btmMenuButtonImageView == null) {
                break missingId;
            }
            id = R.id.btm_menu_button_text_view;
            AppCompatTextView btmMenuButtonTextView = rootView.findViewById(id);
            if (btmMenuButtonTextView == null) {
                break missingId;
            }
            id = R.id.btm_menu_button_dot_view;
            View btmMenuButtonDotView = rootView.findViewById(id);
            if (btmMenuButtonDotView == null) {
                break missingId;
            }
            // All lookups passed; the cast assumes the root is a CoordinatorLayout and throws
            // ClassCastException for any other class.
            return new BottomNavBinding((CoordinatorLayout) rootView, btmBottomAppBar, topDividerView, ordinarView, notAuthButtons, couponButton, fabView, lockView, btmMainButton, btmMainButtonImageView, btmMainButtonTextView, btmLiveButton, btmLiveButtonImageView, btmLiveButtonTextView, btmLineButton, btmLineButtonImageView, btmLineButtonTextView, btmHistoryButton, btmHistoryButtonImageView, btmHistoryButtonTextView, btmMenuButton, btmMenuButtonImageView, btmMenuButtonTextView, btmMenuButtonDotView);
        }
        // Reached only through a break; getResourceName turns the numeric ID into its
        // package:type/entry form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // An unchecked exception, so callers of bind and inflate need no throws clause; no partial
        // binding is ever returned.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
