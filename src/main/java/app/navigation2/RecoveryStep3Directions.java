/*
 * Describes a navigation to the third recovery step, carrying one required phone string. The
 * constructor rejects null and stores the phone in the map, and getArguments, the getter, equals
 * and hashCode all read it from there.
 */
package app.navigation2;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.welteza.app.kz.R;

import androidx.navigation.NavDirections;

import java.util.HashMap;

public final class RecoveryStep3Directions implements NavDirections {
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  public RecoveryStep3Directions(@NonNull String phone) {
    // The @NonNull annotation alone does not stop a null at run time, so this check throws
    // IllegalArgumentException before the map is touched.
    if (phone == null) {
        throw new IllegalArgumentException("Argument \"phone\" is marked as non-null but was passed a null value.");
    } else {
        this.arguments.put("phone", phone);
    }

  }

  @NonNull
  @Override
  @SuppressWarnings("unchecked")
  public Bundle getArguments() {
    Bundle __result = new Bundle();
    // The constructor always stores the phone, so for any instance built through it this key is
    // present and the Bundle holds the string.
    if (arguments.containsKey("phone")) {
      String phone = (String) arguments.get("phone");
      __result.putString("phone", phone);
    }
    return __result;
  }

  @NonNull
  public String getPhone() {
    return (String) arguments.get("phone");
  }

  @Override
  public int getActionId() {
    return R.id.action_global_recoveryStep3Fragment;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    RecoveryStep3Directions that = (RecoveryStep3Directions) object;
    if (arguments.containsKey("phone") != that.arguments.containsKey("phone")) {
      return false;
    }
    if (getPhone() != null ? !getPhone().equals(that.getPhone()) : that.getPhone() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Example: phone "123" hashes to 48690, giving 31*1+48690=48721, then 31*48721+actionId =
    // 1510351+actionId.
    result = 31 * result + (getPhone() != null ? getPhone().hashCode() : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    return "ActionGlobalRecoveryStep3Fragment(actionId=" + getActionId() + "){"
        + "phone=" + getPhone()
        + "}";
  }
}
