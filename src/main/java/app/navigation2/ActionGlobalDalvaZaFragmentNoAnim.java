/*
 * Builds the direction for the no-animation variant of the same destination, carrying one required
 * MainNavCmdBundle in a string-keyed map. The class is shaped like its animated counterpart and
 * differs only in the action id it reports. getArguments turns the map into the Bundle the
 * navigator delivers, and equals and hashCode both use the single argument.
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

/**
 * Directions for action_global_dalvaZaFragment_no_anim. Its only argument, mainNavCmdBundle,
 * is required at construction.
 */
public final class ActionGlobalDalvaZaFragmentNoAnim implements NavDirections {
    /**
     * Argument store keyed by name. The constructor is the only place in this class that writes to
     * it, so the map always holds "mainNavCmdBundle" unless a caller edits the public map
     * directly.
     */
    public final HashMap arguments = new HashMap();

    public ActionGlobalDalvaZaFragmentNoAnim(@NonNull MainNavCmdBundle mainNavCmdBundle) {
        // Fails fast on null, so getMainNavCmdBundle can return the stored value without checking
        // it.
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
            // Chooses the Bundle writer from the declared class rather than the runtime object:
            // Parcelable first, with null values also going this way. Serializable comes second,
            // and otherwise it throws.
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
        return R.id.action_global_dalvaZaFragment_no_anim;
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
        ActionGlobalDalvaZaFragmentNoAnim that = (ActionGlobalDalvaZaFragmentNoAnim) object;
        // Compares key presence first, then values with a null-tolerant check, where null equals
        // null.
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
        // The bundle's hash (0 for null) is mixed with 31, 31 and the no-animation action id.
        // Because the id takes part, instances of the two variants with the same bundle can still
        // hash apart.
        return HashCodeUtil.combine(getMainNavCmdBundle() != null ? getMainNavCmdBundle().hashCode() : 0, 31, 31,
                R.id.action_global_dalvaZaFragment_no_anim);
    }

    @Override
    public String toString() {
        return "ActionGlobalDalvaZaFragmentNoAnim(actionId=2131361861){"
            + "mainNavCmdBundle=" + getMainNavCmdBundle()
            + "}";
    }
}
