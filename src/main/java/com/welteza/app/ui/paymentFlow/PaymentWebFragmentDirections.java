/*
 * Lists the global navigation actions that can be started from the payment web screen. Each static
 * method forwards its arguments unchanged to the method of the same name in
 * MobileNavigationDirections and returns that method's result. The class holds no state and cannot
 * be instantiated.
 */
package com.welteza.app.ui.paymentFlow;

import androidx.annotation.NonNull;

import com.welteza.app.MobileNavigationDirections;
import com.welteza.app.model.LineType;
import com.welteza.app.model.MatchMeta;
import com.welteza.app.model.Message;
import com.welteza.app.model.PaymentDirection;

@SuppressWarnings("unused")
public class PaymentWebFragmentDirections {
  /**
   * Private, because the class only groups static methods.
   */
  private PaymentWebFragmentDirections() {
  }

  /**
   * Parameterless actions like this one simply return MobileNavigationDirections' action object;
   * the destination and any Bundle it produces are defined there.
   */
  @NonNull
  public static MobileNavigationDirections.ActionGlobalSportGamesTvFragment actionGlobalSportGamesTvFragment(
      ) {
    return MobileNavigationDirections.actionGlobalSportGamesTvFragment();
  }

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

  @NonNull
  public static MobileNavigationDirections.ActionGlobalVelriTixFragment actionGlobalVelriTixFragment(
      ) {
    return MobileNavigationDirections.actionGlobalVelriTixFragment();
  }

  @NonNull
  public static MobileNavigationDirections.ActionGlobalLineMatchesFragment actionGlobalLineMatchesFragment(
      int sportId, @NonNull String sportName, long lineSportId, @NonNull LineType lineType) {
    return MobileNavigationDirections.actionGlobalLineMatchesFragment(sportId, sportName, lineSportId, lineType);
  }

  /**
   * The Message object is passed through as given; any null check or copying belongs to the called
   * method.
   */
  @NonNull
  public static MobileNavigationDirections.ActionGlobalNotificationReadFragment actionGlobalNotificationReadFragment(
      @NonNull Message message) {
    return MobileNavigationDirections.actionGlobalNotificationReadFragment(message);
  }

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
   * The url string is forwarded unchanged; it is not parsed or validated here.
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

  /**
   * Returns the plain balance action; the separate back-to-root variant below is a different
   * action type with its own return type.
   */
  @NonNull
  public static MobileNavigationDirections.ActionGlobalBalanceFragment actionGlobalBalanceFragment(
      ) {
    return MobileNavigationDirections.actionGlobalBalanceFragment();
  }

  /**
   * Kept distinct from actionGlobalBalanceFragment so that callers choose between the two actions
   * by method name; how they differ is defined in MobileNavigationDirections.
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
   * matchId is a long and matchMeta an object, both forwarded unchanged in that order.
   */
  @NonNull
  public static MobileNavigationDirections.ActionGlobalMatchFragment actionGlobalMatchFragment(
      long matchId, @NonNull MatchMeta matchMeta) {
    return MobileNavigationDirections.actionGlobalMatchFragment(matchId, matchMeta);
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

  @NonNull
  public static MobileNavigationDirections.ActionGlobalPaymentWebFragment actionGlobalPaymentWebFragment(
      @NonNull String paymentId, @NonNull String paymentUrl,
      @NonNull PaymentDirection paymentDirection) {
    return MobileNavigationDirections.actionGlobalPaymentWebFragment(paymentId, paymentUrl, paymentDirection);
  }

  /**
   * Like the other parameterless actions, it only forwards the call and returns the action object
   * as is.
   */
  @NonNull
  public static MobileNavigationDirections.ActionGlobalDalvaZaFragment actionGlobalDalvaZaFragment(
      ) {
    return MobileNavigationDirections.actionGlobalDalvaZaFragment();
  }

  @NonNull
  public static MobileNavigationDirections.ActionGlobalRulesFragment actionGlobalRulesFragment(
      ) {
    return MobileNavigationDirections.actionGlobalRulesFragment();
  }
}
