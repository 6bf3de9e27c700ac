/*
 * Carries one required code string for the navigation action
 * R.id.action_global_qlConfirmPinCodeFragment. The constructor rejects null and stores the code in
 * the public arguments map. getArguments copies it into an Android Bundle, and equals, hashCode
 * and toString read it back through getCode.
 */
package app.navigation2;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.welteza.app.kz.R;

import java.util.HashMap;

import androidx.navigation.NavDirections;

public final class ActionGlobalQlConfirmPinCodeFragment implements NavDirections {
  public final HashMap arguments = new HashMap();

  public ActionGlobalQlConfirmPinCodeFragment(@NonNull String code) {
    if (code == null) {
      throw new IllegalArgumentException("Argument \"code\" is marked as non-null but was passed a null value.");
    }
    this.arguments.put("code", code);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  @Override
  public Bundle getArguments() {
    Bundle __outBundle = new Bundle();
    // No default is supplied: if the key has been removed from the public map, the Bundle is
    // returned without a code entry.
    if (arguments.containsKey("code")) {
      String code = (String) arguments.get("code");
      __outBundle.putString("code", code);
    }
    return __outBundle;
  }

  @SuppressWarnings("unchecked")
  @Override
  public int getActionId() {
    return R.id.action_global_qlConfirmPinCodeFragment;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getCode() {
    return (String) arguments.get("code");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ActionGlobalQlConfirmPinCodeFragment that = (ActionGlobalQlConfirmPinCodeFragment) object;
    // Key presence is compared first, so an instance whose map lost the key is unequal to one
    // still holding it.
    if (arguments.containsKey("code") != that.arguments.containsKey("code")) {
      return false;
    }
    if (getCode() != null ? !getCode().equals(that.getCode()) : that.getCode() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Example: code hash h and action id a give 31*(31*1+h)+a = 961+31*h+a.
    result = 31 * result + (getCode() != null ? getCode().hashCode() : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    return "ActionGlobalQlConfirmPinCodeFragment(actionId=2131361941){"
        + "code=" + getCode()
        + "}";
  }
}
