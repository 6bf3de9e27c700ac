/*
 * Describes one navigation action with two required arguments, a host string and a command bundle,
 * stored in a public map after null checks in the constructor. getArguments writes the host with
 * putString and the bundle as Parcelable or Serializable by its type, under the same keys the
 * getters read. equals compares both values, and hashCode combines the host hash, the bundle hash
 * and the action id.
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

public final class ActionGlobalVntStep2Fragment implements NavDirections {

    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public ActionGlobalVntStep2Fragment(@NonNull String host, @NonNull MainNavCmdBundle mainNavCmdBundle) {
        // Host is checked and stored before the bundle is checked, so a null host is reported even
        // when the bundle is null too.
        if (host == null) {
            throw new IllegalArgumentException("Argument \"host\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("host", host);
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
        if (arguments.containsKey("host")) {
            String host = (String) arguments.get("host");
            // Strings go straight into the Bundle, so no Parcelable or Serializable choice is
            // needed.
            __result.putString("host", host);
        }
        if (arguments.containsKey("mainNavCmdBundle")) {
            MainNavCmdBundle mainNavCmdBundle = (MainNavCmdBundle) arguments.get("mainNavCmdBundle");
            // The declared type decides the branch for a non-null bundle. A null bundle, possible
            // only if the public map is edited, goes to putParcelable.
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
    public String getHost() {
        return (String) arguments.get("host");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public MainNavCmdBundle getMainNavCmdBundle() {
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
        ActionGlobalVntStep2Fragment that = (ActionGlobalVntStep2Fragment) object;
        if (arguments.containsKey("host") != that.arguments.containsKey("host")) {
            return false;
        }
        // Null-safe, so a map edited to hold null still compares. String.equals compares content,
        // not identity.
        if (getHost() != null ? !getHost().equals(that.getHost()) : that.getHost() != null) {
            return false;
        }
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
        // Host "a" has hash 97, so result is 31 + 97 = 128, and 31 * 128 = 3968 is the first value
        // given to combine. The bundle's hash, 31 and the action id follow.
        int result = 31 + (getHost() != null ? getHost().hashCode() : 0);
        return HashCodeUtil.combine(31 * result, getMainNavCmdBundle() != null ? getMainNavCmdBundle().hashCode() : 0, 31,
                R.id.action_global_vntStep2Fragment);
    }

    @Override
    public String toString() {
        return "ActionGlobalVntStep2Fragment(actionId=2131361985){"
            + "host=" + getHost()
            + ", mainNavCmdBundle=" + getMainNavCmdBundle()
            + "}";
    }

    @Override
    public int getActionId() {
        return R.id.action_global_vntStep2Fragment;
    }
}
