/*
 * Binds the main_buttons layout, whose root must be a CoordinatorLayout, and keeps the root plus
 * five child views: a CouponButton, a FabView, a lock view, an OrdinarView and a NotAuthButtons
 * group. inflate builds the layout and forwards the root to bind. bind checks six ids in a fixed
 * order and throws a NullPointerException naming the first missing one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.welteza.app.kz.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.welteza.app.uiCore.widget.CouponButton;
import com.welteza.app.uiCore.widget.FabView;
import com.welteza.app.uiCore.widget.NotAuthButtons;
import com.welteza.app.uiCore.widget.OrdinarView;

/** View binding that takes the main buttons but keeps only the root layout. */
public final class MainButtonsBinding implements ViewBinding {

    @NonNull
    public final CoordinatorLayout rootLayout;

    @NonNull
    public final FabView fabView;

    @NonNull
    public final View lockView;

    @NonNull
    public final OrdinarView ordinarView;

    @NonNull
    public final CouponButton couponButton;

    @NonNull
    public final NotAuthButtons notAuthButtons;

    /**
     * otherView is looked up but not kept.
     */
    public MainButtonsBinding(
            @NonNull CoordinatorLayout rootLayout,
            @NonNull CouponButton couponButton,
            @NonNull FabView fabView,
            @NonNull View otherView,
            @NonNull NotAuthButtons notAuthButtons,
            @NonNull OrdinarView ordinarView, @NonNull View lockView
    ) {
        // Parameters arrive in bind's lookup order (root, couponButton, fabView, otherView,
        // notAuthButtons, ordinarView, lockView), not in field order.
        this.rootLayout = rootLayout;
        this.fabView = fabView;
        this.lockView = lockView;
        this.ordinarView = ordinarView;
        this.couponButton = couponButton;
        this.notAuthButtons = notAuthButtons;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static MainButtonsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainButtonsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater does not attach, so bind gets the layout's root and not the parent. addView
        // attaches it when requested.
        View root = inflater.inflate(R.layout.main_buttons, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MainButtonsBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up, so a break leaves it naming the view that was null.
        int id;
        missingId: {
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
            // other_view is required like the other views: if it is absent, bind throws even
            // though the binding does not store it.
            id = R.id.other_view;
            View otherView = rootView.findViewById(id);
            if (otherView == null) {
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
            id = R.id.lock_view;
            View lockView = rootView.findViewById(id);
            if (lockView == null) {
                break missingId;
            }
            // The root is cast to CoordinatorLayout only after all six lookups succeed. Any other
            // root type throws ClassCastException here.
            return new MainButtonsBinding((CoordinatorLayout) rootView, couponButton, fabView, otherView, notAuthButtons, ordinarView, lockView);
        }
        // The first view that the layout lacks is named in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
