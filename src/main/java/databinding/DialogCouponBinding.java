/*
 * Binds the dialog_coupon layout, whose root must be a ConstraintLayout, to twenty-eight required
 * child views held as public final fields. inflate builds the tree and hands its root to bind.
 * bind resolves each child with ViewBindings.findChildViewById in field order and breaks out to a
 * NullPointerException naming the first absent id. The root is cast to ConstraintLayout only after
 * every lookup succeeds, so a root of another type passes all lookups and then fails with
 * ClassCastException. Unlike the other bind methods here, these lookups skip the root itself and
 * search only its descendants.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welteza.app.kz.R;
import com.welteza.app.uiCore.widget.AmountView;
import com.welteza.app.uiCore.widget.BonusBalanceButton;
import com.welteza.app.uiCore.widget.BonusBalancesView;
import com.welteza.app.uiCore.widget.CoefficientChangedView;
import androidx.appcompat.widget.AppCompatImageView;
import com.airbnb.lottie.LottieAnimationView;
import com.welteza.app.uiCore.widget.LoadingButton;
import com.google.android.material.tabs.TabLayout;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Holds the views of the dialog_coupon layout.
 */
public final class DialogCouponBinding implements ViewBinding {
    /**
     * Typed ConstraintLayout rather than View, so getRoot can return it without a cast; bind
     * supplies it by casting the root it was given.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * balanceContainer and the balance views after it are separate lookups from the root. bind
     * requires only that each one sits somewhere under the root, not inside this container.
     */
    @NonNull
    public final ConstraintLayout balanceContainer;

    @NonNull
    public final AppCompatTextView balanceTextView;

    @NonNull
    public final AppCompatTextView balanceHiddenTextView;

    /**
     * The view under toggle_balance_visibility_button must be a LottieAnimationView or a subclass,
     * or bind throws ClassCastException.
     */
    @NonNull
    public final LottieAnimationView toggleBalanceVisibilityButton;

    /**
     * This field, changeSettingsButton, titleButton and the three action buttons further down all
     * share the LoadingButton type, so only their ids tell them apart.
     */
    @NonNull
    public final LoadingButton balanceButton;

    @NonNull
    public final AppCompatImageView closeButton;

    @NonNull
    public final LoadingButton changeSettingsButton;

    @NonNull
    public final TabLayout tabLayout;

    /**
     * The view pager and the tab layout are only found here; nothing in this class links the two.
     */
    @NonNull
    public final ViewPager2 viewPager;

    @NonNull
    public final ConstraintLayout bottomContent;

    @NonNull
    public final LoadingButton titleButton;

    @NonNull
    public final AppCompatTextView titleTextView;

    @NonNull
    public final AppCompatImageView titleChevronImageView;

    @NonNull
    public final AppCompatTextView subtitleTextView;

    @NonNull
    public final AppCompatTextView coefficientTextView;

    @NonNull
    public final AppCompatTextView previousCoefficientTextView;

    @NonNull
    public final AppCompatImageView ordinarConstraintImageView;

    @NonNull
    public final CoefficientChangedView coefficientChangedView;

    @NonNull
    public final AppCompatTextView possibleWinLabelTextView;

    @NonNull
    public final AppCompatTextView possibleWinValueTextView;

    /**
     * Looked up under the id bottom_content_2. The field name drops the underscore before the
     * digit, so search the layout for the id, not for the field name.
     */
    @NonNull
    public final ConstraintLayout bottomContent2;

    @NonNull
    public final AmountView amountView;

    @NonNull
    public final BonusBalanceButton bonusBalanceButton;

    @NonNull
    public final BonusBalancesView bonusBalancesView;

    @NonNull
    public final LoadingButton placeBetButton;

    @NonNull
    public final LoadingButton placeBonusBetButton;

    @NonNull
    public final LoadingButton deleteUnavailableButton;

    /**
     * Declared as plain View, so any view type under lock_view satisfies the lookup and no
     * ClassCastException can arise for it.
     */
    @NonNull
    public final View lockView;

    /**
     * Takes the root and the twenty-eight children in field order. bind passes them by position,
     * and many neighbours share a type, so reordering parameters without updating that call would
     * still compile and silently swap views.
     */
    private DialogCouponBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout balanceContainer, @NonNull AppCompatTextView balanceTextView, @NonNull AppCompatTextView balanceHiddenTextView, @NonNull LottieAnimationView toggleBalanceVisibilityButton, @NonNull LoadingButton balanceButton, @NonNull AppCompatImageView closeButton, @NonNull LoadingButton changeSettingsButton, @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager, @NonNull ConstraintLayout bottomContent, @NonNull LoadingButton titleButton, @NonNull AppCompatTextView titleTextView, @NonNull AppCompatImageView titleChevronImageView, @NonNull AppCompatTextView subtitleTextView, @NonNull AppCompatTextView coefficientTextView, @NonNull AppCompatTextView previousCoefficientTextView, @NonNull AppCompatImageView ordinarConstraintImageView, @NonNull CoefficientChangedView coefficientChangedView, @NonNull AppCompatTextView possibleWinLabelTextView, @NonNull AppCompatTextView possibleWinValueTextView, @NonNull ConstraintLayout bottomContent2, @NonNull AmountView amountView, @NonNull BonusBalanceButton bonusBalanceButton, @NonNull BonusBalancesView bonusBalancesView, @NonNull LoadingButton placeBetButton, @NonNull LoadingButton placeBonusBetButton, @NonNull LoadingButton deleteUnavailableButton, @NonNull View lockView) {
        this.rootView = rootView;
        this.balanceContainer = balanceContainer;
        this.balanceTextView = balanceTextView;
        this.balanceHiddenTextView = balanceHiddenTextView;
        this.toggleBalanceVisibilityButton = toggleBalanceVisibilityButton;
        this.balanceButton = balanceButton;
        this.closeButton = closeButton;
        this.changeSettingsButton = changeSettingsButton;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        this.bottomContent = bottomContent;
        this.titleButton = titleButton;
        this.titleTextView = titleTextView;
        this.titleChevronImageView = titleChevronImageView;
        this.subtitleTextView = subtitleTextView;
        this.coefficientTextView = coefficientTextView;
        this.previousCoefficientTextView = previousCoefficientTextView;
        this.ordinarConstraintImageView = ordinarConstraintImageView;
        this.coefficientChangedView = coefficientChangedView;
        this.possibleWinLabelTextView = possibleWinLabelTextView;
        this.possibleWinValueTextView = possibleWinValueTextView;
        this.bottomContent2 = bottomContent2;
        this.amountView = amountView;
        this.bonusBalanceButton = bonusBalanceButton;
        this.bonusBalancesView = bonusBalancesView;
        this.placeBetButton = placeBetButton;
        this.placeBonusBetButton = placeBonusBetButton;
        this.deleteUnavailableButton = deleteUnavailableButton;
        this.lockView = lockView;
    }

    /**
     * Narrows ViewBinding's View return type to ConstraintLayout, so callers need no cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Same as inflate(inflater, null, false): the root is created detached, with no layout params
     * derived from a parent.
     */
    @NonNull
    public static DialogCouponBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the call returns the dialog_coupon root itself, which bind
        // needs for its ConstraintLayout cast; with true it would return the parent instead.
        View root = inflater.inflate(R.layout.dialog_coupon, parent, false);
        // Attaching is done by hand after inflation. A true flag with a null parent fails here,
        // because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Fails with the resource name of the first required view the layout lacks. */
    @NonNull
    public static DialogCouponBinding bind(@NonNull View rootView) {
        // Set before every lookup, so after a break it holds the id of the view that was not
        // found.
        int id;
        // Each failed lookup breaks to the throw after this block. The block itself ends in a
        // return, so that throw is reached only through a break.
        missingId: {
            id = R.id.balance_container;
            // findChildViewById searches only the root's descendants, so the root never matches
            // even if it carries this id. A root that is not a ViewGroup finds nothing and fails
            // on this first lookup.
            ConstraintLayout balanceContainer = ViewBindings.findChildViewById(rootView, id);
            if (balanceContainer == null) {
                break missingId;
            }
            id = R.id.balance_text_view;
            AppCompatTextView balanceTextView = ViewBindings.findChildViewById(rootView, id);
            if (balanceTextView == null) {
                break missingId;
            }
            id = R.id.balance_hidden_text_view;
            AppCompatTextView balanceHiddenTextView = ViewBindings.findChildViewById(rootView, id);
            if (balanceHiddenTextView == null) {
                break missingId;
            }
            id = R.id.toggle_balance_visibility_button;
            LottieAnimationView toggleBalanceVisibilityButton = ViewBindings.findChildViewById(rootView, id);
            if (toggleBalanceVisibilityButton == null) {
                break missingId;
            }
            id = R.id.balance_button;
            LoadingButton balanceButton = ViewBindings.findChildViewById(rootView, id);
            if (balanceButton == null) {
                break missingId;
            }
            id = R.id.close_button;
            // close_button is also used in other layouts here, but only views under this root are
            // searched, so those views cannot be picked up.
            AppCompatImageView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }
            id = R.id.change_settings_button;
            LoadingButton changeSettingsButton = ViewBindings.findChildViewById(rootView, id);
            if (changeSettingsButton == null) {
                break missingId;
            }
            id = R.id.tab_layout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }
            id = R.id.view_pager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }
            id = R.id.bottom_content;
            ConstraintLayout bottomContent = ViewBindings.findChildViewById(rootView, id);
            if (bottomContent == null) {
                break missingId;
            }
            id = R.id.title_button;
            LoadingButton titleButton = ViewBindings.findChildViewById(rootView, id);
            if (titleButton == null) {
                break missingId;
            }
            id = R.id.title_text_view;
            AppCompatTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
            if (titleTextView == null) {
                break missingId;
            }
            id = R.id.title_chevron_image_view;
            AppCompatImageView titleChevronImageView = ViewBindings.findChildViewById(rootView, id);
            if (titleChevronImageView == null) {
                break missingId;
            }
            id = R.id.subtitle_text_view;
            AppCompatTextView subtitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (subtitleTextView == null) {
                break missingId;
            }
            id = R.id.coefficient_text_view;
            // Looked up before previous_coefficient_text_view, so when both are missing the error
            // names coefficient_text_view.
            AppCompatTextView coefficientTextView = ViewBindings.findChildViewById(rootView, id);
            if (coefficientTextView == null) {
                break missingId;
            }
            id = R.id.previous_coefficient_text_view;
            AppCompatTextView previousCoefficientTextView = ViewBindings.findChildViewById(rootView, id);
            if (previousCoefficientTextView == null) {
                break missingId;
            }
            id = R.id.ordinar_constraint_image_view;
            AppCompatImageView ordinarConstraintImageView = ViewBindings.findChildViewById(rootView, id);
            if (ordinarConstraintImageView == null) {
                break missingId;
            }
            id = R.id.coefficient_changed_view;
            // If the view under this id is not a CoefficientChangedView, the cast from the generic
            // lookup throws ClassCastException here instead of reporting a missing view.
            CoefficientChangedView coefficientChangedView = ViewBindings.findChildViewById(rootView, id);
            if (coefficientChangedView == null) {
                break missingId;
            }
            id = R.id.possible_win_label_text_view;
            AppCompatTextView possibleWinLabelTextView = ViewBindings.findChildViewById(rootView, id);
            if (possibleWinLabelTextView == null) {
                break missingId;
            }
            id = R.id.possible_win_value_text_view;
            AppCompatTextView possibleWinValueTextView = ViewBindings.findChildViewById(rootView, id);
            if (possibleWinValueTextView == null) {
                break missingId;
            }
            id = R.id.bottom_content_2;
            ConstraintLayout bottomContent2 = ViewBindings.findChildViewById(rootView, id);
            if (bottomContent2 == null) {
                break missingId;
            }
            id = R.id.amount_view;
            AmountView amountView = ViewBindings.findChildViewById(rootView, id);
            if (amountView == null) {
                break missingId;
            }
            id = R.id.bonus_balance_button;
            BonusBalanceButton bonusBalanceButton = ViewBindings.findChildViewById(rootView, id);
            if (bonusBalanceButton == null) {
                break missingId;
            }
            id = R.id.bonus_balances_view;
            BonusBalancesView bonusBalancesView = ViewBindings.findChildViewById(rootView, id);
            if (bonusBalancesView == null) {
                break missingId;
            }
            id = R.id.place_bet_button;
            LoadingButton placeBetButton = ViewBindings.findChildViewById(rootView, id);
            if (placeBetButton == null) {
                break missingId;
            }
            id = R.id.place_bonus_bet_button;
            LoadingButton placeBonusBetButton = ViewBindings.findChildViewById(rootView, id);
            if (placeBonusBetButton == null) {
                break missingId;
            }
            id = R.id.delete_unavailable_button;
            LoadingButton deleteUnavailableButton = ViewBindings.findChildViewById(rootView, id);
            if (deleteUnavailableButton == null) {
                break missingId;
            }
            // This is the last lookup, so a layout missing only lock_view fails after all
            // twenty-seven earlier views were found.
            id = R.id.lock_view;
            View lockView = ViewBindings.findChildViewById(rootView, id);
            if (lockView == null) {
                break missingId;
            }
            // The arguments mirror the constructor's order exactly, and the cast here is the only
            // check on the root's type.
            return new DialogCouponBinding((ConstraintLayout) rootView, balanceContainer, balanceTextView, balanceHiddenTextView, toggleBalanceVisibilityButton, balanceButton, closeButton, changeSettingsButton, tabLayout, viewPager, bottomContent, titleButton, titleTextView, titleChevronImageView, subtitleTextView, coefficientTextView, previousCoefficientTextView, ordinarConstraintImageView, coefficientChangedView, possibleWinLabelTextView, possibleWinValueTextView, bottomContent2, amountView, bonusBalanceButton, bonusBalancesView, placeBetButton, placeBonusBetButton, deleteUnavailableButton, lockView);
        }
        // getResourceName turns the failing id into its package:type/name string; for example, a
        // missing lock_view is reported by that full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
