/*
 * Carries two arguments for a navigation action: a nullable object and a required one. The
 * constructor stores both in the arguments map, keeping a null for the first and throwing if the
 * second is null. getArguments writes each present key into a Bundle, picking Parcelable or
 * Serializable storage from the declared type. equals, hashCode and toString walk the arguments in
 * the same order, first the nullable one, then the required one.
 */
package app.navigation2;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.welteza.app.kz.R;
import com.welteza.app.model.MainNavCmdBundle;
import com.welteza.app.model.MatchScreenBundle;

import java.io.Serializable;
import java.util.HashMap;

public final class ActionGlobalMatchFragment implements NavDirections {
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  public ActionGlobalMatchFragment(@Nullable MatchScreenBundle matchScreenBundle,
      @NonNull MainNavCmdBundle mainNavCmdBundle) {
    // Stored even when null, so the key is present and getArguments still writes an entry for it.
    this.arguments.put("matchScreenBundle", matchScreenBundle);
    // This check runs after the first put; a throw here means the half-filled instance is never
    // handed back.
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
    if (arguments.containsKey("matchScreenBundle")) {
      MatchScreenBundle matchScreenBundle = (MatchScreenBundle) arguments.get("matchScreenBundle");
      // When the value is null the second operand makes this branch win whatever the type, so null
      // goes through putParcelable and never reaches the Serializable branch or the exception.
      if (Parcelable.class.isAssignableFrom(MatchScreenBundle.class) || matchScreenBundle == null) {
        __outBundle.putParcelable("matchScreenBundle", (Parcelable) Parcelable.class.cast(matchScreenBundle));
      } else if (Serializable.class.isAssignableFrom(MatchScreenBundle.class)) {
        __outBundle.putSerializable("matchScreenBundle", (Serializable) Serializable.class.cast(matchScreenBundle));
      } else {
        throw new UnsupportedOperationException(MatchScreenBundle.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("mainNavCmdBundle")) {
      MainNavCmdBundle mainNavCmdBundle = (MainNavCmdBundle) arguments.get("mainNavCmdBundle");
      // Same rule as the block above, applied independently, so each argument's storage form
      // depends only on its own declared type.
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

  @SuppressWarnings("unchecked")
  @Nullable
  public MatchScreenBundle getMatchScreenBundle() {
    return (MatchScreenBundle) arguments.get("matchScreenBundle");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ActionGlobalMatchFragment that = (ActionGlobalMatchFragment) object;
    // Key presence and then value are compared per argument; an absent key and a key holding null
    // both give null from the getter, so the first test tells them apart.
    if (arguments.containsKey("matchScreenBundle") != that.arguments.containsKey("matchScreenBundle")) {
      return false;
    }
    // A null first argument equals only another null, and a non-null one is compared with its own
    // equals.
    if (getMatchScreenBundle() != null ? !getMatchScreenBundle().equals(that.getMatchScreenBundle()) : that.getMatchScreenBundle() != null) {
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
    return R.id.action_global_matchFragment;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Folding m then n gives 29791 + 961*m + 31*n + actionId, with int overflow wrapping; with
    // both null this is 29791 + actionId.
    result = 31 * result + (getMatchScreenBundle() != null ? getMatchScreenBundle().hashCode() : 0);
    result = 31 * result + (getMainNavCmdBundle() != null ? getMainNavCmdBundle().hashCode() : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    return "ActionGlobalMatchFragment(actionId=" + getActionId() + "){"
        + "matchScreenBundle=" + getMatchScreenBundle()
        + ", mainNavCmdBundle=" + getMainNavCmdBundle()
        + "}";
  }
}
