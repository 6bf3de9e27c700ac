/*
 * Static factories for the global actions of an auth navigation graph, each returning a
 * NavDirections. Actions without arguments return ActionOnlyNavDirections holding just the action
 * id. The rest return a nested class that keeps its arguments in a raw HashMap keyed by argument
 * name. Required arguments go through private constructors that throw on null, while optional ones
 * are set by chained setters returning the same object. getArguments turns the map into a Bundle,
 * and equals, hashCode and toString combine the argument values with getActionId.
 */
package com.welteza.app;

import android.os.Bundle;
import android.os.Parcelable;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;
import com.welteza.app.model.RecoveryStep4Bundle;
import com.welteza.app.model.RegisterModel;
import com.welteza.app.model.User;
import java.io.Serializable;
import java.util.HashMap;

/**
 * Global actions of the auth_navigation graph: login, registration, password recovery and PIN saving.
 */
public class AuthNavigationDirections {
    /**
     * Not instantiable; every factory here is static.
     */
    private AuthNavigationDirections() {
    }

    /**
     * Returns the concrete type so a caller can chain setAsRoot before navigating; without that
     * call asRoot reads false.
     */
    @NonNull
    public static ActionGlobalLoginViaPasswordFragment actionGlobalLoginViaPasswordFragment() {
        return new ActionGlobalLoginViaPasswordFragment();
    }

    /**
     * Carries only the action id, so the destination receives no arguments from this action.
     */
    @NonNull
    public static NavDirections actionGlobalLoginViaPinCodeFragment() {
        return new ActionOnlyNavDirections(R.id.action_global_loginViaPinCodeFragment);
    }

    /**
     * Like the PIN login action, this has no arguments and is built straight from the action id.
     */
    @NonNull
    public static NavDirections actionGlobalLoginViaSessionFragment() {
        return new ActionOnlyNavDirections(R.id.action_global_loginViaSessionFragment);
    }

    /**
     * Starts with no phone or promo code stored; the setters add them, and both stay null
     * otherwise.
     */
    @NonNull
    public static ActionGlobalRegisterStep1Fragment actionGlobalRegisterStep1Fragment() {
        return new ActionGlobalRegisterStep1Fragment();
    }

    /**
     * A null model fails in the constructor with IllegalArgumentException, not later when the
     * bundle is built.
     */
    @NonNull
    public static ActionGlobalRegisterStep2Fragment actionGlobalRegisterStep2Fragment(@NonNull RegisterModel registerModel) {
        return new ActionGlobalRegisterStep2Fragment(registerModel);
    }

    /**
     * Requires a non-null User, checked in the same way as the register model.
     */
    @NonNull
    public static ActionGlobalRegisterStep3Fragment actionGlobalRegisterStep3Fragment(@NonNull User user) {
        return new ActionGlobalRegisterStep3Fragment(user);
    }

    /**
     * The three recovery step factories each take the phone alone; step 4 takes a
     * RecoveryStep4Bundle instead.
     */
    @NonNull
    public static ActionGlobalRecoveryStep1Fragment actionGlobalRecoveryStep1Fragment(@NonNull String phone) {
        return new ActionGlobalRecoveryStep1Fragment(phone);
    }

    @NonNull
    public static ActionGlobalRecoveryStep2Fragment actionGlobalRecoveryStep2Fragment(@NonNull String phone) {
        return new ActionGlobalRecoveryStep2Fragment(phone);
    }

    @NonNull
    public static ActionGlobalRecoveryStep3Fragment actionGlobalRecoveryStep3Fragment(@NonNull String phone) {
        return new ActionGlobalRecoveryStep3Fragment(phone);
    }

    @NonNull
    public static ActionGlobalRecoveryStep4Fragment actionGlobalRecoveryStep4Fragment(@NonNull RecoveryStep4Bundle recoveryBundle) {
        return new ActionGlobalRecoveryStep4Fragment(recoveryBundle);
    }

    /**
     * Step 1 of PIN saving takes no arguments, while step 2 requires a code string.
     */
    @NonNull
    public static NavDirections actionGlobalSavePinCodeStep1Fragment() {
        return new ActionOnlyNavDirections(R.id.action_global_savePinCodeStep1Fragment);
    }

    /**
     * The code travels as a plain String argument named code, with no check beyond non-null.
     */
    @NonNull
    public static ActionGlobalSavePinCodeStep2Fragment actionGlobalSavePinCodeStep2Fragment(@NonNull String code) {
        return new ActionGlobalSavePinCodeStep2Fragment(code);
    }

    /**
     * Opens password login; asRoot is false unless set.
     */
    public static final class ActionGlobalLoginViaPasswordFragment implements NavDirections {
        /**
         * Empty until setAsRoot is called; an absent key stands for false wherever the value is
         * read.
         */
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        private ActionGlobalLoginViaPasswordFragment() {
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public ActionGlobalLoginViaPasswordFragment setAsRoot(boolean asRoot) {
            // Calling it again replaces the stored value; returning this allows chaining.
            this.arguments.put("asRoot", asRoot);
            return this;
        }

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            // The bundle always holds asRoot, falling back to false, so the destination sees the
            // key either way.
            if (arguments.containsKey("asRoot")) {
                boolean asRoot = (boolean) arguments.get("asRoot");
                __result.putBoolean("asRoot", asRoot);
            } else {
                __result.putBoolean("asRoot", false);
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.action_global_loginViaPasswordFragment;
        }

        @SuppressWarnings("unchecked")
        public boolean getAsRoot() {
            // Uses the same false default as getArguments, so an unset instance reads false.
            return arguments.containsKey("asRoot") ? (boolean) arguments.get("asRoot") : false;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionGlobalLoginViaPasswordFragment that = (ActionGlobalLoginViaPasswordFragment) object;
            // Presence is compared before value. An instance with setAsRoot(false) is not equal to
            // one never set, even though both report false and produce the same bundle.
            if (arguments.containsKey("asRoot") != that.arguments.containsKey("asRoot")) {
                return false;
            }
            if (getAsRoot() != that.getAsRoot()) {
                return false;
            }
            return getActionId() == that.getActionId();
        }

        @Override
        public int hashCode() {
            int result = 1;
            // With asRoot true the sum is 31 × (31 + 1) = 992 plus the action id; with false it is
            // 31 × 31 = 961 plus the id.
            result = 31 * result + (getAsRoot() ? 1 : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // Shows the action id and the effective asRoot, which prints false when never set.
            return "ActionGlobalLoginViaPasswordFragment(actionId=" + getActionId() + "){"
                + "asRoot=" + getAsRoot()
                + "}";
        }
    }

    /**
     * Opens registration step 1; phone and promo code are null unless set.
     */
    public static final class ActionGlobalRegisterStep1Fragment implements NavDirections {
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        private ActionGlobalRegisterStep1Fragment() {
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public ActionGlobalRegisterStep1Fragment setPhone(@Nullable String phone) {
            // Storing null still creates the key, which equals then treats as set.
            this.arguments.put("phone", phone);
            return this;
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public ActionGlobalRegisterStep1Fragment setPromoCode(@Nullable String promoCode) {
            this.arguments.put("promoCode", promoCode);
            return this;
        }

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            // Both keys are always written, as null when unset, so the bundle has the same shape
            // either way.
            if (arguments.containsKey("phone")) {
                String phone = (String) arguments.get("phone");
                __result.putString("phone", phone);
            } else {
                __result.putString("phone", null);
            }
            if (arguments.containsKey("promoCode")) {
                String promoCode = (String) arguments.get("promoCode");
                __result.putString("promoCode", promoCode);
            } else {
                __result.putString("promoCode", null);
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.action_global_registerStep1Fragment;
        }

        /**
         * Returns null both when unset and when set to null; only key presence tells these apart.
         */
        @Nullable
        @SuppressWarnings("unchecked")
        public String getPhone() {
            return (String) arguments.get("phone");
        }

        @Nullable
        @SuppressWarnings("unchecked")
        public String getPromoCode() {
            return (String) arguments.get("promoCode");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionGlobalRegisterStep1Fragment that = (ActionGlobalRegisterStep1Fragment) object;
            // As with asRoot, setPhone(null) and no call both read null but compare unequal,
            // because key presence differs.
            if (arguments.containsKey("phone") != that.arguments.containsKey("phone")) {
                return false;
            }
            if (getPhone() != null ? !getPhone().equals(that.getPhone()) : that.getPhone() != null) {
                return false;
            }
            if (arguments.containsKey("promoCode") != that.arguments.containsKey("promoCode")) {
                return false;
            }
            if (getPromoCode() != null ? !getPromoCode().equals(that.getPromoCode()) : that.getPromoCode() != null) {
                return false;
            }
            return getActionId() == that.getActionId();
        }

        @Override
        public int hashCode() {
            int result = 1;
            // A null phone or promo code adds 0 before the next multiply by 31, so two unset
            // instances hash alike.
            result = 31 * result + (getPhone() != null ? getPhone().hashCode() : 0);
            result = 31 * result + (getPromoCode() != null ? getPromoCode().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionGlobalRegisterStep1Fragment(actionId=" + getActionId() + "){"
                + "phone=" + getPhone()
                + ", promoCode=" + getPromoCode()
                + "}";
        }
    }

    /**
     * Opens registration step 2 with the data entered in step 1.
     */
    public static final class ActionGlobalRegisterStep2Fragment implements NavDirections {
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        private ActionGlobalRegisterStep2Fragment(@NonNull RegisterModel registerModel) {
            // The annotation alone doesn't stop a null at run time, so the constructor checks it
            // explicitly.
            if (registerModel == null) {
                throw new IllegalArgumentException("Argument \"registerModel\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("registerModel", registerModel);
        }

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("registerModel")) {
                RegisterModel registerModel = (RegisterModel) arguments.get("registerModel");
                // The choice is made from the declared class, not the value: Parcelable first,
                // then Serializable. A type with neither fails here with
                // UnsupportedOperationException, when the bundle is requested, rather than at
                // construction.
                if (Parcelable.class.isAssignableFrom(RegisterModel.class) || registerModel == null) {
                    __result.putParcelable("registerModel", Parcelable.class.cast(registerModel));
                } else if (Serializable.class.isAssignableFrom(RegisterModel.class)) {
                    __result.putSerializable("registerModel", Serializable.class.cast(registerModel));
                } else {
                    throw new UnsupportedOperationException(RegisterModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.action_global_registerStep2Fragment;
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public RegisterModel getRegisterModel() {
            // Never null here, because the only constructor rejects null and nothing else writes
            // the private map.
            return (RegisterModel) arguments.get("registerModel");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionGlobalRegisterStep2Fragment that = (ActionGlobalRegisterStep2Fragment) object;
            // Both instances always hold the key, since the constructor puts it and the map is
            // private, so this check never differs between two instances.
            if (arguments.containsKey("registerModel") != that.arguments.containsKey("registerModel")) {
                return false;
            }
            if (getRegisterModel() != null ? !getRegisterModel().equals(that.getRegisterModel()) : that.getRegisterModel() != null) {
                return false;
            }
            return getActionId() == that.getActionId();
        }

        @Override
        public int hashCode() {
            int result = 1;
            // Uses RegisterModel's own hashCode, so directions holding equal models hash alike.
            result = 31 * result + (getRegisterModel() != null ? getRegisterModel().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // The text relies on RegisterModel's toString for the argument part.
            return "ActionGlobalRegisterStep2Fragment(actionId=" + getActionId() + "){"
                + "registerModel=" + getRegisterModel()
                + "}";
        }
    }

    /**
     * Opens registration step 3 for the registered user.
     */
    public static final class ActionGlobalRegisterStep3Fragment implements NavDirections {
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        private ActionGlobalRegisterStep3Fragment(@NonNull User user) {
            // Rejects null the same way as the other required arguments, with the argument name in
            // the message.
            if (user == null) {
                throw new IllegalArgumentException("Argument \"user\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("user", user);
        }

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("user")) {
                User user = (User) arguments.get("user");
                // Same Parcelable-then-Serializable choice as for the register model, made from
                // the User class.
                if (Parcelable.class.isAssignableFrom(User.class) || user == null) {
                    __result.putParcelable("user", Parcelable.class.cast(user));
                } else if (Serializable.class.isAssignableFrom(User.class)) {
                    __result.putSerializable("user", Serializable.class.cast(user));
                } else {
                    throw new UnsupportedOperationException(User.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.action_global_registerStep3Fragment;
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public User getUser() {
            return (User) arguments.get("user");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionGlobalRegisterStep3Fragment that = (ActionGlobalRegisterStep3Fragment) object;
            if (arguments.containsKey("user") != that.arguments.containsKey("user")) {
                return false;
            }
            // Compares users with User.equals, so equality of these directions depends on how that
            // type defines it.
            if (getUser() != null ? !getUser().equals(that.getUser()) : that.getUser() != null) {
                return false;
            }
            return getActionId() == that.getActionId();
        }

        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getUser() != null ? getUser().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionGlobalRegisterStep3Fragment(actionId=" + getActionId() + "){"
                + "user=" + getUser()
                + "}";
        }
    }

    /**
     * Opens password recovery step 1 for a phone.
     */
    public static final class ActionGlobalRecoveryStep1Fragment implements NavDirections {
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        private ActionGlobalRecoveryStep1Fragment(@NonNull String phone) {
            // The phone is required here, unlike the optional phone of registration step 1.
            if (phone == null) {
                throw new IllegalArgumentException("Argument \"phone\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("phone", phone);
        }

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            // The key is always present, so the bundle always holds the phone, and there is no
            // default branch.
            if (arguments.containsKey("phone")) {
                String phone = (String) arguments.get("phone");
                __result.putString("phone", phone);
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.action_global_recoveryStep1Fragment;
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public String getPhone() {
            return (String) arguments.get("phone");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionGlobalRecoveryStep1Fragment that = (ActionGlobalRecoveryStep1Fragment) object;
            if (arguments.containsKey("phone") != that.arguments.containsKey("phone")) {
                return false;
            }
            // getClass is checked first, so a step 1 direction never equals a step 2 or step 3
            // direction, even with the same phone.
            if (getPhone() != null ? !getPhone().equals(that.getPhone()) : that.getPhone() != null) {
                return false;
            }
            return getActionId() == that.getActionId();
        }

        @Override
        public int hashCode() {
            int result = 1;
            // For the same phone, the hash differs between recovery steps only by the action id
            // term.
            result = 31 * result + (getPhone() != null ? getPhone().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionGlobalRecoveryStep1Fragment(actionId=" + getActionId() + "){"
                + "phone=" + getPhone()
                + "}";
        }
    }

    /**
     * Opens password recovery step 2 for a phone.
     */
    public static final class ActionGlobalRecoveryStep2Fragment implements NavDirections {
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        private ActionGlobalRecoveryStep2Fragment(@NonNull String phone) {
            if (phone == null) {
                throw new IllegalArgumentException("Argument \"phone\" is marked as non-null but was passed a null value.");
            }
            // Stored under the same key as in steps 1 and 3, so the three destinations read one
            // argument name.
            this.arguments.put("phone", phone);
        }

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("phone")) {
                String phone = (String) arguments.get("phone");
                __result.putString("phone", phone);
            }
            return __result;
        }

        @Override
        public int getActionId() {
            // Only this id separates step 2 from steps 1 and 3 in navigation, since their
            // arguments have the same shape.
            return R.id.action_global_recoveryStep2Fragment;
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public String getPhone() {
            return (String) arguments.get("phone");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionGlobalRecoveryStep2Fragment that = (ActionGlobalRecoveryStep2Fragment) object;
            if (arguments.containsKey("phone") != that.arguments.containsKey("phone")) {
                return false;
            }
            // A required phone is never null here, so this reduces to String.equals on the two
            // phones.
            if (getPhone() != null ? !getPhone().equals(that.getPhone()) : that.getPhone() != null) {
                return false;
            }
            return getActionId() == that.getActionId();
        }

        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getPhone() != null ? getPhone().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionGlobalRecoveryStep2Fragment(actionId=" + getActionId() + "){"
                + "phone=" + getPhone()
                + "}";
        }
    }

    /**
     * Opens password recovery step 3 for a phone.
     */
    public static final class ActionGlobalRecoveryStep3Fragment implements NavDirections {
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        private ActionGlobalRecoveryStep3Fragment(@NonNull String phone) {
            if (phone == null) {
                throw new IllegalArgumentException("Argument \"phone\" is marked as non-null but was passed a null value.");
            }
            // Same null rule as steps 1 and 2, checked before anything is stored.
            this.arguments.put("phone", phone);
        }

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("phone")) {
                String phone = (String) arguments.get("phone");
                __result.putString("phone", phone);
            }
            return __result;
        }

        @Override
        public int getActionId() {
            // Distinct from the other two recovery ids, which is what routes this direction to
            // step 3.
            return R.id.action_global_recoveryStep3Fragment;
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public String getPhone() {
            return (String) arguments.get("phone");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionGlobalRecoveryStep3Fragment that = (ActionGlobalRecoveryStep3Fragment) object;
            if (arguments.containsKey("phone") != that.arguments.containsKey("phone")) {
                return false;
            }
            if (getPhone() != null ? !getPhone().equals(that.getPhone()) : that.getPhone() != null) {
                return false;
            }
            return getActionId() == that.getActionId();
        }

        @Override
        public int hashCode() {
            int result = 1;
            // The phone is never null here, so its hashCode is always used.
            result = 31 * result + (getPhone() != null ? getPhone().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionGlobalRecoveryStep3Fragment(actionId=" + getActionId() + "){"
                + "phone=" + getPhone()
                + "}";
        }
    }

    /**
     * Opens password recovery step 4 with the state of the earlier steps.
     */
    public static final class ActionGlobalRecoveryStep4Fragment implements NavDirections {
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        private ActionGlobalRecoveryStep4Fragment(@NonNull RecoveryStep4Bundle recoveryBundle) {
            if (recoveryBundle == null) {
                throw new IllegalArgumentException("Argument \"recoveryBundle\" is marked as non-null but was passed a null value.");
            }
            // Stored under recoveryBundle, the same name that getRecoveryBundle and the bundle key
            // use.
            this.arguments.put("recoveryBundle", recoveryBundle);
        }

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("recoveryBundle")) {
                RecoveryStep4Bundle recoveryBundle = (RecoveryStep4Bundle) arguments.get("recoveryBundle");
                // Written with the same class-based choice, made from RecoveryStep4Bundle.
                if (Parcelable.class.isAssignableFrom(RecoveryStep4Bundle.class) || recoveryBundle == null) {
                    __result.putParcelable("recoveryBundle", Parcelable.class.cast(recoveryBundle));
                } else if (Serializable.class.isAssignableFrom(RecoveryStep4Bundle.class)) {
                    __result.putSerializable("recoveryBundle", Serializable.class.cast(recoveryBundle));
                } else {
                    throw new UnsupportedOperationException(RecoveryStep4Bundle.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.action_global_recoveryStep4Fragment;
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public RecoveryStep4Bundle getRecoveryBundle() {
            return (RecoveryStep4Bundle) arguments.get("recoveryBundle");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionGlobalRecoveryStep4Fragment that = (ActionGlobalRecoveryStep4Fragment) object;
            if (arguments.containsKey("recoveryBundle") != that.arguments.containsKey("recoveryBundle")) {
                return false;
            }
            // Uses RecoveryStep4Bundle.equals to compare the carried state of the earlier steps.
            if (getRecoveryBundle() != null ? !getRecoveryBundle().equals(that.getRecoveryBundle()) : that.getRecoveryBundle() != null) {
                return false;
            }
            return getActionId() == that.getActionId();
        }

        @Override
        public int hashCode() {
            int result = 1;
            // Depends on RecoveryStep4Bundle.hashCode, matching the equals check above.
            result = 31 * result + (getRecoveryBundle() != null ? getRecoveryBundle().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionGlobalRecoveryStep4Fragment(actionId=" + getActionId() + "){"
                + "recoveryBundle=" + getRecoveryBundle()
                + "}";
        }
    }

    /**
     * Opens PIN saving step 2, which asks for the code again.
     */
    public static final class ActionGlobalSavePinCodeStep2Fragment implements NavDirections {
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        private ActionGlobalSavePinCodeStep2Fragment(@NonNull String code) {
            if (code == null) {
                throw new IllegalArgumentException("Argument \"code\" is marked as non-null but was passed a null value.");
            }
            // Stored as given, with no check on length or content.
            this.arguments.put("code", code);
        }

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("code")) {
                String code = (String) arguments.get("code");
                // Written as a plain string under code; it is always present because the
                // constructor required it.
                __result.putString("code", code);
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.action_global_savePinCodeStep2Fragment;
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public String getCode() {
            return (String) arguments.get("code");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionGlobalSavePinCodeStep2Fragment that = (ActionGlobalSavePinCodeStep2Fragment) object;
            if (arguments.containsKey("code") != that.arguments.containsKey("code")) {
                return false;
            }
            // Compared with String.equals, so two directions carrying the same code are equal.
            if (getCode() != null ? !getCode().equals(that.getCode()) : that.getCode() != null) {
                return false;
            }
            return getActionId() == that.getActionId();
        }

        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getCode() != null ? getCode().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // The text form includes the code value itself.
            return "ActionGlobalSavePinCodeStep2Fragment(actionId=" + getActionId() + "){"
                + "code=" + getCode()
                + "}";
        }
    }
}
