/*
 * Carries the three optional arguments of an SMS login destination: a promo code string and two
 * flags. fromBundle reads each key or falls back to its default, which is null for the promo code
 * and false for both flags, so the instance it returns always has all three keys. The getters read
 * the shared arguments map and unbox the flags. toBundle writes every key back, filling defaults
 * for any not stored, while the Builder stores only what its setters receive.
 */
package app.args.loginsms;

import android.os.Bundle;

import androidx.annotation.NonNull;

import navargs.ArgsValidator;

import java.util.HashMap;

public final class LoginViaSmsFragmentArgs {
    public final HashMap arguments = new HashMap();

    public LoginViaSmsFragmentArgs() {
    }

    @NonNull
    public static LoginViaSmsFragmentArgs fromBundle(@NonNull Bundle bundle) {
        LoginViaSmsFragmentArgs loginViaSmsFragmentArgs = new LoginViaSmsFragmentArgs();
        // Only the promo code goes through ArgsValidator.hasArgument. The two flags below are
        // checked with Bundle.containsKey directly.
        if (ArgsValidator.hasArgument(LoginViaSmsFragmentArgs.class, bundle, "promoCode")) {
            loginViaSmsFragmentArgs.arguments.put("promoCode", bundle.getString("promoCode"));
        } else {
            // Storing null under the key keeps the key present. This matters to equals, which
            // compares key presence as well as value.
            loginViaSmsFragmentArgs.arguments.put("promoCode", null);
        }
        if (bundle.containsKey("asRoot")) {
            loginViaSmsFragmentArgs.arguments.put("asRoot", Boolean.valueOf(bundle.getBoolean("asRoot")));
        } else {
            loginViaSmsFragmentArgs.arguments.put("asRoot", Boolean.FALSE);
        }
        if (bundle.containsKey("trySendSmsAtStart")) {
            loginViaSmsFragmentArgs.arguments.put("trySendSmsAtStart", Boolean.valueOf(bundle.getBoolean("trySendSmsAtStart")));
        } else {
            loginViaSmsFragmentArgs.arguments.put("trySendSmsAtStart", Boolean.FALSE);
        }
        return loginViaSmsFragmentArgs;
    }

    public final boolean getAsRoot() {
        // Unboxes the stored Boolean, so the key must be present, as it is on every instance
        // fromBundle returns.
        return ((Boolean) this.arguments.get("asRoot")).booleanValue();
    }

    public final String getPromoCode() {
        return (String) this.arguments.get("promoCode");
    }

    public final boolean getTrySendSmsAtStart() {
        return ((Boolean) this.arguments.get("trySendSmsAtStart")).booleanValue();
    }

    @Override
    public final boolean equals(Object object) {
        boolean z2;
        if (this == object) {
            return true;
        }
        if (object == null || LoginViaSmsFragmentArgs.class != object.getClass()) {
            return false;
        }
        LoginViaSmsFragmentArgs loginViaSmsFragmentArgs = (LoginViaSmsFragmentArgs) object;
        if (this.arguments.containsKey("promoCode") != loginViaSmsFragmentArgs.arguments.containsKey("promoCode")) {
            return false;
        }
        // Null-safe comparison: two null promo codes match, but a null and a non-null one do not.
        if (getPromoCode() != null ? !getPromoCode().equals(loginViaSmsFragmentArgs.getPromoCode()) : loginViaSmsFragmentArgs.getPromoCode() != null) {
            return false;
        }
        if (this.arguments.containsKey("asRoot") != loginViaSmsFragmentArgs.arguments.containsKey("asRoot") || getAsRoot() != loginViaSmsFragmentArgs.getAsRoot()) {
            return false;
        }
        if (this.arguments.containsKey("trySendSmsAtStart") != loginViaSmsFragmentArgs.arguments.containsKey("trySendSmsAtStart")) {
            return false;
        }
        // Last test: with the promo code and asRoot already matching, the instances are equal
        // exactly when the trySendSmsAtStart flags match.
        if (getTrySendSmsAtStart() == loginViaSmsFragmentArgs.getTrySendSmsAtStart()) {
            z2 = true;
        } else {
            z2 = false;
        }
        if (z2) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        boolean z;
        int i;
        if (getPromoCode() != null) {
            i = getPromoCode().hashCode();
        } else {
            i = 0;
        }
        // Starts from 31 plus the promo hash, then folds in each flag as 1 or 0 with a factor of
        // 31. With no promo code, asRoot true and trySendSmsAtStart false, this gives ((0 + 31) *
        // 31 + 1) * 31 + 0 = 29822.
        int i3 = ((i + 31) * 31) + (getAsRoot() ? 1 : 0);
        if (getTrySendSmsAtStart()) {
            z = true;
        } else {
            z = false;
        }
        int i4 = (i3 * 31) + (z ? 1 : 0);
        return i4;
    }

    @Override
    public final String toString() {
        return "LoginViaSmsFragmentArgs{promoCode=" + getPromoCode() + ", asRoot=" + getAsRoot() + ", trySendSmsAtStart=" + getTrySendSmsAtStart() + "}";
    }

    public LoginViaSmsFragmentArgs(HashMap arguments) {
        this.arguments.putAll(arguments);
    }

    /**
     * The arguments as the destination reads them; an optional argument that was not set is
     * written with its default.
     */
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("promoCode")) {
            __result.putString("promoCode", (String) arguments.get("promoCode"));
        } else {
            __result.putString("promoCode", null);
        }
        if (arguments.containsKey("asRoot")) {
            // The cast unboxes the stored Boolean into a primitive for putBoolean.
            __result.putBoolean("asRoot", (boolean) arguments.get("asRoot"));
        } else {
            __result.putBoolean("asRoot", false);
        }
        if (arguments.containsKey("trySendSmsAtStart")) {
            __result.putBoolean("trySendSmsAtStart", (boolean) arguments.get("trySendSmsAtStart"));
        } else {
            __result.putBoolean("trySendSmsAtStart", false);
        }
        return __result;
    }

    /** Builds the arguments: the required ones through the constructor, the others by setters. */
    public static final class Builder {
        /**
         * Holds only the arguments the setters have received. Nothing is filled in until toBundle
         * on the built instance writes the defaults.
         */
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        public Builder() {
        }

        @NonNull
        public LoginViaSmsFragmentArgs build() {
            LoginViaSmsFragmentArgs result = new LoginViaSmsFragmentArgs();
            // Copies the builder's map, so further setter calls do not change an instance already
            // built.
            result.arguments.putAll(this.arguments);
            return result;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public Builder setPromoCode(String promoCode) {
            this.arguments.put("promoCode", promoCode);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public Builder setAsRoot(boolean asRoot) {
            // The primitive is autoboxed to Boolean, the same type fromBundle stores.
            this.arguments.put("asRoot", asRoot);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public Builder setTrySendSmsAtStart(boolean trySendSmsAtStart) {
            this.arguments.put("trySendSmsAtStart", trySendSmsAtStart);
            return this;
        }
    }
}
