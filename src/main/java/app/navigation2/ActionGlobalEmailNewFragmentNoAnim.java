/*
 * Packages a navigation action with its one mandatory MainNavCmdBundle argument for the androidx
 * Navigation component. The constructor stores the bundle in a name-keyed map. getArguments
 * serialises that map into an android Bundle, and getActionId names the target action for the
 * navigator. Equality and hashing follow the stored bundle.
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

public final class ActionGlobalEmailNewFragmentNoAnim implements NavDirections {
    /**
     * Holds each argument under its literal name. The name "mainNavCmdBundle" here must match the
     * key the destination reads from the Bundle.
     */
    public final HashMap arguments = new HashMap();

    public ActionGlobalEmailNewFragmentNoAnim(@NonNull MainNavCmdBundle mainNavCmdBundle) {
        // Throws IllegalArgumentException for null, because the annotation gives no runtime check.
        if (mainNavCmdBundle == null) {
            throw new IllegalArgumentException("Argument \"mainNavCmdBundle\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("mainNavCmdBundle", mainNavCmdBundle);
    }

    @Override
    @NonNull
    public Bundle getArguments() {
        Bundle __result = new Bundle();
        if (this.arguments.containsKey("mainNavCmdBundle")) {
            MainNavCmdBundle mainNavCmdBundle = (MainNavCmdBundle) this.arguments.get("mainNavCmdBundle");
            // The isAssignableFrom tests look at MainNavCmdBundle's declared type, so the branch
            // taken is the same for every instance. A null value is written through putParcelable.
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

    @Override
    public int getActionId() {
        return R.id.action_global_emailNewFragment_no_anim;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public MainNavCmdBundle getMainNavCmdBundle() {
        return (MainNavCmdBundle) this.arguments.get("mainNavCmdBundle");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ActionGlobalEmailNewFragmentNoAnim that = (ActionGlobalEmailNewFragmentNoAnim) object;
        // A missing key on one side makes the instances unequal, even when both getters would
        // return null.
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
        // Derives the hash through HashCodeUtil.combine from the bundle hash, or 0 when it is
        // absent, together with the constants 31, 31 and this action's id.
        return HashCodeUtil.combine(getMainNavCmdBundle() != null ? getMainNavCmdBundle().hashCode() : 0, 31, 31,
                R.id.action_global_emailNewFragment_no_anim);
    }

    @Override
    public String toString() {
        // The action id in this text is a fixed literal rather than a read of R.id, so it does not
        // follow a changed resource id.
        return "ActionGlobalEmailNewFragmentNoAnim(actionId=2131361892){"
            + "mainNavCmdBundle=" + getMainNavCmdBundle()
            + "}";
    }
}
