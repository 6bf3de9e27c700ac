/*
 * Builds the no-animation variant of the global results navigation request. It holds a required
 * MainNavCmdBundle and an optional sportId in a public map. The constructor sets the bundle, and
 * setSportId adds or replaces the sport id and returns the same instance. getArguments turns the
 * map into a new Bundle on each call, filling sportId with -1 when unset. getSportId, equals,
 * hashCode and toString use the same map.
 */
package app.navigation2;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.welteza.app.kz.R;
import com.welteza.app.model.MainNavCmdBundle;

import java.io.Serializable;
import java.util.HashMap;

public final class ActionGlobalResultsFragmentNoAnim implements androidx.navigation.NavDirections {

    /**
     * Name-to-value map shared by all methods; sportId appears only after setSportId.
     */
    public final HashMap arguments = new HashMap();

    public ActionGlobalResultsFragmentNoAnim(@NonNull MainNavCmdBundle mainNavCmdBundle) {
        if (mainNavCmdBundle == null) {
            // Only the bundle is mandatory; sportId has a default and needs no check.
            throw new IllegalArgumentException("Argument \"mainNavCmdBundle\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("mainNavCmdBundle", mainNavCmdBundle);
    }

    @Override
    @NonNull
    public Bundle getArguments() {
        Bundle __outBundle = new Bundle();
        // The else branch writes -1, so the Bundle always has a sportId entry.
        if (arguments.containsKey("sportId")) {
            int sportId = ((int) arguments.get("sportId"));
            __outBundle.putInt("sportId", sportId);
        } else {
            __outBundle.putInt("sportId", -1);
        }
        if (arguments.containsKey("mainNavCmdBundle")) {
            MainNavCmdBundle mainNavCmdBundle = (MainNavCmdBundle) arguments.get("mainNavCmdBundle");
            // Parcelable is checked first, so a class implementing both interfaces is stored as a
            // Parcelable.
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
        return R.id.action_global_resultsFragment_no_anim;
    }

    @NonNull
    public MainNavCmdBundle getMainNavCmdBundle() {
        return (MainNavCmdBundle) arguments.get("mainNavCmdBundle");
    }

    public int getSportId() {
        // The missing key falls back to -1, the same default getArguments writes.
        return arguments.containsKey("sportId") ? (int) arguments.get("sportId") : -1;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ActionGlobalResultsFragmentNoAnim that = (ActionGlobalResultsFragmentNoAnim) object;
        // Key presence counts. An explicit setSportId(-1) makes an instance unequal to one without
        // sportId, although getSportId returns -1 for both.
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
        // Example: sportId 5, bundle hash h, action id a gives 31 * (31 * 36 + h) + a = 34596 +
        // 31h + a, with int overflow wrapping.
        result = 31 * result + getSportId();
        result = 31 * result + (getMainNavCmdBundle() != null ? getMainNavCmdBundle().hashCode() : 0);
        result = 31 * result + getActionId();
        return result;
    }

    @Override
    public String toString() {
        return "ActionGlobalResultsFragmentNoAnim(actionId=" + getActionId() + "){"
            + "sportId=" + getSportId()
            + ", mainNavCmdBundle=" + getMainNavCmdBundle()
            + "}";
    }

    public ActionGlobalResultsFragmentNoAnim setSportId(int sportId) {
        // Autoboxes the int into the raw map. Calling it again replaces the earlier value.
        this.arguments.put("sportId", sportId);
        return this;
    }
}
