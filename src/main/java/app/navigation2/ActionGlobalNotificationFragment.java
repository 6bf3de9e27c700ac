/*
 * Encodes one navigation action plus a required MainNavCmdBundle for the androidx Navigation
 * component. The value goes into a name-keyed map at construction. getArguments copies it into the
 * Bundle that the destination receives, and getActionId tells the navigator which action to run.
 * equals and hashCode are both defined over the same single argument.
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

public final class ActionGlobalNotificationFragment implements NavDirections {
    /**
     * Every accessor and getArguments read this map by the literal key "mainNavCmdBundle", so the
     * key string must stay identical across methods.
     */
    public final HashMap arguments = new HashMap();

    public ActionGlobalNotificationFragment(@NonNull MainNavCmdBundle mainNavCmdBundle) {
        // A null argument fails here with IllegalArgumentException instead of surfacing later when
        // getArguments builds the Bundle.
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
            // The value is written with putParcelable if the declared type is Parcelable or the
            // value is null, and with putSerializable if the type is Serializable. Any other type
            // raises UnsupportedOperationException.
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
        return R.id.action_global_notificationFragment;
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
        ActionGlobalNotificationFragment that = (ActionGlobalNotificationFragment) object;
        // Instances that disagree on whether the key is present are never equal; after that, null
        // bundles match only each other.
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
        // The result comes from HashCodeUtil.combine over the bundle's hash, 0 when null, the
        // multiplier 31 twice and this action id.
        return HashCodeUtil.combine(getMainNavCmdBundle() != null ? getMainNavCmdBundle().hashCode() : 0, 31, 31,
                R.id.action_global_notificationFragment);
    }

    @Override
    public String toString() {
        return "ActionGlobalNotificationFragment(actionId=2131361929){"
            + "mainNavCmdBundle=" + getMainNavCmdBundle()
            + "}";
    }
}
