/*
 * Describes a navigation action toward the screens destination that carries one required
 * MainNavCmdBundle. The constructor places the bundle in the arguments map and throws on null.
 * getArguments copies the bundle into an Android Bundle for the destination, and getActionId
 * supplies the resource id to navigate by. equals, hashCode and toString are built from the stored
 * bundle and the action id.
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

public final class ActionGlobalScreensFragment implements NavDirections {
    /**
     * Holds the mainNavCmdBundle entry that getArguments copies into the Bundle.
     */
    public final HashMap arguments;

    public ActionGlobalScreensFragment(MainNavCmdBundle mainNavCmdBundle) {
        HashMap hashMap = new HashMap();
        this.arguments = hashMap;
        // Rejecting null here keeps the @NonNull getter below from returning null.
        if (mainNavCmdBundle != null) {
            hashMap.put("mainNavCmdBundle", mainNavCmdBundle);
            return;
        }
        throw new IllegalArgumentException("Argument \"mainNavCmdBundle\" is marked as non-null but was passed a null value.");
    }

    @Override
    @NonNull
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("mainNavCmdBundle")) {
            MainNavCmdBundle mainNavCmdBundle = (MainNavCmdBundle) this.arguments.get("mainNavCmdBundle");
            // Branch selection depends on the declared class of MainNavCmdBundle; the null test
            // only matters for a null value, which goes to putParcelable.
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

    @Override
    public final int getActionId() {
        return R.id.action_global_screensFragment;
    }

    @NonNull
    public final MainNavCmdBundle getMainNavCmdBundle() {
        return (MainNavCmdBundle) this.arguments.get("mainNavCmdBundle");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        ActionGlobalScreensFragment actionGlobalScreensFragment = (ActionGlobalScreensFragment) obj;
        // A difference in key presence means inequality before the values are looked at.
        if (this.arguments.containsKey("mainNavCmdBundle") != actionGlobalScreensFragment.arguments.containsKey("mainNavCmdBundle")) {
            return false;
        }
        if (getMainNavCmdBundle() == null ? actionGlobalScreensFragment.getMainNavCmdBundle() == null : getMainNavCmdBundle().equals(actionGlobalScreensFragment.getMainNavCmdBundle())) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Mixes the bundle hash (0 if null) with 31, 31 and the action id through
        // HashCodeUtil.combine.
        return HashCodeUtil.combine(getMainNavCmdBundle() != null ? getMainNavCmdBundle().hashCode() : 0, 31, 31, getActionId());
    }

    @Override
    public final String toString() {
        return "ActionGlobalScreensFragment(actionId=" + getActionId() + "){mainNavCmdBundle=" + getMainNavCmdBundle() + "}";
    }
}
