/*
 * Same shape as the animated timeline action, differing only in the action id. The constructor
 * stores the id under "ellaBex" along with the command bundle, and getArguments copies both into a
 * fresh Bundle on each call for NavController.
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
 * Navigation action R.id.action_global_timelineFragment_no_anim, to the timeline screen, without
 * animation. Its arguments are kept in the raw map under the keys the destination reads from its
 * Bundle.
 */
public final class TimelineFragmentNoAnimAction implements NavDirections {
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public TimelineFragmentNoAnimAction(long betRadarId, @NonNull MainNavCmdBundle mainNavCmdBundle) {
        // The id is written before the null check. When the check fails, the object is never
        // handed out, so no one sees the partial map.
        this.arguments.put("ellaBex", betRadarId);
        if (mainNavCmdBundle == null) {
            throw new IllegalArgumentException("Argument \"mainNavCmdBundle\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("mainNavCmdBundle", mainNavCmdBundle);
    }

    @Override
    public int getActionId() {
        return R.id.action_global_timelineFragment_no_anim;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("ellaBex")) {
            // The cast unboxes the stored Long. The constructor always puts it, so the containsKey
            // guard only matters if callers change the public map.
            __result.putLong("ellaBex", (long) arguments.get("ellaBex"));
        }
        if (arguments.containsKey("mainNavCmdBundle")) {
            MainNavCmdBundle mainNavCmdBundle = (MainNavCmdBundle) arguments.get("mainNavCmdBundle");
            // Parcelable is tried first. Serializable is used only when the class is not
            // Parcelable and the value is non-null.
            if (Parcelable.class.isAssignableFrom(MainNavCmdBundle.class) || mainNavCmdBundle == null) {
                __result.putParcelable("mainNavCmdBundle", Parcelable.class.cast(mainNavCmdBundle));
            } else {
                __result.putSerializable("mainNavCmdBundle", Serializable.class.cast(mainNavCmdBundle));
            }
        }
        return __result;
    }
}
