/*
 * Gives the web-view screen static access to the app's global navigation actions. Each method
 * calls the MobileNavigationDirections factory of the same name with the same arguments in the
 * same order and returns its result unchanged. The class keeps no state and makes no checks of its
 * own, so MobileNavigationDirections decides what each action carries and where it leads. The
 * private constructor blocks instances, leaving the static methods as the only way to use it.
 */
package com.welteza.app.ui.webFlow;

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

/**
 * Return types are the concrete action classes nested in MobileNavigationDirections rather than
 * plain NavDirections, so callers get whatever those classes offer on the result.
 */
public class WebViewFragmentDirections {
  private WebViewFragmentDirections() {
  }

  /**
   * Each no-argument method here returns the action exactly as MobileNavigationDirections builds
   * it, so these calls pass no value from this screen to the destination.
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

  @NonNull
  public static ActionGlobalVelriTixFragment actionGlobalVelriTixFragment() {
    return MobileNavigationDirections.actionGlobalVelriTixFragment();
  }

  @NonNull
  public static ActionGlobalLineMatchesFragment actionGlobalLineMatchesFragment(int flowTitle,
      @NonNull String lineTitle, long subType, @NonNull LineType lineType) {
    return MobileNavigationDirections.actionGlobalLineMatchesFragment(flowTitle, lineTitle, subType, lineType);
  }

  /**
   * message is forwarded as given, and any check on it is left to MobileNavigationDirections.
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

  /**
   * Deposit and withdrawal have separate no-argument actions, so the direction is chosen by which
   * method is called. actionGlobalPaymentWebFragment instead takes a PaymentDirection value.
   */
  @NonNull
  public static ActionGlobalWithdrawalPaymentsFragment actionGlobalWithdrawalPaymentsFragment() {
    return MobileNavigationDirections.actionGlobalWithdrawalPaymentsFragment();
  }

  /**
   * Only url is taken here. titleResId and flags, which WebViewFragmentArgs reads as 0 when their
   * keys are absent, are not parameters of this action.
   */
  @NonNull
  public static ActionGlobalWebViewFragment actionGlobalWebViewFragment(@NonNull String url) {
    return MobileNavigationDirections.actionGlobalWebViewFragment(url);
  }

  @NonNull
  public static ActionGlobalLiveMatchesFragment actionGlobalLiveMatchesFragment() {
    return MobileNavigationDirections.actionGlobalLiveMatchesFragment();
  }

  @NonNull
  public static ActionGlobalBalanceFragment actionGlobalBalanceFragment() {
    return MobileNavigationDirections.actionGlobalBalanceFragment();
  }

  /**
   * There are two balance actions, and this one and the one above differ only in which
   * MobileNavigationDirections factory they call.
   */
  @NonNull
  public static ActionGlobalBalanceFragmentBackToRoot actionGlobalBalanceFragmentBackToRoot() {
    return MobileNavigationDirections.actionGlobalBalanceFragmentBackToRoot();
  }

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

  @NonNull
  public static ActionGlobalMatchFragment actionGlobalMatchFragment(long matchId,
      @NonNull MatchMeta matchMeta) {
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
   * The arguments go through in the order paymentSystemId, orderId, paymentDirection. The two
   * Strings share a type, so swapping them at a call site still compiles but passes the wrong
   * values.
   */
  @NonNull
  public static ActionGlobalPaymentWebFragment actionGlobalPaymentWebFragment(
      @NonNull String paymentSystemId, @NonNull String orderId,
      @NonNull PaymentDirection paymentDirection) {
    return MobileNavigationDirections.actionGlobalPaymentWebFragment(paymentSystemId, orderId, paymentDirection);
  }

  @NonNull
  public static ActionGlobalDalvaZaFragment actionGlobalDalvaZaFragment() {
    return MobileNavigationDirections.actionGlobalDalvaZaFragment();
  }

  /**
   * Each method here only delegates, so adding an action means adding the matching factory in
   * MobileNavigationDirections.
   */
  @NonNull
  public static ActionGlobalRulesFragment actionGlobalRulesFragment() {
    return MobileNavigationDirections.actionGlobalRulesFragment();
  }
}
