/*
 * Builds the navigation request to the bonus info screen with a required mainNavCmdBundle and two
 * optional values, id and title. The constructor stores the required value, the setters add the
 * optional ones, and getArguments writes all three into a Bundle, filling in 0 and an empty string
 * for an id or title never set.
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
 * Navigation action R.id.action_global_bonusInfoFragment, to the bonus info screen. Its arguments
 * are kept in the raw map under the keys the destination reads from its Bundle.
 */
public final class BonusInfoLegacyNavAction implements NavDirections {
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public BonusInfoLegacyNavAction(@NonNull MainNavCmdBundle mainNavCmdBundle) {
        if (mainNavCmdBundle == null) {
            throw new IllegalArgumentException("Argument \"mainNavCmdBundle\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("mainNavCmdBundle", mainNavCmdBundle);
    }

    /**
     * The int is stored boxed and unboxed again by getId and getArguments.
     */
    @SuppressWarnings("unchecked")
    public void setId(int id) {
        this.arguments.put("id", id);
    }

    @SuppressWarnings("unchecked")
    public void setTitle(String title) {
        // A null title is stored as is; containsKey is then true, so getTitle returns null and
        // getArguments writes a null string instead of the empty default.
        this.arguments.put("title", title);
    }

    /**
     * Defaults match getArguments: 0 when id was never set.
     */
    public int getId() {
        return arguments.containsKey("id") ? (int) arguments.get("id") : 0;
    }

    public String getTitle() {
        return arguments.containsKey("title") ? (String) arguments.get("title") : "";
    }

    @Override
    public int getActionId() {
        return R.id.action_global_bonusInfoFragment;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("mainNavCmdBundle")) {
            MainNavCmdBundle mainNavCmdBundle = (MainNavCmdBundle) arguments.get("mainNavCmdBundle");
            if (Parcelable.class.isAssignableFrom(MainNavCmdBundle.class) || mainNavCmdBundle == null) {
                __result.putParcelable("mainNavCmdBundle", Parcelable.class.cast(mainNavCmdBundle));
            } else {
                __result.putSerializable("mainNavCmdBundle", Serializable.class.cast(mainNavCmdBundle));
            }
        }
        // id and title are always written, so the destination finds both keys whether or not the
        // setters were called.
        if (arguments.containsKey("id")) {
            __result.putInt("id", (int) arguments.get("id"));
        } else {
            __result.putInt("id", 0);
        }
        if (arguments.containsKey("title")) {
            __result.putString("title", (String) arguments.get("title"));
        } else {
            __result.putString("title", "");
        }
        return __result;
    }
}
