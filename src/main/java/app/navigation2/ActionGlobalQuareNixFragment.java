/*
 * Builds the navigation request for R.id.action_global_quareNixFragment, carrying a required
 * MainNavCmdBundle and an optional int sportId. The constructor stores the bundle, and setSportId
 * adds the sport id and returns this so calls can chain. getArguments turns both into an Android
 * Bundle, writing -1 for sportId when it was never set. equals, hashCode and toString read the
 * values back through the getters.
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

public final class ActionGlobalQuareNixFragment
        implements NavDirections {

    /**
     * Only the bundle is required; sportId stays absent from the map until setSportId is called.
     */
    public ActionGlobalQuareNixFragment(@NonNull MainNavCmdBundle mainNavCmdBundle) {
        if (mainNavCmdBundle == null) throw new IllegalArgumentException("Argument \"mainNavCmdBundle\" is marked as non-null but was passed a null value.");
        this.arguments.put("mainNavCmdBundle", mainNavCmdBundle);
    }

    /**
     * Public map keyed by argument name, shared by every getter and by getArguments.
     */
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public Bundle getArguments() {
        Bundle __outBundle = new Bundle();
        // -1 is the value the destination receives when setSportId was not called; a value that
        // was set, including -1 itself, is copied as is.
        if (arguments.containsKey("sportId")) {
            int sportId = (int) arguments.get("sportId");
            __outBundle.putInt("sportId", sportId);
        } else {
            __outBundle.putInt("sportId", -1);
        }
        if (arguments.containsKey("mainNavCmdBundle")) {
            MainNavCmdBundle mainNavCmdBundle = (MainNavCmdBundle) arguments.get("mainNavCmdBundle");
            // The Bundle encoding follows the declared type MainNavCmdBundle (Parcelable, then
            // Serializable, else an exception); null values go through putParcelable.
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
        return (MainNavCmdBundle) arguments.get("mainNavCmdBundle");
    }

    @SuppressWarnings("unchecked")
    public int getSportId() {
        // Unboxes the value put by setSportId; unlike getArguments, it supplies no -1 default.
        return (int) arguments.get("sportId");
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object != null && getClass() == object.getClass()) {
            ActionGlobalQuareNixFragment that = (ActionGlobalQuareNixFragment) object;
            // Key presence is checked before the values, so an instance with sportId set and one
            // without never compare equal.
            if (arguments.containsKey("sportId") != that.arguments.containsKey("sportId")) {
                return false;
            }
            if (getSportId() != that.getSportId()) {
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
        return false;
    }

    @Override
    public int getActionId() {
        return R.id.action_global_quareNixFragment;
    }

    @SuppressWarnings("unchecked")
    @Override
    public int hashCode() {
        int result = 1;
        // With sportId 3 and bundle hash h: 31+3=34, then 34*31+h = 1054+h, then times 31 plus the
        // action id.
        result = 31 * result + getSportId();
        result = 31 * result + (getMainNavCmdBundle() != null ? getMainNavCmdBundle().hashCode() : 0);
        result = 31 * result + getActionId();
        return result;
    }

    @Override
    public String toString() {
        return "ActionGlobalQuareNixFragment(actionId=" + getActionId() + "){"
            + "sportId=" + getSportId()
            + ", mainNavCmdBundle=" + getMainNavCmdBundle()
        + "}";
    }

    /**
     * Returns this so it can follow the constructor directly, e.g. new
     * ActionGlobalQuareNixFragment(b).setSportId(3).
     */
    public ActionGlobalQuareNixFragment setSportId(int sportId) {
        this.arguments.put("sportId", sportId);
        return this;
    }
}
