/*
 * Describes the navigation action to the line screen with a required MainNavCmdBundle and an
 * optional integer sportId. The constructor fixes the bundle, while sportId is added later through
 * the chained setter, which returns the same instance. getArguments always writes sportId, falling
 * back to -1, so the destination sees a value whether or not the setter ran. Equality and hashing
 * cover both arguments.
 */
package app.navigation2;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.welteza.app.kz.R;
import com.welteza.app.model.MainNavCmdBundle;

import java.io.Serializable;
import java.util.HashMap;
import util.HashCodeUtil;

public final class ActionGlobalLineFragment implements NavDirections {
    public final HashMap arguments = new HashMap();

    public ActionGlobalLineFragment(MainNavCmdBundle mainNavCmdBundle) {
        if (mainNavCmdBundle == null) {
            throw new IllegalArgumentException("Argument \"mainNavCmdBundle\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("mainNavCmdBundle", mainNavCmdBundle);
    }

    @Override
    public int getActionId() {
        return R.id.action_global_lineFragment;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("sportId")) {
            // setSportId stores an autoboxed Integer, and unboxing it here gives back the int
            // written to the Bundle.
            bundle.putInt("sportId", ((Integer) this.arguments.get("sportId")).intValue());
        } else {
            // -1 is the value sent when setSportId was never called.
            bundle.putInt("sportId", -1);
        }
        if (this.arguments.containsKey("mainNavCmdBundle")) {
            MainNavCmdBundle mainNavCmdBundle = (MainNavCmdBundle) this.arguments.get("mainNavCmdBundle");
            if (Parcelable.class.isAssignableFrom(MainNavCmdBundle.class) || mainNavCmdBundle == null) {
                bundle.putParcelable("mainNavCmdBundle", (Parcelable) Parcelable.class.cast(mainNavCmdBundle));
            } else if (Serializable.class.isAssignableFrom(MainNavCmdBundle.class)) {
                bundle.putSerializable("mainNavCmdBundle", (Serializable) Serializable.class.cast(mainNavCmdBundle));
            } else {
                throw new UnsupportedOperationException(MainNavCmdBundle.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return bundle;
    }

    /**
     * This reads the map directly. An absent sportId gives -1, as in getArguments.
     */
    public int getSportId() {
        if (!this.arguments.containsKey("sportId")) {
            return -1;
        }
        return ((Integer) this.arguments.get("sportId")).intValue();
    }

    @NonNull
    public MainNavCmdBundle getMainNavCmdBundle() {
        return (MainNavCmdBundle) this.arguments.get("mainNavCmdBundle");
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj == null || getClass() != obj.getClass()) {
                return false;
            }
            ActionGlobalLineFragment actionGlobalLineFragment = (ActionGlobalLineFragment) obj;
            // Presence is checked before value. So setSportId(-1) and an unset sportId compare
            // unequal, even though getSportId and getArguments give -1 for both.
            if (this.arguments.containsKey("sportId") != actionGlobalLineFragment.arguments.containsKey("sportId")) {
                return false;
            }
            if (getSportId() != actionGlobalLineFragment.getSportId() || this.arguments.containsKey("mainNavCmdBundle") != actionGlobalLineFragment.arguments.containsKey("mainNavCmdBundle")) {
                return false;
            }
            if (getMainNavCmdBundle() != null) {
                if (!getMainNavCmdBundle().equals(actionGlobalLineFragment.getMainNavCmdBundle())) {
                    return false;
                }
            } else if (actionGlobalLineFragment.getMainNavCmdBundle() != null) {
                return false;
            }
            return true;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The sportId term is (getSportId() + 31) * 31, so the default -1 gives 30 * 31 = 930.
        // That is passed to HashCodeUtil.combine with the bundle hash (0 if null) and the action
        // id.
        return HashCodeUtil.combine((getSportId() + 31) * 31, getMainNavCmdBundle() != null ? getMainNavCmdBundle().hashCode() : 0, 31, R.id.action_global_lineFragment);
    }

    @Override
    public String toString() {
        return "ActionGlobalLineFragment(actionId=" + getActionId() + "){sportId=" + getSportId() + ", mainNavCmdBundle=" + getMainNavCmdBundle() + "}";
    }

    /**
     * Returns this so calls can chain, as in new ActionGlobalLineFragment(bundle).setSportId(5). A
     * later call replaces the earlier value.
     */
    public ActionGlobalLineFragment setSportId(int sportId) {
        this.arguments.put("sportId", sportId);
        return this;
    }
}
