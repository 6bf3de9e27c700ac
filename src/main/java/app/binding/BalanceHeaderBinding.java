package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.welteza.app.kz.R;

import viewbinding.ViewBinding;

/**
 * Header holding balance, bonus and notification controls; only the root is kept as a field,
 * though bind requires every listed child to exist.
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
     * Checks each required child in a fixed order and returns a binding only when all seventeen
     * are present; otherwise throws NullPointerException naming the first missing one.
     */
    @NonNull
    public static BalanceHeaderBinding bind(@NonNull View rootView) {
        // Assigned just before each break, so after the block it always names the child whose
        // check failed.
        int id;
        // Each required child is looked up by id; a null result means the layout lacks it
        missingId: {
            // A child that has the id but a different type throws ClassCastException here, not the
            // missing-view error.
            FrameLayout balanceButton = (FrameLayout) androidx.media3.session.d_2.h(R.id.balance_button, rootView);
            if (balanceButton == null) {
                id = R.id.balance_button;
                break missingId;
            }
            ConstraintLayout balanceContainer = (ConstraintLayout) androidx.media3.session.d_2.h(R.id.balance_container, rootView);
            if (balanceContainer == null) {
                id = R.id.balance_container;
                break missingId;
            }
            AppCompatTextView balanceLabel = (AppCompatTextView) androidx.media3.session.d_2.h(R.id.balance_label, rootView);
            if (balanceLabel == null) {
                id = R.id.balance_label;
                break missingId;
            }
            FrameLayout balanceRefreshButton = (FrameLayout) androidx.media3.session.d_2.h(R.id.balance_refresh_button, rootView);
            if (balanceRefreshButton == null) {
                id = R.id.balance_refresh_button;
                break missingId;
            }
            AppCompatTextView balanceValue = (AppCompatTextView) androidx.media3.session.d_2.h(R.id.balance_value, rootView);
            if (balanceValue == null) {
                id = R.id.balance_value;
                break missingId;
            }
            Barrier barrier = (Barrier) androidx.media3.session.d_2.h(R.id.barrier, rootView);
            if (barrier == null) {
                id = R.id.barrier;
                break missingId;
            }
            ConstraintLayout bonusContainer = (ConstraintLayout) androidx.media3.session.d_2.h(R.id.bonus_container, rootView);
            if (bonusContainer == null) {
                id = R.id.bonus_container;
                break missingId;
            }
            AppCompatTextView bonusLabel = (AppCompatTextView) androidx.media3.session.d_2.h(R.id.bonus_label, rootView);
            if (bonusLabel == null) {
                id = R.id.bonus_label;
                break missingId;
            }
            AppCompatTextView bonusValue = (AppCompatTextView) androidx.media3.session.d_2.h(R.id.bonus_value, rootView);
            if (bonusValue == null) {
                id = R.id.bonus_value;
                break missingId;
            }
            AppCompatTextView depositButton = (AppCompatTextView) androidx.media3.session.d_2.h(R.id.deposit_button, rootView);
            if (depositButton == null) {
                id = R.id.deposit_button;
                break missingId;
            }
            AppCompatImageView icInfoImageView = (AppCompatImageView) androidx.media3.session.d_2.h(R.id.ic_info_image_view, rootView);
            if (icInfoImageView == null) {
                id = R.id.ic_info_image_view;
                break missingId;
            }
            // Kept as a plain View, so any view type with this id passes the check.
            View notificationBadge = androidx.media3.session.d_2.h(R.id.notification_badge, rootView);
            if (notificationBadge == null) {
                id = R.id.notification_badge;
                break missingId;
            }
            AppCompatImageView notificationIcon = (AppCompatImageView) androidx.media3.session.d_2.h(R.id.notification_icon, rootView);
            if (notificationIcon == null) {
                id = R.id.notification_icon;
                break missingId;
            }
            FrameLayout notificationWithBadge = (FrameLayout) androidx.media3.session.d_2.h(R.id.notification_with_badge, rootView);
            if (notificationWithBadge == null) {
                id = R.id.notification_with_badge;
                break missingId;
            }
            FrameLayout notificationsButton = (FrameLayout) androidx.media3.session.d_2.h(R.id.notifications_button, rootView);
            if (notificationsButton == null) {
                id = R.id.notifications_button;
                break missingId;
            }
            AppCompatImageView refreshBalanceIndicator = (AppCompatImageView) androidx.media3.session.d_2.h(R.id.refresh_balance_indicator, rootView);
            if (refreshBalanceIndicator == null) {
                id = R.id.refresh_balance_indicator;
                break missingId;
            }
            // This cast runs before withdraw_button is checked, so a root that is not a
            // ConstraintLayout throws ClassCastException even when that child is missing.
            ConstraintLayout root = (ConstraintLayout) rootView;
            AppCompatTextView withdrawButton = (AppCompatTextView) androidx.media3.session.d_2.h(R.id.withdraw_button, rootView);
            if (withdrawButton == null) {
                id = R.id.withdraw_button;
                break missingId;
            }
            return new BalanceHeaderBinding(root);
        }
        // getResourceName turns the numeric id into its package:type/name form for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
