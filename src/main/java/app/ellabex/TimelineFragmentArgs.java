/*
 * Carries two required timeline arguments: a long stored under the key "ellaBex" and read back as
 * the bet radar id, and a MainNavCmdBundle. fromBundle checks both keys and fills a private empty
 * instance. toBundle writes back only the entries present, and Builder creates args from values or
 * copies existing args. Every Bundle writer and reader has to use the key ellaBex, never
 * betRadarId.
 */
package app.ellabex;

import android.os.Bundle;
import android.os.Parcelable;
import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;
import com.welteza.app.model.MainNavCmdBundle;
import java.io.Serializable;
import java.util.HashMap;

/**
 * Arguments of the timeline screen, kept in a map keyed by argument name and written to or read from a Bundle.
 */
public class TimelineFragmentArgs implements NavArgs {
    /**
     * The id is kept boxed as a Long, and the getters unbox it, so a missing ellaBex entry makes
     * getBetRadarId throw NullPointerException.
     */
    public final HashMap arguments = new HashMap();

    private TimelineFragmentArgs() {
    }

    /**
     * Copies the entries without checking either argument.
     */
    @SuppressWarnings("unchecked")
    public TimelineFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public static TimelineFragmentArgs fromBundle(@NonNull Bundle bundle) {
        TimelineFragmentArgs __result = new TimelineFragmentArgs();
        // Sets the class loader first, so the bundle value can be recreated with this app's
        // classes.
        bundle.setClassLoader(TimelineFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("ellaBex")) {
            // getLong alone would return 0 for a missing key; the containsKey check above turns a
            // missing id into an error instead.
            long betRadarId = bundle.getLong("ellaBex");
            __result.arguments.put("ellaBex", betRadarId);
        } else {
            throw new IllegalArgumentException("Required argument \"ellaBex\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("mainNavCmdBundle")) {
            MainNavCmdBundle mainNavCmdBundle;
            // Branches on the declared type; if the type is neither Parcelable nor Serializable,
            // the call throws before reading.
            if (Parcelable.class.isAssignableFrom(MainNavCmdBundle.class) || Serializable.class.isAssignableFrom(MainNavCmdBundle.class)) {
                mainNavCmdBundle = (MainNavCmdBundle) bundle.get("mainNavCmdBundle");
            } else {
                throw new UnsupportedOperationException(MainNavCmdBundle.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            // A present key holding null is rejected, the same as a missing key.
            if (mainNavCmdBundle == null) {
                throw new IllegalArgumentException("Argument \"mainNavCmdBundle\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("mainNavCmdBundle", mainNavCmdBundle);
        } else {
            throw new IllegalArgumentException("Required argument \"mainNavCmdBundle\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    /**
     * Unboxes the stored Long and throws NullPointerException when ellaBex is absent, for example
     * after an empty map was passed to the constructor.
     */
    public long getBetRadarId() {
        return (long) arguments.get("ellaBex");
    }

    @NonNull
    public MainNavCmdBundle getMainNavCmdBundle() {
        return (MainNavCmdBundle) arguments.get("mainNavCmdBundle");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        // Each argument is written only if present, so a partial map gives a partial Bundle, which
        // fromBundle then rejects.
        if (arguments.containsKey("ellaBex")) {
            long betRadarId = (long) arguments.get("ellaBex");
            __result.putLong("ellaBex", betRadarId);
        }
        if (arguments.containsKey("mainNavCmdBundle")) {
            MainNavCmdBundle mainNavCmdBundle = (MainNavCmdBundle) arguments.get("mainNavCmdBundle");
            // A null bundle goes through putParcelable and is written as a null value.
            if (Parcelable.class.isAssignableFrom(MainNavCmdBundle.class) || mainNavCmdBundle == null) {
                __result.putParcelable("mainNavCmdBundle", Parcelable.class.cast(mainNavCmdBundle));
            } else if (Serializable.class.isAssignableFrom(MainNavCmdBundle.class)) {
                __result.putSerializable("mainNavCmdBundle", Serializable.class.cast(mainNavCmdBundle));
            } else {
                throw new UnsupportedOperationException(MainNavCmdBundle.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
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
        TimelineFragmentArgs that = (TimelineFragmentArgs) object;
        // Checks presence, then the value. If neither side holds ellaBex, getBetRadarId throws
        // here instead of the two comparing equal.
        if (arguments.containsKey("ellaBex") != that.arguments.containsKey("ellaBex")) {
            return false;
        }
        if (getBetRadarId() != that.getBetRadarId()) {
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
        int result = 1;
        // Folds the 64-bit id into 32 bits by XOR of its halves: id 4294967297 (high 1, low 1)
        // gives 0, and id 5 gives 5, so result becomes 31 + 5 = 36 before the bundle term.
        result = 31 * result + (int) (getBetRadarId() ^ (getBetRadarId() >>> 32));
        // A null bundle adds 0.
        result = 31 * result + (getMainNavCmdBundle() != null ? getMainNavCmdBundle().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Labels the id with its key name, ellaBex, not with the getter's name.
        return "TimelineFragmentArgs{"
            + "ellaBex=" + getBetRadarId()
            + ", mainNavCmdBundle=" + getMainNavCmdBundle()
            + "}";
    }

    public static final class Builder {
        private final HashMap arguments = new HashMap();

        /**
         * Copies the original's map, so the setters never touch the original args.
         */
        @SuppressWarnings("unchecked")
        public Builder(@NonNull TimelineFragmentArgs original) {
            this.arguments.putAll(original.arguments);
        }

        /**
         * The id goes in before the bundle check, but a null bundle still throws from the
         * constructor, so no half-filled builder is returned.
         */
        @SuppressWarnings("unchecked")
        public Builder(long betRadarId, @NonNull MainNavCmdBundle mainNavCmdBundle) {
            this.arguments.put("ellaBex", betRadarId);
            if (mainNavCmdBundle == null) {
                throw new IllegalArgumentException("Argument \"mainNavCmdBundle\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("mainNavCmdBundle", mainNavCmdBundle);
        }

        @NonNull
        public TimelineFragmentArgs build() {
            // The constructor copies this map, so later setter calls leave the built args
            // unchanged.
            return new TimelineFragmentArgs(arguments);
        }

        /**
         * Accepts any long, including 0 and negative values, without a check.
         */
        @SuppressWarnings("unchecked")
        @NonNull
        public Builder setBetRadarId(long betRadarId) {
            this.arguments.put("ellaBex", betRadarId);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public Builder setMainNavCmdBundle(@NonNull MainNavCmdBundle mainNavCmdBundle) {
            if (mainNavCmdBundle == null) {
                throw new IllegalArgumentException("Argument \"mainNavCmdBundle\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("mainNavCmdBundle", mainNavCmdBundle);
            return this;
        }

        /**
         * Throws NullPointerException when the copied original lacked ellaBex.
         */
        public long getBetRadarId() {
            return (long) arguments.get("ellaBex");
        }

        @NonNull
        public MainNavCmdBundle getMainNavCmdBundle() {
            return (MainNavCmdBundle) arguments.get("mainNavCmdBundle");
        }
    }
}
