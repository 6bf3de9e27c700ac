/*
 * Describes navigation along R.id.action_global_quareNixFragment_no_anim with a required
 * MainNavCmdBundle and an optional int sportId. The constructor stores the bundle and setSportId
 * adds the id in chained style. getArguments writes both into a Bundle and fills in -1 for sportId
 * when it was never set. The equality, hash and string methods read sportId and the bundle from
 * the map.
 */
package app.navigation2;

import android.os.Bundle;
import android.os.Parcelable;
import androidx.annotation.NonNull;
import com.welteza.app.kz.R;
import com.welteza.app.model.MainNavCmdBundle;
import util.HashCodeUtil;
import java.io.Serializable;
import java.util.HashMap;
import androidx.navigation.NavDirections;





public final class ActionGlobalQuareNixFragmentNoAnim implements NavDirections {
    public final HashMap arguments = new HashMap();

    public ActionGlobalQuareNixFragmentNoAnim(@NonNull MainNavCmdBundle mainNavCmdBundle) {
        if (mainNavCmdBundle == null) {
            throw new IllegalArgumentException("Argument \"mainNavCmdBundle\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("mainNavCmdBundle", mainNavCmdBundle);
    }

    @Override
    @NonNull
    public Bundle getArguments() {
        Bundle result = new Bundle();
        // sportId is always written: the stored value when present, otherwise -1, so the receiver
        // never finds the key missing.
        if (this.arguments.containsKey("sportId")) {
            result.putInt("sportId", ((Integer) this.arguments.get("sportId")).intValue());
        } else {
            result.putInt("sportId", -1);
        }
        // The bundle, stored by the constructor, goes through the Parcelable-or-Serializable
        // choice. Any other type throws UnsupportedOperationException.
        if (this.arguments.containsKey("mainNavCmdBundle")) {
            if (Parcelable.class.isAssignableFrom(MainNavCmdBundle.class) || this.arguments.get("mainNavCmdBundle") == null) {
                result.putParcelable("mainNavCmdBundle", (Parcelable) Parcelable.class.cast(this.arguments.get("mainNavCmdBundle")));
            } else if (Serializable.class.isAssignableFrom(MainNavCmdBundle.class)) {
                result.putSerializable("mainNavCmdBundle", (Serializable) Serializable.class.cast(this.arguments.get("mainNavCmdBundle")));
            } else {
                throw new UnsupportedOperationException(MainNavCmdBundle.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return result;
    }

    @Override
    public int getActionId() {
        return R.id.action_global_quareNixFragment_no_anim;
    }

    /**
     * Unboxes the Integer stored by setSportId directly from the map. The -1 default exists only
     * in getArguments.
     */
    public int getSportId() {
        return ((Integer) this.arguments.get("sportId")).intValue();
    }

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
        ActionGlobalQuareNixFragmentNoAnim that = (ActionGlobalQuareNixFragmentNoAnim) object;
        // Returns false on a difference in sportId presence, sportId value or bundle presence,
        // checked in that order, before the bundles are compared.
        if (this.arguments.containsKey("sportId") != that.arguments.containsKey("sportId") || getSportId() != that.getSportId() || this.arguments.containsKey("mainNavCmdBundle") != that.arguments.containsKey("mainNavCmdBundle")) {
            return false;
        }
        if (getMainNavCmdBundle() != null) {
            if (getMainNavCmdBundle().equals(that.getMainNavCmdBundle())) {
                return true;
            }
        } else if (that.getMainNavCmdBundle() == null) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        int i;
        // Example: sportId 7 gives (31 + 7) * 31 = 1178, which HashCodeUtil.combine then joins
        // with the bundle hash, 31 and the action id.
        int result = ((1 * 31) + getSportId()) * 31;
        if (getMainNavCmdBundle() != null) {
            i = getMainNavCmdBundle().hashCode();
        } else {
            i = 0;
        }
        return HashCodeUtil.combine(result, i, 31, R.id.action_global_quareNixFragment_no_anim);
    }

    @Override
    public String toString() {
        return "ActionGlobalQuareNixFragmentNoAnim(actionId=" + getActionId() + "){sportId=" + getSportId() + ", mainNavCmdBundle=" + getMainNavCmdBundle() + "}";
    }

    /**
     * Autoboxes the int into the map, replacing any earlier value. Returns this so calls can be
     * chained after the constructor.
     */
    public ActionGlobalQuareNixFragmentNoAnim setSportId(int sportId) {
        this.arguments.put("sportId", sportId);
        return this;
    }
}
