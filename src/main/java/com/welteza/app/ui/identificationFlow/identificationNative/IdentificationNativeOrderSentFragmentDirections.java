/*
 * Exposes the same two forwarding methods for the order-sent screen. Each returns the matching
 * global action from IdentificationNativeNavigationDirections, so navigation from here can target
 * either action.
 */
package com.welteza.app.ui.identificationFlow.identificationNative;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.welteza.app.IdentificationNativeNavigationDirections;

public class IdentificationNativeOrderSentFragmentDirections {
  private IdentificationNativeOrderSentFragmentDirections() {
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
