/*
 * Describes a navigation to the live-events destination, carrying two optional arguments, a sport
 * id and a MainNavCmdBundle, in a raw HashMap. Chained setters fill the map, and getArguments
 * turns it into an Android Bundle for the navigation library, writing defaults for entries that
 * were never set. The typed getters, equals, hashCode and toString all read the same map, so every
 * view of the arguments agrees.
 */
package app.navigation2;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welteza.app.kz.R;
import com.welteza.app.model.MainNavCmdBundle;

import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

public final class LiveDirections implements NavDirections {
  /**
   * Which keys are present matters as well as their values: getArguments and equals both treat a
   * missing key differently from a stored one.
   */
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  public LiveDirections() {
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public LiveDirections setSportId(int sportId) {
    // The int is boxed to Integer here; getSportId and getArguments unbox it again.
    this.arguments.put("sportId", sportId);
    return this;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public LiveDirections setMainNavCmdBundle(@Nullable MainNavCmdBundle mainNavCmdBundle) {
    // Passing null still stores an entry, so containsKey becomes true and equals treats this
    // differently from never calling the setter.
    this.arguments.put("mainNavCmdBundle", mainNavCmdBundle);
    return this;
  }

  @NonNull
  @Override
  @SuppressWarnings("unchecked")
  public Bundle getArguments() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("sportId")) {
      int sportId = (int) arguments.get("sportId");
      __result.putInt("sportId", sportId);
    } else {
      // An unset sport id reaches the destination as -1, the same default that getSportId reports.
      __result.putInt("sportId", -1);
    }
    if (arguments.containsKey("mainNavCmdBundle")) {
      MainNavCmdBundle mainNavCmdBundle = (MainNavCmdBundle) arguments.get("mainNavCmdBundle");
      // A null value takes this branch whatever the declared type, so the key is written with a
      // null value.
      if (Parcelable.class.isAssignableFrom(MainNavCmdBundle.class) || mainNavCmdBundle == null) {
        __result.putParcelable("mainNavCmdBundle", (Parcelable) Parcelable.class.cast(mainNavCmdBundle));
      } else if (Serializable.class.isAssignableFrom(MainNavCmdBundle.class)) {
        __result.putSerializable("mainNavCmdBundle", (Serializable) Serializable.class.cast(mainNavCmdBundle));
      } else {
        throw new UnsupportedOperationException(MainNavCmdBundle.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // Even when never set, the key is written with null, so the destination always finds an
      // entry under this name.
      __result.putSerializable("mainNavCmdBundle", null);
    }
    return __result;
  }

  @Nullable
  public MainNavCmdBundle getMainNavCmdBundle() {
    return (MainNavCmdBundle) arguments.get("mainNavCmdBundle");
  }

  @SuppressWarnings("unchecked")
  public int getSportId() {
    // The -1 default matches getArguments, so an unset id reads the same on both sides.
    return arguments.containsKey("sportId") ? (int) arguments.get("sportId") : -1;
  }

  @Override
  public int getActionId() {
    return R.id.action_global_liveFragment;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    LiveDirections that = (LiveDirections) object;
    // Key presence is compared before the values, so an object given setSportId(-1) and one never
    // given a sport id are not equal, although both report -1.
    if (arguments.containsKey("sportId") != that.arguments.containsKey("sportId")) {
      return false;
    }
    if (getSportId() != that.getSportId()) {
      return false;
    }
    if (arguments.containsKey("mainNavCmdBundle") != that.arguments.containsKey("mainNavCmdBundle")) {
      return false;
    }
    if (getMainNavCmdBundle() != null ? !getMainNavCmdBundle().equals(that.getMainNavCmdBundle()) : that.getMainNavCmdBundle() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // The hash uses the getters only, so set-versus-unset does not change it. Example: sportId 5
    // and no bundle give 31*1+5=36, then 31*36+0=1116, then 31*1116+actionId = 34596+actionId.
    result = 31 * result + getSportId();
    result = 31 * result + (getMainNavCmdBundle() != null ? getMainNavCmdBundle().hashCode() : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    return "ActionGlobalLiveFragment(actionId=" + getActionId() + "){"
        + "sportId=" + getSportId()
        + ", mainNavCmdBundle=" + getMainNavCmdBundle()
        + "}";
  }
}
