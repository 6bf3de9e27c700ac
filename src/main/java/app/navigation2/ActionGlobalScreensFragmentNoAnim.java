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
 * Action to the no-animation screens destination, carrying one required MainNavCmdBundle.
 */
public final class ActionGlobalScreensFragmentNoAnim implements NavDirections {
    public final HashMap arguments;

    public ActionGlobalScreensFragmentNoAnim(MainNavCmdBundle mainNavCmdBundle) {
        HashMap hashMap = new HashMap();
        this.arguments = hashMap;
        // Construction throws on null, so every instance holds the key with a non-null value.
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
            // The branch is chosen from the declared class, not the value, so it never changes
            // between calls. Null falls into putParcelable.
            if (Parcelable.class.isAssignableFrom(MainNavCmdBundle.class) || mainNavCmdBundle == null) {
                bundle.putParcelable("mainNavCmdBundle", (Parcelable) Parcelable.class.cast(mainNavCmdBundle));
            } else if (Serializable.class.isAssignableFrom(MainNavCmdBundle.class)) {
                bundle.putSerializable("mainNavCmdBundle", (Serializable) Serializable.class.cast(mainNavCmdBundle));
            } else {
                // This is thrown only while building the bundle, after the action itself was
                // created.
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
        if (obj == null || ActionGlobalScreensFragmentNoAnim.class != obj.getClass()) {
            return false;
        }
        ActionGlobalScreensFragmentNoAnim actionGlobalScreensFragmentNoAnim = (ActionGlobalScreensFragmentNoAnim) obj;
        // Presence is compared before values, so an entry holding null differs from an absent key.
        if (this.arguments.containsKey("mainNavCmdBundle") != actionGlobalScreensFragmentNoAnim.arguments.containsKey("mainNavCmdBundle")) {
            return false;
        }
        if (getMainNavCmdBundle() == null ? actionGlobalScreensFragmentNoAnim.getMainNavCmdBundle() == null : getMainNavCmdBundle().equals(actionGlobalScreensFragmentNoAnim.getMainNavCmdBundle())) {
            return true;
        }
        return false;
    }

    @Override
    public final int getActionId() {
        return R.id.action_global_screensFragment_no_anim;
    }

    @Override
    public final int hashCode() {
        int i;
        if (getMainNavCmdBundle() != null) {
            i = getMainNavCmdBundle().hashCode();
        } else {
            i = 0;
        }
        // The hash uses the bundle hash and the fixed action id only, matching what equals
        // compares.
        return HashCodeUtil.combine(i, 31, 31, R.id.action_global_screensFragment_no_anim);
    }

    @Override
    public final String toString() {
        return "ActionGlobalScreensFragmentNoAnim(actionId=2131361958){mainNavCmdBundle=" + getMainNavCmdBundle() + "}";
    }
}
