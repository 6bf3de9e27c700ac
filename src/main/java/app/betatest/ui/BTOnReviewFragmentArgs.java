/*
 * Carries the single boolean argument needUpdate of this screen. fromBundle builds an instance
 * from a Bundle and fails when the key is absent, and toBundle writes the value back out. Builder
 * begins from an existing instance or a value and may replace it. build hands the Builder's map to
 * the public constructor, which copies it, so changes made to the Builder afterwards do not reach
 * the built object. equals, hashCode and toString all go through getNeedUpdate.
 */
package app.betatest.ui;

import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;
import java.util.HashMap;

/**
 * Arguments of the beta test "on review" screen, kept in a map keyed by argument name and written to or read from a Bundle.
 */
public class BTOnReviewFragmentArgs implements NavArgs {
    /**
     * The value sits here as a boxed Boolean under "needUpdate", and getNeedUpdate casts it back
     * to a boolean.
     */
    public final HashMap arguments = new HashMap();

    private BTOnReviewFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    public BTOnReviewFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public static BTOnReviewFragmentArgs fromBundle(@NonNull Bundle bundle) {
        BTOnReviewFragmentArgs __result = new BTOnReviewFragmentArgs();
        bundle.setClassLoader(BTOnReviewFragmentArgs.class.getClassLoader());
        // needUpdate has no default value, so a Bundle lacking it ends in an
        // IllegalArgumentException. A stored false is copied just like true.
        if (bundle.containsKey("needUpdate")) {
            boolean needUpdate = bundle.getBoolean("needUpdate");
            __result.arguments.put("needUpdate", needUpdate);
        } else {
            throw new IllegalArgumentException("Required argument \"needUpdate\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    public boolean getNeedUpdate() {
        return (boolean) arguments.get("needUpdate");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("needUpdate")) {
            boolean needUpdate = (boolean) arguments.get("needUpdate");
            __result.putBoolean("needUpdate", needUpdate);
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
        BTOnReviewFragmentArgs that = (BTOnReviewFragmentArgs) object;
        // If only one side holds the key the instances differ; otherwise their values decide.
        if (arguments.containsKey("needUpdate") != that.arguments.containsKey("needUpdate")) {
            return false;
        }
        if (getNeedUpdate() != that.getNeedUpdate()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // From the start value 1, true yields 31 * 1 + 1 = 32 and false yields 31.
        result = 31 * result + (getNeedUpdate() ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "BTOnReviewFragmentArgs{"
            + "needUpdate=" + getNeedUpdate()
            + "}";
    }

    public static final class Builder {
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        public Builder(@NonNull BTOnReviewFragmentArgs original) {
            // Takes a copy of the original's map, so this Builder's setNeedUpdate does not alter
            // the original.
            this.arguments.putAll(original.arguments);
        }

        @SuppressWarnings("unchecked")
        public Builder(boolean needUpdate) {
            this.arguments.put("needUpdate", needUpdate);
        }

        @NonNull
        public BTOnReviewFragmentArgs build() {
            return new BTOnReviewFragmentArgs(arguments);
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public Builder setNeedUpdate(boolean needUpdate) {
            this.arguments.put("needUpdate", needUpdate);
            return this;
        }

        public boolean getNeedUpdate() {
            return (boolean) arguments.get("needUpdate");
        }
    }
}
