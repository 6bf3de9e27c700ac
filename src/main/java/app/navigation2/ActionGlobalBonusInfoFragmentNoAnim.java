/*
 * Builds the navigation request for R.id.action_global_bonusInfoFragment_no_anim, carrying an int
 * id, a String title and a required MainNavCmdBundle. All values live in the public arguments map.
 * The constructor stores the bundle, and setId and setTitle add the optional entries. getArguments
 * copies them into an Android Bundle when androidx.navigation navigates with this NavDirections.
 * Optional keys that were never set are written with defaults (id 0, title empty), so the
 * destination always finds both keys.
 */
package app.navigation2;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.welteza.app.kz.R;
import com.welteza.app.model.MainNavCmdBundle;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavDirections;

public final class ActionGlobalBonusInfoFragmentNoAnim
        implements NavDirections {

    /**
     * Throws on null before storing, so the mainNavCmdBundle key is present from construction on;
     * id and title stay absent until their setters run.
     */
    public ActionGlobalBonusInfoFragmentNoAnim(@NonNull MainNavCmdBundle mainNavCmdBundle) {
        if (mainNavCmdBundle == null) throw new IllegalArgumentException("Argument \"mainNavCmdBundle\" is marked as non-null but was passed a null value.");
        this.arguments.put("mainNavCmdBundle", mainNavCmdBundle);
    }

    /**
     * Raw map keyed by argument name; the reference is final but the map is public and mutable, so
     * entries put here directly skip the constructor's null check and the setters.
     */
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public Bundle getArguments() {
        Bundle __outBundle = new Bundle();
        if (arguments.containsKey("id")) {
            int id = (int) arguments.get("id");
            __outBundle.putInt("id", id);
        } else {
            __outBundle.putInt("id", 0);
        }
        if (arguments.containsKey("title")) {
            String title = (String) arguments.get("title");
            __outBundle.putString("title", title);
        } else {
            __outBundle.putString("title", "");
        }
        if (arguments.containsKey("mainNavCmdBundle")) {
            MainNavCmdBundle mainNavCmdBundle = (MainNavCmdBundle) arguments.get("mainNavCmdBundle");
            // The encoding is chosen from the declared class MainNavCmdBundle, not from the
            // runtime object: Parcelable first, then Serializable, otherwise
            // UnsupportedOperationException when navigating. A null value takes the Parcelable
            // route, because cast(null) always succeeds.
            if (Parcelable.class.isAssignableFrom(MainNavCmdBundle.class) || mainNavCmdBundle == null) {
                __outBundle.putParcelable("mainNavCmdBundle", (Parcelable) Parcelable.class.cast(mainNavCmdBundle));
            } else if (Serializable.class.isAssignableFrom(MainNavCmdBundle.class)) {
                __outBundle.putSerializable("mainNavCmdBundle", (Serializable) Serializable.class.cast(mainNavCmdBundle));
            } else {
                throw new UnsupportedOperationException(MainNavCmdBundle.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return __outBundle;
    }

    @SuppressWarnings("unchecked")
    public int getId() {
        // Falls back to 0, the same default getArguments writes, when setId was never called.
        return arguments.containsKey("id") ? (int) arguments.get("id") : 0;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public MainNavCmdBundle getMainNavCmdBundle() {
        return (MainNavCmdBundle) arguments.get("mainNavCmdBundle");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getTitle() {
        return (String) arguments.get("title");
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object != null && getClass() == object.getClass()) {
            ActionGlobalBonusInfoFragmentNoAnim that = (ActionGlobalBonusInfoFragmentNoAnim) object;
            // Key presence is compared before the value, so an instance with id explicitly set to
            // 0 differs from one that only reports the default 0.
            if (arguments.containsKey("id") != that.arguments.containsKey("id")) {
                return false;
            }
            if (getId() != that.getId()) {
                return false;
            }
            if (arguments.containsKey("title") != that.arguments.containsKey("title")) {
                return false;
            }
            if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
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
        return false;
    }

    @Override
    public int getActionId() {
        // Resource id of the navigation action; androidx.navigation looks it up in the graph to
        // find the destination.
        return R.id.action_global_bonusInfoFragment_no_anim;
    }

    @SuppressWarnings("unchecked")
    @Override
    public int hashCode() {
        // Fold with multiplier 31. For example, id 5, no title and bundle hash h give 31+5=36,
        // then 36*31+0=1116, then 1116*31+h=34596+h, then times 31 plus the action id. Arithmetic
        // wraps on int overflow, and key presence is ignored here.
        int result = 1;
        result = 31 * result + getId();
        result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
        result = 31 * result + (getMainNavCmdBundle() != null ? getMainNavCmdBundle().hashCode() : 0);
        result = 31 * result + getActionId();
        return result;
    }

    @Override
    public String toString() {
        return "ActionGlobalBonusInfoFragmentNoAnim(actionId=" + getActionId() + "){"
            + "id=" + getId()
            + ", title=" + getTitle()
            + ", mainNavCmdBundle=" + getMainNavCmdBundle()
        + "}";
    }

    @SuppressWarnings("unchecked")
    public void setId(int id) {
        // Boxes the int into the map; once the key is present, getArguments copies this value
        // instead of the 0 default.
        this.arguments.put("id", id);
    }

    @SuppressWarnings("unchecked")
    public void setTitle(String title) {
        // Even a null title makes the key present, so getArguments then writes null rather than
        // the empty-string default.
        this.arguments.put("title", title);
    }
}
