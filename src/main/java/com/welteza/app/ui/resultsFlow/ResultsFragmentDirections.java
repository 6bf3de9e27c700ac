/*
 * Gives this screen its own entry point to the app-wide navigation actions. Every static method
 * hands its arguments, unchanged, to the factory of the same name in MobileNavigationDirections
 * and returns whatever that factory returns. The class keeps no state and checks no input, so
 * behaviour on null or unusual values is decided by the shared factories. Because the return types
 * are the nested classes of MobileNavigationDirections, a result taken from here can be used
 * interchangeably with one taken from there.
 */
package com.welteza.app.ui.resultsFlow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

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

/**
 * Contains only static forwards and no fields, so nothing is shared between calls.
 */
public class ResultsFragmentDirections {
    /**
     * A private constructor keeps the class from being instantiated; callers use the static
     * methods directly.
     */
    private ResultsFragmentDirections() {
    }

    @NonNull
    public static ActionGlobalSportGamesTvFragment actionGlobalSportGamesTvFragment(
  
    ) {
        // A zero-argument forward; the action's destination and defaults live in the shared
        // factory.
        return MobileNavigationDirections.actionGlobalSportGamesTvFragment();
    }

    @NonNull
    public static ActionGlobalBonusInfoFragment actionGlobalBonusInfoFragment(
  
    ) {
        // If MobileNavigationDirections changes this factory's signature, this call no longer
        // compiles and must be edited to match.
        return MobileNavigationDirections.actionGlobalBonusInfoFragment();
    }

    @NonNull
    public static ActionGlobalSecretFragment actionGlobalSecretFragment(
  
    ) {
        // Nothing here checks the @NonNull promise on the return value; it holds only as far as
        // the shared factory keeps it.
        return MobileNavigationDirections.actionGlobalSecretFragment();
    }

    @NonNull
    public static ActionGlobalVelriTixFragment actionGlobalVelriTixFragment(
  
    ) {
        return MobileNavigationDirections.actionGlobalVelriTixFragment();
    }

    @NonNull
    public static ActionGlobalLineMatchesFragment actionGlobalLineMatchesFragment(
            int sportId,
            @NonNull String sportName,
            long lineId,
            @NonNull LineType lineType
    ) {
        // All four values pass through in the same order: sportId, sportName, lineId, lineType.
        // The non-null marks on sportName and lineType are not enforced by this method.
        return MobileNavigationDirections.actionGlobalLineMatchesFragment(sportId, sportName, lineId, lineType);
    }

    @NonNull
    public static ActionGlobalNotificationReadFragment actionGlobalNotificationReadFragment(
            @NonNull Message message
    ) {
        // Forwards the caller's Message reference itself; no copy or null test happens here.
        return MobileNavigationDirections.actionGlobalNotificationReadFragment(message);
    }

    @NonNull
    public static ActionGlobalDepositPaymentsFragment actionGlobalDepositPaymentsFragment(
  
    ) {
        return MobileNavigationDirections.actionGlobalDepositPaymentsFragment();
    }

    @NonNull
    public static ActionGlobalWithdrawalPaymentsFragment actionGlobalWithdrawalPaymentsFragment(
  
    ) {
        // Another plain forward, kept separate from the deposit action above because the two
        // return different nested types.
        return MobileNavigationDirections.actionGlobalWithdrawalPaymentsFragment();
    }

    @NonNull
    public static ActionGlobalWebViewFragment actionGlobalWebViewFragment(
            @NonNull String url
    ) {
        // The url is handed on exactly as given; this method neither validates nor encodes it.
        return MobileNavigationDirections.actionGlobalWebViewFragment(url);
    }

    @NonNull
    public static ActionGlobalLiveMatchesFragment actionGlobalLiveMatchesFragment(
  
    ) {
        return MobileNavigationDirections.actionGlobalLiveMatchesFragment();
    }

    @NonNull
    public static ActionGlobalBalanceFragment actionGlobalBalanceFragment(
  
    ) {
        // The plain balance action; for the back-to-root variant, callers use the next method,
        // which returns another type.
        return MobileNavigationDirections.actionGlobalBalanceFragment();
    }

    @NonNull
    public static ActionGlobalBalanceFragmentBackToRoot actionGlobalBalanceFragmentBackToRoot(
  
    ) {
        // A separate nested class and factory from actionGlobalBalanceFragment, so the two results
        // are not interchangeable by type.
        return MobileNavigationDirections.actionGlobalBalanceFragmentBackToRoot();
    }

    @NonNull
    public static ActionGlobalCyberGamesFragment actionGlobalCyberGamesFragment(
  
    ) {
        return MobileNavigationDirections.actionGlobalCyberGamesFragment();
    }

    @NonNull
    public static ActionGlobalPromotionsFragment actionGlobalPromotionsFragment(
  
    ) {
        return MobileNavigationDirections.actionGlobalPromotionsFragment();
    }

    @NonNull
    public static ActionGlobalResultsFragment actionGlobalResultsFragment(
  
    ) {
        // Forwards with no arguments, as the other parameterless actions do.
        return MobileNavigationDirections.actionGlobalResultsFragment();
    }

    @NonNull
    public static ActionGlobalSettingsFragment actionGlobalSettingsFragment(
  
    ) {
        return MobileNavigationDirections.actionGlobalSettingsFragment();
    }

    @NonNull
    public static ActionGlobalHistoryFragment actionGlobalHistoryFragment(
  
    ) {
        return MobileNavigationDirections.actionGlobalHistoryFragment();
    }

    @NonNull
    public static ActionGlobalLineSportsFragment actionGlobalLineSportsFragment(
  
    ) {
        return MobileNavigationDirections.actionGlobalLineSportsFragment();
    }

    @NonNull
    public static ActionGlobalSelectLanguageFragment actionGlobalSelectLanguageFragment(
  
    ) {
        // Each nested action type returned here needs its own import at the top of the file; a new
        // action needs a new import.
        return MobileNavigationDirections.actionGlobalSelectLanguageFragment();
    }

    @NonNull
    public static ActionGlobalAppearanceFragment actionGlobalAppearanceFragment(
  
    ) {
        return MobileNavigationDirections.actionGlobalAppearanceFragment();
    }

    @NonNull
    public static ActionGlobalVerifyEmailFragment actionGlobalVerifyEmailFragment(
  
    ) {
        return MobileNavigationDirections.actionGlobalVerifyEmailFragment();
    }

    @NonNull
    public static ActionGlobalChangeEmailFragment actionGlobalChangeEmailFragment(
  
    ) {
        return MobileNavigationDirections.actionGlobalChangeEmailFragment();
    }

    @NonNull
    public static ActionGlobalSetEmailFragment actionGlobalSetEmailFragment(
  
    ) {
        return MobileNavigationDirections.actionGlobalSetEmailFragment();
    }

    @NonNull
    public static ActionGlobalEmailInfoFragment actionGlobalEmailInfoFragment(
  
    ) {
        // Method order has no effect on behaviour; each forward is independent of the rest.
        return MobileNavigationDirections.actionGlobalEmailInfoFragment();
    }

    @NonNull
    public static ActionGlobalSettingsProxyFragment actionGlobalSettingsProxyFragment(
  
    ) {
        return MobileNavigationDirections.actionGlobalSettingsProxyFragment();
    }

    @NonNull
    public static ActionGlobalForceUpdateFragment actionGlobalForceUpdateFragment(
  
    ) {
        return MobileNavigationDirections.actionGlobalForceUpdateFragment();
    }

    @NonNull
    public static ActionGlobalChangePasswordFragment actionGlobalChangePasswordFragment(
  
    ) {
        // Forwards with no arguments, as the other settings and account actions around it do.
        return MobileNavigationDirections.actionGlobalChangePasswordFragment();
    }

    @NonNull
    public static ActionGlobalSecurityInfoFragment actionGlobalSecurityInfoFragment(
  
    ) {
        return MobileNavigationDirections.actionGlobalSecurityInfoFragment();
    }

    @NonNull
    public static ActionGlobalOthersFragment actionGlobalOthersFragment(
  
    ) {
        return MobileNavigationDirections.actionGlobalOthersFragment();
    }

    @NonNull
    public static ActionGlobalMatchFragment actionGlobalMatchFragment(
            long gameId,
            @Nullable MatchMeta meta
    ) {
        // meta may be null, as marked, and passes through unchanged. gameId is a long, so an int
        // id widens implicitly.
        return MobileNavigationDirections.actionGlobalMatchFragment(gameId, meta);
    }

    @NonNull
    public static ActionGlobalScreensFragment actionGlobalScreensFragment(
  
    ) {
        return MobileNavigationDirections.actionGlobalScreensFragment();
    }

    @NonNull
    public static ActionGlobalFavouritesFragment actionGlobalFavouritesFragment(
  
    ) {
        return MobileNavigationDirections.actionGlobalFavouritesFragment();
    }

    @NonNull
    public static ActionGlobalEuroDriveFragment actionGlobalEuroDriveFragment(
  
    ) {
        return MobileNavigationDirections.actionGlobalEuroDriveFragment();
    }

    @NonNull
    public static ActionGlobalPaymentWebFragment actionGlobalPaymentWebFragment(
            @NonNull String url,
            @Nullable String title,
            @Nullable PaymentDirection paymentDirection
    ) {
        // Only url carries a non-null mark; title and paymentDirection may be null. All three go
        // on in the order url, title, paymentDirection.
        return MobileNavigationDirections.actionGlobalPaymentWebFragment(url, title, paymentDirection);
    }

    @NonNull
    public static ActionGlobalDalvaZaFragment actionGlobalDalvaZaFragment(
  
    ) {
        return MobileNavigationDirections.actionGlobalDalvaZaFragment();
    }

    @NonNull
    public static ActionGlobalRulesFragment actionGlobalRulesFragment(
  
    ) {
        // Closes the list with the same one-line forward; any added action follows this pattern
        // and the matching factory in MobileNavigationDirections.
        return MobileNavigationDirections.actionGlobalRulesFragment();
    }
}
