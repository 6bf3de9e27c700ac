/*
 * Describes a navigation action toward the mellaVex destination that carries one required
 * MainNavCmdBundle argument. The constructor stores the bundle in the arguments map, and
 * getArguments copies it into an Android Bundle under the same key. getActionId names the
 * navigation resource to follow. equals, hashCode and toString are derived from the stored bundle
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

public final class ActionGlobalMellaVexFragment implements NavDirections {
    /**
     * Holds the single mainNavCmdBundle entry under its argument name.
     */
    public final HashMap arguments;

    public ActionGlobalMellaVexFragment(MainNavCmdBundle mainNavCmdBundle) {
        HashMap hashMap = new HashMap();
        this.arguments = hashMap;
        // Null throws IllegalArgumentException, so any constructed instance has a non-null bundle
        // entry.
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
            // The check runs against the declared class, so the same branch runs on every call; a
            // null value would go to putParcelable.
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
        return R.id.action_global_mellaVexFragment;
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
        ActionGlobalMellaVexFragment actionGlobalMellaVexFragment = (ActionGlobalMellaVexFragment) obj;
        // Every instance built by the constructor holds the key, so in practice equality rests on
        // MainNavCmdBundle.equals in the next step.
        if (this.arguments.containsKey("mainNavCmdBundle") != actionGlobalMellaVexFragment.arguments.containsKey("mainNavCmdBundle")) {
            return false;
        }
        if (getMainNavCmdBundle() == null ? actionGlobalMellaVexFragment.getMainNavCmdBundle() == null : getMainNavCmdBundle().equals(actionGlobalMellaVexFragment.getMainNavCmdBundle())) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Only the bundle hash (0 for null), two constants of 31 and the action id go into
        // HashCodeUtil.combine, so instances with equal bundles produce the same hash.
        return HashCodeUtil.combine(getMainNavCmdBundle() != null ? getMainNavCmdBundle().hashCode() : 0, 31, 31, getActionId());
    }

    @Override
    public final String toString() {
        return "ActionGlobalMellaVexFragment(actionId=" + getActionId() + "){mainNavCmdBundle=" + getMainNavCmdBundle() + "}";
    }
}
