package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import com.welteza.app.kz.R;
import com.welteza.app.uiCore.widget.AmountView;
import com.welteza.app.uiCore.widget.BonusBalanceButton;
import com.welteza.app.uiCore.widget.BonusBalancesView;
import com.welteza.app.uiCore.widget.CoefficientChangedView;
import com.welteza.app.uiCore.widget.LoadingButton;

/**
 * Holds the views of the dialog_coupon layout.
 */
public final class DialogCouponBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final LoadingButton titleButton;

    @NonNull
    public final AppCompatTextView previousCoefficientTextView;

    @NonNull
    public final AppCompatImageView closeButton;

    @NonNull
    public final LoadingButton changeSettingsButton;

    @NonNull
    public final View lockView;

    @NonNull
    public final ConstraintLayout bottomContent2;

    @NonNull
    public final ViewPager2 viewPager;

    @NonNull
    public final AmountView amountView;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final LoadingButton balanceButton;

    @NonNull
    public final LoadingButton placeBetButton;

    @NonNull
    public final LoadingButton placeBonusBetButton;

    @NonNull
    public final LoadingButton deleteUnavailableButton;

    @NonNull
    public final BonusBalanceButton bonusBalanceButton;

    @NonNull
    public final BonusBalancesView bonusBalancesView;

    @NonNull
    public final CoefficientChangedView coefficientChangedView;

    @NonNull
    public final LoadingButton toggleBalanceVisibilityButton;

    private DialogCouponBinding(@NonNull View rootView, @NonNull LoadingButton titleButton, @NonNull AppCompatTextView previousCoefficientTextView, @NonNull AppCompatImageView closeButton, @NonNull LoadingButton changeSettingsButton, @NonNull View lockView, @NonNull ConstraintLayout bottomContent2, @NonNull ViewPager2 viewPager, @NonNull AmountView amountView, @NonNull TabLayout tabLayout, @NonNull LoadingButton balanceButton, @NonNull LoadingButton placeBetButton, @NonNull LoadingButton placeBonusBetButton, @NonNull LoadingButton deleteUnavailableButton, @NonNull BonusBalanceButton bonusBalanceButton, @NonNull BonusBalancesView bonusBalancesView, @NonNull CoefficientChangedView coefficientChangedView, @NonNull LoadingButton toggleBalanceVisibilityButton) {
        this.rootView = rootView;
        this.titleButton = titleButton;
        this.previousCoefficientTextView = previousCoefficientTextView;
        this.closeButton = closeButton;
        this.changeSettingsButton = changeSettingsButton;
        this.lockView = lockView;
        this.bottomContent2 = bottomContent2;
        this.viewPager = viewPager;
        this.amountView = amountView;
        this.tabLayout = tabLayout;
        this.balanceButton = balanceButton;
        this.placeBetButton = placeBetButton;
        this.placeBonusBetButton = placeBonusBetButton;
        this.deleteUnavailableButton = deleteUnavailableButton;
        this.bonusBalanceButton = bonusBalanceButton;
        this.bonusBalancesView = bonusBalancesView;
        this.coefficientChangedView = coefficientChangedView;
        this.toggleBalanceVisibilityButton = toggleBalanceVisibilityButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogCouponBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_coupon, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCouponBinding bind(@NonNull View rootView) {
        // Holds the id of the view being looked up, so a failed lookup is reported by name.
        int id;
        missingId: {
            id = R.id.title_button;
            LoadingButton titleButton = rootView.findViewById(id);
            if (titleButton == null) {
                break missingId;
            }
            id = R.id.previous_coefficient_text_view;
            AppCompatTextView previousCoefficientTextView = rootView.findViewById(id);
            if (previousCoefficientTextView == null) {
                break missingId;
            }
            id = R.id.close_button;
            AppCompatImageView closeButton = rootView.findViewById(id);
            if (closeButton == null) {
                break missingId;
            }
            id = R.id.change_settings_button;
            LoadingButton changeSettingsButton = rootView.findViewById(id);
            if (changeSettingsButton == null) {
                break missingId;
            }
            id = R.id.lock_view;
            View lockView = rootView.findViewById(id);
            if (lockView == null) {
                break missingId;
            }
            id = R.id.bottom_content_2;
            ConstraintLayout bottomContent2 = rootView.findViewById(id);
            if (bottomContent2 == null) {
                break missingId;
            }
            id = R.id.view_pager;
            ViewPager2 viewPager = rootView.findViewById(id);
            if (viewPager == null) {
                break missingId;
            }
            id = R.id.amount_view;
            AmountView amountView = rootView.findViewById(id);
            if (amountView == null) {
                break missingId;
            }
            id = R.id.tab_layout;
            TabLayout tabLayout = rootView.findViewById(id);
            if (tabLayout == null) {
                break missingId;
            }
            id = R.id.balance_button;
            LoadingButton balanceButton = rootView.findViewById(id);
            if (balanceButton == null) {
                break missingId;
            }
            id = R.id.place_bet_button;
            LoadingButton placeBetButton = rootView.findViewById(id);
            if (placeBetButton == null) {
                break missingId;
            }
            id = R.id.place_bonus_bet_button;
            LoadingButton placeBonusBetButton = rootView.findViewById(id);
            if (placeBonusBetButton == null) {
                break missingId;
            }
            id = R.id.delete_unavailable_button;
            LoadingButton deleteUnavailableButton = rootView.findViewById(id);
            if (deleteUnavailableButton == null) {
                break missingId;
            }
            id = R.id.bonus_balance_button;
            BonusBalanceButton bonusBalanceButton = rootView.findViewById(id);
            if (bonusBalanceButton == null) {
                break missingId;
            }
            id = R.id.bonus_balances_view;
            BonusBalancesView bonusBalancesView = rootView.findViewById(id);
            if (bonusBalancesView == null) {
                break missingId;
            }
            id = R.id.coefficient_changed_view;
            CoefficientChangedView coefficientChangedView = rootView.findViewById(id);
            if (coefficientChangedView == null) {
                break missingId;
            }
            id = R.id.toggle_balance_visibility_button;
            LoadingButton toggleBalanceVisibilityButton = rootView.findViewById(id);
            if (toggleBalanceVisibilityButton == null) {
                break missingId;
            }
            return new DialogCouponBinding(rootView, titleButton, previousCoefficientTextView, closeButton, changeSettingsButton, lockView, bottomContent2, viewPager, amountView, tabLayout, balanceButton, placeBetButton, placeBonusBetButton, deleteUnavailableButton, bonusBalanceButton, bonusBalancesView, coefficientChangedView, toggleBalanceVisibilityButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
