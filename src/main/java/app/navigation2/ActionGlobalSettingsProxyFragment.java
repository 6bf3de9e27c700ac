/*
 * Builds the navigation request for R.id.action_global_settingsProxyFragment with one required
 * MainNavCmdBundle argument. The bundle is checked and stored in the arguments map at
 * construction. getArguments writes it into an Android Bundle when androidx.navigation navigates,
 * and equals, hashCode and toString compare, hash and print the same stored value. No other
 * argument or setter exists.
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

public final class ActionGlobalSettingsProxyFragment
        implements NavDirections {

    /**
     * A null argument fails immediately with IllegalArgumentException, before anything is put in
     * the map.
     */
    public ActionGlobalSettingsProxyFragment(@NonNull MainNavCmdBundle mainNavCmdBundle) {
        if (mainNavCmdBundle == null) throw new IllegalArgumentException("Argument \"mainNavCmdBundle\" is marked as non-null but was passed a null value.");
        this.arguments.put("mainNavCmdBundle", mainNavCmdBundle);
    }

    /**
     * Backing store for the argument under the key mainNavCmdBundle; it is public, so its contents
     * can be changed outside this class.
     */
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public Bundle getArguments() {
        Bundle __outBundle = new Bundle();
        if (arguments.containsKey("mainNavCmdBundle")) {
            MainNavCmdBundle mainNavCmdBundle = (MainNavCmdBundle) arguments.get("mainNavCmdBundle");
            // Encoding depends only on the declared class: a Parcelable type is written with
            // putParcelable, a Serializable one with putSerializable, and any other type throws
            // UnsupportedOperationException. A null value lands in the first branch.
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
        // Casts the map entry back to MainNavCmdBundle; this is the constructor's value unless the
        // map was modified.
        return (MainNavCmdBundle) arguments.get("mainNavCmdBundle");
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object != null && getClass() == object.getClass()) {
            ActionGlobalSettingsProxyFragment that = (ActionGlobalSettingsProxyFragment) object;
            // A mismatch in key presence settles inequality before the values are compared.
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
        // Resource id under which this action is declared in the navigation graph.
        return R.id.action_global_settingsProxyFragment;
    }

    @SuppressWarnings("unchecked")
    @Override
    public int hashCode() {
        int result = 1;
        // Null-safe fold: bundle hash h gives 31+h, then (31+h)*31 plus the action id; a null
        // bundle contributes 0.
        result = 31 * result + (getMainNavCmdBundle() != null ? getMainNavCmdBundle().hashCode() : 0);
        result = 31 * result + getActionId();
        return result;
    }

    @Override
    public String toString() {
        return "ActionGlobalSettingsProxyFragment(actionId=" + getActionId() + "){"
            + "mainNavCmdBundle=" + getMainNavCmdBundle()
        + "}";
    }
}
