/*
 * Builds the navigation request for R.id.action_global_oddinFragment_no_anim, whose only argument
 * is a required MainNavCmdBundle. The constructor validates the bundle and stores it in the
 * arguments map. getArguments serializes it into an Android Bundle, and equals, hashCode and
 * toString read it back through getMainNavCmdBundle. There is no setter, so the map holds just
 * this key unless altered directly.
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

public final class ActionGlobalOddinFragmentNoAnim
        implements NavDirections {

    /**
     * Throws IllegalArgumentException on null, so the stored bundle starts out non-null.
     */
    public ActionGlobalOddinFragmentNoAnim(@NonNull MainNavCmdBundle mainNavCmdBundle) {
        if (mainNavCmdBundle == null) throw new IllegalArgumentException("Argument \"mainNavCmdBundle\" is marked as non-null but was passed a null value.");
        this.arguments.put("mainNavCmdBundle", mainNavCmdBundle);
    }

    /**
     * Raw HashMap keyed by argument name; final fixes the reference, but being public its contents
     * can still be changed by callers.
     */
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public Bundle getArguments() {
        Bundle __outBundle = new Bundle();
        if (arguments.containsKey("mainNavCmdBundle")) {
            MainNavCmdBundle mainNavCmdBundle = (MainNavCmdBundle) arguments.get("mainNavCmdBundle");
            // The encoding is picked from the declared class MainNavCmdBundle: Parcelable first,
            // then Serializable, otherwise UnsupportedOperationException at navigation time. A
            // null value goes the Parcelable route, because casting null always succeeds.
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
        // Plain map lookup; it returns the constructor's argument unless the map was edited.
        return (MainNavCmdBundle) arguments.get("mainNavCmdBundle");
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object != null && getClass() == object.getClass()) {
            ActionGlobalOddinFragmentNoAnim that = (ActionGlobalOddinFragmentNoAnim) object;
            // Both sides must agree on whether the key exists before the values are compared with
            // a null-aware equals.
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
        // Identifies the action in the navigation graph; androidx.navigation uses it together with
        // getArguments.
        return R.id.action_global_oddinFragment_no_anim;
    }

    @SuppressWarnings("unchecked")
    @Override
    public int hashCode() {
        // A bundle with hash h gives (31+h)*31 plus the action id; a missing bundle counts as 0,
        // giving 961 plus the action id.
        int result = 1;
        result = 31 * result + (getMainNavCmdBundle() != null ? getMainNavCmdBundle().hashCode() : 0);
        result = 31 * result + getActionId();
        return result;
    }

    @Override
    public String toString() {
        return "ActionGlobalOddinFragmentNoAnim(actionId=" + getActionId() + "){"
            + "mainNavCmdBundle=" + getMainNavCmdBundle()
        + "}";
    }
}
