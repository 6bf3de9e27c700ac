/*
 * Lists, as static methods on a class that cannot be instantiated, the app-wide navigation actions
 * that can be taken from the appearance screen. Each method passes its arguments unchanged, in the
 * same order, to the same-named method of MobileNavigationDirections and returns that result.
 * Callers get the specific nested action type, not a plain NavDirections.
 */
package com.welteza.app.ui.appearanceFlow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welteza.app.MobileNavigationDirections;
import com.welteza.app.model.LineType;
import com.welteza.app.model.MatchMeta;
import com.welteza.app.model.Message;
import com.welteza.app.model.PaymentDirection;

public class AppearanceFragmentDirections {
  /**
   * Private so that the class only serves its static factories and no instance is ever created.
   */
  private AppearanceFragmentDirections() {
  }

  /**
   * The action methods that take no arguments simply return the matching
   * MobileNavigationDirections action, so the screen can use this class alone for navigation.
   */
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
   * The sport id, sport name, league id and line type are forwarded in that order; sportName and
   * lineType are annotated non-null, but nothing checks them here.
   */
  @NonNull
  public static MobileNavigationDirections.ActionGlobalLineMatchesFragment actionGlobalLineMatchesFragment(int sportId,
      @NonNull String sportName, long leagueId, @NonNull LineType lineType) {
    return MobileNavigationDirections.actionGlobalLineMatchesFragment(sportId, sportName, leagueId, lineType);
  }

  /**
   * The message may be null and is forwarded as is; this method adds no default.
   */
  @NonNull
  public static MobileNavigationDirections.ActionGlobalNotificationReadFragment actionGlobalNotificationReadFragment(
      @Nullable Message message) {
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

  /**
   * The url is forwarded without validation, so an empty or malformed string reaches the web view
   * action unchanged.
   */
  @NonNull
  public static MobileNavigationDirections.ActionGlobalWebViewFragment actionGlobalWebViewFragment(@NonNull String url) {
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

  /**
   * Returns a different action type from actionGlobalBalanceFragment, so callers must choose
   * between the two by name.
   */
  @NonNull
  public static MobileNavigationDirections.ActionGlobalBalanceFragmentBackToRoot actionGlobalBalanceFragmentBackToRoot() {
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

  /**
   * The match id is a long; the meta may be null and is passed through without any check.
   */
  @NonNull
  public static MobileNavigationDirections.ActionGlobalMatchFragment actionGlobalMatchFragment(long matchId,
      @Nullable MatchMeta matchMeta) {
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

  /**
   * The three values are forwarded in the order bundleUrl, successUrl, redirectTo, and swapping
   * the two URL strings would not be caught, since they share a type.
   */
  @NonNull
  public static MobileNavigationDirections.ActionGlobalPaymentWebFragment actionGlobalPaymentWebFragment(
      @NonNull String bundleUrl, @NonNull String successUrl, @NonNull PaymentDirection redirectTo) {
    return MobileNavigationDirections.actionGlobalPaymentWebFragment(bundleUrl, successUrl, redirectTo);
  }

  @NonNull
  public static MobileNavigationDirections.ActionGlobalDalvaZaFragment actionGlobalDalvaZaFragment() {
    return MobileNavigationDirections.actionGlobalDalvaZaFragment();
  }

  @NonNull
  public static MobileNavigationDirections.ActionGlobalRulesFragment actionGlobalRulesFragment() {
    return MobileNavigationDirections.actionGlobalRulesFragment();
  }
}
