/*
 * Describes a navigation action to the vntSearch destination without animation that carries a
 * boolean isInitialColorConfigAlways and a required MainNavCmdBundle, both given to the
 * constructor. The constructor stores both in the arguments map and throws if the bundle is null.
 * getArguments copies the flag as a boolean and the bundle as a Parcelable or Serializable into an
 * Android Bundle. equals, hashCode and toString read both values through the getters, and hashCode
 * also folds in the action id.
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

public final class ActionGlobalVntSearchFragmentNoAnim implements NavDirections {
    /**
     * Map from argument name to value; every constructed instance holds both the flag and the
     * bundle.
     */
    public final HashMap arguments;

    public ActionGlobalVntSearchFragmentNoAnim(boolean z, MainNavCmdBundle mainNavCmdBundle) {
        HashMap hashMap = new HashMap();
        this.arguments = hashMap;
        // The flag is stored before the null check on the bundle, but a null bundle still makes
        // the constructor throw, so no half-filled instance escapes.
        hashMap.put("isInitialColorConfigAlways", Boolean.valueOf(z));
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
        // The constructor always puts this key, so for constructed instances the flag is always
        // written to the Bundle.
        if (this.arguments.containsKey("isInitialColorConfigAlways")) {
            bundle.putBoolean("isInitialColorConfigAlways", ((Boolean) this.arguments.get("isInitialColorConfigAlways")).booleanValue());
        }
        if (this.arguments.containsKey("mainNavCmdBundle")) {
            MainNavCmdBundle mainNavCmdBundle = (MainNavCmdBundle) this.arguments.get("mainNavCmdBundle");
            // The type check is on MainNavCmdBundle as a class, so the branch is fixed by its
            // declaration; a null value goes to putParcelable.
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
        return R.id.action_global_vntSearchFragment_no_anim;
    }

    public final boolean getInitialColorConfigAlways() {
        // Unboxes the stored Boolean; the constructor always stores the key, so the value is
        // present.
        return ((Boolean) this.arguments.get("isInitialColorConfigAlways")).booleanValue();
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
        ActionGlobalVntSearchFragmentNoAnim actionGlobalVntSearchFragmentNoAnim = (ActionGlobalVntSearchFragmentNoAnim) obj;
        // Checks key presence and the flag value for both arguments before comparing the bundles,
        // so two actions differing only in the flag are unequal.
        if (this.arguments.containsKey("isInitialColorConfigAlways") != actionGlobalVntSearchFragmentNoAnim.arguments.containsKey("isInitialColorConfigAlways") || getInitialColorConfigAlways() != actionGlobalVntSearchFragmentNoAnim.getInitialColorConfigAlways() || this.arguments.containsKey("mainNavCmdBundle") != actionGlobalVntSearchFragmentNoAnim.arguments.containsKey("mainNavCmdBundle")) {
            return false;
        }
        if (getMainNavCmdBundle() == null ? actionGlobalVntSearchFragmentNoAnim.getMainNavCmdBundle() == null : getMainNavCmdBundle().equals(actionGlobalVntSearchFragmentNoAnim.getMainNavCmdBundle())) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The flag counts as 1 or 0, so the first argument to HashCodeUtil.combine is (1 + 31) *
        // 31 = 992 for true and (0 + 31) * 31 = 961 for false.
        return HashCodeUtil.combine(((getInitialColorConfigAlways() ? 1 : 0) + 31) * 31, getMainNavCmdBundle() != null ? getMainNavCmdBundle().hashCode() : 0, 31, getActionId());
    }

    @Override
    public final String toString() {
        // Labels the flag with its argument name isInitialColorConfigAlways, as used for the map
        // and Bundle keys, not with the getter name.
        return "ActionGlobalVntSearchFragmentNoAnim(actionId=" + getActionId() + "){isInitialColorConfigAlways=" + getInitialColorConfigAlways() + ", mainNavCmdBundle=" + getMainNavCmdBundle() + "}";
    }
}
