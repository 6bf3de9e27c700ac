/*
 * Exposes the user-edit flow's three navigation actions to the step-0 screen. Each static call
 * goes unchanged to UserEditNavigationDirections, and the object it builds is returned as is. The
 * private constructor keeps the class from being instantiated.
 */
package com.welteza.app.ui.userEditFlow.step0;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.welteza.app.UserEditNavigationDirections;
import com.welteza.app.UserEditNavigationDirections.ActionUserEditStep1;
import com.welteza.app.UserEditNavigationDirections.ActionUserEditStep2;
import com.welteza.app.model.UserEditBundle;

public class UserEditStep0FragmentDirections {
  private UserEditStep0FragmentDirections() {
  }

  @NonNull
  public static NavDirections actionUserEditStep0() {
    return UserEditNavigationDirections.actionUserEditStep0();
  }

  @NonNull
  public static ActionUserEditStep1 actionUserEditStep1(@NonNull UserEditBundle userEditBundle) {
    return UserEditNavigationDirections.actionUserEditStep1(userEditBundle);
  }

  /**
   * email is the only value passed to step 2. Step 1 receives a whole UserEditBundle, and step 0
   * receives nothing.
   */
  @NonNull
  public static ActionUserEditStep2 actionUserEditStep2(@NonNull String email) {
    return UserEditNavigationDirections.actionUserEditStep2(email);
  }
}
