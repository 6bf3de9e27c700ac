/*
 * Describes a navigation action to the rules destination without animation that carries a required
 * MainNavCmdBundle. The constructor stores the bundle, rejecting null, and getArguments copies it
 * into an Android Bundle under the key mainNavCmdBundle. getActionId returns the navigation
 * resource id. equals and hashCode depend only on that bundle, and hashCode also takes in the
 * action id.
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

public final class ActionGlobalRulesFragmentNoAnim implements NavDirections {
    /**
     * Map from argument name to value; after construction it holds exactly the mainNavCmdBundle
     * entry.
     */
    public final HashMap arguments;

    public ActionGlobalRulesFragmentNoAnim(MainNavCmdBundle mainNavCmdBundle) {
        HashMap hashMap = new HashMap();
        this.arguments = hashMap;
        // Null throws IllegalArgumentException, so getMainNavCmdBundle returns non-null for every
        // constructed instance.
        if (mainNavCmdBundle != null) {
            hashMap.put("mainNavCmdBundle", mainNavCmdBundle);
            return;
        }
        throw new IllegalArgumentException("Argument \"mainNavCmdBundle\" is marked as non-null but was passed a null value.");
    }

    @Override
    @NonNull
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("mainNavCmdBundle")) {
            MainNavCmdBundle mainNavCmdBundle = (MainNavCmdBundle) this.arguments.get("mainNavCmdBundle");
            // The Parcelable test is made on MainNavCmdBundle as a class, so the branch taken is
            // the same on every call; null values go through putParcelable.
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

    @Override
    public final int getActionId() {
        return R.id.action_global_rulesFragment_no_anim;
    }

    @NonNull
    public final MainNavCmdBundle getMainNavCmdBundle() {
        return (MainNavCmdBundle) this.arguments.get("mainNavCmdBundle");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        ActionGlobalRulesFragmentNoAnim actionGlobalRulesFragmentNoAnim = (ActionGlobalRulesFragmentNoAnim) obj;
        // Both instances come from the constructor and so both hold the key; the outcome rests on
        // the bundle comparison that follows.
        if (this.arguments.containsKey("mainNavCmdBundle") != actionGlobalRulesFragmentNoAnim.arguments.containsKey("mainNavCmdBundle")) {
            return false;
        }
        if (getMainNavCmdBundle() == null ? actionGlobalRulesFragmentNoAnim.getMainNavCmdBundle() == null : getMainNavCmdBundle().equals(actionGlobalRulesFragmentNoAnim.getMainNavCmdBundle())) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The bundle hash (0 for null), 31, 31 and the action id are the only inputs to
        // HashCodeUtil.combine.
        return HashCodeUtil.combine(getMainNavCmdBundle() != null ? getMainNavCmdBundle().hashCode() : 0, 31, 31, getActionId());
    }

    @Override
    public final String toString() {
        return "ActionGlobalRulesFragmentNoAnim(actionId=" + getActionId() + "){mainNavCmdBundle=" + getMainNavCmdBundle() + "}";
    }
}
