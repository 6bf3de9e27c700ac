/*
 * Static entry points for the native identification screen that forward to
 * IdentificationNativeNavigationDirections. Each returns that class's global action, typed only as
 * NavDirections. The class keeps no state, and the private constructor blocks instantiation.
 */
package com.welteza.app.ui.identificationFlow.identificationNative;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.welteza.app.IdentificationNativeNavigationDirections;

public class IdentificationNativeFragmentDirections {
  private IdentificationNativeFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionGlobalIdentificationNativeFragment() {
    return IdentificationNativeNavigationDirections.actionGlobalIdentificationNativeFragment();
  }

  @NonNull
  public static NavDirections actionGlobalIdentificationNativeOrderSentFragment() {
    return IdentificationNativeNavigationDirections.actionGlobalIdentificationNativeOrderSentFragment();
  }
}
