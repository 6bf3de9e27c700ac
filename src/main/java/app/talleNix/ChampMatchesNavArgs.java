/*
 * Holds the two required navigation arguments, a TalleNixParameters and a MainNavCmdBundle, and
 * moves them between a Bundle and a typed object. fromBundle checks each key in turn and throws if
 * either is absent or null. toBundle writes back whichever keys the map holds, as a Parcelable
 * when the type allows it or the value is null, and otherwise as a Serializable. The Builder
 * starts from an existing instance or from both values and hands its map to the map-taking
 * constructor on build. equals, hashCode and toString look only at these two entries.
 */
package app.talleNix;

import android.os.Bundle;
import android.os.Parcelable;
import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;
import com.welteza.app.model.MainNavCmdBundle;
import com.welteza.app.model.TalleNixParameters;
import java.io.Serializable;
import java.util.HashMap;

/**
 * Arguments of the ChampMatches screen, kept in a map keyed by argument name and written to or read from a Bundle.
 */
public class ChampMatchesNavArgs implements NavArgs {
    /**
     * Keys are the argument names and values are stored untyped, so every getter casts them back.
     * The field is public and mutable, so entries can be added or replaced after construction.
     */
    public final HashMap arguments = new HashMap();

    /**
     * This is used only by fromBundle, which fills the map itself.
     */
    private ChampMatchesNavArgs() {
    }

    @SuppressWarnings("unchecked")
    public ChampMatchesNavArgs(HashMap argumentsMap) {
        // This copies entries into a separate map, so later changes to the passed map do not reach
        // this instance. No key is checked here, so a getter may return null or throw
        // ClassCastException.
        this.arguments.putAll(argumentsMap);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public static ChampMatchesNavArgs fromBundle(@NonNull Bundle bundle) {
        ChampMatchesNavArgs __result = new ChampMatchesNavArgs();
        // Setting the class loader lets the Bundle unparcel the app's own classes stored under
        // these keys.
        bundle.setClassLoader(ChampMatchesNavArgs.class.getClassLoader());
        if (bundle.containsKey("talleNixParameters")) {
            TalleNixParameters talleNixParameters;
            // The check tests the declared class, not the value, so it gives the same answer on
            // every call. The cast on the next line throws ClassCastException if the bundle holds
            // some other type under this key.
            if (Parcelable.class.isAssignableFrom(TalleNixParameters.class) || Serializable.class.isAssignableFrom(TalleNixParameters.class)) {
                talleNixParameters = (TalleNixParameters) bundle.get("talleNixParameters");
            } else {
                throw new UnsupportedOperationException(TalleNixParameters.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            // A key that is present but maps to null is rejected like a missing key, only with a
            // different message.
            if (talleNixParameters == null) {
                throw new IllegalArgumentException("Argument \"talleNixParameters\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("talleNixParameters", talleNixParameters);
        } else {
            throw new IllegalArgumentException("Required argument \"talleNixParameters\" is missing and does not have an android:defaultValue");
        }
        // These are the same steps as for talleNixParameters. The order only decides which
        // exception is thrown when both arguments are wrong.
        if (bundle.containsKey("mainNavCmdBundle")) {
            MainNavCmdBundle mainNavCmdBundle;
            if (Parcelable.class.isAssignableFrom(MainNavCmdBundle.class) || Serializable.class.isAssignableFrom(MainNavCmdBundle.class)) {
                mainNavCmdBundle = (MainNavCmdBundle) bundle.get("mainNavCmdBundle");
            } else {
                throw new UnsupportedOperationException(MainNavCmdBundle.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            if (mainNavCmdBundle == null) {
                throw new IllegalArgumentException("Argument \"mainNavCmdBundle\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("mainNavCmdBundle", mainNavCmdBundle);
        } else {
            throw new IllegalArgumentException("Required argument \"mainNavCmdBundle\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @NonNull
    public TalleNixParameters getTalleNixParameters() {
        // This returns null when the map has no such key, which only the map-taking constructors
        // allow.
        return (TalleNixParameters) arguments.get("talleNixParameters");
    }

    @NonNull
    public MainNavCmdBundle getMainNavCmdBundle() {
        return (MainNavCmdBundle) arguments.get("mainNavCmdBundle");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("talleNixParameters")) {
            TalleNixParameters talleNixParameters = (TalleNixParameters) arguments.get("talleNixParameters");
            // A null value takes the Parcelable branch, since putParcelable accepts null. A map
            // holding talleNixParameters mapped to null therefore gives a bundle with a null
            // entry, which fromBundle then rejects.
            if (Parcelable.class.isAssignableFrom(TalleNixParameters.class) || talleNixParameters == null) {
                __result.putParcelable("talleNixParameters", Parcelable.class.cast(talleNixParameters));
            } else if (Serializable.class.isAssignableFrom(TalleNixParameters.class)) {
                __result.putSerializable("talleNixParameters", Serializable.class.cast(talleNixParameters));
            } else {
                throw new UnsupportedOperationException(TalleNixParameters.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        // A key absent from the map is left out of the bundle rather than written as null.
        if (arguments.containsKey("mainNavCmdBundle")) {
            MainNavCmdBundle mainNavCmdBundle = (MainNavCmdBundle) arguments.get("mainNavCmdBundle");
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
        ChampMatchesNavArgs that = (ChampMatchesNavArgs) object;
        // Key presence is compared before the value. A key mapped to null and a missing key
        // therefore count as different, even though both getters return null.
        if (arguments.containsKey("talleNixParameters") != that.arguments.containsKey("talleNixParameters")) {
            return false;
        }
        if (getTalleNixParameters() != null ? !getTalleNixParameters().equals(that.getTalleNixParameters()) : that.getTalleNixParameters() != null) {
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
        // The hash uses only the two values, not key presence. Two instances that equals separates
        // by presence alone get the same hash, which the equals and hashCode contract allows.
        result = 31 * result + (getTalleNixParameters() != null ? getTalleNixParameters().hashCode() : 0);
        result = 31 * result + (getMainNavCmdBundle() != null ? getMainNavCmdBundle().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "TalleNixNavArgs{"
            + "talleNixParameters=" + getTalleNixParameters()
            + ", mainNavCmdBundle=" + getMainNavCmdBundle()
            + "}";
    }

    /**
     * build() hands this map to the constructor, which copies it, so built instances do not change
     * when the builder is changed afterwards.
     */
    public static final class Builder {
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        public Builder(@NonNull ChampMatchesNavArgs original) {
            this.arguments.putAll(original.arguments);
        }

        @SuppressWarnings("unchecked")
        public Builder(@NonNull TalleNixParameters talleNixParameters, @NonNull MainNavCmdBundle mainNavCmdBundle) {
            // The first value is stored before the second is checked. A null mainNavCmdBundle
            // still throws, so no builder is returned.
            if (talleNixParameters == null) {
                throw new IllegalArgumentException("Argument \"talleNixParameters\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("talleNixParameters", talleNixParameters);
            if (mainNavCmdBundle == null) {
                throw new IllegalArgumentException("Argument \"mainNavCmdBundle\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("mainNavCmdBundle", mainNavCmdBundle);
        }

        @NonNull
        public ChampMatchesNavArgs build() {
            return new ChampMatchesNavArgs(arguments);
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public Builder setTalleNixParameters(@NonNull TalleNixParameters talleNixParameters) {
            // Each setter rejects null with IllegalArgumentException and returns this so calls can
            // be chained.
            if (talleNixParameters == null) {
                throw new IllegalArgumentException("Argument \"talleNixParameters\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("talleNixParameters", talleNixParameters);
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

        @NonNull
        public TalleNixParameters getTalleNixParameters() {
            // This reflects the latest setter call or the values copied from the original.
            return (TalleNixParameters) arguments.get("talleNixParameters");
        }

        @NonNull
        public MainNavCmdBundle getMainNavCmdBundle() {
            return (MainNavCmdBundle) arguments.get("mainNavCmdBundle");
        }
    }
}
