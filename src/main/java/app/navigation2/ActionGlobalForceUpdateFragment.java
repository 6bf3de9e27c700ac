/*
 * Describes navigation along R.id.action_global_forceUpdateFragment with one optional
 * MainNavCmdBundle argument. It takes no constructor arguments. A caller creates it, may chain
 * setMainNavCmdBundle, and then hands it over so getArguments can write the bundle into an Android
 * Bundle. The equals, hashCode and toString methods read the same map entry, so two instances
 * match only when both lack the entry or both hold equal bundles.
 */
package app.navigation2;

import android.os.Bundle;
import android.os.Parcelable;
import androidx.annotation.NonNull;
import com.welteza.app.kz.R;
import com.welteza.app.model.MainNavCmdBundle;
import util.HashCodeUtil;
import java.io.Serializable;
import java.util.HashMap;
import androidx.navigation.NavDirections;





public final class ActionGlobalForceUpdateFragment implements NavDirections {
    public final HashMap arguments = new HashMap();

    @Override
    @NonNull
    public Bundle getArguments() {
        Bundle result = new Bundle();
        if (this.arguments.containsKey("mainNavCmdBundle")) {
            // The class test picks the Bundle method. A Parcelable MainNavCmdBundle goes through
            // putParcelable, otherwise through putSerializable, and any other type throws.
            if (Parcelable.class.isAssignableFrom(MainNavCmdBundle.class) || this.arguments.get("mainNavCmdBundle") == null) {
                result.putParcelable("mainNavCmdBundle", (Parcelable) Parcelable.class.cast(this.arguments.get("mainNavCmdBundle")));
            } else if (Serializable.class.isAssignableFrom(MainNavCmdBundle.class)) {
                result.putSerializable("mainNavCmdBundle", (Serializable) Serializable.class.cast(this.arguments.get("mainNavCmdBundle")));
            } else {
                throw new UnsupportedOperationException(MainNavCmdBundle.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            // When the setter was never called, the key is still written with a null value, so the
            // receiving side finds mainNavCmdBundle present but null.
            result.putSerializable("mainNavCmdBundle", (Serializable) null);
        }
        return result;
    }

    @Override
    public int getActionId() {
        return R.id.action_global_forceUpdateFragment;
    }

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
        ActionGlobalForceUpdateFragment that = (ActionGlobalForceUpdateFragment) object;
        if (this.arguments.containsKey("mainNavCmdBundle") != that.arguments.containsKey("mainNavCmdBundle")) {
            return false;
        }
        // getMainNavCmdBundle returns null when the setter was never called, and two such
        // instances count as equal.
        if (getMainNavCmdBundle() != null) {
            if (getMainNavCmdBundle().equals(that.getMainNavCmdBundle())) {
                return true;
            }
        } else if (that.getMainNavCmdBundle() == null) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        int i;
        int result = 1 * 31;
        if (getMainNavCmdBundle() != null) {
            i = getMainNavCmdBundle().hashCode();
        } else {
            i = 0;
        }
        // The seed 31 and the bundle's hash, or 0 when none is set, are passed with the multiplier
        // and the action id to HashCodeUtil.combine.
        return HashCodeUtil.combine(result, i, 31, R.id.action_global_forceUpdateFragment);
    }

    @Override
    public String toString() {
        return "ActionGlobalForceUpdateFragment(actionId=" + getActionId() + "){mainNavCmdBundle=" + getMainNavCmdBundle() + "}";
    }

    /**
     * Rejects null before touching the map, so a failed call leaves any earlier value in place.
     * Returns this so the call can be chained.
     */
    public ActionGlobalForceUpdateFragment setMainNavCmdBundle(MainNavCmdBundle mainNavCmdBundle) {
        if (mainNavCmdBundle == null) {
            throw new IllegalArgumentException("Argument \"mainNavCmdBundle\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("mainNavCmdBundle", mainNavCmdBundle);
        return this;
    }
}
