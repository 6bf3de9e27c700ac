/*
 * Gathers the views of a large screen under one constraint-layout root. They include nested
 * layouts for the top, balance, footer and bottom areas, an amount view, bonus balance controls,
 * two coefficient views, several loading buttons, a tab strip with a paged view, an animation view
 * and assorted images and texts. It only holds references: every view is supplied through the
 * constructor, and getRoot returns the root layout.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.tabs.TabLayout;
import com.welteza.app.uiCore.widget.AmountView;
import com.welteza.app.uiCore.widget.BonusBalanceButton;
import com.welteza.app.uiCore.widget.BonusBalancesView;
import com.welteza.app.uiCore.widget.CoefficientChangedView;
import com.welteza.app.uiCore.widget.LoadingButton;

import androidx.viewbinding.ViewBinding;

public final class JalveDorBinding2 implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ConstraintLayout topLayout;

    @NonNull
    public final ConstraintLayout balanceLayout;

    /**
     * dividerView and separatorView are plain View instances, so only generic properties such as
     * size, background and visibility can be set through them.
     */
    @NonNull
    public final View dividerView;

    @NonNull
    public final View separatorView;

    @NonNull
    public final ConstraintLayout footerLayout;

    @NonNull
    public final ConstraintLayout bottomLayout;

    @NonNull
    public final AmountView amountView;

    @NonNull
    public final AppCompatImageView arrowImage;

    @NonNull
    public final LottieAnimationView loadingAnimation;

    @NonNull
    public final AppCompatImageView iconImage;

    @NonNull
    public final AppCompatImageView logoImage;

    @NonNull
    public final AppCompatImageView closeImage;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView descriptionText;

    @NonNull
    public final AppCompatTextView labelText;

    @NonNull
    public final BonusBalanceButton bonusButton;

    @NonNull
    public final BonusBalancesView bonusBalancesView;

    @NonNull
    public final AppCompatTextView priceText;

    /**
     * There are two CoefficientChangedView fields. coefficientView comes from the thirteenth
     * constructor parameter and coefficientChangedView from the last, and nothing here requires
     * them to be different views.
     */
    @NonNull
    public final CoefficientChangedView coefficientView;

    @NonNull
    public final AppCompatTextView oddsText;

    @NonNull
    public final AppCompatTextView hintText;

    @NonNull
    public final AppCompatTextView counterText;

    @NonNull
    public final AppCompatTextView totalText;

    @NonNull
    public final LoadingButton confirmButton;

    @NonNull
    public final LoadingButton cancelButton;

    @NonNull
    public final LoadingButton retryButton;

    /**
     * tabLayout and pager are stored independently; nothing in this class links the tabs to the
     * pages.
     */
    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ViewPager2 pager;

    @NonNull
    public final LoadingButton placeBonusBetButton;

    @NonNull
    public final CoefficientChangedView coefficientChangedView;

    /**
     * There are thirty-one parameters, many of the same type: eight text views, five constraint
     * layouts including the root, four images and four loading buttons. An argument placed in the
     * wrong slot among same-typed ones still compiles, so match arguments to this declaration
     * order, not the field order.
     */
    public JalveDorBinding2(
            @NonNull ConstraintLayout rootLayout,
            @NonNull AmountView amountView,
            @NonNull ConstraintLayout topLayout,
            @NonNull ConstraintLayout bottomLayout,
            @NonNull AppCompatTextView titleText,
            @NonNull AppCompatTextView descriptionText,
            @NonNull BonusBalanceButton bonusButton,
            @NonNull BonusBalancesView bonusBalancesView,
            @NonNull ConstraintLayout balanceLayout,
            @NonNull ConstraintLayout footerLayout,
            @NonNull AppCompatImageView iconImage,
            @NonNull AppCompatImageView logoImage,
            @NonNull CoefficientChangedView coefficientView,
            @NonNull AppCompatTextView counterText,
            @NonNull LoadingButton confirmButton,
            @NonNull View dividerView,
            @NonNull AppCompatImageView arrowImage,
            @NonNull LoadingButton cancelButton,
            @NonNull LoadingButton retryButton,
            @NonNull AppCompatTextView priceText,
            @NonNull AppCompatTextView oddsText,
            @NonNull AppCompatTextView hintText,
            @NonNull AppCompatTextView totalText,
            @NonNull TabLayout tabLayout,
            @NonNull View separatorView,
            @NonNull AppCompatImageView closeImage,
            @NonNull AppCompatTextView labelText,
            @NonNull LottieAnimationView loadingAnimation,
            @NonNull ViewPager2 pager, @NonNull LoadingButton placeBonusBetButton, @NonNull CoefficientChangedView coefficientChangedView
    ) {
        // Every field is final and is assigned once here, so the binding cannot be rewired after
        // construction.
        this.rootLayout = rootLayout;
        this.amountView = amountView;
        this.topLayout = topLayout;
        this.bottomLayout = bottomLayout;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
        this.bonusButton = bonusButton;
        this.bonusBalancesView = bonusBalancesView;
        this.balanceLayout = balanceLayout;
        this.footerLayout = footerLayout;
        this.iconImage = iconImage;
        this.logoImage = logoImage;
        this.coefficientView = coefficientView;
        this.counterText = counterText;
        this.confirmButton = confirmButton;
        this.dividerView = dividerView;
        this.arrowImage = arrowImage;
        this.cancelButton = cancelButton;
        this.retryButton = retryButton;
        this.priceText = priceText;
        this.oddsText = oddsText;
        this.hintText = hintText;
        this.totalText = totalText;
        this.tabLayout = tabLayout;
        this.separatorView = separatorView;
        this.closeImage = closeImage;
        this.labelText = labelText;
        this.loadingAnimation = loadingAnimation;
        this.pager = pager;
        this.placeBonusBetButton = placeBonusBetButton;
        this.coefficientChangedView = coefficientChangedView;
    }

    @NonNull
    @Override
    public final View getRoot() {
        // Only rootLayout is returned; topLayout, balanceLayout, footerLayout and bottomLayout are
        // inner containers, not the root.
        return rootLayout;
    }
}
