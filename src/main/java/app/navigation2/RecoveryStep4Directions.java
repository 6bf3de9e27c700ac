/*
 * Describes a navigation to the fourth recovery step, carrying one required RecoveryStep4Bundle.
 * The constructor checks for null and stores the value under "recoveryBundle". getArguments then
 * writes it into an Android Bundle as Parcelable or Serializable, depending on which interface its
 * class implements. Equality and hashing depend on that value and on the action id.
 */
package app.navigation2;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.welteza.app.kz.R;
import com.welteza.app.model.RecoveryStep4Bundle;

import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

public final class RecoveryStep4Directions implements NavDirections {
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  public RecoveryStep4Directions(@NonNull RecoveryStep4Bundle recoveryBundle) {
    // A null is rejected with IllegalArgumentException at construction, so getRecoveryBundle can
    // be annotated @NonNull.
    if (recoveryBundle == null) {
        throw new IllegalArgumentException("Argument \"recoveryBundle\" is marked as non-null but was passed a null value.");
    } else {
        this.arguments.put("recoveryBundle", recoveryBundle);
    }

  }

  @NonNull
  @Override
  @SuppressWarnings("unchecked")
  public Bundle getArguments() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("recoveryBundle")) {
      RecoveryStep4Bundle recoveryBundle = (RecoveryStep4Bundle) arguments.get("recoveryBundle");
      // The check is made on the declared class, not the instance, so the branch is fixed by
      // whether RecoveryStep4Bundle implements Parcelable. Parcelable takes precedence when the
      // class implements both interfaces.
      if (Parcelable.class.isAssignableFrom(RecoveryStep4Bundle.class) || recoveryBundle == null) {
        __result.putParcelable("recoveryBundle", (Parcelable) Parcelable.class.cast(recoveryBundle));
      } else if (Serializable.class.isAssignableFrom(RecoveryStep4Bundle.class)) {
        __result.putSerializable("recoveryBundle", (Serializable) Serializable.class.cast(recoveryBundle));
      } else {
        // Reached only when the class implements neither interface. The failure then appears when
        // navigation asks for the arguments, not when this object is constructed.
        throw new UnsupportedOperationException(RecoveryStep4Bundle.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @NonNull
  public RecoveryStep4Bundle getRecoveryBundle() {
    return (RecoveryStep4Bundle) arguments.get("recoveryBundle");
  }

  @Override
  public int getActionId() {
    return R.id.action_global_recoveryStep4Fragment;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    RecoveryStep4Directions that = (RecoveryStep4Directions) object;
    if (arguments.containsKey("recoveryBundle") != that.arguments.containsKey("recoveryBundle")) {
      return false;
    }
    // Compares the stored bundles with their own equals method, so two directions are equal
    // exactly when that method says their bundles are.
    if (getRecoveryBundle() != null ? !getRecoveryBundle().equals(that.getRecoveryBundle()) : that.getRecoveryBundle() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Example: a bundle hashing to 7 gives 31*1+7=38, then 31*38+actionId = 1178+actionId.
    result = 31 * result + (getRecoveryBundle() != null ? getRecoveryBundle().hashCode() : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    return "ActionGlobalRecoveryStep4Fragment(actionId=" + getActionId() + "){"
        + "recoveryBundle=" + getRecoveryBundle()
        + "}";
  }
}
