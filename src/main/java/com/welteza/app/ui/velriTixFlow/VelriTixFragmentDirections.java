/*
 * Static factories for the navigation actions reachable from the VelriTix screen. Every method
 * passes its arguments untouched to the same-named factory on MobileNavigationDirections and
 * returns what it gets back. There is no shared state and no required call order.
 */
package com.welteza.app.ui.velriTixFlow;

import androidx.annotation.NonNull;

import com.welteza.app.MobileNavigationDirections;
import com.welteza.app.model.LineType;
import com.welteza.app.model.MatchMeta;
import com.welteza.app.model.Message;
import com.welteza.app.model.PaymentDirection;

/**
 * Its return types all belong to MobileNavigationDirections; a new factory there is reachable
 * through this class only once a matching forwarder is written here.
 */
public class VelriTixFragmentDirections {
    /**
     * Private constructor, so the class cannot be instantiated from outside.
     */
    private VelriTixFragmentDirections() {
    }

    /**
     * Returns the factory's object unchanged; nothing is added or wrapped.
     */
    @NonNull
    public static MobileNavigationDirections.ActionGlobalSportGamesTvFragment actionGlobalSportGamesTvFragment(
            ) {
        return MobileNavigationDirections.actionGlobalSportGamesTvFragment();
    }

    /**
     * Sends no id, title or flags; where the target's bundle lacks them,
     * BonusInfoFragmentArgs.fromBundle reads 0, "" and 0.
     */
    @NonNull
    public static MobileNavigationDirections.ActionGlobalBonusInfoFragment actionGlobalBonusInfoFragment(
            ) {
        return MobileNavigationDirections.actionGlobalBonusInfoFragment();
    }

    @NonNull
    public static MobileNavigationDirections.ActionGlobalSecretFragment actionGlobalSecretFragment(
            ) {
        return MobileNavigationDirections.actionGlobalSecretFragment();
    }

    /**
     * Routes to the VelriTix destination without flags; if the bundle read there has no "flags"
     * key, VelriTixFragmentArgs.fromBundle supplies 0.
     */
    @NonNull
    public static MobileNavigationDirections.ActionGlobalVelriTixFragment actionGlobalVelriTixFragment(
            ) {
        return MobileNavigationDirections.actionGlobalVelriTixFragment();
    }

    @NonNull
    public static MobileNavigationDirections.ActionGlobalLineMatchesFragment actionGlobalLineMatchesFragment(
            int idS7, @NonNull String title, long time, @NonNull LineType lineType) {
        return MobileNavigationDirections.actionGlobalLineMatchesFragment(idS7, title, time, lineType);
    }

    /**
     * Passes the Message reference straight on, with no copy made in this method.
     */
    @NonNull
    public static MobileNavigationDirections.ActionGlobalNotificationReadFragment actionGlobalNotificationReadFragment(
            @NonNull Message message) {
        return MobileNavigationDirections.actionGlobalNotificationReadFragment(message);
    }

    /**
     * Deposit and withdrawal are separate no-argument factories, while
     * actionGlobalPaymentWebFragment further down takes a PaymentDirection.
     */
    @NonNull
    public static MobileNavigationDirections.ActionGlobalDepositPaymentsFragment actionGlobalDepositPaymentsFragment(
            ) {
        return MobileNavigationDirections.actionGlobalDepositPaymentsFragment();
    }

    @NonNull
    public static MobileNavigationDirections.ActionGlobalWithdrawalPaymentsFragment actionGlobalWithdrawalPaymentsFragment(
            ) {
        return MobileNavigationDirections.actionGlobalWithdrawalPaymentsFragment();
    }

    /**
     * No check on url happens here; it is forwarded as given.
     */
    @NonNull
    public static MobileNavigationDirections.ActionGlobalWebViewFragment actionGlobalWebViewFragment(
            @NonNull String url) {
        return MobileNavigationDirections.actionGlobalWebViewFragment(url);
    }

    @NonNull
    public static MobileNavigationDirections.ActionGlobalLiveMatchesFragment actionGlobalLiveMatchesFragment(
            ) {
        return MobileNavigationDirections.actionGlobalLiveMatchesFragment();
    }

    @NonNull
    public static MobileNavigationDirections.ActionGlobalBalanceFragment actionGlobalBalanceFragment(
            ) {
        return MobileNavigationDirections.actionGlobalBalanceFragment();
    }

    /**
     * A different nested return type from actionGlobalBalanceFragment, so code holding one cannot
     * take the other without changing its declared type.
     */
    @NonNull
    public static MobileNavigationDirections.ActionGlobalBalanceFragmentBackToRoot actionGlobalBalanceFragmentBackToRoot(
            ) {
        return MobileNavigationDirections.actionGlobalBalanceFragmentBackToRoot();
    }

    @NonNull
    public static MobileNavigationDirections.ActionGlobalCyberGamesFragment actionGlobalCyberGamesFragment(
            ) {
        return MobileNavigationDirections.actionGlobalCyberGamesFragment();
    }

    @NonNull
    public static MobileNavigationDirections.ActionGlobalPromotionsFragment actionGlobalPromotionsFragment(
            ) {
        return MobileNavigationDirections.actionGlobalPromotionsFragment();
    }

    @NonNull
    public static MobileNavigationDirections.ActionGlobalResultsFragment actionGlobalResultsFragment(
            ) {
        return MobileNavigationDirections.actionGlobalResultsFragment();
    }

    @NonNull
    public static MobileNavigationDirections.ActionGlobalSettingsFragment actionGlobalSettingsFragment(
            ) {
        return MobileNavigationDirections.actionGlobalSettingsFragment();
    }

    @NonNull
    public static MobileNavigationDirections.ActionGlobalHistoryFragment actionGlobalHistoryFragment(
            ) {
        return MobileNavigationDirections.actionGlobalHistoryFragment();
    }

    @NonNull
    public static MobileNavigationDirections.ActionGlobalLineSportsFragment actionGlobalLineSportsFragment(
            ) {
        return MobileNavigationDirections.actionGlobalLineSportsFragment();
    }

    @NonNull
    public static MobileNavigationDirections.ActionGlobalSelectLanguageFragment actionGlobalSelectLanguageFragment(
            ) {
        return MobileNavigationDirections.actionGlobalSelectLanguageFragment();
    }

    @NonNull
    public static MobileNavigationDirections.ActionGlobalAppearanceFragment actionGlobalAppearanceFragment(
            ) {
        return MobileNavigationDirections.actionGlobalAppearanceFragment();
    }

    @NonNull
    public static MobileNavigationDirections.ActionGlobalVerifyEmailFragment actionGlobalVerifyEmailFragment(
            ) {
        return MobileNavigationDirections.actionGlobalVerifyEmailFragment();
    }

    @NonNull
    public static MobileNavigationDirections.ActionGlobalChangeEmailFragment actionGlobalChangeEmailFragment(
            ) {
        return MobileNavigationDirections.actionGlobalChangeEmailFragment();
    }

    @NonNull
    public static MobileNavigationDirections.ActionGlobalSetEmailFragment actionGlobalSetEmailFragment(
            ) {
        return MobileNavigationDirections.actionGlobalSetEmailFragment();
    }

    @NonNull
    public static MobileNavigationDirections.ActionGlobalEmailInfoFragment actionGlobalEmailInfoFragment(
            ) {
        return MobileNavigationDirections.actionGlobalEmailInfoFragment();
    }

    @NonNull
    public static MobileNavigationDirections.ActionGlobalSettingsProxyFragment actionGlobalSettingsProxyFragment(
            ) {
        return MobileNavigationDirections.actionGlobalSettingsProxyFragment();
    }

    @NonNull
    public static MobileNavigationDirections.ActionGlobalForceUpdateFragment actionGlobalForceUpdateFragment(
            ) {
        return MobileNavigationDirections.actionGlobalForceUpdateFragment();
    }

    @NonNull
    public static MobileNavigationDirections.ActionGlobalChangePasswordFragment actionGlobalChangePasswordFragment(
            ) {
        return MobileNavigationDirections.actionGlobalChangePasswordFragment();
    }

    @NonNull
    public static MobileNavigationDirections.ActionGlobalSecurityInfoFragment actionGlobalSecurityInfoFragment(
            ) {
        return MobileNavigationDirections.actionGlobalSecurityInfoFragment();
    }

    @NonNull
    public static MobileNavigationDirections.ActionGlobalOthersFragment actionGlobalOthersFragment(
            ) {
        return MobileNavigationDirections.actionGlobalOthersFragment();
    }

    /**
     * matchId is a long, so an int argument widens implicitly; meta follows in declared order.
     */
    @NonNull
    public static MobileNavigationDirections.ActionGlobalMatchFragment actionGlobalMatchFragment(
            long matchId, @NonNull MatchMeta meta) {
        return MobileNavigationDirections.actionGlobalMatchFragment(matchId, meta);
    }

    @NonNull
    public static MobileNavigationDirections.ActionGlobalScreensFragment actionGlobalScreensFragment(
            ) {
        return MobileNavigationDirections.actionGlobalScreensFragment();
    }

    @NonNull
    public static MobileNavigationDirections.ActionGlobalFavouritesFragment actionGlobalFavouritesFragment(
            ) {
        return MobileNavigationDirections.actionGlobalFavouritesFragment();
    }

    @NonNull
    public static MobileNavigationDirections.ActionGlobalEuroDriveFragment actionGlobalEuroDriveFragment(
            ) {
        return MobileNavigationDirections.actionGlobalEuroDriveFragment();
    }

    /**
     * startUrl and completeUrl are both Strings, so a swapped pair at a call site still compiles;
     * the three values are forwarded in declared order.
     */
    @NonNull
    public static MobileNavigationDirections.ActionGlobalPaymentWebFragment actionGlobalPaymentWebFragment(
            @NonNull String startUrl, @NonNull String completeUrl,
            @NonNull PaymentDirection paymentDirection) {
        return MobileNavigationDirections.actionGlobalPaymentWebFragment(startUrl, completeUrl, paymentDirection);
    }

    @NonNull
    public static MobileNavigationDirections.ActionGlobalDalvaZaFragment actionGlobalDalvaZaFragment(
            ) {
        return MobileNavigationDirections.actionGlobalDalvaZaFragment();
    }

    /**
     * Like the other no-argument forwarders, it only returns the factory's result.
     */
    @NonNull
    public static MobileNavigationDirections.ActionGlobalRulesFragment actionGlobalRulesFragment(
            ) {
        return MobileNavigationDirections.actionGlobalRulesFragment();
    }
}
