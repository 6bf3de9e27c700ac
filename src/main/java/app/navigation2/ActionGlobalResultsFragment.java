/*
 * Builds the navigation request for the global results action. It takes a required
 * MainNavCmdBundle in the constructor and an optional sportId set afterward through the chainable
 * setSportId. Both live in one public map. getArguments always writes sportId, using -1 when it
 * was never set, and writes the bundle as a Parcelable or Serializable depending on its class.
 * getSportId applies the same -1 default, and equals, hashCode and toString read the map through
 * these getters.
 */
package app.navigation2;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.welteza.app.kz.R;
import com.welteza.app.model.MainNavCmdBundle;

import java.io.Serializable;
import java.util.HashMap;

public final class ActionGlobalResultsFragment implements androidx.navigation.NavDirections {

    /**
     * Always holds mainNavCmdBundle after construction; holds sportId only once setSportId has
     * been called.
     */
    public final HashMap arguments = new HashMap();

    public ActionGlobalResultsFragment(@NonNull MainNavCmdBundle mainNavCmdBundle) {
        if (mainNavCmdBundle == null) {
            throw new IllegalArgumentException("Argument \"mainNavCmdBundle\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("mainNavCmdBundle", mainNavCmdBundle);
    }

    @Override
    @NonNull
    public Bundle getArguments() {
        Bundle __outBundle = new Bundle();
        // sportId is always written, so the receiving side finds an int even when none was set; -1
        // stands for unset.
        if (arguments.containsKey("sportId")) {
            // Unboxes the Integer that setSportId stored.
            int sportId = ((int) arguments.get("sportId"));
            __outBundle.putInt("sportId", sportId);
        } else {
            __outBundle.putInt("sportId", -1);
        }
        if (arguments.containsKey("mainNavCmdBundle")) {
            MainNavCmdBundle mainNavCmdBundle = (MainNavCmdBundle) arguments.get("mainNavCmdBundle");
            // The put method follows the declared class. A null value goes through putParcelable.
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

    @Override
    public int getActionId() {
        return R.id.action_global_resultsFragment;
    }

    @NonNull
    public MainNavCmdBundle getMainNavCmdBundle() {
        return (MainNavCmdBundle) arguments.get("mainNavCmdBundle");
    }

    public int getSportId() {
        // Uses the same -1 default as getArguments, so the getter and the Bundle agree.
        if (!arguments.containsKey("sportId")) {
            return -1;
        }
        return (int) arguments.get("sportId");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ActionGlobalResultsFragment that = (ActionGlobalResultsFragment) object;
        // Presence is compared before value. An instance given setSportId(-1) is therefore not
        // equal to one never given a sportId, even though both report -1 and produce the same
        // Bundle.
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

    @Override
    public int hashCode() {
        int result = 1;
        // With no sportId, bundle hash h and action id a, this becomes 31 * (31 * 30 + h) + a =
        // 28830 + 31h + a.
        result = 31 * result + getSportId();
        result = 31 * result + (getMainNavCmdBundle() != null ? getMainNavCmdBundle().hashCode() : 0);
        result = 31 * result + getActionId();
        return result;
    }

    @Override
    public String toString() {
        return "ActionGlobalResultsFragment(actionId=" + getActionId() + "){"
            + "sportId=" + getSportId()
            + ", mainNavCmdBundle=" + getMainNavCmdBundle()
            + "}";
    }

    /**
     * Overwrites any earlier sportId and returns this, so calls can be chained after the
     * constructor.
     */
    public ActionGlobalResultsFragment setSportId(int sportId) {
        this.arguments.put("sportId", sportId);
        return this;
    }
}
