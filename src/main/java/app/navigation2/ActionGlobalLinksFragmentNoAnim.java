/*
 * Builds the no-animation variant of the global links navigation request, carrying one required
 * MainNavCmdBundle. The constructor fills a public map, and getArguments turns that map into a new
 * Bundle on each call. It picks Parcelable or Serializable storage from the argument's class. The
 * accessor, equals, hashCode and toString all read the same map.
 */
package app.navigation2;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.welteza.app.kz.R;
import com.welteza.app.model.MainNavCmdBundle;

import java.io.Serializable;
import java.util.HashMap;

public final class ActionGlobalLinksFragmentNoAnim implements androidx.navigation.NavDirections {

    /**
     * Keys here are the same names used for the entries of the Bundle that getArguments returns.
     */
    public final HashMap arguments = new HashMap();

    public ActionGlobalLinksFragmentNoAnim(@NonNull MainNavCmdBundle mainNavCmdBundle) {
        if (mainNavCmdBundle == null) {
            throw new IllegalArgumentException("Argument \"mainNavCmdBundle\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("mainNavCmdBundle", mainNavCmdBundle);
    }

    @Override
    @NonNull
    public Bundle getArguments() {
        Bundle __outBundle = new Bundle();
        // If the key was removed from the map, the returned Bundle is simply empty rather than
        // failing.
        if (arguments.containsKey("mainNavCmdBundle")) {
            MainNavCmdBundle mainNavCmdBundle = (MainNavCmdBundle) arguments.get("mainNavCmdBundle");
            if (Parcelable.class.isAssignableFrom(MainNavCmdBundle.class) || mainNavCmdBundle == null) {
                __outBundle.putParcelable("mainNavCmdBundle", (Parcelable) Parcelable.class.cast(mainNavCmdBundle));
            } else if (Serializable.class.isAssignableFrom(MainNavCmdBundle.class)) {
                __outBundle.putSerializable("mainNavCmdBundle", (Serializable) Serializable.class.cast(mainNavCmdBundle));
            } else {
                // Thrown only when getArguments is called, not at construction, if
                // MainNavCmdBundle implements neither interface.
                throw new UnsupportedOperationException(MainNavCmdBundle.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return __outBundle;
    }

    @Override
    public int getActionId() {
        // This id is the only thing that separates this class from ActionGlobalLinksFragment. Even
        // so, equals compares exact classes, so an instance of one never equals an instance of the
        // other.
        return R.id.action_global_linksFragment_no_anim;
    }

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
        ActionGlobalLinksFragmentNoAnim that = (ActionGlobalLinksFragmentNoAnim) object;
        // Key presence is checked before the value. A map holding the key with a null value
        // therefore differs from one without the key, though both getters return null.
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
        int result = 1;
        result = 31 * result + (getMainNavCmdBundle() != null ? getMainNavCmdBundle().hashCode() : 0);
        result = 31 * result + getActionId();
        return result;
    }

    @Override
    public String toString() {
        return "ActionGlobalLinksFragmentNoAnim(actionId=" + getActionId() + "){"
            + "mainNavCmdBundle=" + getMainNavCmdBundle()
            + "}";
    }
}
