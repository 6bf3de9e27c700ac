/*
 * Gives the set-email screen static factories for navigation actions. Each method calls the method
 * of the same name on MobileNavigationDirections and passes its parameters through in the same
 * order. No state is kept and no object of the class can be made outside it, so callers use only
 * the static methods. The returned action types are nested classes of MobileNavigationDirections,
 * so an action's arguments are built and changed there, not here.
 */
package com.welteza.app.ui.emailFlow.setEmail;

import androidx.annotation.NonNull;

import com.welteza.app.MobileNavigationDirections;
import com.welteza.app.MobileNavigationDirections.ActionGlobalAppearanceFragment;
import com.welteza.app.MobileNavigationDirections.ActionGlobalBalanceFragment;
import com.welteza.app.MobileNavigationDirections.ActionGlobalBalanceFragmentBackToRoot;
import com.welteza.app.MobileNavigationDirections.ActionGlobalDalvaZaFragment;
import com.welteza.app.MobileNavigationDirections.ActionGlobalBonusInfoFragment;
import com.welteza.app.MobileNavigationDirections.ActionGlobalChangeEmailFragment;
import com.welteza.app.MobileNavigationDirections.ActionGlobalChangePasswordFragment;
import com.welteza.app.MobileNavigationDirections.ActionGlobalVelriTixFragment;
import com.welteza.app.MobileNavigationDirections.ActionGlobalCyberGamesFragment;
import com.welteza.app.MobileNavigationDirections.ActionGlobalDepositPaymentsFragment;
import com.welteza.app.MobileNavigationDirections.ActionGlobalEmailInfoFragment;
import com.welteza.app.MobileNavigationDirections.ActionGlobalEuroDriveFragment;
import com.welteza.app.MobileNavigationDirections.ActionGlobalFavouritesFragment;
import com.welteza.app.MobileNavigationDirections.ActionGlobalForceUpdateFragment;
import com.welteza.app.MobileNavigationDirections.ActionGlobalHistoryFragment;
import com.welteza.app.MobileNavigationDirections.ActionGlobalLineMatchesFragment;
import com.welteza.app.MobileNavigationDirections.ActionGlobalLineSportsFragment;
import com.welteza.app.MobileNavigationDirections.ActionGlobalLiveMatchesFragment;
import com.welteza.app.MobileNavigationDirections.ActionGlobalMatchFragment;
import com.welteza.app.MobileNavigationDirections.ActionGlobalNotificationReadFragment;
import com.welteza.app.MobileNavigationDirections.ActionGlobalOthersFragment;
import com.welteza.app.MobileNavigationDirections.ActionGlobalPaymentWebFragment;
import com.welteza.app.MobileNavigationDirections.ActionGlobalPromotionsFragment;
import com.welteza.app.MobileNavigationDirections.ActionGlobalResultsFragment;
import com.welteza.app.MobileNavigationDirections.ActionGlobalRulesFragment;
import com.welteza.app.MobileNavigationDirections.ActionGlobalScreensFragment;
import com.welteza.app.MobileNavigationDirections.ActionGlobalSecretFragment;
import com.welteza.app.MobileNavigationDirections.ActionGlobalSecurityInfoFragment;
import com.welteza.app.MobileNavigationDirections.ActionGlobalSelectLanguageFragment;
import com.welteza.app.MobileNavigationDirections.ActionGlobalSetEmailFragment;
import com.welteza.app.MobileNavigationDirections.ActionGlobalSettingsFragment;
import com.welteza.app.MobileNavigationDirections.ActionGlobalSettingsProxyFragment;
import com.welteza.app.MobileNavigationDirections.ActionGlobalSportGamesTvFragment;
import com.welteza.app.MobileNavigationDirections.ActionGlobalVerifyEmailFragment;
import com.welteza.app.MobileNavigationDirections.ActionGlobalWebViewFragment;
import com.welteza.app.MobileNavigationDirections.ActionGlobalWithdrawalPaymentsFragment;
import com.welteza.app.model.LineType;
import com.welteza.app.model.MatchMeta;
import com.welteza.app.model.Message;
import com.welteza.app.model.PaymentDirection;

public class SetEmailFragmentDirections {
    /**
     * Private and empty, so the class is used only through its static methods.
     */
    private SetEmailFragmentDirections() {
    }

    /**
     * Takes no parameters and returns the action straight from the shared factory, adding nothing
     * for this screen.
     */
    @NonNull
    public static ActionGlobalSportGamesTvFragment actionGlobalSportGamesTvFragment() {
        return MobileNavigationDirections.actionGlobalSportGamesTvFragment();
    }

    /**
     * Forwards with no arguments, so any change to this action's defaults belongs in
     * MobileNavigationDirections.
     */
    @NonNull
    public static ActionGlobalBonusInfoFragment actionGlobalBonusInfoFragment() {
        return MobileNavigationDirections.actionGlobalBonusInfoFragment();
    }

    /**
     * Plain pass-through with no parameters; the result is neither altered nor cached here.
     */
    @NonNull
    public static ActionGlobalSecretFragment actionGlobalSecretFragment() {
        return MobileNavigationDirections.actionGlobalSecretFragment();
    }

    /**
     * Another no-argument pass-through; the returned type is declared in
     * MobileNavigationDirections.
     */
    @NonNull
    public static ActionGlobalVelriTixFragment actionGlobalVelriTixFragment() {
        return MobileNavigationDirections.actionGlobalVelriTixFragment();
    }

    @NonNull
    public static ActionGlobalLineMatchesFragment actionGlobalLineMatchesFragment(int i, @NonNull String str, long j, @NonNull LineType lineType) {
        return MobileNavigationDirections.actionGlobalLineMatchesFragment(i, str, j, lineType);
    }

    /**
     * Passes the Message through as given; this method neither copies nor inspects it.
     */
    @NonNull
    public static ActionGlobalNotificationReadFragment actionGlobalNotificationReadFragment(@NonNull Message message) {
        return MobileNavigationDirections.actionGlobalNotificationReadFragment(message);
    }

    /**
     * Takes no arguments and returns the shared factory's deposit-payments action as is.
     */
    @NonNull
    public static ActionGlobalDepositPaymentsFragment actionGlobalDepositPaymentsFragment() {
        return MobileNavigationDirections.actionGlobalDepositPaymentsFragment();
    }

    /**
     * Same no-argument pattern as the deposit factory, for the withdrawal-payments action.
     */
    @NonNull
    public static ActionGlobalWithdrawalPaymentsFragment actionGlobalWithdrawalPaymentsFragment() {
        return MobileNavigationDirections.actionGlobalWithdrawalPaymentsFragment();
    }

    /**
     * Forwards the single String untouched; nothing here validates or trims it.
     */
    @NonNull
    public static ActionGlobalWebViewFragment actionGlobalWebViewFragment(@NonNull String str) {
        return MobileNavigationDirections.actionGlobalWebViewFragment(str);
    }

    /**
     * Takes no arguments and delegates without adding any value from this screen.
     */
    @NonNull
    public static ActionGlobalLiveMatchesFragment actionGlobalLiveMatchesFragment() {
        return MobileNavigationDirections.actionGlobalLiveMatchesFragment();
    }

    /**
     * One of two balance factories. It returns ActionGlobalBalanceFragment, a different type from
     * the back-to-root variant below.
     */
    @NonNull
    public static ActionGlobalBalanceFragment actionGlobalBalanceFragment() {
        return MobileNavigationDirections.actionGlobalBalanceFragment();
    }

    /**
     * Returns a separate action type from actionGlobalBalanceFragment, so callers choose the
     * variant by the method they call.
     */
    @NonNull
    public static ActionGlobalBalanceFragmentBackToRoot actionGlobalBalanceFragmentBackToRoot() {
        return MobileNavigationDirections.actionGlobalBalanceFragmentBackToRoot();
    }

    /**
     * No-argument delegate; nothing is computed here.
     */
    @NonNull
    public static ActionGlobalCyberGamesFragment actionGlobalCyberGamesFragment() {
        return MobileNavigationDirections.actionGlobalCyberGamesFragment();
    }

    /**
     * Pass-through with no parameters to the promotions factory.
     */
    @NonNull
    public static ActionGlobalPromotionsFragment actionGlobalPromotionsFragment() {
        return MobileNavigationDirections.actionGlobalPromotionsFragment();
    }

    /**
     * Pass-through with no parameters to the results factory.
     */
    @NonNull
    public static ActionGlobalResultsFragment actionGlobalResultsFragment() {
        return MobileNavigationDirections.actionGlobalResultsFragment();
    }

    /**
     * Takes no arguments and returns the shared settings action unchanged.
     */
    @NonNull
    public static ActionGlobalSettingsFragment actionGlobalSettingsFragment() {
        return MobileNavigationDirections.actionGlobalSettingsFragment();
    }

    /**
     * Takes no arguments and returns the shared history action unchanged.
     */
    @NonNull
    public static ActionGlobalHistoryFragment actionGlobalHistoryFragment() {
        return MobileNavigationDirections.actionGlobalHistoryFragment();
    }

    /**
     * No-argument counterpart to actionGlobalLineMatchesFragment, which by contrast needs four
     * values.
     */
    @NonNull
    public static ActionGlobalLineSportsFragment actionGlobalLineSportsFragment() {
        return MobileNavigationDirections.actionGlobalLineSportsFragment();
    }

    /**
     * Delegates with no arguments; the result type comes from MobileNavigationDirections.
     */
    @NonNull
    public static ActionGlobalSelectLanguageFragment actionGlobalSelectLanguageFragment() {
        return MobileNavigationDirections.actionGlobalSelectLanguageFragment();
    }

    /**
     * Delegates with no arguments to the appearance factory.
     */
    @NonNull
    public static ActionGlobalAppearanceFragment actionGlobalAppearanceFragment() {
        return MobileNavigationDirections.actionGlobalAppearanceFragment();
    }

    /**
     * No arguments, like every email-related action in this class; each is a plain delegate.
     */
    @NonNull
    public static ActionGlobalVerifyEmailFragment actionGlobalVerifyEmailFragment() {
        return MobileNavigationDirections.actionGlobalVerifyEmailFragment();
    }

    /**
     * Same no-argument delegation as the verify-email action.
     */
    @NonNull
    public static ActionGlobalChangeEmailFragment actionGlobalChangeEmailFragment() {
        return MobileNavigationDirections.actionGlobalChangeEmailFragment();
    }

    /**
     * Delegates like the others even though it names this screen's own destination; nothing here
     * treats it specially.
     */
    @NonNull
    public static ActionGlobalSetEmailFragment actionGlobalSetEmailFragment() {
        return MobileNavigationDirections.actionGlobalSetEmailFragment();
    }

    /**
     * No-argument delegate to the email-info action.
     */
    @NonNull
    public static ActionGlobalEmailInfoFragment actionGlobalEmailInfoFragment() {
        return MobileNavigationDirections.actionGlobalEmailInfoFragment();
    }

    /**
     * Takes no arguments and forwards to the settings-proxy factory.
     */
    @NonNull
    public static ActionGlobalSettingsProxyFragment actionGlobalSettingsProxyFragment() {
        return MobileNavigationDirections.actionGlobalSettingsProxyFragment();
    }

    /**
     * Takes no arguments and forwards to the force-update factory.
     */
    @NonNull
    public static ActionGlobalForceUpdateFragment actionGlobalForceUpdateFragment() {
        return MobileNavigationDirections.actionGlobalForceUpdateFragment();
    }

    /**
     * No-argument delegate to the change-password action.
     */
    @NonNull
    public static ActionGlobalChangePasswordFragment actionGlobalChangePasswordFragment() {
        return MobileNavigationDirections.actionGlobalChangePasswordFragment();
    }

    /**
     * No-argument delegate to the security-info action.
     */
    @NonNull
    public static ActionGlobalSecurityInfoFragment actionGlobalSecurityInfoFragment() {
        return MobileNavigationDirections.actionGlobalSecurityInfoFragment();
    }

    /**
     * No-argument delegate to the others action.
     */
    @NonNull
    public static ActionGlobalOthersFragment actionGlobalOthersFragment() {
        return MobileNavigationDirections.actionGlobalOthersFragment();
    }

    /**
     * Forwards the long and then the MatchMeta; the MatchMeta reference is passed on, not copied
     * here.
     */
    @NonNull
    public static ActionGlobalMatchFragment actionGlobalMatchFragment(long j, @NonNull MatchMeta matchMeta) {
        return MobileNavigationDirections.actionGlobalMatchFragment(j, matchMeta);
    }

    /**
     * Takes no arguments and returns the shared screens action.
     */
    @NonNull
    public static ActionGlobalScreensFragment actionGlobalScreensFragment() {
        return MobileNavigationDirections.actionGlobalScreensFragment();
    }

    /**
     * Takes no arguments and returns the shared favourites action.
     */
    @NonNull
    public static ActionGlobalFavouritesFragment actionGlobalFavouritesFragment() {
        return MobileNavigationDirections.actionGlobalFavouritesFragment();
    }

    /**
     * No-argument pass-through; nothing is built locally.
     */
    @NonNull
    public static ActionGlobalEuroDriveFragment actionGlobalEuroDriveFragment() {
        return MobileNavigationDirections.actionGlobalEuroDriveFragment();
    }

    /**
     * Both leading parameters are Strings, so swapping them still compiles. Keep the order the
     * shared factory expects, with the PaymentDirection last.
     */
    @NonNull
    public static ActionGlobalPaymentWebFragment actionGlobalPaymentWebFragment(@NonNull String str, @NonNull String str2, @NonNull PaymentDirection paymentDirection) {
        return MobileNavigationDirections.actionGlobalPaymentWebFragment(str, str2, paymentDirection);
    }

    /**
     * No-argument pass-through to the shared factory of the same name.
     */
    @NonNull
    public static ActionGlobalDalvaZaFragment actionGlobalDalvaZaFragment() {
        return MobileNavigationDirections.actionGlobalDalvaZaFragment();
    }

    /**
     * Like the other methods, returns the shared factory's result without change.
     */
    @NonNull
    public static ActionGlobalRulesFragment actionGlobalRulesFragment() {
        return MobileNavigationDirections.actionGlobalRulesFragment();
    }
}
