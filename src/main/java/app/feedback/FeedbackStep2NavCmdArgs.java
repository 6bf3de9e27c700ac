/*
 * Gives typed access to the one required boolean argument, isLike, of a navigation destination.
 * fromBundle reads it from a Bundle and toBundle writes it back. The Builder fills its own map,
 * which build copies into a new instance. The value is kept boxed in a raw map, so equality,
 * hashing and toString all read it through getIsLike.
 */
package app.feedback;

import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;
import java.util.HashMap;

/**
 * Arguments of the feedback step 2 screen, kept in a map keyed by argument name and written to or read from a Bundle.
 */
public class FeedbackStep2NavCmdArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    private FeedbackStep2NavCmdArgs() {
    }

    @SuppressWarnings("unchecked")
    public FeedbackStep2NavCmdArgs(HashMap argumentsMap) {
        // Copies the entries, so later changes to the passed map, such as a Builder's, do not
        // reach this instance.
        this.arguments.putAll(argumentsMap);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public static FeedbackStep2NavCmdArgs fromBundle(@NonNull Bundle bundle) {
        FeedbackStep2NavCmdArgs __result = new FeedbackStep2NavCmdArgs();
        bundle.setClassLoader(FeedbackStep2NavCmdArgs.class.getClassLoader());
        // A Bundle without isLike is rejected with IllegalArgumentException rather than falling
        // back to false.
        if (bundle.containsKey("isLike")) {
            boolean isLike = bundle.getBoolean("isLike");
            __result.arguments.put("isLike", isLike);
        } else {
            throw new IllegalArgumentException("Required argument \"isLike\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    public boolean getIsLike() {
        // The cast unboxes the stored Boolean, so a missing key throws NullPointerException
        // instead of giving false.
        return (boolean) arguments.get("isLike");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        // The key is written only when present, so an instance built from a map without it yields
        // an empty Bundle.
        if (arguments.containsKey("isLike")) {
            boolean isLike = (boolean) arguments.get("isLike");
            __result.putBoolean("isLike", isLike);
        }
        return __result;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        FeedbackStep2NavCmdArgs that = (FeedbackStep2NavCmdArgs) object;
        // Presence is compared before the values, so an instance with isLike never equals one
        // without it.
        if (arguments.containsKey("isLike") != that.arguments.containsKey("isLike")) {
            return false;
        }
        if (getIsLike() != that.getIsLike()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Starts at 1 and adds 1 or 0 for isLike, so the only two hash values are 32 and 31.
        result = 31 * result + (getIsLike() ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "FeedbackStep2NavCmdArgs{"
            + "isLike=" + getIsLike()
            + "}";
    }

    public static final class Builder {
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        public Builder(@NonNull FeedbackStep2NavCmdArgs original) {
            // Copies the entries, so setIsLike on this builder leaves the original instance
            // unchanged.
            this.arguments.putAll(original.arguments);
        }

        @SuppressWarnings("unchecked")
        public Builder(boolean isLike) {
            this.arguments.put("isLike", isLike);
        }

        @NonNull
        public FeedbackStep2NavCmdArgs build() {
            return new FeedbackStep2NavCmdArgs(arguments);
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public Builder setIsLike(boolean isLike) {
            this.arguments.put("isLike", isLike);
            return this;
        }

        public boolean getIsLike() {
            return (boolean) arguments.get("isLike");
        }
    }
}
