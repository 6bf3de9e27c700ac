/*
 * A single static method returns the global web identification action from
 * IdentificationNavigationDirections unchanged, typed as NavDirections, and the private
 * constructor blocks instantiation.
 */
package com.welteza.app.ui.identificationFlow.identificationWeb;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.welteza.app.IdentificationNavigationDirections;

public class IdentificationWebFragmentDirections {
  private IdentificationWebFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionGlobalIdentificationWebFragment() {
    return IdentificationNavigationDirections.actionGlobalIdentificationWebFragment();
  }
}
