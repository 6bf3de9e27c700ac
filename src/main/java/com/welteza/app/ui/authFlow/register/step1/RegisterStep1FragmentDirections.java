/*
 * Exposes the global actions of the authentication graph for the first registration screen as
 * static factories. Every method forwards to the factory of the same name in
 * AuthNavigationDirections and passes its argument on unchanged. Actions that take an argument
 * return their own action type, while those without one are typed only as NavDirections.
 */
package com.welteza.app.ui.authFlow.register.step1;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.welteza.app.AuthNavigationDirections;
import com.welteza.app.AuthNavigationDirections.ActionGlobalLoginViaPasswordFragment;
import com.welteza.app.AuthNavigationDirections.ActionGlobalRecoveryStep1Fragment;
import com.welteza.app.AuthNavigationDirections.ActionGlobalRecoveryStep2Fragment;
import com.welteza.app.AuthNavigationDirections.ActionGlobalRecoveryStep3Fragment;
import com.welteza.app.AuthNavigationDirections.ActionGlobalRecoveryStep4Fragment;
import com.welteza.app.AuthNavigationDirections.ActionGlobalRegisterStep1Fragment;
import com.welteza.app.AuthNavigationDirections.ActionGlobalRegisterStep2Fragment;
import com.welteza.app.AuthNavigationDirections.ActionGlobalRegisterStep3Fragment;
import com.welteza.app.AuthNavigationDirections.ActionGlobalSavePinCodeStep2Fragment;
import com.welteza.app.model.RecoveryStep4Bundle;
import com.welteza.app.model.RegisterModel;
import com.welteza.app.model.User;

public class RegisterStep1FragmentDirections {
  /**
   * Private constructor: the class only holds static factories and is never instantiated.
   */
  private RegisterStep1FragmentDirections() {
  }

  @NonNull
  public static ActionGlobalLoginViaPasswordFragment actionGlobalLoginViaPasswordFragment() {
    // Takes no argument; the returned action type comes from AuthNavigationDirections.
    return AuthNavigationDirections.actionGlobalLoginViaPasswordFragment();
  }

  @NonNull
  public static NavDirections actionGlobalLoginViaPinCodeFragment() {
    // No argument is passed, and the result is typed only as NavDirections.
    return AuthNavigationDirections.actionGlobalLoginViaPinCodeFragment();
  }

  @NonNull
  public static NavDirections actionGlobalLoginViaSessionFragment() {
    return AuthNavigationDirections.actionGlobalLoginViaSessionFragment();
  }

  @NonNull
  public static ActionGlobalRegisterStep1Fragment actionGlobalRegisterStep1Fragment() {
    return AuthNavigationDirections.actionGlobalRegisterStep1Fragment();
  }

  @NonNull
  public static ActionGlobalRegisterStep2Fragment actionGlobalRegisterStep2Fragment(
      @NonNull RegisterModel registerModel) {
    // The model is marked non-null but is not checked here; it goes straight to
    // AuthNavigationDirections.
    return AuthNavigationDirections.actionGlobalRegisterStep2Fragment(registerModel);
  }

  @NonNull
  public static ActionGlobalRegisterStep3Fragment actionGlobalRegisterStep3Fragment(
      @NonNull User user) {
    // The user object is forwarded as is, with no null check in this class.
    return AuthNavigationDirections.actionGlobalRegisterStep3Fragment(user);
  }

  @NonNull
  public static ActionGlobalRecoveryStep1Fragment actionGlobalRecoveryStep1Fragment(
      @NonNull String phone) {
    // The phone string is forwarded unchanged; the next two recovery steps and the second pin step
    // take a phone the same way.
    return AuthNavigationDirections.actionGlobalRecoveryStep1Fragment(phone);
  }

  @NonNull
  public static ActionGlobalRecoveryStep2Fragment actionGlobalRecoveryStep2Fragment(
      @NonNull String phone) {
    return AuthNavigationDirections.actionGlobalRecoveryStep2Fragment(phone);
  }

  @NonNull
  public static ActionGlobalRecoveryStep3Fragment actionGlobalRecoveryStep3Fragment(
      @NonNull String phone) {
    return AuthNavigationDirections.actionGlobalRecoveryStep3Fragment(phone);
  }

  @NonNull
  public static ActionGlobalRecoveryStep4Fragment actionGlobalRecoveryStep4Fragment(
      @NonNull RecoveryStep4Bundle recoveryStep4Bundle) {
    // Unlike the earlier recovery steps, this one takes a whole RecoveryStep4Bundle instead of a
    // phone string.
    return AuthNavigationDirections.actionGlobalRecoveryStep4Fragment(recoveryStep4Bundle);
  }

  @NonNull
  public static NavDirections actionGlobalSavePinCodeStep1Fragment() {
    // Takes no argument, so the result is plain NavDirections, unlike the second pin step below,
    // which needs a phone.
    return AuthNavigationDirections.actionGlobalSavePinCodeStep1Fragment();
  }

  @NonNull
  public static ActionGlobalSavePinCodeStep2Fragment actionGlobalSavePinCodeStep2Fragment(
      @NonNull String phone) {
    return AuthNavigationDirections.actionGlobalSavePinCodeStep2Fragment(phone);
  }
}
