/*
 * Holds typed references to the child views of an OrdinarView: coupon, bet and bonus-bet buttons,
 * amount and bonus balance widgets, coefficient texts, and several name texts. It is built only
 * through its public constructor, which takes each view from its caller and stores it as given.
 * getRoot hands back the OrdinarView itself.
 */
package app.binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import com.welteza.app.uiCore.widget.AmountView;
import com.welteza.app.uiCore.widget.BonusBalanceButton;
import com.welteza.app.uiCore.widget.BonusBalancesView;
import com.welteza.app.uiCore.widget.CoefficientChangedView;
import com.welteza.app.uiCore.widget.LoadingButton;
import com.welteza.app.uiCore.widget.OrdinarView;

/**
 * Holds the views of one ordinar view, found by the code that builds it and passed in here.
 */
public final class OrdinarViewBinding implements ViewBinding {
    /**
     * Private, but callers still reach it through getRoot, which returns it typed as OrdinarView.
     */
    @NonNull
    private final OrdinarView rootView;

    @NonNull
    public final LoadingButton addToCouponButton;

    @NonNull
    public final AmountView amountView;

    @NonNull
    public final BonusBalanceButton bonusBalanceButton;

    @NonNull
    public final BonusBalancesView bonusBalancesView;

    @NonNull
    public final AppCompatTextView champNameTextView;

    @NonNull
    public final AppCompatTextView coefficientChangedTextView;

    @NonNull
    public final CoefficientChangedView coefficientChangedView;

    @NonNull
    public final AppCompatImageView constraintImageView;

    @NonNull
    public final AppCompatTextView currentCoefficientValueTextView;

    @NonNull
    public final AppCompatTextView matchNameTextView;

    /**
     * placeBetButton and placeBonusBetButton are adjacent LoadingButton parameters, so a shifted
     * argument in a call swaps them without any error.
     */
    @NonNull
    public final LoadingButton placeBetButton;

    @NonNull
    public final LoadingButton placeBonusBetButton;

    @NonNull
    public final AppCompatTextView possibleWinLabelTextView;

    @NonNull
    public final AppCompatTextView possibleWinValueTextView;

    /**
     * previousCoefficientValueTextView and currentCoefficientValueTextView are separate arguments
     * of the same type, so their order in a call decides which field holds which view.
     */
    @NonNull
    public final AppCompatTextView previousCoefficientValueTextView;

    @NonNull
    public final AppCompatTextView stakeNameTextView;

    public OrdinarViewBinding(@NonNull OrdinarView rootView, @NonNull LoadingButton addToCouponButton, @NonNull AmountView amountView, @NonNull BonusBalanceButton bonusBalanceButton, @NonNull BonusBalancesView bonusBalancesView, @NonNull AppCompatTextView champNameTextView, @NonNull AppCompatTextView coefficientChangedTextView, @NonNull CoefficientChangedView coefficientChangedView, @NonNull AppCompatImageView constraintImageView, @NonNull AppCompatTextView currentCoefficientValueTextView, @NonNull AppCompatTextView matchNameTextView, @NonNull LoadingButton placeBetButton, @NonNull LoadingButton placeBonusBetButton, @NonNull AppCompatTextView possibleWinLabelTextView, @NonNull AppCompatTextView possibleWinValueTextView, @NonNull AppCompatTextView previousCoefficientValueTextView, @NonNull AppCompatTextView stakeNameTextView) {
        this.rootView = rootView;
        this.addToCouponButton = addToCouponButton;
        this.amountView = amountView;
        this.bonusBalanceButton = bonusBalanceButton;
        this.bonusBalancesView = bonusBalancesView;
        this.champNameTextView = champNameTextView;
        this.coefficientChangedTextView = coefficientChangedTextView;
        this.coefficientChangedView = coefficientChangedView;
        this.constraintImageView = constraintImageView;
        this.currentCoefficientValueTextView = currentCoefficientValueTextView;
        this.matchNameTextView = matchNameTextView;
        this.placeBetButton = placeBetButton;
        this.placeBonusBetButton = placeBonusBetButton;
        this.possibleWinLabelTextView = possibleWinLabelTextView;
        this.possibleWinValueTextView = possibleWinValueTextView;
        this.previousCoefficientValueTextView = previousCoefficientValueTextView;
        this.stakeNameTextView = stakeNameTextView;
    }

    @Override
    @NonNull
    public OrdinarView getRoot() {
        return rootView;
    }
}
