/*
 * Holds the id, title and flags navigation arguments for one screen in a name-keyed HashMap and
 * converts them to and from an Android Bundle. fromBundle fills all three keys, using 0, "" and 0
 * for absent ones, while a Builder stores only the keys whose setters were called. toBundle writes
 * those same defaults for any key the map lacks. equals and hashCode work on the stored values, so
 * instances read from equal bundles compare equal.
 */
package com.welteza.app.ui.bonusInfoFlow;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class BonusInfoFragmentArgs implements NavArgs {
    private final HashMap arguments = new HashMap();

    private BonusInfoFragmentArgs() {
    }

    /**
     * Copies the entries instead of keeping the given map, so later changes to the Builder's map
     * never reach this instance.
     */
    private BonusInfoFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    @SuppressWarnings("unchecked")
    public static BonusInfoFragmentArgs fromBundle(Bundle bundle) {
        BonusInfoFragmentArgs __result = new BonusInfoFragmentArgs();
        // The class loader is set before any read; bundle must be non-null or this line throws
        // NullPointerException.
        bundle.setClassLoader(BonusInfoFragmentArgs.class.getClassLoader());
        // Absent keys fall back to defaults rather than failing: a bundle holding only id=5 yields
        // id 5, title "" and flags 0.
        if (bundle.containsKey("id")) {
            int id;
            id = bundle.getInt("id");
            __result.arguments.put("id", id);
        } else {
            __result.arguments.put("id", 0);
        }
        if (bundle.containsKey("title")) {
            String title;
            title = bundle.getString("title");
            // getString yields null for a key mapped to null and also for a non-String value under
            // that key, and both are rejected here; an absent key takes the else branch instead.
            if (title == null) {
                throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("title", title);
        } else {
            __result.arguments.put("title", "");
        }
        if (bundle.containsKey("flags")) {
            int flags;
            flags = bundle.getInt("flags");
            __result.arguments.put("flags", flags);
        } else {
            __result.arguments.put("flags", 0);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public int getId() {
        return (int) arguments.get("id");
    }

    @SuppressWarnings("unchecked")
    public String getTitle() {
        return (String) arguments.get("title");
    }

    @SuppressWarnings("unchecked")
    public int getFlags() {
        return (int) arguments.get("flags");
    }

    @SuppressWarnings("unchecked")
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        // A map with no "id" entry, as from a Builder whose setId was never called, is written
        // with the fromBundle default, so a fromBundle of this bundle gives back the stored values
        // or the defaults.
        if (arguments.containsKey("id")) {
            int id = (int) arguments.get("id");
            __result.putInt("id", id);
        } else {
            __result.putInt("id", 0);
        }
        if (arguments.containsKey("title")) {
            String title = (String) arguments.get("title");
            __result.putString("title", title);
        } else {
            __result.putString("title", "");
        }
        if (arguments.containsKey("flags")) {
            int flags = (int) arguments.get("flags");
            __result.putInt("flags", flags);
        } else {
            __result.putInt("flags", 0);
        }
        return __result;
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        BonusInfoFragmentArgs that = (BonusInfoFragmentArgs) object;
        // Presence is compared before value, so an instance lacking a key is unequal to one
        // holding it, even though toBundle writes the same default for both.
        if (arguments.containsKey("id") != that.arguments.containsKey("id")) {
            return false;
        }
        if (getId() != that.getId()) {
            return false;
        }
        if (arguments.containsKey("title") != that.arguments.containsKey("title")) {
            return false;
        }
        if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
            return false;
        }
        if (arguments.containsKey("flags") != that.arguments.containsKey("flags")) {
            return false;
        }
        if (getFlags() != that.getFlags()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Mixes the values with multiplier 31 in int arithmetic that wraps on overflow; id 2,
        // title "" and flags 0 give 31*1+2=33, then 33*31+0=1023, then 1023*31+0=31713.
        int result = 1;
        result = 31 * result + getId();
        result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
        result = 31 * result + getFlags();
        return result;
    }

    @Override
    public String toString() {
        return "BonusInfoFragmentArgs{"
            + "id=" + getId()
            + ", title=" + getTitle()
            + ", flags=" + getFlags()
            + "}";
    }

    /**
     * Mutable set of arguments; each setter returns this so calls can be chained before build.
     */
    public static class Builder {
        private final HashMap arguments = new HashMap();

        public Builder(BonusInfoFragmentArgs original) {
            // Starts from a copy of an existing instance's entries, so setters here leave original
            // unchanged.
            this.arguments.putAll(original.arguments);
        }

        public Builder() {
        }

        @SuppressWarnings("unchecked")
        public BonusInfoFragmentArgs build() {
            // The constructor copies the map, so this builder can go on being changed and reused
            // after build.
            BonusInfoFragmentArgs result = new BonusInfoFragmentArgs(arguments);
            return result;
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public Builder setId(int id) {
            this.arguments.put("id", id);
            return this;
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public Builder setTitle(@NonNull String title) {
            // The @NonNull annotation is not enforced at runtime, so null is rejected explicitly,
            // matching fromBundle.
            if (title == null) {
                throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("title", title);
            return this;
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public Builder setFlags(int flags) {
            this.arguments.put("flags", flags);
            return this;
        }

        @SuppressWarnings("unchecked")
        public int getId() {
            return (int) arguments.get("id");
        }

        @SuppressWarnings("unchecked")
        public String getTitle() {
            return (String) arguments.get("title");
        }

        @SuppressWarnings("unchecked")
        public int getFlags() {
            return (int) arguments.get("flags");
        }
    }
}
