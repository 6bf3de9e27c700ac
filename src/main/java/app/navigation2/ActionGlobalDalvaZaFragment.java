/*
 * Describes one navigation action for the androidx Navigation component, pairing the action id
 * with a single required MainNavCmdBundle held in a string-keyed map. A navigator asks for
 * getActionId and getArguments to reach the destination, and getArguments copies the map into a
 * Bundle under the key "mainNavCmdBundle". equals and hashCode depend only on that one argument,
 * so two instances with equal bundles count as the same direction.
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

/**
 * Directions for action_global_dalvaZaFragment. Its only argument, mainNavCmdBundle, must be
 * given at construction.
 */
public final class ActionGlobalDalvaZaFragment implements NavDirections {
    /**
     * Map from argument name to value. The constructor writes the one key and every other method
     * reads it back by the same literal string, so renaming the key means changing it in each
     * method.
     */
    public final HashMap arguments = new HashMap();

    public ActionGlobalDalvaZaFragment(@NonNull MainNavCmdBundle mainNavCmdBundle) {
        // Null is rejected at runtime because the @NonNull annotation does not by itself stop a
        // caller passing null.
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
            // Uses putParcelable when MainNavCmdBundle implements Parcelable, or when the value is
            // null, so the key is still written. Otherwise it falls back to putSerializable, and a
            // type that is neither throws UnsupportedOperationException.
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
        return R.id.action_global_dalvaZaFragment;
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
        ActionGlobalDalvaZaFragment that = (ActionGlobalDalvaZaFragment) object;
        // Two instances differ when only one of them holds the key, even before their values are
        // compared.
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
        // Hands HashCodeUtil.combine the bundle's hash (0 when null), two 31 factors and this
        // action id, so equal bundles on this action hash the same, in line with equals.
        return HashCodeUtil.combine(getMainNavCmdBundle() != null ? getMainNavCmdBundle().hashCode() : 0, 31, 31,
                R.id.action_global_dalvaZaFragment);
    }

    @Override
    public String toString() {
        return "ActionGlobalDalvaZaFragment(actionId=2131361860){"
            + "mainNavCmdBundle=" + getMainNavCmdBundle()
            + "}";
    }
}
