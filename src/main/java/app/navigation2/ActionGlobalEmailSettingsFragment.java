/*
 * Represents a single navigation action that requires a MainNavCmdBundle, stored by name in a map.
 * Navigation reads the action id and the Bundle built by getArguments, which writes the bundle as
 * a Parcelable or Serializable depending on its declared type. Two instances are equal when their
 * stored bundles are equal.
 */
package app.navigation2;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.welteza.app.kz.R;
import com.welteza.app.model.MainNavCmdBundle;

import util.HashCodeUtil;

import java.io.Serializable;
import java.util.HashMap;

public final class ActionGlobalEmailSettingsFragment implements NavDirections {
    /**
     * Name-to-value map of arguments. Reads cast the stored object back to MainNavCmdBundle, so
     * anything else put under this key fails at that cast.
     */
    public final HashMap arguments = new HashMap();

    public ActionGlobalEmailSettingsFragment(@NonNull MainNavCmdBundle mainNavCmdBundle) {
        // Guarding here keeps the invariant that the map always has a non-null bundle after
        // construction.
        if (mainNavCmdBundle == null) {
            throw new IllegalArgumentException("Argument \"mainNavCmdBundle\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("mainNavCmdBundle", mainNavCmdBundle);
    }

    @Override
    @NonNull
    public Bundle getArguments() {
        Bundle __result = new Bundle();
        if (this.arguments.containsKey("mainNavCmdBundle")) {
            MainNavCmdBundle mainNavCmdBundle = (MainNavCmdBundle) this.arguments.get("mainNavCmdBundle");
            // Parcelable is tried before Serializable. A type implementing both is therefore
            // always written with putParcelable, and a type implementing neither throws
            // UnsupportedOperationException.
            if (Parcelable.class.isAssignableFrom(MainNavCmdBundle.class) || mainNavCmdBundle == null) {
                __result.putParcelable("mainNavCmdBundle", (Parcelable) Parcelable.class.cast(mainNavCmdBundle));
            } else if (Serializable.class.isAssignableFrom(MainNavCmdBundle.class)) {
                __result.putSerializable("mainNavCmdBundle", (Serializable) Serializable.class.cast(mainNavCmdBundle));
            } else {
                throw new UnsupportedOperationException(MainNavCmdBundle.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return __result;
    }

    @Override
    public int getActionId() {
        return R.id.action_global_emailSettingsFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public MainNavCmdBundle getMainNavCmdBundle() {
        return (MainNavCmdBundle) this.arguments.get("mainNavCmdBundle");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ActionGlobalEmailSettingsFragment that = (ActionGlobalEmailSettingsFragment) object;
        // Key presence is compared first, so an entry explicitly set to null is unequal to a
        // missing entry.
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
        // Mixes the bundle hash, 0 for null, with two 31 factors and the action id via
        // HashCodeUtil.combine, so objects that are equal produce the same hash.
        return HashCodeUtil.combine(getMainNavCmdBundle() != null ? getMainNavCmdBundle().hashCode() : 0, 31, 31,
                R.id.action_global_emailSettingsFragment);
    }

    @Override
    public String toString() {
        return "ActionGlobalEmailSettingsFragment(actionId=2131361893){"
            + "mainNavCmdBundle=" + getMainNavCmdBundle()
            + "}";
    }
}
