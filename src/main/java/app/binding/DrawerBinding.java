/*
 * Binds a layout rooted at a DrawerLayout by looking up twelve child IDs in a fixed order under
 * that root, then handing them with the root to a private constructor. The inflate overloads build
 * the tree and delegate to bind. bind stops at the first missing ID and throws a
 * NullPointerException naming it, so no binding exists with an unresolved view. The binding holds
 * only final references to views the caller owns.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.navigation.NavigationView;
import com.welteza.app.kz.R;
import com.welteza.app.uiCore.widget.CouponButton;
import com.welteza.app.uiCore.widget.FabView;
import com.welteza.app.uiCore.widget.NotAuthButtons;
import com.welteza.app.uiCore.widget.OrdinarView;
import com.welteza.app.uiCore.widget.snowfall.SnowfallView;

/**
 * Holds the views of the drawer layout (BurgerMenuScreen): the root drawer with the main flow and
 * the navigation view with the menu list.
 */
public final class DrawerBinding implements ViewBinding {
    /**
     * The view passed to bind, cast to DrawerLayout; brgDrawerLayout is looked up separately by
     * ID.
     */
    @NonNull
    private final DrawerLayout rootView;

    /**
     * findViewById also matches the root itself, so if the root carries brg_drawer_layout, this
     * field and rootView are the same object.
     */
    @NonNull
    public final DrawerLayout brgDrawerLayout;

    @NonNull
    public final NavigationView brgNavigationView;

    @NonNull
    public final OrdinarView ordinarView;

    @NonNull
    public final NotAuthButtons notAuthButtons;

    @NonNull
    public final CouponButton couponButton;

    @NonNull
    public final FabView fabView;

    /**
     * Plain View, so any view class placed under lock_view satisfies bind.
     */
    @NonNull
    public final View lockView;

    /**
     * Like the other public fields, this is assigned from a generic findViewById result; a
     * different view class under the ID throws ClassCastException in bind.
     */
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    @NonNull
    public final RecyclerView menu;

    @NonNull
    public final SnowfallView snowfallView;

    @NonNull
    public final AppCompatImageView iconView;

    @NonNull
    public final LottieAnimationView animationView;

    /**
     * Private: instances come only from bind, which has already rejected every missing view.
     */
    private DrawerBinding(@NonNull DrawerLayout rootView, @NonNull DrawerLayout brgDrawerLayout, @NonNull NavigationView brgNavigationView, @NonNull OrdinarView ordinarView, @NonNull NotAuthButtons notAuthButtons, @NonNull CouponButton couponButton, @NonNull FabView fabView, @NonNull View lockView, @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull RecyclerView menu, @NonNull SnowfallView snowfallView, @NonNull AppCompatImageView iconView, @NonNull LottieAnimationView animationView) {
        this.rootView = rootView;
        this.brgDrawerLayout = brgDrawerLayout;
        this.brgNavigationView = brgNavigationView;
        this.ordinarView = ordinarView;
        this.notAuthButtons = notAuthButtons;
        this.couponButton = couponButton;
        this.fabView = fabView;
        this.lockView = lockView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.menu = menu;
        this.snowfallView = snowfallView;
        this.iconView = iconView;
        this.animationView = animationView;
    }

    /**
     * Returns the root typed as DrawerLayout, narrower than the interface's View.
     */
    @Override
    @NonNull
    public DrawerLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's layout_* attributes are not resolved and nothing is
     * attached.
     */
    @NonNull
    public static DrawerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates detached and adds the root to parent only if attachToParent is true, which requires
     * parent to be non-null; in both cases the method returns the layout root.
     */
    @NonNull
    public static DrawerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.drawer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding follows the attach, so a missing view throws with the root already added.
        return bind(root);
    }

    /**
     * Looks up the twelve IDs from brg_drawer_layout to animation_view, and the first null breaks
     * out with id on that ID. Example: a layout without snowfall_view passes nine lookups, then id
     * is R.id.snowfall_view and the message names it.
     */
    @NonNull
    public static DrawerBinding bind(@NonNull View rootView) {
        // Kept outside the labelled block so its value survives the break.
        int id;
        missingId: {
            id = R.id.brg_drawer_layout;
            DrawerLayout brgDrawerLayout = rootView.findViewById(id);
            if (brgDrawerLayout == null) {
                break missingId;
            }
            id = R.id.brg_navigation_view;
            NavigationView brgNavigationView = rootView.findViewById(id);
            if (brgNavigationView == null) {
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
            id = R.id.swipe_refresh_layout;
            SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
            if (swipeRefreshLayout == null) {
                break missingId;
            }
            id = R.id.menu;
            RecyclerView menu = rootView.findViewById(id);
            if (menu == null) {
                break missingId;
            }
            id = R.id.snowfall_view;
            SnowfallView snowfallView = rootView.findViewById(id);
            if (snowfallView == null) {
                break missingId;
            }
            id = R.id.icon_view;
            AppCompatImageView iconView = rootView.findViewById(id);
            if (iconView == null) {
                break missingId;
            }
            id = R.id.animation_view;
            LottieAnimationView animationView = rootView.findViewById(id);
            if (animationView == null) {
                break missingId;
            }
            // Throws ClassCastException if the root is not a DrawerLayout, even though all lookups
            // succeeded.
            return new DrawerBinding((DrawerLayout) rootView, brgDrawerLayout, brgNavigationView, ordinarView, notAuthButtons, couponButton, fabView, lockView, swipeRefreshLayout, menu, snowfallView, iconView, animationView);
        }
        // Reachable only by a break; the resource name gives package:type/entry for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
