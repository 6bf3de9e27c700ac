/*
 * Describes the NavDirections for one global action that carries three required arguments: the
 * strings id and url and a MainNavCmdBundle. The constructor checks and stores each in turn in the
 * public arguments map. getArguments copies them into a new Bundle, using putString for the
 * strings and putParcelable or putSerializable for the bundle. equals, hashCode and toString all
 * visit the arguments in the fixed order id, url, bundle.
 */
package app.navigation2;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.welteza.app.kz.R;
import com.welteza.app.model.MainNavCmdBundle;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavDirections;

public final class VntStep3FragmentNoAnimAction implements NavDirections {
  public final HashMap arguments = new HashMap();

  public VntStep3FragmentNoAnimAction(@NonNull String id, @NonNull String url,
      @NonNull MainNavCmdBundle mainNavCmdBundle) {
    // Each argument is checked just before it is stored. A null url throws after id is already in
    // the map, but the half-built object is never returned.
    if (id == null) {
      throw new IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value.");
    }
    this.arguments.put("id", id);
    if (url == null) {
      throw new IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.");
    }
    this.arguments.put("url", url);
    if (mainNavCmdBundle == null) {
      throw new IllegalArgumentException("Argument \"mainNavCmdBundle\" is marked as non-null but was passed a null value.");
    }
    this.arguments.put("mainNavCmdBundle", mainNavCmdBundle);
  }

  @Override
  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle getArguments() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("id")) {
      String id = (String) arguments.get("id");
      // Strings go in with putString under the same key names, so the receiving side reads them as
      // "id" and "url".
      __result.putString("id", id);
    }
    if (arguments.containsKey("url")) {
      String url = (String) arguments.get("url");
      __result.putString("url", url);
    }
    if (arguments.containsKey("mainNavCmdBundle")) {
      MainNavCmdBundle mainNavCmdBundle = (MainNavCmdBundle) arguments.get("mainNavCmdBundle");
      // The branch depends only on the interfaces MainNavCmdBundle declares, not on this
      // particular value.
      if (Parcelable.class.isAssignableFrom(MainNavCmdBundle.class) || mainNavCmdBundle == null) {
        __result.putParcelable("mainNavCmdBundle", Parcelable.class.cast(mainNavCmdBundle));
      } else if (Serializable.class.isAssignableFrom(MainNavCmdBundle.class)) {
        __result.putSerializable("mainNavCmdBundle", Serializable.class.cast(mainNavCmdBundle));
      } else {
        throw new UnsupportedOperationException(MainNavCmdBundle.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public String getId() {
    // Unchecked cast from the raw map. The constructor guarantees a non-null String here unless
    // the map is edited later.
    return (String) arguments.get("id");
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public MainNavCmdBundle getMainNavCmdBundle() {
    return (MainNavCmdBundle) arguments.get("mainNavCmdBundle");
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public String getUrl() {
    return (String) arguments.get("url");
  }

  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    VntStep3FragmentNoAnimAction that = (VntStep3FragmentNoAnimAction) object;
    if (arguments.containsKey("id") != that.arguments.containsKey("id")) {
      return false;
    }
    // Ids are compared with String.equals, so two actions holding equal text in distinct String
    // objects are equal.
    if (getId() != null ? !getId().equals(that.getId()) : that.getId() != null) {
      return false;
    }
    if (arguments.containsKey("url") != that.arguments.containsKey("url")) {
      return false;
    }
    if (getUrl() != null ? !getUrl().equals(that.getUrl()) : that.getUrl() != null) {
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
    result = 31 * result + (getId() != null ? getId().hashCode() : 0);
    result = 31 * result + (getUrl() != null ? getUrl().hashCode() : 0);
    result = 31 * result + (getMainNavCmdBundle() != null ? getMainNavCmdBundle().hashCode() : 0);
    // Example with hashes i, u and b for id, url and bundle, and action id a: the result is 923521
    // + 29791i + 961u + 31b + a, wrapping on int overflow.
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public int getActionId() {
    return R.id.action_global_vntStep3Fragment_no_anim;
  }

  @Override
  public String toString() {
    return "ActionGlobalVntStep3FragmentNoAnim(actionId=" + getActionId() + "){"
        + "id=" + getId()
        + ", url=" + getUrl()
        + ", mainNavCmdBundle=" + getMainNavCmdBundle()
        + "}";
  }
}
