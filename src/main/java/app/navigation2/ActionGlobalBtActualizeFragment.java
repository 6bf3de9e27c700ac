/*
 * Carries one boolean, needUpdate, for the action_global_btActualizeFragment navigation action.
 * The constructor stores it in the arguments map. getArguments writes it with putBoolean, and
 * equals, hashCode and toString read the same stored value.
 */
package app.navigation2;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.welteza.app.kz.R;

import java.util.HashMap;

public final class ActionGlobalBtActualizeFragment implements NavDirections {
  public final HashMap arguments = new HashMap();

  public ActionGlobalBtActualizeFragment(final boolean needUpdate) {
    this.arguments.put("needUpdate", needUpdate);
  }

  @Override
  @NonNull
  public Bundle getArguments() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("needUpdate")) {
      boolean needUpdate = (boolean) arguments.get("needUpdate");
      __result.putBoolean("needUpdate", needUpdate);
    }
    return __result;
  }

  public boolean getNeedUpdate() {
    // The cast unboxes the stored Boolean, so this relies on the key the constructor puts. If the
    // key is removed from the public map, this throws NullPointerException.
    return (boolean) arguments.get("needUpdate");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ActionGlobalBtActualizeFragment that = (ActionGlobalBtActualizeFragment) object;
    if (arguments.containsKey("needUpdate") != that.arguments.containsKey("needUpdate")) {
      return false;
    }
    if (getNeedUpdate() != that.getNeedUpdate()) {
      return false;
    }
    return true;
  }

  @Override
  public int getActionId() {
    return R.id.action_global_btActualizeFragment;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // For true, 31 * 1 + 1 = 32, then 32 * 31 + actionId = 992 + actionId. For false, the result
    // is 961 + actionId.
    result = 31 * result + (getNeedUpdate() ? 1 : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    return "ActionGlobalBtActualizeFragment(actionId=" + getActionId() + "){"
        + "needUpdate=" + getNeedUpdate()
        + "}";
  }
}
