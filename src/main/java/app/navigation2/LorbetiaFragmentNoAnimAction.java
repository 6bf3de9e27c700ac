/*
 * Builds the NavDirections for the no-animation global action to the update page. It carries a
 * required url and MainNavCmdBundle, given to the constructor, and an optional sendUpdateSeen flag
 * set through a setter that returns this. Everything lives in the public map until getArguments
 * turns it into a fresh Bundle, and the flag defaults to false there when never set.
 */
package app.navigation2;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.welteza.app.kz.R;
import com.welteza.app.model.MainNavCmdBundle;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Navigation action R.id.action_global_lorbetiaFragment_no_anim, to the update page, without
 * animation. Its arguments are kept in the raw map under the keys the destination reads from its
 * Bundle.
 */
public final class LorbetiaFragmentNoAnimAction implements NavDirections {
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public LorbetiaFragmentNoAnimAction(@NonNull String url, @NonNull MainNavCmdBundle mainNavCmdBundle) {
        if (url == null) {
            throw new IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.");
        }
        // url is stored before mainNavCmdBundle is checked, so a null bundle throws after the put,
        // and no instance escapes.
        this.arguments.put("url", url);
        if (mainNavCmdBundle == null) {
            throw new IllegalArgumentException("Argument \"mainNavCmdBundle\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("mainNavCmdBundle", mainNavCmdBundle);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public LorbetiaFragmentNoAnimAction setSendUpdateSeen(boolean sendUpdateSeen) {
        // Returning this lets the call chain after the constructor. Repeated calls overwrite the
        // same map key.
        this.arguments.put("sendUpdateSeen", sendUpdateSeen);
        return this;
    }

    @Override
    public int getActionId() {
        return R.id.action_global_lorbetiaFragment_no_anim;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("url")) {
            // The value is cast to String, so a non-String put under "url" through the public map
            // would fail here with ClassCastException.
            __result.putString("url", (String) arguments.get("url"));
        }
        if (arguments.containsKey("mainNavCmdBundle")) {
            MainNavCmdBundle mainNavCmdBundle = (MainNavCmdBundle) arguments.get("mainNavCmdBundle");
            if (Parcelable.class.isAssignableFrom(MainNavCmdBundle.class) || mainNavCmdBundle == null) {
                __result.putParcelable("mainNavCmdBundle", Parcelable.class.cast(mainNavCmdBundle));
            } else {
                __result.putSerializable("mainNavCmdBundle", Serializable.class.cast(mainNavCmdBundle));
            }
        }
        // An absent key yields false. A null boxed value would throw on unboxing.
        if (arguments.containsKey("sendUpdateSeen")) {
            __result.putBoolean("sendUpdateSeen", (boolean) arguments.get("sendUpdateSeen"));
        } else {
            __result.putBoolean("sendUpdateSeen", false);
        }
        return __result;
    }
}
