/*
 * Describes a navigation to the rules destination, carrying one required MainNavCmdBundle. The
 * constructor checks for null and stores it under "mainNavCmdBundle". getArguments writes it into
 * an Android Bundle as Parcelable or Serializable, chosen by which interface MainNavCmdBundle
 * implements. The getter, equals and hashCode read the same map entry.
 */
package app.navigation2;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.welteza.app.kz.R;
import com.welteza.app.model.MainNavCmdBundle;

import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

public final class RulesDirections implements NavDirections {
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  public RulesDirections(@NonNull MainNavCmdBundle mainNavCmdBundle) {
    // The @NonNull annotation is not enforced at run time, so this explicit check throws
    // IllegalArgumentException and nothing is stored.
    if (mainNavCmdBundle == null) {
        throw new IllegalArgumentException("Argument \"mainNavCmdBundle\" is marked as non-null but was passed a null value.");
    } else {
        this.arguments.put("mainNavCmdBundle", mainNavCmdBundle);
    }

  }

  @NonNull
  @Override
  @SuppressWarnings("unchecked")
  public Bundle getArguments() {
    Bundle __result = new Bundle();
    // Always true for an instance built by the constructor, since it stores the bundle
    // unconditionally.
    if (arguments.containsKey("mainNavCmdBundle")) {
      MainNavCmdBundle mainNavCmdBundle = (MainNavCmdBundle) arguments.get("mainNavCmdBundle");
      // The interface test looks at the declared class MainNavCmdBundle, not the runtime instance,
      // so one branch is taken for every call. Parcelable wins if the class implements both
      // interfaces.
      if (Parcelable.class.isAssignableFrom(MainNavCmdBundle.class) || mainNavCmdBundle == null) {
        __result.putParcelable("mainNavCmdBundle", (Parcelable) Parcelable.class.cast(mainNavCmdBundle));
      } else if (Serializable.class.isAssignableFrom(MainNavCmdBundle.class)) {
        __result.putSerializable("mainNavCmdBundle", (Serializable) Serializable.class.cast(mainNavCmdBundle));
      } else {
        // Reached only if MainNavCmdBundle implements neither interface; the error surfaces when
        // the arguments are requested, not at construction.
        throw new UnsupportedOperationException(MainNavCmdBundle.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @NonNull
  public MainNavCmdBundle getMainNavCmdBundle() {
    return (MainNavCmdBundle) arguments.get("mainNavCmdBundle");
  }

  @Override
  public int getActionId() {
    return R.id.action_global_rulesFragment;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    RulesDirections that = (RulesDirections) object;
    if (arguments.containsKey("mainNavCmdBundle") != that.arguments.containsKey("mainNavCmdBundle")) {
      return false;
    }
    // Delegates to MainNavCmdBundle.equals, so equality follows whatever that method defines.
    if (getMainNavCmdBundle() != null ? !getMainNavCmdBundle().equals(that.getMainNavCmdBundle()) : that.getMainNavCmdBundle() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Example: a bundle hashing to 10 gives 31*1+10=41, then 31*41+actionId = 1271+actionId.
    result = 31 * result + (getMainNavCmdBundle() != null ? getMainNavCmdBundle().hashCode() : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    return "ActionGlobalRulesFragment(actionId=" + getActionId() + "){"
        + "mainNavCmdBundle=" + getMainNavCmdBundle()
        + "}";
  }
}
