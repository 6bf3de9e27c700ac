/*
 * Supplies the single required MainNavCmdBundle argument for the action
 * R.id.action_global_securityInfoFragment_no_anim. The constructor guards against null and records
 * the value in a raw HashMap. getArguments converts that entry into a Bundle each time it is
 * called. The equality, hashing and string methods all go through getMainNavCmdBundle, so they
 * always reflect the map's current content.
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

public final class ActionGlobalSecurityInfoFragmentNoAnim implements NavDirections {
  /**
   * Keyed by plain strings; the same literal "mainNavCmdBundle" must be used in every method, or
   * lookups silently miss.
   */
  public final HashMap arguments = new HashMap();

  public ActionGlobalSecurityInfoFragmentNoAnim(@NonNull MainNavCmdBundle mainNavCmdBundle) {
    if (mainNavCmdBundle == null) {
      throw new IllegalArgumentException("Argument \"mainNavCmdBundle\" is marked as non-null but was passed a null value.");
    }
    this.arguments.put("mainNavCmdBundle", mainNavCmdBundle);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  @Override
  public Bundle getArguments() {
    Bundle __result = new Bundle();
    // Each call builds a new Bundle, so changes to the map after one call show up in the next.
    if (arguments.containsKey("mainNavCmdBundle")) {
      MainNavCmdBundle mainNavCmdBundle = (MainNavCmdBundle) arguments.get("mainNavCmdBundle");
      if (Parcelable.class.isAssignableFrom(MainNavCmdBundle.class) || mainNavCmdBundle == null) {
        // Parcelable.class.cast accepts null and otherwise needs the value to be Parcelable, which
        // the class-level test above has already established.
        __result.putParcelable("mainNavCmdBundle", Parcelable.class.cast(mainNavCmdBundle));
      } else if (Serializable.class.isAssignableFrom(MainNavCmdBundle.class)) {
        __result.putSerializable("mainNavCmdBundle", Serializable.class.cast(mainNavCmdBundle));
      } else {
        // Thrown on every call if the type implements neither interface, since the condition
        // depends only on the class.
        throw new UnsupportedOperationException(MainNavCmdBundle.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public MainNavCmdBundle getMainNavCmdBundle() {
    return (MainNavCmdBundle) arguments.get("mainNavCmdBundle");
  }

  @Override
  public int getActionId() {
    return R.id.action_global_securityInfoFragment_no_anim;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ActionGlobalSecurityInfoFragmentNoAnim that = (ActionGlobalSecurityInfoFragmentNoAnim) object;
    // Two instances built through the constructor always both hold the key, so this check only
    // separates them when the map has been edited directly.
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
    result = 31 * result + (getMainNavCmdBundle() != null ? getMainNavCmdBundle().hashCode() : 0);
    // Equal bundles give equal hashes here, which keeps hashCode consistent with equals.
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    return "ActionGlobalSecurityInfoFragmentNoAnim(actionId=2131361964){"
        + "mainNavCmdBundle=" + getMainNavCmdBundle()
        + "}";
  }
}
