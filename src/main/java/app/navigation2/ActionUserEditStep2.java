/*
 * Holds one required string for a navigation action and exposes it both through a getter and as a
 * Bundle entry under the same name. Construction rejects null, and equals and hashCode use the
 * string plus the class or action id.
 */
package app.navigation2;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.welteza.app.kz.R;

import java.util.HashMap;

public final class ActionUserEditStep2 implements NavDirections {
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  public ActionUserEditStep2(@NonNull String email) {
    if (email == null) {
      throw new IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.");
    }
    this.arguments.put("email", email);
  }

  @NonNull
  @Override
  public Bundle getArguments() {
    @SuppressWarnings("unchecked")
    Bundle __outBundle = new Bundle();
    // The key is skipped only if it was removed from the public map; the constructor always adds
    // it.
    if (arguments.containsKey("email")) {
      String email = (String) arguments.get("email");
      __outBundle.putString("email", email);
    }
    return __outBundle;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getEmail() {
    return (String) arguments.get("email");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ActionUserEditStep2 that = (ActionUserEditStep2) object;
    if (arguments.containsKey("email") != that.arguments.containsKey("email")) {
      return false;
    }
    // Strings are compared by content, so two instances built from equal strings are equal.
    if (getEmail() != null ? !getEmail().equals(that.getEmail()) : that.getEmail() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int getActionId() {
    return R.id.action_user_edit_step_2;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // For email "a" (hash 97) this gives 31*(31 + 97) + actionId, that is 3968 + actionId.
    result = 31 * result + (getEmail() != null ? getEmail().hashCode() : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    return "ActionUserEditStep2(actionId=" + getActionId() + "){"
        + "email=" + getEmail()
        + "}";
  }
}
