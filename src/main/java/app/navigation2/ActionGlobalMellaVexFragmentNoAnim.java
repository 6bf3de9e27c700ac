package app.navigation2;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.welteza.app.kz.R;
import com.welteza.app.model.MainNavCmdBundle;

import java.io.Serializable;
import java.util.HashMap;

import util.HashCodeUtil;
import n7.NavDirections;

/**
 * Action to the no-animation live videos destination, carrying one required MainNavCmdBundle.
 */
public final class ActionGlobalMellaVexFragmentNoAnim implements NavDirections {
    public final HashMap arguments;

    public ActionGlobalMellaVexFragmentNoAnim(MainNavCmdBundle mainNavCmdBundle) {
        HashMap hashMap = new HashMap();
        this.arguments = hashMap;
        // Null is rejected, so the single key is always present with a non-null value after
        // construction.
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
            // The declared class picks putParcelable or putSerializable, so every call takes the
            // same path. A null value would skip the Serializable test.
            if (Parcelable.class.isAssignableFrom(MainNavCmdBundle.class) || mainNavCmdBundle == null) {
                bundle.putParcelable("mainNavCmdBundle", (Parcelable) Parcelable.class.cast(mainNavCmdBundle));
            } else if (Serializable.class.isAssignableFrom(MainNavCmdBundle.class)) {
                bundle.putSerializable("mainNavCmdBundle", (Serializable) Serializable.class.cast(mainNavCmdBundle));
            } else {
                // This fails at navigation time, not at construction, if MainNavCmdBundle
                // implements neither interface.
                throw new UnsupportedOperationException(MainNavCmdBundle.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return bundle;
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
        if (obj == null || ActionGlobalMellaVexFragmentNoAnim.class != obj.getClass()) {
            return false;
        }
        ActionGlobalMellaVexFragmentNoAnim actionGlobalMellaVexFragmentNoAnim = (ActionGlobalMellaVexFragmentNoAnim) obj;
        // Key presence is checked first, so an entry holding null differs from a missing one.
        if (this.arguments.containsKey("mainNavCmdBundle") != actionGlobalMellaVexFragmentNoAnim.arguments.containsKey("mainNavCmdBundle")) {
            return false;
        }
        if (getMainNavCmdBundle() == null ? actionGlobalMellaVexFragmentNoAnim.getMainNavCmdBundle() == null : getMainNavCmdBundle().equals(actionGlobalMellaVexFragmentNoAnim.getMainNavCmdBundle())) {
            return true;
        }
        return false;
    }

    @Override
    public final int getActionId() {
        return R.id.action_global_mellaVexFragment_no_anim;
    }

    @Override
    public final int hashCode() {
        int i;
        if (getMainNavCmdBundle() != null) {
            i = getMainNavCmdBundle().hashCode();
        } else {
            i = 0;
        }
        // Only the bundle hash and the fixed action id feed the hash, so equal instances hash
        // equally.
        return HashCodeUtil.combine(i, 31, 31, R.id.action_global_mellaVexFragment_no_anim);
    }

    @Override
    public final String toString() {
        return "ActionGlobalMellaVexFragmentNoAnim(actionId=2131361919){mainNavCmdBundle=" + getMainNavCmdBundle() + "}";
    }
}
