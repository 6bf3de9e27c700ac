/*
 * Carries three required arguments, two strings and one object, for a navigation action. The
 * constructor checks and stores them in order, throwing on the first null it meets. getArguments
 * writes the strings with putString and the object as Parcelable or Serializable, each under its
 * argument name. equals, hashCode and toString visit the arguments in the same order, so any
 * change to the argument list must update all of them together.
 */
package app.navigation2;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.welteza.app.kz.R;
import com.welteza.app.model.MainNavCmdBundle;

import java.io.Serializable;
import java.util.HashMap;

public final class ActionGlobalVntStep3Fragment implements NavDirections {
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  public ActionGlobalVntStep3Fragment(@NonNull String id, @NonNull String url,
      @NonNull MainNavCmdBundle mainNavCmdBundle) {
    // Each null check sits right before its put; a null url throws after id is stored, but the
    // exception stops the object from being returned.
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

  @NonNull
  @Override
  public Bundle getArguments() {
    @SuppressWarnings("unchecked")
    Bundle __outBundle = new Bundle();
    // String arguments skip the type test and go straight into the Bundle.
    if (arguments.containsKey("id")) {
      String id = (String) arguments.get("id");
      __outBundle.putString("id", id);
    }
    if (arguments.containsKey("url")) {
      String url = (String) arguments.get("url");
      __outBundle.putString("url", url);
    }
    if (arguments.containsKey("mainNavCmdBundle")) {
      MainNavCmdBundle mainNavCmdBundle = (MainNavCmdBundle) arguments.get("mainNavCmdBundle");
      // For a null object this branch is taken whatever the declared type, and the Bundle gets a
      // null entry.
      if (Parcelable.class.isAssignableFrom(MainNavCmdBundle.class) || mainNavCmdBundle == null) {
        __outBundle.putParcelable("mainNavCmdBundle", (Parcelable) Parcelable.class.cast(mainNavCmdBundle));
      } else if (Serializable.class.isAssignableFrom(MainNavCmdBundle.class)) {
        __outBundle.putSerializable("mainNavCmdBundle", (Serializable) Serializable.class.cast(mainNavCmdBundle));
      } else {
        throw new UnsupportedOperationException(MainNavCmdBundle.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __outBundle;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getId() {
    return (String) arguments.get("id");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public MainNavCmdBundle getMainNavCmdBundle() {
    return (MainNavCmdBundle) arguments.get("mainNavCmdBundle");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getUrl() {
    return (String) arguments.get("url");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ActionGlobalVntStep3Fragment that = (ActionGlobalVntStep3Fragment) object;
    // Key presence is tested before the value, so a missing key never counts as equal to a key
    // holding null.
    if (arguments.containsKey("id") != that.arguments.containsKey("id")) {
      return false;
    }
    if (getId() != null ? !getId().equals(that.getId()) : that.getId() != null) {
      return false;
    }
    if (arguments.containsKey("url") != that.arguments.containsKey("url")) {
      return false;
    }
    // Each argument is compared only after the previous one matched, so the first difference ends
    // the check.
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
  public int getActionId() {
    return R.id.action_global_vntStep3Fragment;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Folding i, u and b gives 923521 + 29791*i + 961*u + 31*b + actionId, with int overflow
    // wrapping; the order matters, since swapping id and url changes the hash.
    result = 31 * result + (getId() != null ? getId().hashCode() : 0);
    result = 31 * result + (getUrl() != null ? getUrl().hashCode() : 0);
    result = 31 * result + (getMainNavCmdBundle() != null ? getMainNavCmdBundle().hashCode() : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    return "ActionGlobalVntStep3Fragment(actionId=" + getActionId() + "){"
        + "id=" + getId()
        + ", url=" + getUrl()
        + ", mainNavCmdBundle=" + getMainNavCmdBundle()
        + "}";
  }
}
