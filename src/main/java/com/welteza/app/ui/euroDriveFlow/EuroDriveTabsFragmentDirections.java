/*
 * Makes the app-wide navigation actions of MobileNavigationDirections available under this
 * destination's own class name. Each static method forwards to the same-named method on
 * MobileNavigationDirections with its parameters unchanged and in order, and returns that method's
 * action object as is. No fields or state exist, so the methods can be called in any order and any
 * number of times.
 */
package com.welteza.app.ui.euroDriveFlow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welteza.app.MobileNavigationDirections;
import com.welteza.app.model.LineType;
import com.welteza.app.model.MatchMeta;
import com.welteza.app.model.Message;
import com.welteza.app.model.PaymentDirection;

public class EuroDriveTabsFragmentDirections {
    /**
     * Never called within the class and private, so the class cannot be instantiated. Its methods
     * are all static.
     */
    private EuroDriveTabsFragmentDirections() {
    }

    /**
     * Takes no arguments. The returned action's contents are decided entirely by
     * MobileNavigationDirections.
     */
    public static MobileNavigationDirections.ActionGlobalSportGamesTvFragment actionGlobalSportGamesTvFragment() {
        return MobileNavigationDirections.actionGlobalSportGamesTvFragment();
    }

    /**
     * A pass-through like most of the methods below. Its return type is the shared nested action
     * type, so it must track any change to the matching MobileNavigationDirections method.
     */
    public static MobileNavigationDirections.ActionGlobalBonusInfoFragment actionGlobalBonusInfoFragment(
            ) {
        return MobileNavigationDirections.actionGlobalBonusInfoFragment(
            );
    }

    public static MobileNavigationDirections.ActionGlobalSecretFragment actionGlobalSecretFragment(
            ) {
        return MobileNavigationDirections.actionGlobalSecretFragment(
            );
    }

    public static MobileNavigationDirections.ActionGlobalVelriTixFragment actionGlobalVelriTixFragment(
            ) {
        return MobileNavigationDirections.actionGlobalVelriTixFragment(
            );
    }

    public static MobileNavigationDirections.ActionGlobalLineMatchesFragment actionGlobalLineMatchesFragment(
            int sportId, @Nullable String sportName, long sportDate, @NonNull LineType lineType) {
        return MobileNavigationDirections.actionGlobalLineMatchesFragment(sportId, sportName, sportDate, lineType);
    }

    public static MobileNavigationDirections.ActionGlobalNotificationReadFragment actionGlobalNotificationReadFragment(
            @NonNull Message message) {
        return MobileNavigationDirections.actionGlobalNotificationReadFragment(message);
    }

    public static MobileNavigationDirections.ActionGlobalDepositPaymentsFragment actionGlobalDepositPaymentsFragment(
            ) {
        return MobileNavigationDirections.actionGlobalDepositPaymentsFragment(
            );
    }

    /**
     * Like actionGlobalDepositPaymentsFragment above, this takes no arguments. The two differ only
     * in the shared method they delegate to.
     */
    public static MobileNavigationDirections.ActionGlobalWithdrawalPaymentsFragment actionGlobalWithdrawalPaymentsFragment(
            ) {
        return MobileNavigationDirections.actionGlobalWithdrawalPaymentsFragment(
            );
    }

    /**
     * Unlike the payment-web url, this url has no nullability annotation. The value, null or not,
     * goes through as given.
     */
    public static MobileNavigationDirections.ActionGlobalWebViewFragment actionGlobalWebViewFragment(
            String url) {
        return MobileNavigationDirections.actionGlobalWebViewFragment(url);
    }

    public static MobileNavigationDirections.ActionGlobalLiveMatchesFragment actionGlobalLiveMatchesFragment(
            ) {
        return MobileNavigationDirections.actionGlobalLiveMatchesFragment(
            );
    }

    public static MobileNavigationDirections.ActionGlobalBalanceFragment actionGlobalBalanceFragment(
            ) {
        return MobileNavigationDirections.actionGlobalBalanceFragment(
            );
    }

    /**
     * This is a distinct action type from actionGlobalBalanceFragment. Picking this method instead
     * of that one is how a caller selects it.
     */
    public static MobileNavigationDirections.ActionGlobalBalanceFragmentBackToRoot actionGlobalBalanceFragmentBackToRoot(
            ) {
        return MobileNavigationDirections.actionGlobalBalanceFragmentBackToRoot(
            );
    }

    public static MobileNavigationDirections.ActionGlobalCyberGamesFragment actionGlobalCyberGamesFragment(
            ) {
        return MobileNavigationDirections.actionGlobalCyberGamesFragment(
            );
    }

    public static MobileNavigationDirections.ActionGlobalPromotionsFragment actionGlobalPromotionsFragment(
            ) {
        return MobileNavigationDirections.actionGlobalPromotionsFragment(
            );
    }

    public static MobileNavigationDirections.ActionGlobalResultsFragment actionGlobalResultsFragment(
            ) {
        return MobileNavigationDirections.actionGlobalResultsFragment(
            );
    }

    public static MobileNavigationDirections.ActionGlobalSettingsFragment actionGlobalSettingsFragment(
            ) {
        return MobileNavigationDirections.actionGlobalSettingsFragment(
            );
    }

    public static MobileNavigationDirections.ActionGlobalHistoryFragment actionGlobalHistoryFragment(
            ) {
        return MobileNavigationDirections.actionGlobalHistoryFragment(
            );
    }

    public static MobileNavigationDirections.ActionGlobalLineSportsFragment actionGlobalLineSportsFragment(
            ) {
        return MobileNavigationDirections.actionGlobalLineSportsFragment(
            );
    }

    public static MobileNavigationDirections.ActionGlobalSelectLanguageFragment actionGlobalSelectLanguageFragment(
            ) {
        return MobileNavigationDirections.actionGlobalSelectLanguageFragment(
            );
    }

    public static MobileNavigationDirections.ActionGlobalAppearanceFragment actionGlobalAppearanceFragment(
            ) {
        return MobileNavigationDirections.actionGlobalAppearanceFragment(
            );
    }

    public static MobileNavigationDirections.ActionGlobalVerifyEmailFragment actionGlobalVerifyEmailFragment(
            ) {
        return MobileNavigationDirections.actionGlobalVerifyEmailFragment(
            );
    }

    public static MobileNavigationDirections.ActionGlobalChangeEmailFragment actionGlobalChangeEmailFragment(
            ) {
        return MobileNavigationDirections.actionGlobalChangeEmailFragment(
            );
    }

    public static MobileNavigationDirections.ActionGlobalSetEmailFragment actionGlobalSetEmailFragment(
            ) {
        return MobileNavigationDirections.actionGlobalSetEmailFragment(
            );
    }

    public static MobileNavigationDirections.ActionGlobalEmailInfoFragment actionGlobalEmailInfoFragment(
            ) {
        return MobileNavigationDirections.actionGlobalEmailInfoFragment(
            );
    }

    public static MobileNavigationDirections.ActionGlobalSettingsProxyFragment actionGlobalSettingsProxyFragment(
            ) {
        return MobileNavigationDirections.actionGlobalSettingsProxyFragment(
            );
    }

    public static MobileNavigationDirections.ActionGlobalForceUpdateFragment actionGlobalForceUpdateFragment(
            ) {
        return MobileNavigationDirections.actionGlobalForceUpdateFragment(
            );
    }

    public static MobileNavigationDirections.ActionGlobalChangePasswordFragment actionGlobalChangePasswordFragment(
            ) {
        return MobileNavigationDirections.actionGlobalChangePasswordFragment(
            );
    }

    public static MobileNavigationDirections.ActionGlobalSecurityInfoFragment actionGlobalSecurityInfoFragment(
            ) {
        return MobileNavigationDirections.actionGlobalSecurityInfoFragment(
            );
    }

    public static MobileNavigationDirections.ActionGlobalOthersFragment actionGlobalOthersFragment(
            ) {
        return MobileNavigationDirections.actionGlobalOthersFragment(
            );
    }

    public static MobileNavigationDirections.ActionGlobalMatchFragment actionGlobalMatchFragment(
            long matchId, @Nullable MatchMeta matchMeta) {
        return MobileNavigationDirections.actionGlobalMatchFragment(matchId, matchMeta);
    }

    public static MobileNavigationDirections.ActionGlobalScreensFragment actionGlobalScreensFragment(
            ) {
        return MobileNavigationDirections.actionGlobalScreensFragment(
            );
    }

    public static MobileNavigationDirections.ActionGlobalFavouritesFragment actionGlobalFavouritesFragment(
            ) {
        return MobileNavigationDirections.actionGlobalFavouritesFragment(
            );
    }

    public static MobileNavigationDirections.ActionGlobalEuroDriveFragment actionGlobalEuroDriveFragment(
            ) {
        return MobileNavigationDirections.actionGlobalEuroDriveFragment(
            );
    }

    public static MobileNavigationDirections.ActionGlobalPaymentWebFragment actionGlobalPaymentWebFragment(
            @NonNull String url, @Nullable String returnUrl,
            @NonNull PaymentDirection paymentDirection) {
        // The return type is MobileNavigationDirections.ActionGlobalPaymentWebFragment, so a
        // signature change there requires the same change here to keep compiling.
        return MobileNavigationDirections.actionGlobalPaymentWebFragment(url, returnUrl, paymentDirection);
    }

    public static MobileNavigationDirections.ActionGlobalDalvaZaFragment actionGlobalDalvaZaFragment(
            ) {
        return MobileNavigationDirections.actionGlobalDalvaZaFragment(
            );
    }

    public static MobileNavigationDirections.ActionGlobalRulesFragment actionGlobalRulesFragment(
            ) {
        // Like the rest, the method holds nothing between calls. Each call yields the object built
        // by this call to MobileNavigationDirections.
        return MobileNavigationDirections.actionGlobalRulesFragment(
            );
    }
}
