/*
 * Gives the secret screen static factories for the global navigation actions. Each method forwards
 * its arguments unchanged and in the same order to the method of the same name on
 * MobileNavigationDirections and returns that result. Nothing is stored between calls, and nothing
 * is checked or converted along the way.
 */
package com.welteza.app.ui.secretFlow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welteza.app.MobileNavigationDirections;
import com.welteza.app.model.LineType;
import com.welteza.app.model.MatchMeta;
import com.welteza.app.model.Message;
import com.welteza.app.model.PaymentDirection;

public class SecretFragmentDirections {
  /**
   * The private constructor means no instances can be made, so callers can only use the static
   * methods.
   */
  private SecretFragmentDirections() {
  }

  /**
   * Needs no arguments; the returned action object comes straight from MobileNavigationDirections.
   */
  @NonNull
  public static MobileNavigationDirections.ActionGlobalSportGamesTvFragment actionGlobalSportGamesTvFragment() {
    return MobileNavigationDirections.actionGlobalSportGamesTvFragment();
  }

  @NonNull
  public static MobileNavigationDirections.ActionGlobalBonusInfoFragment actionGlobalBonusInfoFragment() {
    return MobileNavigationDirections.actionGlobalBonusInfoFragment();
  }

  /**
   * An action that leads to the secret screen's own destination is offered here as well, alongside
   * the others.
   */
  @NonNull
  public static MobileNavigationDirections.ActionGlobalSecretFragment actionGlobalSecretFragment() {
    return MobileNavigationDirections.actionGlobalSecretFragment();
  }

  @NonNull
  public static MobileNavigationDirections.ActionGlobalVelriTixFragment actionGlobalVelriTixFragment() {
    return MobileNavigationDirections.actionGlobalVelriTixFragment();
  }

  /**
   * The four values pass through in this order. searchQuery may be null while lineType is marked
   * non-null. Take care not to swap leagueId and sportId: leagueId is an int and sportId a long,
   * so the types differ.
   */
  @NonNull
  public static MobileNavigationDirections.ActionGlobalLineMatchesFragment actionGlobalLineMatchesFragment(int leagueId,
      @Nullable String searchQuery, long sportId, @NonNull LineType lineType) {
    return MobileNavigationDirections.actionGlobalLineMatchesFragment(leagueId, searchQuery, sportId, lineType);
  }

  /**
   * message may be null and is handed on as is, with no copy made here.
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
   * url may be null; it is forwarded with no parsing or validation.
   */
  @NonNull
  public static MobileNavigationDirections.ActionGlobalWebViewFragment actionGlobalWebViewFragment(@Nullable String url) {
    return MobileNavigationDirections.actionGlobalWebViewFragment(url);
  }

  @NonNull
  public static MobileNavigationDirections.ActionGlobalLiveMatchesFragment actionGlobalLiveMatchesFragment() {
    return MobileNavigationDirections.actionGlobalLiveMatchesFragment();
  }

  /**
   * Returns a different action type from actionGlobalBalanceFragmentBackToRoot, even though
   * neither takes an argument, so the caller picks one by which method it calls.
   */
  @NonNull
  public static MobileNavigationDirections.ActionGlobalBalanceFragment actionGlobalBalanceFragment() {
    return MobileNavigationDirections.actionGlobalBalanceFragment();
  }

  /**
   * Distinct type from the plain balance action above; the only difference visible here is the
   * returned type.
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
   * matchId is a long and matchMeta may be null; both pass through unchanged in this order.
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
   * All three parameters are nullable. url and returnUrl are both Strings, so passing them in the
   * wrong order still compiles; keep url first.
   */
  @NonNull
  public static MobileNavigationDirections.ActionGlobalPaymentWebFragment actionGlobalPaymentWebFragment(@Nullable String url,
      @Nullable String returnUrl, @Nullable PaymentDirection direction) {
    return MobileNavigationDirections.actionGlobalPaymentWebFragment(url, returnUrl, direction);
  }

  /**
   * Takes no arguments, like most of the factories here; only the returned action type differs
   * from method to method.
   */
  @NonNull
  public static MobileNavigationDirections.ActionGlobalDalvaZaFragment actionGlobalDalvaZaFragment() {
    return MobileNavigationDirections.actionGlobalDalvaZaFragment();
  }

  /**
   * Each method in this class has the same shape: a NonNull return and a single delegating call.
   * Any new one should keep the parameter order of the method it forwards to.
   */
  @NonNull
  public static MobileNavigationDirections.ActionGlobalRulesFragment actionGlobalRulesFragment() {
    return MobileNavigationDirections.actionGlobalRulesFragment();
  }
}
