/*
 * Describes one navigation action whose single required argument, a command bundle, is checked in
 * the constructor and kept in a public map. getArguments copies it into a Bundle as Parcelable or
 * Serializable according to the bundle's type. getActionId gives the action's resource id. equals
 * compares the stored bundle, and hashCode mixes its hash with that id.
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

public final class ActionGlobalDriveFragmentNoAnim implements NavDirections {

    /**
     * The map stays public, so later puts or removals change what getArguments, equals and
     * hashCode see.
     */
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public ActionGlobalDriveFragmentNoAnim(@NonNull MainNavCmdBundle mainNavCmdBundle) {
        // @NonNull is only a hint to tools, so this check is what rejects null at run time, before
        // anything is stored.
        if (mainNavCmdBundle == null) {
            throw new IllegalArgumentException("Argument \"mainNavCmdBundle\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("mainNavCmdBundle", mainNavCmdBundle);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public Bundle getArguments() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("mainNavCmdBundle")) {
            MainNavCmdBundle mainNavCmdBundle = (MainNavCmdBundle) arguments.get("mainNavCmdBundle");
            // For a non-null bundle the branch depends only on the declared type. A type that is
            // neither Parcelable nor Serializable fails when the Bundle is built, not at
            // construction.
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

    @SuppressWarnings("unchecked")
    @NonNull
    public MainNavCmdBundle getMainNavCmdBundle() {
        // Non-null only while the map holds what the constructor put; HashMap.get returns null
        // once the key is removed.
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
        ActionGlobalDriveFragmentNoAnim that = (ActionGlobalDriveFragmentNoAnim) object;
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
        // The bundle's hash, or 0 without one, goes to combine as the first value, followed by 31
        // twice and the action id.
        return HashCodeUtil.combine(getMainNavCmdBundle() != null ? getMainNavCmdBundle().hashCode() : 0, 31, 31,
                R.id.action_global_driveFragment_no_anim);
    }

    @Override
    public String toString() {
        return "ActionGlobalDriveFragmentNoAnim(actionId=2131361886){"
            + "mainNavCmdBundle=" + getMainNavCmdBundle()
            + "}";
    }

    @Override
    public int getActionId() {
        return R.id.action_global_driveFragment_no_anim;
    }
}
