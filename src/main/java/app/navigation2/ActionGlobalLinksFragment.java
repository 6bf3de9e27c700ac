/*
 * Builds the navigation request for the global links action. It carries one required
 * MainNavCmdBundle, which the constructor stores in the public arguments map. Every other method
 * reads that map: getArguments copies it into a new Bundle on each call, getActionId returns a
 * fixed resource id, and equals, hashCode and toString use the stored value. A value put into the
 * map after construction is therefore seen by all of them.
 */
package app.navigation2;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.welteza.app.kz.R;
import com.welteza.app.model.MainNavCmdBundle;

import java.io.Serializable;
import java.util.HashMap;

public final class ActionGlobalLinksFragment implements androidx.navigation.NavDirections {

    /**
     * Raw map from argument name to value. The reference is final, but the map stays public and
     * mutable.
     */
    public final HashMap arguments = new HashMap();

    public ActionGlobalLinksFragment(@NonNull MainNavCmdBundle mainNavCmdBundle) {
        // Rejecting null here means the key is present from construction onward, unless outside
        // code removes it from the public map.
        if (mainNavCmdBundle == null) {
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
            // The type test is made on the declared class, not on the instance, so the same branch
            // is taken on every call. A null value also takes the Parcelable branch and is stored
            // as a null entry.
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
        return R.id.action_global_linksFragment;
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
        ActionGlobalLinksFragment that = (ActionGlobalLinksFragment) object;
        if (arguments.containsKey("mainNavCmdBundle") != that.arguments.containsKey("mainNavCmdBundle")) {
            return false;
        }
        // Two null values count as equal; otherwise MainNavCmdBundle.equals decides.
        if (getMainNavCmdBundle() != null ? !getMainNavCmdBundle().equals(that.getMainNavCmdBundle()) : that.getMainNavCmdBundle() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // For a bundle hash h and action id a, the result is 31 * (31 + h) + a, wrapping on int
        // overflow.
        result = 31 * result + (getMainNavCmdBundle() != null ? getMainNavCmdBundle().hashCode() : 0);
        result = 31 * result + getActionId();
        return result;
    }

    @Override
    public String toString() {
        return "ActionGlobalLinksFragment(actionId=" + getActionId() + "){"
            + "mainNavCmdBundle=" + getMainNavCmdBundle()
            + "}";
    }
}
