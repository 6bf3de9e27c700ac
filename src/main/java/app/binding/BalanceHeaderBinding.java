/*
 * Checks that an already inflated balance header, rooted at a ConstraintLayout, contains seventeen
 * named children and wraps the root in a binding. The children include balance and bonus
 * containers and texts, deposit and withdraw buttons, refresh views and notification views. The
 * class offers only bind and no inflate, so the caller must supply the view tree. bind either
 * returns a binding or throws, naming the first child it fails to find. The binding keeps only the
 * root, so any child is reached through that view.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.welteza.app.kz.R;

import androidx.viewbinding.ViewBinding;

/**
 * Holds only the root ConstraintLayout; no child view is stored as a field.
 */
public final class BalanceHeaderBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    public BalanceHeaderBinding(@NonNull ConstraintLayout root) {
        this.root = root;
    }

    @Override
    @NonNull
    public final ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Precondition: rootView is the inflated header, and its root is a ConstraintLayout.
     */
    @NonNull
    public static BalanceHeaderBinding bind(@NonNull View rootView) {
        // Assigned only on the failure path, just before each break, so it is definitely set
        // whenever control reaches the throw.
        int id;
        // Each required child is looked up by id; a null result means the layout lacks it
        missingId: {
            // Each cast matches the type the layout must declare for that id; a view of another
            // type throws ClassCastException instead of the missing-view error.
            FrameLayout balanceButton = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.balance_button);
            if (balanceButton == null) {
                id = R.id.balance_button;
                break missingId;
            }
            ConstraintLayout balanceContainer = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.balance_container);
            if (balanceContainer == null) {
                id = R.id.balance_container;
                break missingId;
            }
            AppCompatTextView balanceLabel = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.balance_label);
            if (balanceLabel == null) {
                id = R.id.balance_label;
                break missingId;
            }
            FrameLayout balanceRefreshButton = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.balance_refresh_button);
            if (balanceRefreshButton == null) {
                id = R.id.balance_refresh_button;
                break missingId;
            }
            AppCompatTextView balanceValue = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.balance_value);
            if (balanceValue == null) {
                id = R.id.balance_value;
                break missingId;
            }
            // A Barrier is a ConstraintLayout helper rather than a visible widget, yet bind still
            // requires it to be present.
            Barrier barrier = (Barrier) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.barrier);
            if (barrier == null) {
                id = R.id.barrier;
                break missingId;
            }
            ConstraintLayout bonusContainer = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.bonus_container);
            if (bonusContainer == null) {
                id = R.id.bonus_container;
                break missingId;
            }
            AppCompatTextView bonusLabel = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.bonus_label);
            if (bonusLabel == null) {
                id = R.id.bonus_label;
                break missingId;
            }
            AppCompatTextView bonusValue = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.bonus_value);
            if (bonusValue == null) {
                id = R.id.bonus_value;
                break missingId;
            }
            AppCompatTextView depositButton = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.deposit_button);
            if (depositButton == null) {
                id = R.id.deposit_button;
                break missingId;
            }
            AppCompatImageView icInfoImageView = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.ic_info_image_view);
            if (icInfoImageView == null) {
                id = R.id.ic_info_image_view;
                break missingId;
            }
            // notification_badge is taken as a plain View, so any view type passes as long as the
            // id exists.
            View notificationBadge = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.notification_badge);
            if (notificationBadge == null) {
                id = R.id.notification_badge;
                break missingId;
            }
            AppCompatImageView notificationIcon = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.notification_icon);
            if (notificationIcon == null) {
                id = R.id.notification_icon;
                break missingId;
            }
            FrameLayout notificationWithBadge = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.notification_with_badge);
            if (notificationWithBadge == null) {
                id = R.id.notification_with_badge;
                break missingId;
            }
            FrameLayout notificationsButton = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.notifications_button);
            if (notificationsButton == null) {
                id = R.id.notifications_button;
                break missingId;
            }
            AppCompatImageView refreshBalanceIndicator = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.refresh_balance_indicator);
            if (refreshBalanceIndicator == null) {
                id = R.id.refresh_balance_indicator;
                break missingId;
            }
            // The root cast runs only after the first sixteen lookups succeed, so a wrong root
            // type surfaces as ClassCastException only when those children are all present.
            ConstraintLayout root = (ConstraintLayout) rootView;
            // withdraw_button is the last check. With every other view present but this one
            // missing, the exception names withdraw_button.
            AppCompatTextView withdrawButton = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.withdraw_button);
            if (withdrawButton == null) {
                id = R.id.withdraw_button;
                break missingId;
            }
            return new BalanceHeaderBinding(root);
        }
        // getResourceName turns the int id into its package:type/name form for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
