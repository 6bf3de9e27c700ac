/*
 * Gives the change-password screen static factories for the global navigation actions. Each one
 * forwards its parameters, unchanged and in order, to the method of the same name on
 * MobileNavigationDirections and returns what that method returns. The class keeps no state, and
 * it neither checks nor converts any argument.
 */
package com.welteza.app.ui.securityFlow.changePassword;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welteza.app.MobileNavigationDirections;
import com.welteza.app.model.LineType;
import com.welteza.app.model.MatchMeta;
import com.welteza.app.model.Message;
import com.welteza.app.model.PaymentDirection;

public class ChangePasswordFragmentDirections {
  /**
   * The private constructor prevents instances from being made; callers use only the static
   * methods.
   */
  private ChangePasswordFragmentDirections() {
  }

  /**
   * Has no parameters; the result is the action object that MobileNavigationDirections creates.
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
   * leagueId, searchQuery, sportId and lineType pass through in this order. Only searchQuery may
   * be null, and lineType is marked non-null. leagueId is an int and sportId a long, so the two
   * are not interchangeable.
   */
  @NonNull
  public static MobileNavigationDirections.ActionGlobalLineMatchesFragment actionGlobalLineMatchesFragment(int leagueId,
      @Nullable String searchQuery, long sportId, @NonNull LineType lineType) {
    return MobileNavigationDirections.actionGlobalLineMatchesFragment(leagueId, searchQuery, sportId, lineType);
  }

  /**
   * A null message is allowed and is passed on untouched, with no copy made here.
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
   * url may be null and is forwarded without any parsing or validation.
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
   * Both balance methods take no arguments but return different action types, so the caller
   * chooses between them by which method it calls.
   */
  @NonNull
  public static MobileNavigationDirections.ActionGlobalBalanceFragment actionGlobalBalanceFragment() {
    return MobileNavigationDirections.actionGlobalBalanceFragment();
  }

  /**
   * Differs from actionGlobalBalanceFragment only in the returned action type, as far as this
   * class shows.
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

  /**
   * An action back to the change-password destination itself is offered here as well, alongside
   * the others.
   */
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
   * matchId is a long and matchMeta is nullable; both are handed on unchanged in this order.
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
   * All three parameters may be null. Because url and returnUrl are both Strings, swapping them
   * still compiles, so keep url first.
   */
  @NonNull
  public static MobileNavigationDirections.ActionGlobalPaymentWebFragment actionGlobalPaymentWebFragment(@Nullable String url,
      @Nullable String returnUrl, @Nullable PaymentDirection direction) {
    return MobileNavigationDirections.actionGlobalPaymentWebFragment(url, returnUrl, direction);
  }

  /**
   * Like most factories here, this one takes no arguments; only the returned action type sets it
   * apart.
   */
  @NonNull
  public static MobileNavigationDirections.ActionGlobalDalvaZaFragment actionGlobalDalvaZaFragment() {
    return MobileNavigationDirections.actionGlobalDalvaZaFragment();
  }

  /**
   * Every method here follows one pattern: a NonNull return and a single delegating call. A new
   * action should keep the parameter order of the method it forwards to.
   */
  @NonNull
  public static MobileNavigationDirections.ActionGlobalRulesFragment actionGlobalRulesFragment() {
    return MobileNavigationDirections.actionGlobalRulesFragment();
  }
}
