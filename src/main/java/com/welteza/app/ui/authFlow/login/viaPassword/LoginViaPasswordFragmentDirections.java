/*
 * Lists, as static methods on a class that cannot be instantiated, the app-wide auth navigation
 * actions reachable from the password login screen. Each method forwards its arguments unchanged
 * to the same-named method of AuthNavigationDirections and returns that result. The pin-code
 * login, session login and first pin-save actions are typed as plain NavDirections; the others
 * keep their specific nested action types.
 */
package com.welteza.app.ui.authFlow.login.viaPassword;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.welteza.app.AuthNavigationDirections;
import com.welteza.app.model.RecoveryStep4Bundle;
import com.welteza.app.model.RegisterModel;
import com.welteza.app.model.User;

public class LoginViaPasswordFragmentDirections {
  private LoginViaPasswordFragmentDirections() {
  }

  @NonNull
  public static AuthNavigationDirections.ActionGlobalLoginViaPasswordFragment actionGlobalLoginViaPasswordFragment() {
    return AuthNavigationDirections.actionGlobalLoginViaPasswordFragment();
  }

  @NonNull
  public static NavDirections actionGlobalLoginViaPinCodeFragment() {
    return AuthNavigationDirections.actionGlobalLoginViaPinCodeFragment();
  }

  @NonNull
  public static NavDirections actionGlobalLoginViaSessionFragment() {
    return AuthNavigationDirections.actionGlobalLoginViaSessionFragment();
  }

  @NonNull
  public static AuthNavigationDirections.ActionGlobalRegisterStep1Fragment actionGlobalRegisterStep1Fragment() {
    return AuthNavigationDirections.actionGlobalRegisterStep1Fragment();
  }

  /**
   * The registration model is annotated non-null but is forwarded without any check.
   */
  @NonNull
  public static AuthNavigationDirections.ActionGlobalRegisterStep2Fragment actionGlobalRegisterStep2Fragment(
      @NonNull RegisterModel registerModel) {
    return AuthNavigationDirections.actionGlobalRegisterStep2Fragment(registerModel);
  }

  /**
   * Step 3 takes the registered User rather than the model used in step 2.
   */
  @NonNull
  public static AuthNavigationDirections.ActionGlobalRegisterStep3Fragment actionGlobalRegisterStep3Fragment(
      @NonNull User registeredUser) {
    return AuthNavigationDirections.actionGlobalRegisterStep3Fragment(registeredUser);
  }

  /**
   * Recovery steps 1 to 3 each take the same login string, while step 4 takes a
   * RecoveryStep4Bundle instead.
   */
  @NonNull
  public static AuthNavigationDirections.ActionGlobalRecoveryStep1Fragment actionGlobalRecoveryStep1Fragment(
      @NonNull String login) {
    return AuthNavigationDirections.actionGlobalRecoveryStep1Fragment(login);
  }

  @NonNull
  public static AuthNavigationDirections.ActionGlobalRecoveryStep2Fragment actionGlobalRecoveryStep2Fragment(
      @NonNull String login) {
    return AuthNavigationDirections.actionGlobalRecoveryStep2Fragment(login);
  }

  @NonNull
  public static AuthNavigationDirections.ActionGlobalRecoveryStep3Fragment actionGlobalRecoveryStep3Fragment(
      @NonNull String login) {
    return AuthNavigationDirections.actionGlobalRecoveryStep3Fragment(login);
  }

  @NonNull
  public static AuthNavigationDirections.ActionGlobalRecoveryStep4Fragment actionGlobalRecoveryStep4Fragment(
      @NonNull RecoveryStep4Bundle recoveryBundle) {
    return AuthNavigationDirections.actionGlobalRecoveryStep4Fragment(recoveryBundle);
  }

  @NonNull
  public static NavDirections actionGlobalSavePinCodeStep1Fragment() {
    return AuthNavigationDirections.actionGlobalSavePinCodeStep1Fragment();
  }

  /**
   * The pin code may be null and is forwarded as is, unlike the non-null arguments of the other
   * actions.
   */
  @NonNull
  public static AuthNavigationDirections.ActionGlobalSavePinCodeStep2Fragment actionGlobalSavePinCodeStep2Fragment(
      @Nullable String pinCode) {
    return AuthNavigationDirections.actionGlobalSavePinCodeStep2Fragment(pinCode);
  }
}
