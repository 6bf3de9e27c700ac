/*
 * Offers static factories for global navigation actions from the cyber games screen. Each factory
 * forwards its arguments unchanged and in the same order to the same-named method of
 * MobileNavigationDirections and returns that result without caching or altering it. Most
 * factories take no arguments. The ones for line matches, notification reading, the web view, a
 * match and the payment web page pass their parameters straight through.
 */
package com.welteza.app.ui.cyberGamesFlow;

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

@SuppressWarnings("unused")
public class CyberGamesFragmentDirections {
  /**
   * Private and empty, so the class is used only through its static methods.
   */
  private CyberGamesFragmentDirections() {
  }

  /**
   * Takes no parameters; the action object comes from MobileNavigationDirections as is.
   */
  @NonNull
  public static ActionGlobalSportGamesTvFragment actionGlobalSportGamesTvFragment() {
    return MobileNavigationDirections.actionGlobalSportGamesTvFragment();
  }

  @NonNull
  public static ActionGlobalBonusInfoFragment actionGlobalBonusInfoFragment() {
    return MobileNavigationDirections.actionGlobalBonusInfoFragment();
  }

  @NonNull
  public static ActionGlobalSecretFragment actionGlobalSecretFragment() {
    return MobileNavigationDirections.actionGlobalSecretFragment();
  }

  /**
   * Like the other parameterless factories, it adds no state of its own to the returned action.
   */
  @NonNull
  public static ActionGlobalVelriTixFragment actionGlobalVelriTixFragment() {
    return MobileNavigationDirections.actionGlobalVelriTixFragment();
  }

  /**
   * sportName may be null while lineType must not be; all four values go through untouched, with
   * titleResId kept as a long rather than narrowed to an int.
   */
  @NonNull
  public static ActionGlobalLineMatchesFragment actionGlobalLineMatchesFragment(int sportId,
      @Nullable String sportName, long titleResId, @NonNull LineType lineType) {
    return MobileNavigationDirections.actionGlobalLineMatchesFragment(sportId, sportName, titleResId, lineType);
  }

  /**
   * message is required non-null and is handed on without any check or copy here.
   */
  @NonNull
  public static ActionGlobalNotificationReadFragment actionGlobalNotificationReadFragment(
      @NonNull Message message) {
    return MobileNavigationDirections.actionGlobalNotificationReadFragment(message);
  }

  @NonNull
  public static ActionGlobalDepositPaymentsFragment actionGlobalDepositPaymentsFragment() {
    return MobileNavigationDirections.actionGlobalDepositPaymentsFragment();
  }

  @NonNull
  public static ActionGlobalWithdrawalPaymentsFragment actionGlobalWithdrawalPaymentsFragment() {
    return MobileNavigationDirections.actionGlobalWithdrawalPaymentsFragment();
  }

  /**
   * addressUrl is required non-null and is passed on without validation or rewriting.
   */
  @NonNull
  public static ActionGlobalWebViewFragment actionGlobalWebViewFragment(@NonNull String addressUrl) {
    return MobileNavigationDirections.actionGlobalWebViewFragment(addressUrl);
  }

  @NonNull
  public static ActionGlobalLiveMatchesFragment actionGlobalLiveMatchesFragment() {
    return MobileNavigationDirections.actionGlobalLiveMatchesFragment();
  }

  /**
   * Returns ActionGlobalBalanceFragment; the next factory returns the distinct type
   * ActionGlobalBalanceFragmentBackToRoot.
   */
  @NonNull
  public static ActionGlobalBalanceFragment actionGlobalBalanceFragment() {
    return MobileNavigationDirections.actionGlobalBalanceFragment();
  }

  /**
   * Kept separate from actionGlobalBalanceFragment because it delegates to a different method with
   * its own return type.
   */
  @NonNull
  public static ActionGlobalBalanceFragmentBackToRoot actionGlobalBalanceFragmentBackToRoot() {
    return MobileNavigationDirections.actionGlobalBalanceFragmentBackToRoot();
  }

  /**
   * The cyber games action is offered here as well, so this screen can request the same global
   * action as the others.
   */
  @NonNull
  public static ActionGlobalCyberGamesFragment actionGlobalCyberGamesFragment() {
    return MobileNavigationDirections.actionGlobalCyberGamesFragment();
  }

  @NonNull
  public static ActionGlobalPromotionsFragment actionGlobalPromotionsFragment() {
    return MobileNavigationDirections.actionGlobalPromotionsFragment();
  }

  @NonNull
  public static ActionGlobalResultsFragment actionGlobalResultsFragment() {
    return MobileNavigationDirections.actionGlobalResultsFragment();
  }

  @NonNull
  public static ActionGlobalSettingsFragment actionGlobalSettingsFragment() {
    return MobileNavigationDirections.actionGlobalSettingsFragment();
  }

  @NonNull
  public static ActionGlobalHistoryFragment actionGlobalHistoryFragment() {
    return MobileNavigationDirections.actionGlobalHistoryFragment();
  }

  @NonNull
  public static ActionGlobalLineSportsFragment actionGlobalLineSportsFragment() {
    return MobileNavigationDirections.actionGlobalLineSportsFragment();
  }

  /**
   * Parameterless; any language choice is made on the target screen, not passed from here.
   */
  @NonNull
  public static ActionGlobalSelectLanguageFragment actionGlobalSelectLanguageFragment() {
    return MobileNavigationDirections.actionGlobalSelectLanguageFragment();
  }

  @NonNull
  public static ActionGlobalAppearanceFragment actionGlobalAppearanceFragment() {
    return MobileNavigationDirections.actionGlobalAppearanceFragment();
  }

  @NonNull
  public static ActionGlobalVerifyEmailFragment actionGlobalVerifyEmailFragment() {
    return MobileNavigationDirections.actionGlobalVerifyEmailFragment();
  }

  @NonNull
  public static ActionGlobalChangeEmailFragment actionGlobalChangeEmailFragment() {
    return MobileNavigationDirections.actionGlobalChangeEmailFragment();
  }

  @NonNull
  public static ActionGlobalSetEmailFragment actionGlobalSetEmailFragment() {
    return MobileNavigationDirections.actionGlobalSetEmailFragment();
  }

  @NonNull
  public static ActionGlobalEmailInfoFragment actionGlobalEmailInfoFragment() {
    return MobileNavigationDirections.actionGlobalEmailInfoFragment();
  }

  @NonNull
  public static ActionGlobalSettingsProxyFragment actionGlobalSettingsProxyFragment() {
    return MobileNavigationDirections.actionGlobalSettingsProxyFragment();
  }

  /**
   * Takes no arguments, like the other settings and account actions around it.
   */
  @NonNull
  public static ActionGlobalForceUpdateFragment actionGlobalForceUpdateFragment() {
    return MobileNavigationDirections.actionGlobalForceUpdateFragment();
  }

  @NonNull
  public static ActionGlobalChangePasswordFragment actionGlobalChangePasswordFragment() {
    return MobileNavigationDirections.actionGlobalChangePasswordFragment();
  }

  @NonNull
  public static ActionGlobalSecurityInfoFragment actionGlobalSecurityInfoFragment() {
    return MobileNavigationDirections.actionGlobalSecurityInfoFragment();
  }

  @NonNull
  public static ActionGlobalOthersFragment actionGlobalOthersFragment() {
    return MobileNavigationDirections.actionGlobalOthersFragment();
  }

  /**
   * matchId is a primitive long and matchMeta must be non-null; both are forwarded in that order.
   */
  @NonNull
  public static ActionGlobalMatchFragment actionGlobalMatchFragment(long matchId, @NonNull MatchMeta matchMeta) {
    return MobileNavigationDirections.actionGlobalMatchFragment(matchId, matchMeta);
  }

  @NonNull
  public static ActionGlobalScreensFragment actionGlobalScreensFragment() {
    return MobileNavigationDirections.actionGlobalScreensFragment();
  }

  @NonNull
  public static ActionGlobalFavouritesFragment actionGlobalFavouritesFragment() {
    return MobileNavigationDirections.actionGlobalFavouritesFragment();
  }

  @NonNull
  public static ActionGlobalEuroDriveFragment actionGlobalEuroDriveFragment() {
    return MobileNavigationDirections.actionGlobalEuroDriveFragment();
  }

  /**
   * All three values are required non-null and are forwarded in the order payment address, return
   * address, direction.
   */
  @NonNull
  public static ActionGlobalPaymentWebFragment actionGlobalPaymentWebFragment(
      @NonNull String paymentAddressUrl, @NonNull String returnAddressUrl,
      @NonNull PaymentDirection paymentDirection) {
    return MobileNavigationDirections.actionGlobalPaymentWebFragment(paymentAddressUrl, returnAddressUrl, paymentDirection);
  }

  @NonNull
  public static ActionGlobalDalvaZaFragment actionGlobalDalvaZaFragment() {
    return MobileNavigationDirections.actionGlobalDalvaZaFragment();
  }

  /**
   * Last factory; it returns the rules action unchanged.
   */
  @NonNull
  public static ActionGlobalRulesFragment actionGlobalRulesFragment() {
    return MobileNavigationDirections.actionGlobalRulesFragment();
  }
}
