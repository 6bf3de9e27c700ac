/*
 * Gives the DalvaZa screen navigation actions that all come from the app-wide
 * MobileNavigationDirections. Each static method calls the method of the same name there, passes
 * its parameters through in the same order, and returns that result unchanged. No state is kept,
 * so its methods can be called in any order and any number of times. Nothing here checks, copies
 * or alters a value, so any rule on an argument belongs to the shared method that receives it.
 */
package com.welteza.app.ui.dalvaZa;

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
 * Has static methods only; the private constructor keeps it from being instantiated.
 */
public class DalvaZaFragmentDirections {
  private DalvaZaFragmentDirections() {
  }

  /**
   * Takes no input from this screen and returns the shared action as is.
   */
  @NonNull
  public static ActionGlobalSportGamesTvFragment actionGlobalSportGamesTvFragment() {
    return MobileNavigationDirections.actionGlobalSportGamesTvFragment();
  }

  /**
   * Takes no input from this screen; the result comes straight from the shared method.
   */
  @NonNull
  public static ActionGlobalBonusInfoFragment actionGlobalBonusInfoFragment() {
    return MobileNavigationDirections.actionGlobalBonusInfoFragment();
  }

  /**
   * Takes no parameters and adds nothing to the shared action before returning it.
   */
  @NonNull
  public static ActionGlobalSecretFragment actionGlobalSecretFragment() {
    return MobileNavigationDirections.actionGlobalSecretFragment();
  }

  /**
   * Takes no input from this screen and returns the shared action unchanged.
   */
  @NonNull
  public static ActionGlobalVelriTixFragment actionGlobalVelriTixFragment() {
    return MobileNavigationDirections.actionGlobalVelriTixFragment();
  }

  /**
   * Passes sportId, sportName, timeRangeFrom and lineType through in this order. sportName may be
   * null; lineType is declared non-null, but nothing here checks it.
   */
  @NonNull
  public static ActionGlobalLineMatchesFragment actionGlobalLineMatchesFragment(int sportId,
                                                                                @Nullable String sportName,
                                                                                long timeRangeFrom,
                                                                                @NonNull LineType lineType) {
    return MobileNavigationDirections.actionGlobalLineMatchesFragment(sportId, sportName, timeRangeFrom, lineType);
  }

  /**
   * Forwards the Message as given. It is declared non-null, but this method does no null check of
   * its own.
   */
  @NonNull
  public static ActionGlobalNotificationReadFragment actionGlobalNotificationReadFragment(
      @NonNull Message message) {
    return MobileNavigationDirections.actionGlobalNotificationReadFragment(message);
  }

  /**
   * Takes no input from this screen and returns the shared action as is.
   */
  @NonNull
  public static ActionGlobalDepositPaymentsFragment actionGlobalDepositPaymentsFragment() {
    return MobileNavigationDirections.actionGlobalDepositPaymentsFragment();
  }

  /**
   * Takes no input from this screen and returns the shared action unchanged.
   */
  @NonNull
  public static ActionGlobalWithdrawalPaymentsFragment actionGlobalWithdrawalPaymentsFragment() {
    return MobileNavigationDirections.actionGlobalWithdrawalPaymentsFragment();
  }

  /**
   * The url is declared nullable, so a null url reaches the shared method as it stands.
   */
  @NonNull
  public static ActionGlobalWebViewFragment actionGlobalWebViewFragment(@Nullable String url) {
    return MobileNavigationDirections.actionGlobalWebViewFragment(url);
  }

  /**
   * Takes no input from this screen; the shared action is returned directly.
   */
  @NonNull
  public static ActionGlobalLiveMatchesFragment actionGlobalLiveMatchesFragment() {
    return MobileNavigationDirections.actionGlobalLiveMatchesFragment();
  }

  /**
   * This method and the next return different action types for balance, so a caller chooses
   * between them by which method it calls.
   */
  @NonNull
  public static ActionGlobalBalanceFragment actionGlobalBalanceFragment() {
    return MobileNavigationDirections.actionGlobalBalanceFragment();
  }

  /**
   * Takes no parameters; it is the second of the two balance actions, returned as the shared
   * method gives it.
   */
  @NonNull
  public static ActionGlobalBalanceFragmentBackToRoot actionGlobalBalanceFragmentBackToRoot() {
    return MobileNavigationDirections.actionGlobalBalanceFragmentBackToRoot();
  }

  /**
   * Takes no input from this screen and returns the shared action as is.
   */
  @NonNull
  public static ActionGlobalCyberGamesFragment actionGlobalCyberGamesFragment() {
    return MobileNavigationDirections.actionGlobalCyberGamesFragment();
  }

  /**
   * Takes no input from this screen; the result comes straight from the shared method.
   */
  @NonNull
  public static ActionGlobalPromotionsFragment actionGlobalPromotionsFragment() {
    return MobileNavigationDirections.actionGlobalPromotionsFragment();
  }

  /**
   * Takes no parameters and adds nothing before returning.
   */
  @NonNull
  public static ActionGlobalResultsFragment actionGlobalResultsFragment() {
    return MobileNavigationDirections.actionGlobalResultsFragment();
  }

  /**
   * Takes no input from this screen and returns the shared action unchanged.
   */
  @NonNull
  public static ActionGlobalSettingsFragment actionGlobalSettingsFragment() {
    return MobileNavigationDirections.actionGlobalSettingsFragment();
  }

  /**
   * Takes no input from this screen; the shared action is returned directly.
   */
  @NonNull
  public static ActionGlobalHistoryFragment actionGlobalHistoryFragment() {
    return MobileNavigationDirections.actionGlobalHistoryFragment();
  }

  /**
   * Takes no parameters and returns the shared action as is.
   */
  @NonNull
  public static ActionGlobalLineSportsFragment actionGlobalLineSportsFragment() {
    return MobileNavigationDirections.actionGlobalLineSportsFragment();
  }

  /**
   * Takes no input from this screen and returns the shared action unchanged.
   */
  @NonNull
  public static ActionGlobalSelectLanguageFragment actionGlobalSelectLanguageFragment() {
    return MobileNavigationDirections.actionGlobalSelectLanguageFragment();
  }

  /**
   * Takes no input from this screen; the result comes straight from the shared method.
   */
  @NonNull
  public static ActionGlobalAppearanceFragment actionGlobalAppearanceFragment() {
    return MobileNavigationDirections.actionGlobalAppearanceFragment();
  }

  /**
   * Takes no parameters and adds nothing before returning.
   */
  @NonNull
  public static ActionGlobalVerifyEmailFragment actionGlobalVerifyEmailFragment() {
    return MobileNavigationDirections.actionGlobalVerifyEmailFragment();
  }

  /**
   * Takes no input from this screen and returns the shared action as is.
   */
  @NonNull
  public static ActionGlobalChangeEmailFragment actionGlobalChangeEmailFragment() {
    return MobileNavigationDirections.actionGlobalChangeEmailFragment();
  }

  /**
   * Takes no input from this screen; the shared action is returned directly.
   */
  @NonNull
  public static ActionGlobalSetEmailFragment actionGlobalSetEmailFragment() {
    return MobileNavigationDirections.actionGlobalSetEmailFragment();
  }

  /**
   * Takes no parameters and returns the shared action unchanged.
   */
  @NonNull
  public static ActionGlobalEmailInfoFragment actionGlobalEmailInfoFragment() {
    return MobileNavigationDirections.actionGlobalEmailInfoFragment();
  }

  /**
   * Takes no input from this screen and returns the shared action as is.
   */
  @NonNull
  public static ActionGlobalSettingsProxyFragment actionGlobalSettingsProxyFragment() {
    return MobileNavigationDirections.actionGlobalSettingsProxyFragment();
  }

  /**
   * Takes no input from this screen; the result comes straight from the shared method.
   */
  @NonNull
  public static ActionGlobalForceUpdateFragment actionGlobalForceUpdateFragment() {
    return MobileNavigationDirections.actionGlobalForceUpdateFragment();
  }

  /**
   * Takes no parameters and adds nothing before returning.
   */
  @NonNull
  public static ActionGlobalChangePasswordFragment actionGlobalChangePasswordFragment() {
    return MobileNavigationDirections.actionGlobalChangePasswordFragment();
  }

  /**
   * Takes no input from this screen and returns the shared action unchanged.
   */
  @NonNull
  public static ActionGlobalSecurityInfoFragment actionGlobalSecurityInfoFragment() {
    return MobileNavigationDirections.actionGlobalSecurityInfoFragment();
  }

  /**
   * Takes no input from this screen; the shared action is returned directly.
   */
  @NonNull
  public static ActionGlobalOthersFragment actionGlobalOthersFragment() {
    return MobileNavigationDirections.actionGlobalOthersFragment();
  }

  /**
   * matchId is a primitive long and so always carries a value, while meta may be null; both pass
   * through in order.
   */
  @NonNull
  public static ActionGlobalMatchFragment actionGlobalMatchFragment(long matchId,
                                                                    @Nullable MatchMeta meta) {
    return MobileNavigationDirections.actionGlobalMatchFragment(matchId, meta);
  }

  /**
   * Takes no parameters and returns the shared action as is.
   */
  @NonNull
  public static ActionGlobalScreensFragment actionGlobalScreensFragment() {
    return MobileNavigationDirections.actionGlobalScreensFragment();
  }

  /**
   * Takes no input from this screen and returns the shared action unchanged.
   */
  @NonNull
  public static ActionGlobalFavouritesFragment actionGlobalFavouritesFragment() {
    return MobileNavigationDirections.actionGlobalFavouritesFragment();
  }

  /**
   * Takes no input from this screen; the result comes straight from the shared method.
   */
  @NonNull
  public static ActionGlobalEuroDriveFragment actionGlobalEuroDriveFragment() {
    return MobileNavigationDirections.actionGlobalEuroDriveFragment();
  }

  /**
   * url and title may be null and direction is declared non-null. All three pass through in this
   * order without being checked.
   */
  @NonNull
  public static ActionGlobalPaymentWebFragment actionGlobalPaymentWebFragment(@Nullable String url,
                                                                              @Nullable String title,
                                                                              @NonNull PaymentDirection direction) {
    return MobileNavigationDirections.actionGlobalPaymentWebFragment(url, title, direction);
  }

  /**
   * Passes nothing on, so no MainNavCmdBundle is supplied here even though DalvaZaFragmentArgs can
   * hold one.
   */
  @NonNull
  public static ActionGlobalDalvaZaFragment actionGlobalDalvaZaFragment() {
    return MobileNavigationDirections.actionGlobalDalvaZaFragment();
  }

  /**
   * Takes no input from this screen and returns the shared action as is.
   */
  @NonNull
  public static ActionGlobalRulesFragment actionGlobalRulesFragment() {
    return MobileNavigationDirections.actionGlobalRulesFragment();
  }
}
