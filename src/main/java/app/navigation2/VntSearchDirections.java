/*
 * Describes a navigation to the VNT search destination, carrying a required boolean flag and a
 * required MainNavCmdBundle. The constructor stores both in the map, rejecting a null bundle.
 * getArguments copies the flag as a boolean and the bundle as Parcelable or Serializable into an
 * Android Bundle. The getters, equals, hashCode and toString read the same map entries, so they
 * stay consistent with what navigation receives.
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

public final class VntSearchDirections implements NavDirections {
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  public VntSearchDirections(boolean isInitialColorConfigAlways, @NonNull MainNavCmdBundle mainNavCmdBundle) {
    // The flag is stored before the null check, but a null bundle throws and no object is
    // returned, so a partly filled map is never seen by callers.
    this.arguments.put("isInitialColorConfigAlways", isInitialColorConfigAlways);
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
    // The constructor always stores the flag, so the boolean is always copied into the Bundle.
    if (arguments.containsKey("isInitialColorConfigAlways")) {
      boolean isInitialColorConfigAlways = (boolean) arguments.get("isInitialColorConfigAlways");
      __result.putBoolean("isInitialColorConfigAlways", isInitialColorConfigAlways);
    }
    if (arguments.containsKey("mainNavCmdBundle")) {
      MainNavCmdBundle mainNavCmdBundle = (MainNavCmdBundle) arguments.get("mainNavCmdBundle");
      // The interface test is on the declared class MainNavCmdBundle, so every call takes the same
      // branch. Parcelable takes precedence if the class implements both interfaces.
      if (Parcelable.class.isAssignableFrom(MainNavCmdBundle.class) || mainNavCmdBundle == null) {
        __result.putParcelable("mainNavCmdBundle", (Parcelable) Parcelable.class.cast(mainNavCmdBundle));
      } else if (Serializable.class.isAssignableFrom(MainNavCmdBundle.class)) {
        __result.putSerializable("mainNavCmdBundle", (Serializable) Serializable.class.cast(mainNavCmdBundle));
      } else {
        // Thrown only if MainNavCmdBundle implements neither interface, and only when the
        // arguments are built.
        throw new UnsupportedOperationException(MainNavCmdBundle.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public boolean isInitialColorConfigAlways() {
    // Unboxes the stored Boolean. This works because the constructor is the only path that fills
    // the map and it always stores the flag.
    return (boolean) arguments.get("isInitialColorConfigAlways");
  }

  @NonNull
  public MainNavCmdBundle getMainNavCmdBundle() {
    return (MainNavCmdBundle) arguments.get("mainNavCmdBundle");
  }

  @Override
  public int getActionId() {
    return R.id.action_global_vntSearchFragment;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    VntSearchDirections that = (VntSearchDirections) object;
    // Key presence is compared before the value, in the same order as the other directions
    // classes. Two instances built through the constructor always agree on presence, so the result
    // rests on the flag and the bundle.
    if (arguments.containsKey("isInitialColorConfigAlways") != that.arguments.containsKey("isInitialColorConfigAlways")) {
      return false;
    }
    if (isInitialColorConfigAlways() != that.isInitialColorConfigAlways()) {
      return false;
    }
    if (arguments.containsKey("mainNavCmdBundle") != that.arguments.containsKey("mainNavCmdBundle")) {
      return false;
    }
    // Delegates to MainNavCmdBundle.equals, so two instances with separately built bundles are
    // equal only if that method says their bundles are.
    if (getMainNavCmdBundle() != null ? !getMainNavCmdBundle().equals(that.getMainNavCmdBundle()) : that.getMainNavCmdBundle() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Example: true contributes 1, giving 31*1+1=32. A bundle hashing to 4 then gives 31*32+4=996,
    // and the final value is 31*996+actionId = 30876+actionId.
    result = 31 * result + (isInitialColorConfigAlways() ? 1 : 0);
    result = 31 * result + (getMainNavCmdBundle() != null ? getMainNavCmdBundle().hashCode() : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    return "ActionGlobalVntSearchFragment(actionId=" + getActionId() + "){"
        + "isInitialColorConfigAlways=" + isInitialColorConfigAlways()
        + ", mainNavCmdBundle=" + getMainNavCmdBundle()
        + "}";
  }
}
