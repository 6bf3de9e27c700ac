/*
 * Builds the no-animation twin of the global twainSport navigation request. A required
 * MainNavCmdBundle is checked and stored in a public map by the constructor. On each call,
 * getArguments writes it into a new Bundle as Parcelable or Serializable according to its class.
 * The typed getter, equals, hashCode and toString all read the same map.
 */
package app.navigation2;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.welteza.app.kz.R;
import com.welteza.app.model.MainNavCmdBundle;

import java.io.Serializable;
import java.util.HashMap;

public final class ActionGlobalTwainSportFragmentNoAnim implements androidx.navigation.NavDirections {

    /**
     * Argument map keyed by the names used in the outgoing Bundle.
     */
    public final HashMap arguments = new HashMap();

    public ActionGlobalTwainSportFragmentNoAnim(@NonNull MainNavCmdBundle mainNavCmdBundle) {
        // Null is rejected, so the map starts with exactly one non-null entry.
        if (mainNavCmdBundle == null) {
            throw new IllegalArgumentException("Argument \"mainNavCmdBundle\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("mainNavCmdBundle", mainNavCmdBundle);
    }

    @Override
    @NonNull
    public Bundle getArguments() {
        Bundle __outBundle = new Bundle();
        // If the key has been removed from the public map, the returned Bundle is left empty.
        if (arguments.containsKey("mainNavCmdBundle")) {
            MainNavCmdBundle mainNavCmdBundle = (MainNavCmdBundle) arguments.get("mainNavCmdBundle");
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

    @Override
    public int getActionId() {
        // Only this id differs from ActionGlobalTwainSportFragment. Hashes of the two classes'
        // instances with the same bundle differ by the difference between their ids.
        return R.id.action_global_twainSportFragment_no_anim;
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
        ActionGlobalTwainSportFragmentNoAnim that = (ActionGlobalTwainSportFragmentNoAnim) object;
        if (arguments.containsKey("mainNavCmdBundle") != that.arguments.containsKey("mainNavCmdBundle")) {
            return false;
        }
        // Null-safe value comparison: equal when both are null, otherwise MainNavCmdBundle.equals
        // decides.
        if (getMainNavCmdBundle() != null ? !getMainNavCmdBundle().equals(that.getMainNavCmdBundle()) : that.getMainNavCmdBundle() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Starting from 1, this step gives 31 + h for bundle hash h; the next line makes it 31 *
        // (31 + h) + a.
        result = 31 * result + (getMainNavCmdBundle() != null ? getMainNavCmdBundle().hashCode() : 0);
        result = 31 * result + getActionId();
        return result;
    }

    @Override
    public String toString() {
        return "ActionGlobalTwainSportFragmentNoAnim(actionId=" + getActionId() + "){"
            + "mainNavCmdBundle=" + getMainNavCmdBundle()
            + "}";
    }
}
