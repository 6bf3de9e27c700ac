package app.navigation2;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.welteza.app.kz.R;
import com.welteza.app.model.MainNavCmdBundle;

import java.io.Serializable;
import java.util.HashMap;
import util.HashCodeUtil;

/**
 * Directions for the animated action to the Oddin screen, with one required argument. Equality and hashing go by
 * the stored value and the action id.
 */
public final class OddinDirections implements NavDirections {
    /**
     * The reference is fixed but the contents are public and mutable. The key string doubles as
     * the Bundle key.
     */
    public final HashMap arguments = new HashMap();

    public OddinDirections(MainNavCmdBundle mainNavCmdBundle) {
        // Null is rejected before storing, so the non-null getter holds for every instance built
        // here.
        if (mainNavCmdBundle == null) {
            throw new IllegalArgumentException("Argument \"mainNavCmdBundle\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("mainNavCmdBundle", mainNavCmdBundle);
    }

    @Override
    public int getActionId() {
        return R.id.action_global_oddinFragment;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("mainNavCmdBundle")) {
            MainNavCmdBundle mainNavCmdBundle = (MainNavCmdBundle) this.arguments.get("mainNavCmdBundle");
            // The type test is made on the class, not the value. A null value always takes the
            // Parcelable branch, and a type of neither kind throws only when the Bundle is built.
            if (Parcelable.class.isAssignableFrom(MainNavCmdBundle.class) || mainNavCmdBundle == null) {
                bundle.putParcelable("mainNavCmdBundle", (Parcelable) Parcelable.class.cast(mainNavCmdBundle));
            } else if (Serializable.class.isAssignableFrom(MainNavCmdBundle.class)) {
                bundle.putSerializable("mainNavCmdBundle", (Serializable) Serializable.class.cast(mainNavCmdBundle));
            } else {
                throw new UnsupportedOperationException(MainNavCmdBundle.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return bundle;
    }

    @NonNull
    public MainNavCmdBundle getMainNavCmdBundle() {
        return (MainNavCmdBundle) this.arguments.get("mainNavCmdBundle");
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj == null || getClass() != obj.getClass()) {
                return false;
            }
            OddinDirections oddinDirections = (OddinDirections) obj;
            // Presence is compared before value, so a missing key and a key mapped to null are not
            // equal.
            if (this.arguments.containsKey("mainNavCmdBundle") != oddinDirections.arguments.containsKey("mainNavCmdBundle")) {
                return false;
            }
            if (getMainNavCmdBundle() != null) {
                if (!getMainNavCmdBundle().equals(oddinDirections.getMainNavCmdBundle())) {
                    return false;
                }
            } else if (oddinDirections.getMainNavCmdBundle() != null) {
                return false;
            }
            return true;
        }
        return true;
    }

    @Override
    public int hashCode() {
        MainNavCmdBundle mainNavCmdBundle = getMainNavCmdBundle();
        // A null bundle contributes 0 instead of throwing.
        return HashCodeUtil.combine(mainNavCmdBundle != null ? mainNavCmdBundle.hashCode() : 0, 31, 31, R.id.action_global_oddinFragment);
    }

    @Override
    public String toString() {
        return "OddinDirections(actionId=" + getActionId() + "){mainNavCmdBundle=" + getMainNavCmdBundle() + "}";
    }
}
