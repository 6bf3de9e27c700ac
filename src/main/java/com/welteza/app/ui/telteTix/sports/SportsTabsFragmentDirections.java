/*
 * Gathers static factories for the navigation actions this screen can trigger. Each call goes
 * straight to the matching MobileNavigationDirections method and returns its action unchanged.
 * Arguments, where present, are forwarded in order with no validation. The set of actions matches
 * LiveMatchesFragmentDirections.
 */
package com.welteza.app.ui.telteTix.sports;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welteza.app.MobileNavigationDirections;
import com.welteza.app.model.LineType;
import com.welteza.app.model.MatchMeta;
import com.welteza.app.model.Message;
import com.welteza.app.model.PaymentDirection;

public class SportsTabsFragmentDirections {
    /**
     * All members are static, so the constructor is private to prevent instances.
     */
    private SportsTabsFragmentDirections() {
    }

    /**
     * No argument is taken, so whatever the action holds comes entirely from
     * MobileNavigationDirections. Edits to its defaults belong there.
     */
    @NonNull
    public static MobileNavigationDirections.ActionGlobalSportGamesTvFragment actionGlobalSportGamesTvFragment(
    ) {
        return MobileNavigationDirections.actionGlobalSportGamesTvFragment(
        );
    }

    @NonNull
    public static MobileNavigationDirections.ActionGlobalBonusInfoFragment actionGlobalBonusInfoFragment(
    ) {
        return MobileNavigationDirections.actionGlobalBonusInfoFragment(
        );
    }

    @NonNull
    public static MobileNavigationDirections.ActionGlobalSecretFragment actionGlobalSecretFragment(
    ) {
        return MobileNavigationDirections.actionGlobalSecretFragment(
        );
    }

    @NonNull
    public static MobileNavigationDirections.ActionGlobalVelriTixFragment actionGlobalVelriTixFragment(
    ) {
        return MobileNavigationDirections.actionGlobalVelriTixFragment(
        );
    }

    /**
     * The four values are handed on in the order received. sportStartTime stays a long and is not
     * converted here, and sportName and type are declared non-null.
     */
    @NonNull
    public static MobileNavigationDirections.ActionGlobalLineMatchesFragment actionGlobalLineMatchesFragment(
            int sportId, @NonNull String sportName, long sportStartTime, @NonNull LineType type) {
        return MobileNavigationDirections.actionGlobalLineMatchesFragment(
                sportId, sportName, sportStartTime, type);
    }

    /**
     * The Message is handed on without being changed or inspected.
     */
    @NonNull
    public static MobileNavigationDirections.ActionGlobalNotificationReadFragment actionGlobalNotificationReadFragment(
            @NonNull Message msg) {
        return MobileNavigationDirections.actionGlobalNotificationReadFragment(
                msg);
    }

    /**
     * The deposit and withdrawal actions accept nothing. Only actionGlobalPaymentWebFragment takes
     * a PaymentDirection.
     */
    @NonNull
    public static MobileNavigationDirections.ActionGlobalDepositPaymentsFragment actionGlobalDepositPaymentsFragment(
    ) {
        return MobileNavigationDirections.actionGlobalDepositPaymentsFragment(
        );
    }

    @NonNull
    public static MobileNavigationDirections.ActionGlobalWithdrawalPaymentsFragment actionGlobalWithdrawalPaymentsFragment(
    ) {
        return MobileNavigationDirections.actionGlobalWithdrawalPaymentsFragment(
        );
    }

    /**
     * Nothing checks or alters url before delegation, beyond its non-null annotation.
     */
    @NonNull
    public static MobileNavigationDirections.ActionGlobalWebViewFragment actionGlobalWebViewFragment(
            @NonNull String url) {
        return MobileNavigationDirections.actionGlobalWebViewFragment(
                url);
    }

    @NonNull
    public static MobileNavigationDirections.ActionGlobalLiveMatchesFragment actionGlobalLiveMatchesFragment(
    ) {
        return MobileNavigationDirections.actionGlobalLiveMatchesFragment(
        );
    }

    /**
     * This and actionGlobalBalanceFragmentBackToRoot return distinct action types, so the caller's
     * choice of method decides which one is built.
     */
    @NonNull
    public static MobileNavigationDirections.ActionGlobalBalanceFragment actionGlobalBalanceFragment(
    ) {
        return MobileNavigationDirections.actionGlobalBalanceFragment(
        );
    }

    @NonNull
    public static MobileNavigationDirections.ActionGlobalBalanceFragmentBackToRoot actionGlobalBalanceFragmentBackToRoot(
    ) {
        return MobileNavigationDirections.actionGlobalBalanceFragmentBackToRoot(
        );
    }

    @NonNull
    public static MobileNavigationDirections.ActionGlobalCyberGamesFragment actionGlobalCyberGamesFragment(
    ) {
        return MobileNavigationDirections.actionGlobalCyberGamesFragment(
        );
    }

    @NonNull
    public static MobileNavigationDirections.ActionGlobalPromotionsFragment actionGlobalPromotionsFragment(
    ) {
        return MobileNavigationDirections.actionGlobalPromotionsFragment(
        );
    }

    @NonNull
    public static MobileNavigationDirections.ActionGlobalResultsFragment actionGlobalResultsFragment(
    ) {
        return MobileNavigationDirections.actionGlobalResultsFragment(
        );
    }

    @NonNull
    public static MobileNavigationDirections.ActionGlobalSettingsFragment actionGlobalSettingsFragment(
    ) {
        return MobileNavigationDirections.actionGlobalSettingsFragment(
        );
    }

    @NonNull
    public static MobileNavigationDirections.ActionGlobalHistoryFragment actionGlobalHistoryFragment(
    ) {
        return MobileNavigationDirections.actionGlobalHistoryFragment(
        );
    }

    @NonNull
    public static MobileNavigationDirections.ActionGlobalLineSportsFragment actionGlobalLineSportsFragment(
    ) {
        return MobileNavigationDirections.actionGlobalLineSportsFragment(
        );
    }

    @NonNull
    public static MobileNavigationDirections.ActionGlobalSelectLanguageFragment actionGlobalSelectLanguageFragment(
    ) {
        return MobileNavigationDirections.actionGlobalSelectLanguageFragment(
        );
    }

    @NonNull
    public static MobileNavigationDirections.ActionGlobalAppearanceFragment actionGlobalAppearanceFragment(
    ) {
        return MobileNavigationDirections.actionGlobalAppearanceFragment(
        );
    }

    @NonNull
    public static MobileNavigationDirections.ActionGlobalVerifyEmailFragment actionGlobalVerifyEmailFragment(
    ) {
        return MobileNavigationDirections.actionGlobalVerifyEmailFragment(
        );
    }

    @NonNull
    public static MobileNavigationDirections.ActionGlobalChangeEmailFragment actionGlobalChangeEmailFragment(
    ) {
        return MobileNavigationDirections.actionGlobalChangeEmailFragment(
        );
    }

    @NonNull
    public static MobileNavigationDirections.ActionGlobalSetEmailFragment actionGlobalSetEmailFragment(
    ) {
        return MobileNavigationDirections.actionGlobalSetEmailFragment(
        );
    }

    @NonNull
    public static MobileNavigationDirections.ActionGlobalEmailInfoFragment actionGlobalEmailInfoFragment(
    ) {
        return MobileNavigationDirections.actionGlobalEmailInfoFragment(
        );
    }

    @NonNull
    public static MobileNavigationDirections.ActionGlobalSettingsProxyFragment actionGlobalSettingsProxyFragment(
    ) {
        return MobileNavigationDirections.actionGlobalSettingsProxyFragment(
        );
    }

    @NonNull
    public static MobileNavigationDirections.ActionGlobalForceUpdateFragment actionGlobalForceUpdateFragment(
    ) {
        return MobileNavigationDirections.actionGlobalForceUpdateFragment(
        );
    }

    @NonNull
    public static MobileNavigationDirections.ActionGlobalChangePasswordFragment actionGlobalChangePasswordFragment(
    ) {
        return MobileNavigationDirections.actionGlobalChangePasswordFragment(
        );
    }

    @NonNull
    public static MobileNavigationDirections.ActionGlobalSecurityInfoFragment actionGlobalSecurityInfoFragment(
    ) {
        return MobileNavigationDirections.actionGlobalSecurityInfoFragment(
        );
    }

    @NonNull
    public static MobileNavigationDirections.ActionGlobalOthersFragment actionGlobalOthersFragment(
    ) {
        return MobileNavigationDirections.actionGlobalOthersFragment(
        );
    }

    /**
     * The long matchId is passed as is, so values beyond int range are preserved. meta is declared
     * non-null.
     */
    @NonNull
    public static MobileNavigationDirections.ActionGlobalMatchFragment actionGlobalMatchFragment(
            long matchId, @NonNull MatchMeta meta) {
        return MobileNavigationDirections.actionGlobalMatchFragment(
                matchId, meta);
    }

    @NonNull
    public static MobileNavigationDirections.ActionGlobalScreensFragment actionGlobalScreensFragment(
    ) {
        return MobileNavigationDirections.actionGlobalScreensFragment(
        );
    }

    @NonNull
    public static MobileNavigationDirections.ActionGlobalFavouritesFragment actionGlobalFavouritesFragment(
    ) {
        return MobileNavigationDirections.actionGlobalFavouritesFragment(
        );
    }

    @NonNull
    public static MobileNavigationDirections.ActionGlobalEuroDriveFragment actionGlobalEuroDriveFragment(
    ) {
        return MobileNavigationDirections.actionGlobalEuroDriveFragment(
        );
    }

    /**
     * forwardingUrl is required. returnMessage and direction are nullable and reach
     * MobileNavigationDirections unchanged, including when null.
     */
    @NonNull
    public static MobileNavigationDirections.ActionGlobalPaymentWebFragment actionGlobalPaymentWebFragment(
            @NonNull String forwardingUrl, @Nullable String returnMessage,
            @Nullable PaymentDirection direction) {
        return MobileNavigationDirections.actionGlobalPaymentWebFragment(
                forwardingUrl, returnMessage, direction);
    }

    @NonNull
    public static MobileNavigationDirections.ActionGlobalDalvaZaFragment actionGlobalDalvaZaFragment(
    ) {
        return MobileNavigationDirections.actionGlobalDalvaZaFragment(
        );
    }

    /**
     * LiveMatchesFragmentDirections lists the same actions. Keeping both lists aligned means
     * changing each class whenever a global action is added or removed.
     */
    @NonNull
    public static MobileNavigationDirections.ActionGlobalRulesFragment actionGlobalRulesFragment(
    ) {
        return MobileNavigationDirections.actionGlobalRulesFragment(
        );
    }
}
