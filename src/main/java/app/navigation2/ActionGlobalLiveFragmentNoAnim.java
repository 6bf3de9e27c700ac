/*
 * Describes a navigation action to the live destination without animation, whose two arguments are
 * both optional and are set through chained setters. setSportId and setMainNavCmdBundle write into
 * the arguments map and return this, so calls can be chained before the object goes to navigation.
 * getArguments copies the map into a Bundle, writing -1 for a missing sportId and a null
 * mainNavCmdBundle entry when none was set. getSportId applies the same -1 default.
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

public final class ActionGlobalLiveFragmentNoAnim implements NavDirections {
    /**
     * Starts empty; entries appear only through setSportId and setMainNavCmdBundle.
     */
    public final HashMap arguments = new HashMap();

    @Override
    @NonNull
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("sportId")) {
            bundle.putInt("sportId", ((Integer) this.arguments.get("sportId")).intValue());
        } else {
            // -1 is the fallback sportId, the same value getSportId returns for an unset key.
            bundle.putInt("sportId", -1);
        }
        if (this.arguments.containsKey("mainNavCmdBundle")) {
            MainNavCmdBundle mainNavCmdBundle = (MainNavCmdBundle) this.arguments.get("mainNavCmdBundle");
            // The branch depends on the declared type of MainNavCmdBundle, not on the stored
            // instance; null always goes to putParcelable.
            if (Parcelable.class.isAssignableFrom(MainNavCmdBundle.class) || mainNavCmdBundle == null) {
                bundle.putParcelable("mainNavCmdBundle", (Parcelable) Parcelable.class.cast(mainNavCmdBundle));
            } else if (Serializable.class.isAssignableFrom(MainNavCmdBundle.class)) {
                bundle.putSerializable("mainNavCmdBundle", (Serializable) Serializable.class.cast(mainNavCmdBundle));
            } else {
                throw new UnsupportedOperationException(MainNavCmdBundle.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            // Even when no bundle was set, the key is written with a null value, so the
            // destination sees the key present.
            bundle.putSerializable("mainNavCmdBundle", null);
        }
        return bundle;
    }

    @Override
    public final int getActionId() {
        return R.id.action_global_liveFragment_no_anim;
    }

    public final int getSportId() {
        return this.arguments.containsKey("sportId") ? ((Integer) this.arguments.get("sportId")).intValue() : -1;
    }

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
        ActionGlobalLiveFragmentNoAnim actionGlobalLiveFragmentNoAnim = (ActionGlobalLiveFragmentNoAnim) obj;
        // Key presence is compared as well as the values, so an action whose sportId was set to -1
        // is not equal to one where it was never set, even though getSportId returns -1 for both.
        if (this.arguments.containsKey("sportId") != actionGlobalLiveFragmentNoAnim.arguments.containsKey("sportId") || getSportId() != actionGlobalLiveFragmentNoAnim.getSportId() || this.arguments.containsKey("mainNavCmdBundle") != actionGlobalLiveFragmentNoAnim.arguments.containsKey("mainNavCmdBundle")) {
            return false;
        }
        if (getMainNavCmdBundle() == null ? actionGlobalLiveFragmentNoAnim.getMainNavCmdBundle() == null : getMainNavCmdBundle().equals(actionGlobalLiveFragmentNoAnim.getMainNavCmdBundle())) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // With no sportId set, getSportId gives -1, so the first argument to HashCodeUtil.combine
        // is (-1 + 31) * 31 = 930.
        return HashCodeUtil.combine((getSportId() + 31) * 31, getMainNavCmdBundle() != null ? getMainNavCmdBundle().hashCode() : 0, 31, getActionId());
    }

    @Override
    public final String toString() {
        return "ActionGlobalLiveFragmentNoAnim(actionId=" + getActionId() + "){sportId=" + getSportId() + ", mainNavCmdBundle=" + getMainNavCmdBundle() + "}";
    }

    public ActionGlobalLiveFragmentNoAnim setSportId(int sportId) {
        this.arguments.put("sportId", sportId);
        return this;
    }

    public ActionGlobalLiveFragmentNoAnim setMainNavCmdBundle(MainNavCmdBundle mainNavCmdBundle) {
        // Unlike sportId, the bundle argument refuses null; leaving it unset is the only way to
        // get the null entry that getArguments writes.
        if (mainNavCmdBundle == null) {
            throw new IllegalArgumentException("Argument \"mainNavCmdBundle\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("mainNavCmdBundle", mainNavCmdBundle);
        return this;
    }
}
