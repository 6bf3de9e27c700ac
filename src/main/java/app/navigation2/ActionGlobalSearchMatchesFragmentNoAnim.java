/*
 * Describes one navigation action with three required arguments, a screen, a boolean flag and a
 * command bundle, which are validated in the constructor and kept in a public map. getArguments
 * writes them into a Bundle under the map's keys, storing the two objects as Parcelable or
 * Serializable by their declared types. getActionId reports this action's resource id. equals
 * compares key presence and values in a fixed order, and hashCode folds screen, flag and bundle in
 * that order together with the action id.
 */
package app.navigation2;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.welteza.app.kz.R;
import com.welteza.app.model.MainNavCmdBundle;
import com.welteza.app.model.Screen;

import util.HashCodeUtil;

import java.io.Serializable;
import java.util.HashMap;

public final class ActionGlobalSearchMatchesFragmentNoAnim implements NavDirections {

    /**
     * The constructor always fills all three keys, and getArguments and equals read from this map.
     */
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public ActionGlobalSearchMatchesFragmentNoAnim(@NonNull Screen screen, boolean isInitialColorConfigAlways, @NonNull MainNavCmdBundle mainNavCmdBundle) {
        // A null screen is rejected first, so a call with both objects null reports screen.
        // Because the constructor then throws, the partly filled map is never seen.
        if (screen == null) {
            throw new IllegalArgumentException("Argument \"screen\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("screen", screen);
        // The primitive flag needs no null check. It is stored as a Boolean and unboxed again by
        // its readers.
        this.arguments.put("isInitialColorConfigAlways", isInitialColorConfigAlways);
        if (mainNavCmdBundle == null) {
            throw new IllegalArgumentException("Argument \"mainNavCmdBundle\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("mainNavCmdBundle", mainNavCmdBundle);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public Bundle getArguments() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("screen")) {
            Screen screen = (Screen) arguments.get("screen");
            // Non-null screens take the branch fixed by the Screen type; null goes to
            // putParcelable whatever that type implements.
            if (Parcelable.class.isAssignableFrom(Screen.class) || screen == null) {
                __result.putParcelable("screen", (Parcelable) Parcelable.class.cast(screen));
            } else if (Serializable.class.isAssignableFrom(Screen.class)) {
                __result.putSerializable("screen", (Serializable) Serializable.class.cast(screen));
            } else {
                // Reached only if Screen is neither Parcelable nor Serializable, and then on every
                // call, since the test does not depend on the value.
                throw new UnsupportedOperationException(Screen.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        if (arguments.containsKey("isInitialColorConfigAlways")) {
            boolean isInitialColorConfigAlways = (boolean) arguments.get("isInitialColorConfigAlways");
            __result.putBoolean("isInitialColorConfigAlways", isInitialColorConfigAlways);
        }
        if (arguments.containsKey("mainNavCmdBundle")) {
            MainNavCmdBundle mainNavCmdBundle = (MainNavCmdBundle) arguments.get("mainNavCmdBundle");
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

    @SuppressWarnings("unchecked")
    public boolean getIsInitialColorConfigAlways() {
        // Unboxing a missing or null entry throws, so this getter depends on the constructor's
        // put.
        return (boolean) arguments.get("isInitialColorConfigAlways");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public MainNavCmdBundle getMainNavCmdBundle() {
        return (MainNavCmdBundle) arguments.get("mainNavCmdBundle");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Screen getScreen() {
        return (Screen) arguments.get("screen");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ActionGlobalSearchMatchesFragmentNoAnim that = (ActionGlobalSearchMatchesFragmentNoAnim) object;
        // Each argument is compared first by presence and then by value, in the order screen,
        // flag, bundle.
        if (arguments.containsKey("screen") != that.arguments.containsKey("screen")) {
            return false;
        }
        if (getScreen() != null ? !getScreen().equals(that.getScreen()) : that.getScreen() != null) {
            return false;
        }
        if (arguments.containsKey("isInitialColorConfigAlways") != that.arguments.containsKey("isInitialColorConfigAlways")) {
            return false;
        }
        // There is no presence guard here: both sides are assumed to hold the flag, as the
        // constructor builds them.
        if (getIsInitialColorConfigAlways() != that.getIsInitialColorConfigAlways()) {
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
        // Screen hash 7 with the flag false gives 31 + 7 = 38, then 31 * 38 + 0 = 1178, and
        // combine receives 31 * 1178 = 36518 as its first value.
        int result = 31 + (getScreen() != null ? getScreen().hashCode() : 0);
        result = 31 * result + (getIsInitialColorConfigAlways() ? 1 : 0);
        return HashCodeUtil.combine(31 * result, getMainNavCmdBundle() != null ? getMainNavCmdBundle().hashCode() : 0, 31,
                R.id.action_global_searchMatchesFragment_no_anim);
    }

    @Override
    public String toString() {
        // Each part comes from a getter, so the flag must be stored or toString throws.
        return "ActionGlobalSearchMatchesFragmentNoAnim(actionId=2131361960){"
            + "screen=" + getScreen()
            + ", isInitialColorConfigAlways=" + getIsInitialColorConfigAlways()
            + ", mainNavCmdBundle=" + getMainNavCmdBundle()
            + "}";
    }

    @Override
    public int getActionId() {
        return R.id.action_global_searchMatchesFragment_no_anim;
    }
}
