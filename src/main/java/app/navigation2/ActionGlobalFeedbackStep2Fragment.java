/*
 * Builds the navigation request for the global feedback-step-two action, carrying a single boolean
 * isLike. The constructor boxes the flag into the arguments map, getArguments writes it back with
 * putBoolean, and isLike() unboxes it for equals, hashCode and toString.
 */
package app.navigation2;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.welteza.app.kz.R;

import java.util.HashMap;

public final class ActionGlobalFeedbackStep2Fragment implements NavDirections {
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  public ActionGlobalFeedbackStep2Fragment(boolean isLike) {
    // The primitive is autoboxed to a Boolean here, and the casts in the reads below depend on
    // that.
    this.arguments.put("isLike", isLike);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  @Override
  public Bundle getArguments() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("isLike")) {
      // Unboxing would throw on a missing or non-Boolean entry. Only the constructor writes this
      // key, so the entry is present unless outside code changes the public map.
      boolean isLike = (boolean) arguments.get("isLike");
      __result.putBoolean("isLike", isLike);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public boolean isLike() {
    return (boolean) arguments.get("isLike");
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
    ActionGlobalFeedbackStep2Fragment that = (ActionGlobalFeedbackStep2Fragment) object;
    if (arguments.containsKey("isLike") != that.arguments.containsKey("isLike")) {
      return false;
    }
    if (isLike() != that.isLike()) {
      return false;
    }
    return true;
  }

  @Override
  public int getActionId() {
    return R.id.action_global_feedbackStep2Fragment;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // For isLike true the result is 31 * 32 plus the literal on the next line, which is 992 plus
    // that literal. For false it is 961 plus the literal.
    result = 31 * result + (isLike() ? 1 : 0);
    result = 31 * result + 2131361902;
    return result;
  }

  @Override
  public String toString() {
    return "ActionGlobalFeedbackStep2Fragment(actionId=2131361902){"
        + "isLike=" + isLike()
        + "}";
  }
}
