/*
 * Holds the same single required argument, in the same map and Bundle layout, as the action
 * classes beside it, but answers getActionId with its own resource id constant. Construction
 * refuses a null value, getArguments turns the stored object into a Bundle entry under the same
 * key, and equals, hashCode and toString all go through the getter. Because getClass is compared
 * in equals, it never equals an ActionGlobalEmailChangeFragment holding the same object.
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

public final class ActionGlobalEmailChangeFragmentNoAnim implements NavDirections {
  /**
   * Public map from argument name to value; getArguments reads only the one key the constructor
   * writes.
   */
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  public ActionGlobalEmailChangeFragmentNoAnim(@NonNull MainNavCmdBundle mainNavCmdBundle) {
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
    if (arguments.containsKey("mainNavCmdBundle")) {
      MainNavCmdBundle mainNavCmdBundle = (MainNavCmdBundle) arguments.get("mainNavCmdBundle");
      // Parcelable wins over Serializable when a type implements both, and null always lands here;
      // the exception branch is reached only if the declared type implements neither.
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
  public MainNavCmdBundle getMainNavCmdBundle() {
    return (MainNavCmdBundle) arguments.get("mainNavCmdBundle");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ActionGlobalEmailChangeFragmentNoAnim that = (ActionGlobalEmailChangeFragmentNoAnim) object;
    // A key mapped to null and a missing key look the same through the getter, so presence is
    // checked first.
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
    return R.id.action_global_emailChangeFragment_no_anim;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Gives 961 + 31*h + actionId for bundle hash h, so equal bundles under different action ids
    // still hash differently.
    result = 31 * result + (getMainNavCmdBundle() != null ? getMainNavCmdBundle().hashCode() : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    return "ActionGlobalEmailChangeFragmentNoAnim(actionId=" + getActionId() + "){"
        + "mainNavCmdBundle=" + getMainNavCmdBundle()
        + "}";
  }
}
