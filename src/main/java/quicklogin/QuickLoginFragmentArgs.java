/*
 * Carries the quick login screen's one navigation argument, a required QuickLoginBundle, in an
 * untyped map keyed by argument name. fromBundle builds an instance from a Bundle and refuses a
 * missing or null entry. toBundle writes the entry back when the map holds it. The getter casts
 * the map value, and equals, hashCode and toString read through it. Builder keeps a separate map,
 * and build copies it into a new instance.
 */
package quicklogin;

import android.os.Bundle;
import android.os.Parcelable;
import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;
import com.welteza.app.model.QuickLoginBundle;
import java.io.Serializable;
import java.util.HashMap;

/**
 * Arguments of the quick login screen, kept in a map keyed by argument name and written to or read from a Bundle.
 */
public class QuickLoginFragmentArgs implements NavArgs {
    /**
     * Only the "quickLoginBundle" key is read. The getter casts its value, so a wrongly typed
     * value surfaces as ClassCastException at read time.
     */
    public final HashMap arguments = new HashMap();

    /**
     * Reached only through fromBundle, which fills the map itself.
     */
    private QuickLoginFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    public QuickLoginFragmentArgs(HashMap argumentsMap) {
        // Takes a copy of the map's entries, so the caller's map can change afterwards without
        // affecting this instance.
        this.arguments.putAll(argumentsMap);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public static QuickLoginFragmentArgs fromBundle(@NonNull Bundle bundle) {
        QuickLoginFragmentArgs __result = new QuickLoginFragmentArgs();
        // Sets this class's loader so that a Parcelable of an app class can be rebuilt when get
        // reads it.
        bundle.setClassLoader(QuickLoginFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("quickLoginBundle")) {
            QuickLoginBundle quickLoginBundle;
            // Decided on QuickLoginBundle's declared type. If it is neither Parcelable nor
            // Serializable, reading fails with UnsupportedOperationException.
            if (Parcelable.class.isAssignableFrom(QuickLoginBundle.class) || Serializable.class.isAssignableFrom(QuickLoginBundle.class)) {
                quickLoginBundle = (QuickLoginBundle) bundle.get("quickLoginBundle");
            } else {
                throw new UnsupportedOperationException(QuickLoginBundle.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            // A key mapped to null is refused as firmly as a missing key, so every result carries
            // a non-null bundle.
            if (quickLoginBundle == null) {
                throw new IllegalArgumentException("Argument \"quickLoginBundle\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("quickLoginBundle", quickLoginBundle);
        } else {
            throw new IllegalArgumentException("Required argument \"quickLoginBundle\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @NonNull
    public QuickLoginBundle getQuickLoginBundle() {
        return (QuickLoginBundle) arguments.get("quickLoginBundle");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        // If the map lacks the key, the Bundle lacks it too, and fromBundle on that Bundle throws.
        if (arguments.containsKey("quickLoginBundle")) {
            QuickLoginBundle quickLoginBundle = (QuickLoginBundle) arguments.get("quickLoginBundle");
            // A null value always takes the putParcelable branch, since that call accepts null.
            if (Parcelable.class.isAssignableFrom(QuickLoginBundle.class) || quickLoginBundle == null) {
                __result.putParcelable("quickLoginBundle", Parcelable.class.cast(quickLoginBundle));
            } else if (Serializable.class.isAssignableFrom(QuickLoginBundle.class)) {
                __result.putSerializable("quickLoginBundle", Serializable.class.cast(quickLoginBundle));
            } else {
                throw new UnsupportedOperationException(QuickLoginBundle.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
        QuickLoginFragmentArgs that = (QuickLoginFragmentArgs) object;
        // Key presence is compared before the values, so an instance without the entry only equals
        // another without it.
        if (arguments.containsKey("quickLoginBundle") != that.arguments.containsKey("quickLoginBundle")) {
            return false;
        }
        if (getQuickLoginBundle() != null ? !getQuickLoginBundle().equals(that.getQuickLoginBundle()) : that.getQuickLoginBundle() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Gives 31 * 1 plus the bundle's hash, or 31 when it is null, matching the field that
        // equals compares.
        result = 31 * result + (getQuickLoginBundle() != null ? getQuickLoginBundle().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "QuickLoginFragmentArgs{"
            + "quickLoginBundle=" + getQuickLoginBundle()
            + "}";
    }

    public static final class Builder {
        /**
         * Separate from any built instance: build copies it, so later setter calls change only
         * future builds.
         */
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        public Builder(@NonNull QuickLoginFragmentArgs original) {
            this.arguments.putAll(original.arguments);
        }

        @SuppressWarnings("unchecked")
        public Builder(@NonNull QuickLoginBundle quickLoginBundle) {
            // Rejects null as the setter does, so a Builder started this way holds a bundle from
            // the outset.
            if (quickLoginBundle == null) {
                throw new IllegalArgumentException("Argument \"quickLoginBundle\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("quickLoginBundle", quickLoginBundle);
        }

        @NonNull
        public QuickLoginFragmentArgs build() {
            return new QuickLoginFragmentArgs(arguments);
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public Builder setQuickLoginBundle(@NonNull QuickLoginBundle quickLoginBundle) {
            if (quickLoginBundle == null) {
                throw new IllegalArgumentException("Argument \"quickLoginBundle\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("quickLoginBundle", quickLoginBundle);
            return this;
        }

        @NonNull
        public QuickLoginBundle getQuickLoginBundle() {
            return (QuickLoginBundle) arguments.get("quickLoginBundle");
        }
    }
}
