/*
 * Wraps a required MainNavCmdBundle with the no-animation action id for the global obroNo
 * navigation. The constructor rejects null and puts the value into a public map. getArguments
 * converts the map into a new Bundle on each call, writing the value as a Parcelable or
 * Serializable depending on what its class implements. The typed getter and the equals, hashCode
 * and toString methods read that same map, so they reflect any later change to it.
 */
package app.navigation2;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.welteza.app.kz.R;
import com.welteza.app.model.MainNavCmdBundle;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Same argument handling as ActionGlobalObroNoFragment. Only the action id differs, so
 * instances of the two classes never compare equal.
 */
public final class ActionGlobalObroNoFragmentNoAnim implements androidx.navigation.NavDirections {

    /**
     * Single-entry map under the key mainNavCmdBundle, unless outside code adds or removes
     * entries.
     */
    public final HashMap arguments = new HashMap();

    public ActionGlobalObroNoFragmentNoAnim(@NonNull MainNavCmdBundle mainNavCmdBundle) {
        if (mainNavCmdBundle == null) {
            throw new IllegalArgumentException("Argument \"mainNavCmdBundle\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("mainNavCmdBundle", mainNavCmdBundle);
    }

    @Override
    @NonNull
    public Bundle getArguments() {
        // A fresh Bundle is built each time, so changing its entries does not change this map.
        Bundle __outBundle = new Bundle();
        if (arguments.containsKey("mainNavCmdBundle")) {
            MainNavCmdBundle mainNavCmdBundle = (MainNavCmdBundle) arguments.get("mainNavCmdBundle");
            // Chooses the put method from the compile-time class, not from the runtime object. A
            // null value is written through putParcelable.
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
        // Resource id identifying the navigation action. It is also mixed into hashCode.
        return R.id.action_global_obroNoFragment_no_anim;
    }

    @NonNull
    public MainNavCmdBundle getMainNavCmdBundle() {
        // Returns null if the key has been removed. The cast throws ClassCastException if another
        // type was stored under the key.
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
        ActionGlobalObroNoFragmentNoAnim that = (ActionGlobalObroNoFragmentNoAnim) object;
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
        // For bundle hash h and action id a: 31 * (31 + h) + a.
        result = 31 * result + (getMainNavCmdBundle() != null ? getMainNavCmdBundle().hashCode() : 0);
        result = 31 * result + getActionId();
        return result;
    }

    @Override
    public String toString() {
        return "ActionGlobalObroNoFragmentNoAnim(actionId=" + getActionId() + "){"
            + "mainNavCmdBundle=" + getMainNavCmdBundle()
            + "}";
    }
}
