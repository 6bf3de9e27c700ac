/*
 * Describes one navigation action, identified by a resource id, with two optional arguments: a
 * sport id and a command bundle. Callers fill them into a public map directly, because the class
 * has no constructor. getArguments turns the map into a Bundle and writes both keys even when they
 * are unset. equals, hashCode and toString read the same map, so instances compare by which keys
 * are set and by their values.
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

public final class ActionGlobalBrireMexFragmentNoAnim implements NavDirections {

    /**
     * Holds "sportId" as an Integer and "mainNavCmdBundle". No code here puts entries, so an empty
     * map is normal.
     */
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public Bundle getArguments() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("sportId")) {
            int sportId = (int) arguments.get("sportId");
            __result.putInt("sportId", sportId);
        } else {
            // A missing sport id reaches the destination as -1, the same value a stored -1 gives,
            // so the receiver cannot tell the two apart.
            __result.putInt("sportId", -1);
        }
        if (arguments.containsKey("mainNavCmdBundle")) {
            MainNavCmdBundle mainNavCmdBundle = (MainNavCmdBundle) arguments.get("mainNavCmdBundle");
            // The Parcelable test looks at the declared type, so every non-null value takes the
            // same branch. A null always goes through putParcelable.
            if (Parcelable.class.isAssignableFrom(MainNavCmdBundle.class) || mainNavCmdBundle == null) {
                __result.putParcelable("mainNavCmdBundle", (Parcelable) Parcelable.class.cast(mainNavCmdBundle));
            } else if (Serializable.class.isAssignableFrom(MainNavCmdBundle.class)) {
                __result.putSerializable("mainNavCmdBundle", (Serializable) Serializable.class.cast(mainNavCmdBundle));
            } else {
                throw new UnsupportedOperationException(MainNavCmdBundle.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            // An unset bundle is still written under its key, with a null value.
            __result.putSerializable("mainNavCmdBundle", null);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public MainNavCmdBundle getMainNavCmdBundle() {
        return (MainNavCmdBundle) arguments.get("mainNavCmdBundle");
    }

    @SuppressWarnings("unchecked")
    public int getSportId() {
        // Unboxes the stored Integer, so "sportId" must already be in arguments. The -1 default
        // applies only in getArguments.
        return (int) arguments.get("sportId");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ActionGlobalBrireMexFragmentNoAnim that = (ActionGlobalBrireMexFragmentNoAnim) object;
        // Presence is compared before values, so an instance without sportId never equals one
        // holding -1, even though both give the same Bundle.
        if (arguments.containsKey("sportId") != that.arguments.containsKey("sportId")) {
            return false;
        }
        if (arguments.containsKey("sportId") && getSportId() != that.getSportId()) {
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
        // Sport id 5 feeds (5 + 31) * 31 = 1116 to combine. An unset id feeds (-1 + 31) * 31 =
        // 930, the same as a stored -1; only equals tells those two apart.
        return HashCodeUtil.combine(((arguments.containsKey("sportId") ? getSportId() : -1) + 31) * 31, getMainNavCmdBundle() != null ? getMainNavCmdBundle().hashCode() : 0, 31,
                R.id.action_global_brireMexFragment_no_anim);
    }

    @Override
    public String toString() {
        // Reads sportId straight from the map, so an unset id prints as null instead of failing as
        // getSportId would.
        return "ActionGlobalBrireMexFragmentNoAnim(actionId=2131361924){"
            + "sportId=" + arguments.get("sportId")
            + ", mainNavCmdBundle=" + getMainNavCmdBundle()
            + "}";
    }

    @Override
    public int getActionId() {
        return R.id.action_global_brireMexFragment_no_anim;
    }
}
