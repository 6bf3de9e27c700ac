/*
 * Lets the step-2 screen navigate to any user-edit step by passing each call and its argument
 * straight to UserEditNavigationDirections and returning the result as is. The class holds nothing
 * and cannot be instantiated.
 */
package com.welteza.app.ui.userEditFlow.step2;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.welteza.app.UserEditNavigationDirections;
import com.welteza.app.UserEditNavigationDirections.ActionUserEditStep1;
import com.welteza.app.UserEditNavigationDirections.ActionUserEditStep2;
import com.welteza.app.model.UserEditBundle;

public class UserEditStep2FragmentDirections {
  private UserEditStep2FragmentDirections() {
  }

  /**
   * Step 0 takes no argument, so going back to it through this call carries no data from this
   * screen.
   */
  @NonNull
  public static NavDirections actionUserEditStep0() {
    return UserEditNavigationDirections.actionUserEditStep0();
  }

  @NonNull
  public static ActionUserEditStep1 actionUserEditStep1(@NonNull UserEditBundle userEditBundle) {
    return UserEditNavigationDirections.actionUserEditStep1(userEditBundle);
  }

  @NonNull
  public static ActionUserEditStep2 actionUserEditStep2(@NonNull String email) {
    return UserEditNavigationDirections.actionUserEditStep2(email);
  }
}
