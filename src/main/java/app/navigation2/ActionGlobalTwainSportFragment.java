/*
 * Builds the navigation request for the global twainSport action, carrying one required
 * MainNavCmdBundle. The constructor checks the value and stores it in a public map. getArguments
 * copies the map into a new Bundle on each call, and the getter, equals, hashCode and toString
 * read from the same map.
 */
package app.navigation2;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.welteza.app.kz.R;
import com.welteza.app.model.MainNavCmdBundle;

import java.io.Serializable;
import java.util.HashMap;

public final class ActionGlobalTwainSportFragment implements androidx.navigation.NavDirections {

    /**
     * Holds the argument under the key mainNavCmdBundle. The map is public and mutable, so later
     * changes are seen by every method.
     */
    public final HashMap arguments = new HashMap();

    public ActionGlobalTwainSportFragment(@NonNull MainNavCmdBundle mainNavCmdBundle) {
        if (mainNavCmdBundle == null) {
            // A null argument fails at construction rather than later in getArguments.
            throw new IllegalArgumentException("Argument \"mainNavCmdBundle\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("mainNavCmdBundle", mainNavCmdBundle);
    }

    @Override
    @NonNull
    public Bundle getArguments() {
        Bundle __outBundle = new Bundle();
        if (arguments.containsKey("mainNavCmdBundle")) {
            MainNavCmdBundle mainNavCmdBundle = (MainNavCmdBundle) arguments.get("mainNavCmdBundle");
            // The branch depends only on what MainNavCmdBundle implements. A null value still goes
            // through putParcelable.
            if (Parcelable.class.isAssignableFrom(MainNavCmdBundle.class) || mainNavCmdBundle == null) {
                __outBundle.putParcelable("mainNavCmdBundle", (Parcelable) Parcelable.class.cast(mainNavCmdBundle));
            } else if (Serializable.class.isAssignableFrom(MainNavCmdBundle.class)) {
                __outBundle.putSerializable("mainNavCmdBundle", (Serializable) Serializable.class.cast(mainNavCmdBundle));
            } else {
                // Reached only if MainNavCmdBundle implements neither Parcelable nor Serializable.
                // The failure appears on each getArguments call.
                throw new UnsupportedOperationException(MainNavCmdBundle.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return __outBundle;
    }

    @Override
    public int getActionId() {
        return R.id.action_global_twainSportFragment;
    }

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
        ActionGlobalTwainSportFragment that = (ActionGlobalTwainSportFragment) object;
        // Differing key presence means unequal, even when both getters would return null.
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
        // Given bundle hash h and action id a, the result is 31 * (31 + h) + a.
        result = 31 * result + (getMainNavCmdBundle() != null ? getMainNavCmdBundle().hashCode() : 0);
        result = 31 * result + getActionId();
        return result;
    }

    @Override
    public String toString() {
        return "ActionGlobalTwainSportFragment(actionId=" + getActionId() + "){"
            + "mainNavCmdBundle=" + getMainNavCmdBundle()
            + "}";
    }
}
