/*
 * Gives the match screen the app's global navigation actions: each static method forwards its
 * arguments unchanged to the same-named method on MobileNavigationDirections and returns the
 * action object that method builds. The class holds no state, validates nothing and adds no
 * behaviour of its own. Its private constructor leaves only the static methods to call. Any change
 * to an action's parameters has to be mirrored here, since each signature repeats the target's.
 */
package com.welteza.app.ui.welnoRix;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welteza.app.MobileNavigationDirections;
import com.welteza.app.model.LineType;
import com.welteza.app.model.MatchMeta;
import com.welteza.app.model.Message;
import com.welteza.app.model.PaymentDirection;

public class MatchFragmentDirections {
  /**
   * Private and empty, so the class cannot be instantiated from outside.
   */
  private MatchFragmentDirections() {
  }

  @NonNull
  public static MobileNavigationDirections.ActionGlobalSportGamesTvFragment actionGlobalSportGamesTvFragment() {
    return MobileNavigationDirections.actionGlobalSportGamesTvFragment();
  }

  @NonNull
  public static MobileNavigationDirections.ActionGlobalBonusInfoFragment actionGlobalBonusInfoFragment() {
    return MobileNavigationDirections.actionGlobalBonusInfoFragment();
  }

  @NonNull
  public static MobileNavigationDirections.ActionGlobalSecretFragment actionGlobalSecretFragment() {
    return MobileNavigationDirections.actionGlobalSecretFragment();
  }

  @NonNull
  public static MobileNavigationDirections.ActionGlobalVelriTixFragment actionGlobalVelriTixFragment() {
    return MobileNavigationDirections.actionGlobalVelriTixFragment();
  }

  /**
   * The four values pass through in the given order, with no conversion: sportId stays an int and
   * timestamp a long, so a caller holding a long sportId must narrow it before calling.
   */
  @NonNull
  public static MobileNavigationDirections.ActionGlobalLineMatchesFragment actionGlobalLineMatchesFragment(int sportId,
      @NonNull String sportName, long timestamp, @NonNull LineType type) {
    return MobileNavigationDirections.actionGlobalLineMatchesFragment(sportId, sportName, timestamp, type);
  }

  @NonNull
  public static MobileNavigationDirections.ActionGlobalNotificationReadFragment actionGlobalNotificationReadFragment(
      @NonNull Message message) {
    // The Message is handed on as given; what the action stores from it is decided by
    // MobileNavigationDirections.
    return MobileNavigationDirections.actionGlobalNotificationReadFragment(message);
  }

  @NonNull
  public static MobileNavigationDirections.ActionGlobalDepositPaymentsFragment actionGlobalDepositPaymentsFragment() {
    return MobileNavigationDirections.actionGlobalDepositPaymentsFragment();
  }

  @NonNull
  public static MobileNavigationDirections.ActionGlobalWithdrawalPaymentsFragment actionGlobalWithdrawalPaymentsFragment() {
    return MobileNavigationDirections.actionGlobalWithdrawalPaymentsFragment();
  }

  @NonNull
  public static MobileNavigationDirections.ActionGlobalWebViewFragment actionGlobalWebViewFragment(@NonNull String url) {
    // url reaches the action unparsed and unvalidated, so any URL checking has to happen before
    // this call or in the destination.
    return MobileNavigationDirections.actionGlobalWebViewFragment(url);
  }

  @NonNull
  public static MobileNavigationDirections.ActionGlobalLiveMatchesFragment actionGlobalLiveMatchesFragment() {
    return MobileNavigationDirections.actionGlobalLiveMatchesFragment();
  }

  @NonNull
  public static MobileNavigationDirections.ActionGlobalBalanceFragment actionGlobalBalanceFragment() {
    return MobileNavigationDirections.actionGlobalBalanceFragment();
  }

  @NonNull
  public static MobileNavigationDirections.ActionGlobalBalanceFragmentBackToRoot actionGlobalBalanceFragmentBackToRoot() {
    // A separate action type from actionGlobalBalanceFragment's, so callers choose between the two
    // by which factory they call.
    return MobileNavigationDirections.actionGlobalBalanceFragmentBackToRoot();
  }

  @NonNull
  public static MobileNavigationDirections.ActionGlobalCyberGamesFragment actionGlobalCyberGamesFragment() {
    return MobileNavigationDirections.actionGlobalCyberGamesFragment();
  }

  @NonNull
  public static MobileNavigationDirections.ActionGlobalPromotionsFragment actionGlobalPromotionsFragment() {
    return MobileNavigationDirections.actionGlobalPromotionsFragment();
  }

  @NonNull
  public static MobileNavigationDirections.ActionGlobalResultsFragment actionGlobalResultsFragment() {
    return MobileNavigationDirections.actionGlobalResultsFragment();
  }

  @NonNull
  public static MobileNavigationDirections.ActionGlobalSettingsFragment actionGlobalSettingsFragment() {
    return MobileNavigationDirections.actionGlobalSettingsFragment();
  }

  @NonNull
  public static MobileNavigationDirections.ActionGlobalHistoryFragment actionGlobalHistoryFragment() {
    return MobileNavigationDirections.actionGlobalHistoryFragment();
  }

  @NonNull
  public static MobileNavigationDirections.ActionGlobalLineSportsFragment actionGlobalLineSportsFragment() {
    return MobileNavigationDirections.actionGlobalLineSportsFragment();
  }

  @NonNull
  public static MobileNavigationDirections.ActionGlobalSelectLanguageFragment actionGlobalSelectLanguageFragment() {
    return MobileNavigationDirections.actionGlobalSelectLanguageFragment();
  }

  @NonNull
  public static MobileNavigationDirections.ActionGlobalAppearanceFragment actionGlobalAppearanceFragment() {
    return MobileNavigationDirections.actionGlobalAppearanceFragment();
  }

  @NonNull
  public static MobileNavigationDirections.ActionGlobalVerifyEmailFragment actionGlobalVerifyEmailFragment() {
    return MobileNavigationDirections.actionGlobalVerifyEmailFragment();
  }

  @NonNull
  public static MobileNavigationDirections.ActionGlobalChangeEmailFragment actionGlobalChangeEmailFragment() {
    return MobileNavigationDirections.actionGlobalChangeEmailFragment();
  }

  @NonNull
  public static MobileNavigationDirections.ActionGlobalSetEmailFragment actionGlobalSetEmailFragment() {
    return MobileNavigationDirections.actionGlobalSetEmailFragment();
  }

  @NonNull
  public static MobileNavigationDirections.ActionGlobalEmailInfoFragment actionGlobalEmailInfoFragment() {
    return MobileNavigationDirections.actionGlobalEmailInfoFragment();
  }

  @NonNull
  public static MobileNavigationDirections.ActionGlobalSettingsProxyFragment actionGlobalSettingsProxyFragment() {
    return MobileNavigationDirections.actionGlobalSettingsProxyFragment();
  }

  @NonNull
  public static MobileNavigationDirections.ActionGlobalForceUpdateFragment actionGlobalForceUpdateFragment() {
    return MobileNavigationDirections.actionGlobalForceUpdateFragment();
  }

  @NonNull
  public static MobileNavigationDirections.ActionGlobalChangePasswordFragment actionGlobalChangePasswordFragment() {
    return MobileNavigationDirections.actionGlobalChangePasswordFragment();
  }

  @NonNull
  public static MobileNavigationDirections.ActionGlobalSecurityInfoFragment actionGlobalSecurityInfoFragment() {
    return MobileNavigationDirections.actionGlobalSecurityInfoFragment();
  }

  @NonNull
  public static MobileNavigationDirections.ActionGlobalOthersFragment actionGlobalOthersFragment() {
    return MobileNavigationDirections.actionGlobalOthersFragment();
  }

  @NonNull
  public static MobileNavigationDirections.ActionGlobalMatchFragment actionGlobalMatchFragment(long matchId,
      @NonNull MatchMeta matchMeta) {
    // Takes the same matchId and matchMeta pair as MatchFragmentArgs.Builder's first constructor;
    // MatchMeta.Companion.createFor(match) is one way, used in MatchFragmentArgs, to get the
    // second value from a Match.
    return MobileNavigationDirections.actionGlobalMatchFragment(matchId, matchMeta);
  }

  @NonNull
  public static MobileNavigationDirections.ActionGlobalScreensFragment actionGlobalScreensFragment() {
    return MobileNavigationDirections.actionGlobalScreensFragment();
  }

  @NonNull
  public static MobileNavigationDirections.ActionGlobalFavouritesFragment actionGlobalFavouritesFragment() {
    return MobileNavigationDirections.actionGlobalFavouritesFragment();
  }

  @NonNull
  public static MobileNavigationDirections.ActionGlobalEuroDriveFragment actionGlobalEuroDriveFragment() {
    return MobileNavigationDirections.actionGlobalEuroDriveFragment();
  }

  @NonNull
  public static MobileNavigationDirections.ActionGlobalPaymentWebFragment actionGlobalPaymentWebFragment(
      @NonNull String paymentName, @Nullable String operationId, @NonNull PaymentDirection paymentDirection) {
    // Only operationId is @Nullable, so null is an expected value for it, while paymentName and
    // paymentDirection are passed on as given, in the same order.
    return MobileNavigationDirections.actionGlobalPaymentWebFragment(paymentName, operationId, paymentDirection);
  }

  @NonNull
  public static MobileNavigationDirections.ActionGlobalDalvaZaFragment actionGlobalDalvaZaFragment() {
    return MobileNavigationDirections.actionGlobalDalvaZaFragment();
  }

  @NonNull
  public static MobileNavigationDirections.ActionGlobalRulesFragment actionGlobalRulesFragment() {
    // The no-argument factories need nothing from the match screen; whatever their destinations
    // require is supplied elsewhere.
    return MobileNavigationDirections.actionGlobalRulesFragment();
  }
}
