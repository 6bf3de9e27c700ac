/*
 * Carries three required arguments of the match search destination (screen, the
 * isInitialColorConfigAlways flag and mainNavCmdBundle) between a navigation Bundle and a map
 * keyed by argument name. fromBundle checks each key in that order and throws at the first one
 * that is missing or null. toBundle writes back only the keys present in the map, and the Builder
 * fills or edits a map that build passes to the public constructor. equals, hashCode and toString
 * read the values through the getters, so each of them covers all three arguments.
 */
package searchmatches;

import android.os.Bundle;
import android.os.Parcelable;
import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;
import com.welteza.app.model.MainNavCmdBundle;
import com.welteza.app.model.Screen;
import java.io.Serializable;
import java.util.HashMap;

/**
 * Arguments of the match search screen, kept in a map keyed by argument name and written to or read from a Bundle.
 */
public class SearchMatchesArgs implements NavArgs {
    /**
     * Keys are the three argument names, and the flag is stored boxed as a Boolean. The map is
     * public and mutable, so anything put here is what toBundle writes.
     */
    public final HashMap arguments = new HashMap();

    /**
     * Only fromBundle uses this, and it fills the map after its own checks.
     */
    private SearchMatchesArgs() {
    }

    /**
     * Takes the entries without checking them, so a map missing a key gives a getter that returns
     * null for that key. Builder.build hands its map here.
     */
    @SuppressWarnings("unchecked")
    public SearchMatchesArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public static SearchMatchesArgs fromBundle(@NonNull Bundle bundle) {
        SearchMatchesArgs __result = new SearchMatchesArgs();
        // Set before the first read so the Bundle can resolve the app's Parcelable or Serializable
        // classes when it unparcels screen and mainNavCmdBundle.
        bundle.setClassLoader(SearchMatchesArgs.class.getClassLoader());
        if (bundle.containsKey("screen")) {
            Screen screen;
            // The type test depends only on the class, so it decides the same way on every call. A
            // present key that holds null is then refused like a missing one.
            if (Parcelable.class.isAssignableFrom(Screen.class) || Serializable.class.isAssignableFrom(Screen.class)) {
                screen = (Screen) bundle.get("screen");
            } else {
                throw new UnsupportedOperationException(Screen.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            if (screen == null) {
                throw new IllegalArgumentException("Argument \"screen\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("screen", screen);
        } else {
            throw new IllegalArgumentException("Required argument \"screen\" is missing and does not have an android:defaultValue");
        }
        // The flag has no default, so a Bundle without this key fails here even though a boolean
        // value can never be null.
        if (bundle.containsKey("isInitialColorConfigAlways")) {
            boolean isInitialColorConfigAlways = bundle.getBoolean("isInitialColorConfigAlways");
            __result.arguments.put("isInitialColorConfigAlways", isInitialColorConfigAlways);
        } else {
            throw new IllegalArgumentException("Required argument \"isInitialColorConfigAlways\" is missing and does not have an android:defaultValue");
        }
        // Checked last, so a Bundle missing both screen and this key reports only screen.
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
    public Screen getScreen() {
        return (Screen) arguments.get("screen");
    }

    public boolean getIsInitialColorConfigAlways() {
        // Unboxes the stored Boolean. fromBundle and the three-argument Builder constructor both
        // put this key.
        return (boolean) arguments.get("isInitialColorConfigAlways");
    }

    @NonNull
    public MainNavCmdBundle getMainNavCmdBundle() {
        return (MainNavCmdBundle) arguments.get("mainNavCmdBundle");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("screen")) {
            Screen screen = (Screen) arguments.get("screen");
            // Parcelable wins when a type is both. A null screen also takes this branch, since
            // casting null succeeds and putParcelable stores the null.
            if (Parcelable.class.isAssignableFrom(Screen.class) || screen == null) {
                __result.putParcelable("screen", Parcelable.class.cast(screen));
            } else if (Serializable.class.isAssignableFrom(Screen.class)) {
                __result.putSerializable("screen", Serializable.class.cast(screen));
            } else {
                throw new UnsupportedOperationException(Screen.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        // Each key is written only when present, so a map built from a partial HashMap yields a
        // Bundle that fromBundle would reject.
        if (arguments.containsKey("isInitialColorConfigAlways")) {
            boolean isInitialColorConfigAlways = (boolean) arguments.get("isInitialColorConfigAlways");
            __result.putBoolean("isInitialColorConfigAlways", isInitialColorConfigAlways);
        }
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
        SearchMatchesArgs that = (SearchMatchesArgs) object;
        // For each argument, presence of the key is compared before the value. Object values use
        // equals, with two nulls counted as equal, and the flag uses ==.
        if (arguments.containsKey("screen") != that.arguments.containsKey("screen")) {
            return false;
        }
        if (getScreen() != null ? !getScreen().equals(that.getScreen()) : that.getScreen() != null) {
            return false;
        }
        if (arguments.containsKey("isInitialColorConfigAlways") != that.arguments.containsKey("isInitialColorConfigAlways")) {
            return false;
        }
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
        int result = 1;
        // Folds the three values in order with factor 31, where a null value or false counts as 0.
        // For screen hash 2, flag true and bundle hash 5: 31+2=33, 33*31+1=1024, 1024*31+5=31749.
        result = 31 * result + (getScreen() != null ? getScreen().hashCode() : 0);
        result = 31 * result + (getIsInitialColorConfigAlways() ? 1 : 0);
        result = 31 * result + (getMainNavCmdBundle() != null ? getMainNavCmdBundle().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "SearchMatchesArgs{"
            + "screen=" + getScreen()
            + ", isInitialColorConfigAlways=" + getIsInitialColorConfigAlways()
            + ", mainNavCmdBundle=" + getMainNavCmdBundle()
            + "}";
    }

    public static final class Builder {
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        public Builder(@NonNull SearchMatchesArgs original) {
            // Copies the entries, so setters on the builder leave the original's map unchanged;
            // the values themselves are shared.
            this.arguments.putAll(original.arguments);
        }

        /**
         * screen is stored before mainNavCmdBundle is checked, but a null mainNavCmdBundle still
         * throws out of the constructor, so no builder with a partial map is returned.
         */
        @SuppressWarnings("unchecked")
        public Builder(@NonNull Screen screen, boolean isInitialColorConfigAlways, @NonNull MainNavCmdBundle mainNavCmdBundle) {
            if (screen == null) {
                throw new IllegalArgumentException("Argument \"screen\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("screen", screen);
            this.arguments.put("isInitialColorConfigAlways", isInitialColorConfigAlways);
            if (mainNavCmdBundle == null) {
                throw new IllegalArgumentException("Argument \"mainNavCmdBundle\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("mainNavCmdBundle", mainNavCmdBundle);
        }

        @NonNull
        public SearchMatchesArgs build() {
            return new SearchMatchesArgs(arguments);
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public Builder setScreen(@NonNull Screen screen) {
            if (screen == null) {
                throw new IllegalArgumentException("Argument \"screen\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("screen", screen);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public Builder setIsInitialColorConfigAlways(boolean isInitialColorConfigAlways) {
            // No null check is needed because the parameter is a primitive boolean.
            this.arguments.put("isInitialColorConfigAlways", isInitialColorConfigAlways);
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
        public Screen getScreen() {
            return (Screen) arguments.get("screen");
        }

        public boolean getIsInitialColorConfigAlways() {
            // Unboxes the stored flag. The three-argument constructor always puts it, and the
            // copying constructor has it only when the original held it.
            return (boolean) arguments.get("isInitialColorConfigAlways");
        }

        @NonNull
        public MainNavCmdBundle getMainNavCmdBundle() {
            return (MainNavCmdBundle) arguments.get("mainNavCmdBundle");
        }
    }
}
