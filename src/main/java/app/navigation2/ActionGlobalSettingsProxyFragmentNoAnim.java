/*
 * Builds the navigation request for R.id.action_global_settingsProxyFragment_no_anim, passing a
 * single required MainNavCmdBundle. The constructor rejects null and stores the bundle in the
 * arguments map. getArguments encodes it into the Android Bundle that androidx.navigation
 * delivers, and the value methods read it through getMainNavCmdBundle. The argument shape matches
 * the settingsProxyFragment action, but the action id differs.
 */
package app.navigation2;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.welteza.app.kz.R;
import com.welteza.app.model.MainNavCmdBundle;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavDirections;

public final class ActionGlobalSettingsProxyFragmentNoAnim
        implements NavDirections {

    /**
     * Validation precedes the put, so a failed call leaves no entry behind.
     */
    public ActionGlobalSettingsProxyFragmentNoAnim(@NonNull MainNavCmdBundle mainNavCmdBundle) {
        if (mainNavCmdBundle == null) throw new IllegalArgumentException("Argument \"mainNavCmdBundle\" is marked as non-null but was passed a null value.");
        this.arguments.put("mainNavCmdBundle", mainNavCmdBundle);
    }

    /**
     * Map from argument name to value; being public, entries can be replaced or removed by outside
     * code.
     */
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public Bundle getArguments() {
        Bundle __outBundle = new Bundle();
        if (arguments.containsKey("mainNavCmdBundle")) {
            MainNavCmdBundle mainNavCmdBundle = (MainNavCmdBundle) arguments.get("mainNavCmdBundle");
            // Chooses putParcelable or putSerializable by checking the declared type
            // MainNavCmdBundle; a type that is neither causes UnsupportedOperationException when
            // arguments are requested. Null is routed to putParcelable.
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

    @SuppressWarnings("unchecked")
    @NonNull
    public MainNavCmdBundle getMainNavCmdBundle() {
        // Returns the stored entry cast to MainNavCmdBundle, with no default.
        return (MainNavCmdBundle) arguments.get("mainNavCmdBundle");
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object != null && getClass() == object.getClass()) {
            ActionGlobalSettingsProxyFragmentNoAnim that = (ActionGlobalSettingsProxyFragmentNoAnim) object;
            // Presence of the key must match on both sides; only then are the values compared,
            // treating two nulls as equal.
            if (arguments.containsKey("mainNavCmdBundle") != that.arguments.containsKey("mainNavCmdBundle")) {
                return false;
            }
            if (getMainNavCmdBundle() != null ? !getMainNavCmdBundle().equals(that.getMainNavCmdBundle()) : that.getMainNavCmdBundle() != null) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public int getActionId() {
        // Because the action id is part of hashCode and toString, this class and the
        // settingsProxyFragment action hash and print differently even with the same bundle.
        return R.id.action_global_settingsProxyFragment_no_anim;
    }

    @SuppressWarnings("unchecked")
    @Override
    public int hashCode() {
        int result = 1;
        // Bundle hash h gives (31+h)*31 plus the action id; wraps on int overflow.
        result = 31 * result + (getMainNavCmdBundle() != null ? getMainNavCmdBundle().hashCode() : 0);
        result = 31 * result + getActionId();
        return result;
    }

    @Override
    public String toString() {
        return "ActionGlobalSettingsProxyFragmentNoAnim(actionId=" + getActionId() + "){"
            + "mainNavCmdBundle=" + getMainNavCmdBundle()
        + "}";
    }
}
