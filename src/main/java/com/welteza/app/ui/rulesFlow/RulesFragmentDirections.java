/*
 * Offers the global navigation actions from MobileNavigationDirections as static methods on a
 * class in this package. Each method calls the method of the same name there, passes any arguments
 * unchanged and in the same order, and returns that result. The class keeps no state, and its
 * private constructor prevents instances. Five methods take arguments; their @NonNull and
 * @Nullable marks guide lint and the IDE but are not checked here at run time.
 */
package com.welteza.app.ui.rulesFlow;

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

public class RulesFragmentDirections {
  /**
   * Private and empty, so the class is used only through its static methods.
   */
  private RulesFragmentDirections() {
  }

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
  public static ActionGlobalLineMatchesFragment actionGlobalLineMatchesFragment(int sportId,
      @NonNull String sportName, long lineId, @NonNull LineType type) {
    // The four parameters are an int, a String, a long and a LineType, all different types, so a
    // call site that reorders them fails to compile instead of filling the wrong slot.
    return MobileNavigationDirections.actionGlobalLineMatchesFragment(sportId, sportName, lineId, type);
  }

  @NonNull
  public static ActionGlobalNotificationReadFragment actionGlobalNotificationReadFragment(
      @NonNull Message message) {
    // A null message is not stopped here, despite the annotation; it reaches the shared factory
    // unchanged.
    return MobileNavigationDirections.actionGlobalNotificationReadFragment(message);
  }

  @NonNull
  public static ActionGlobalDepositPaymentsFragment actionGlobalDepositPaymentsFragment() {
    // Deposit and withdrawal each have their own method and return type, so the caller fixes the
    // direction by choosing which method to call.
    return MobileNavigationDirections.actionGlobalDepositPaymentsFragment();
  }

  @NonNull
  public static ActionGlobalWithdrawalPaymentsFragment actionGlobalWithdrawalPaymentsFragment() {
    return MobileNavigationDirections.actionGlobalWithdrawalPaymentsFragment();
  }

  @NonNull
  public static ActionGlobalWebViewFragment actionGlobalWebViewFragment(@NonNull String url) {
    // The url string is passed on exactly as given; this class neither validates nor encodes it.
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

  @NonNull
  public static ActionGlobalBalanceFragmentBackToRoot actionGlobalBalanceFragmentBackToRoot() {
    // Has its own return type, separate from actionGlobalBalanceFragment, so the caller picks
    // between the two by calling one method or the other.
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
    // As with every method here, the @NonNull return mark passes on the shared factory's result
    // without a null check of its own.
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
    // A global action is available through this class only if it has a matching forwarder here;
    // ScreensFragmentDirections keeps the same list.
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
    // Takes no arguments and has no logic besides the forwarding call.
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
      @NonNull MatchMeta meta) {
    // matchId is a long, so an int id widens without a cast; the meta reference is passed on, not
    // copied here.
    return MobileNavigationDirections.actionGlobalMatchFragment(matchId, meta);
  }

  @NonNull
  public static ActionGlobalScreensFragment actionGlobalScreensFragment() {
    // Has the same signature as the method of the same name in ScreensFragmentDirections.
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

  @NonNull
  public static ActionGlobalPaymentWebFragment actionGlobalPaymentWebFragment(
      @NonNull String postUrl, @Nullable String returnUrl, @NonNull PaymentDirection direction) {
    // returnUrl is the only parameter in the class marked @Nullable, so null is an accepted value
    // for it; postUrl and direction are marked @NonNull, which again is not checked here.
    return MobileNavigationDirections.actionGlobalPaymentWebFragment(postUrl, returnUrl, direction);
  }

  @NonNull
  public static ActionGlobalDalvaZaFragment actionGlobalDalvaZaFragment() {
    return MobileNavigationDirections.actionGlobalDalvaZaFragment();
  }

  @NonNull
  public static ActionGlobalRulesFragment actionGlobalRulesFragment() {
    // Like every method here, it has an identical twin in ScreensFragmentDirections, so code that
    // moves between the two classes needs only the class name changed.
    return MobileNavigationDirections.actionGlobalRulesFragment();
  }
}
