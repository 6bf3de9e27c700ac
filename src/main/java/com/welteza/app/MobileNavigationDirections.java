/*
 * Builds the navigation actions that move the app to its global destinations, and each action
 * packs its arguments into an Android Bundle for the AndroidX Navigation library. A caller gets an
 * action from one of the static factory methods, may chain setters on it, and passes it to
 * navigation code, which reads getActionId and getArguments through the NavDirections interface.
 * Every nested action keeps its arguments in a private HashMap keyed by argument name. Setters
 * write into that map, and getArguments copies it into a new Bundle, filling in defaults for some
 * keys that were never written. Required arguments go through the factory and the constructor, and
 * optional ones only through setters; equals, hashCode and toString read the same map.
 */
package com.welteza.app;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.welteza.app.model.LineType;
import com.welteza.app.model.MatchMeta;
import com.welteza.app.model.Message;
import com.welteza.app.model.PaymentDirection;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Serves only as a namespace for static factories and nested action classes. It holds no state of
 * its own, so each action it hands out is independent of the others.
 */
public class MobileNavigationDirections {
    /**
     * Private so the outer class cannot be instantiated; callers reach everything through the
     * static methods below.
     */
    private MobileNavigationDirections() {
    }

    /**
     * Each call builds a new action with an empty argument map, so setters used on one returned
     * object never affect another. The flags key stays absent until setFlags is called.
     */
    @NonNull
    public static ActionGlobalSportGamesTvFragment actionGlobalSportGamesTvFragment() {
        return new ActionGlobalSportGamesTvFragment();
    }

    /**
     * Takes no parameters because id, title and flags are all optional. Until they are set on the
     * returned object, getArguments writes 0 for id and flags and a default literal for title.
     */
    @NonNull
    public static ActionGlobalBonusInfoFragment actionGlobalBonusInfoFragment() {
        return new ActionGlobalBonusInfoFragment();
    }

    /**
     * Returns a new flags-only action; nothing is checked here because no argument is required.
     */
    @NonNull
    public static ActionGlobalSecretFragment actionGlobalSecretFragment() {
        return new ActionGlobalSecretFragment();
    }

    /**
     * Same shape as the other factories without parameters: the returned action carries only an
     * optional flags value, which defaults to 0 in its Bundle.
     */
    @NonNull
    public static ActionGlobalVelriTixFragment actionGlobalVelriTixFragment() {
        return new ActionGlobalVelriTixFragment();
    }

    /**
     * All four parameters are required. A null sportName or initialLineType makes the constructor
     * throw IllegalArgumentException, so the caller never receives a half-built action. sportId
     * and champId are primitives and cannot be null.
     */
    @NonNull
    public static ActionGlobalLineMatchesFragment actionGlobalLineMatchesFragment(
                                                                                 int sportId, @NonNull String sportName, long champId,
                                                                                 @NonNull LineType initialLineType) {
        return new ActionGlobalLineMatchesFragment(sportId, sportName, champId, initialLineType);
    }

    /**
     * message must be non-null. The constructor rejects null with IllegalArgumentException before
     * anything is returned, so a returned action always starts with a message stored.
     */
    @NonNull
    public static ActionGlobalNotificationReadFragment actionGlobalNotificationReadFragment(
                                                                                            @NonNull Message message) {
        return new ActionGlobalNotificationReadFragment(message);
    }

    /**
     * Takes no parameters. If setPaymentDirection is never called, getArguments writes
     * PaymentDirection.DEPOSIT under paymentDirection, so the destination still receives a
     * direction.
     */
    @NonNull
    public static ActionGlobalDepositPaymentsFragment actionGlobalDepositPaymentsFragment() {
        return new ActionGlobalDepositPaymentsFragment();
    }

    /**
     * Mirrors the deposit factory, but the default direction written into the Bundle is
     * PaymentDirection.WITHDRAWAL.
     */
    @NonNull
    public static ActionGlobalWithdrawalPaymentsFragment actionGlobalWithdrawalPaymentsFragment() {
        return new ActionGlobalWithdrawalPaymentsFragment();
    }

    /**
     * url is nullable and is stored even when null, so the url key is always present in the
     * resulting Bundle. titleResId stays optional and defaults to 0.
     */
    @NonNull
    public static ActionGlobalWebViewFragment actionGlobalWebViewFragment(@Nullable String url) {
        return new ActionGlobalWebViewFragment(url);
    }

    /**
     * Returns a new flags-only action, built the same way as the other parameterless factories.
     */
    @NonNull
    public static ActionGlobalLiveMatchesFragment actionGlobalLiveMatchesFragment() {
        return new ActionGlobalLiveMatchesFragment();
    }

    /**
     * Returns an action of its own class with its own action id. It is a separate class from the
     * back-to-root variant below, even though both carry only flags.
     */
    @NonNull
    public static ActionGlobalBalanceFragment actionGlobalBalanceFragment() {
        return new ActionGlobalBalanceFragment();
    }

    /**
     * Differs from actionGlobalBalanceFragment only in the action id it reports. Any difference in
     * behaviour therefore comes from the navigation graph entry behind that id, not from this
     * code.
     */
    @NonNull
    public static ActionGlobalBalanceFragmentBackToRoot actionGlobalBalanceFragmentBackToRoot() {
        return new ActionGlobalBalanceFragmentBackToRoot();
    }

    /**
     * Returns a new flags-only action; its Bundle holds nothing beyond flags.
     */
    @NonNull
    public static ActionGlobalCyberGamesFragment actionGlobalCyberGamesFragment() {
        return new ActionGlobalCyberGamesFragment();
    }

    /**
     * promocode is optional and is not a parameter here; set it on the returned object with
     * setPromocode.
     */
    @NonNull
    public static ActionGlobalPromotionsFragment actionGlobalPromotionsFragment() {
        return new ActionGlobalPromotionsFragment();
    }

    /**
     * Returns a new flags-only action whose Bundle has a flags entry of 0 unless setFlags is
     * called.
     */
    @NonNull
    public static ActionGlobalResultsFragment actionGlobalResultsFragment() {
        return new ActionGlobalResultsFragment();
    }

    /**
     * Returns a new instance each time, so two callers never share argument state.
     */
    @NonNull
    public static ActionGlobalSettingsFragment actionGlobalSettingsFragment() {
        return new ActionGlobalSettingsFragment();
    }

    @NonNull
    public static ActionGlobalHistoryFragment actionGlobalHistoryFragment() {
        return new ActionGlobalHistoryFragment();
    }

    @NonNull
    public static ActionGlobalLineSportsFragment actionGlobalLineSportsFragment() {
        return new ActionGlobalLineSportsFragment();
    }

    @NonNull
    public static ActionGlobalSelectLanguageFragment actionGlobalSelectLanguageFragment() {
        return new ActionGlobalSelectLanguageFragment();
    }

    @NonNull
    public static ActionGlobalAppearanceFragment actionGlobalAppearanceFragment() {
        return new ActionGlobalAppearanceFragment();
    }

    @NonNull
    public static ActionGlobalVerifyEmailFragment actionGlobalVerifyEmailFragment() {
        return new ActionGlobalVerifyEmailFragment();
    }

    @NonNull
    public static ActionGlobalChangeEmailFragment actionGlobalChangeEmailFragment() {
        return new ActionGlobalChangeEmailFragment();
    }

    @NonNull
    public static ActionGlobalSetEmailFragment actionGlobalSetEmailFragment() {
        return new ActionGlobalSetEmailFragment();
    }

    @NonNull
    public static ActionGlobalEmailInfoFragment actionGlobalEmailInfoFragment() {
        return new ActionGlobalEmailInfoFragment();
    }

    @NonNull
    public static ActionGlobalSettingsProxyFragment actionGlobalSettingsProxyFragment() {
        return new ActionGlobalSettingsProxyFragment();
    }

    @NonNull
    public static ActionGlobalForceUpdateFragment actionGlobalForceUpdateFragment() {
        return new ActionGlobalForceUpdateFragment();
    }

    @NonNull
    public static ActionGlobalChangePasswordFragment actionGlobalChangePasswordFragment() {
        return new ActionGlobalChangePasswordFragment();
    }

    @NonNull
    public static ActionGlobalSecurityInfoFragment actionGlobalSecurityInfoFragment() {
        return new ActionGlobalSecurityInfoFragment();
    }

    @NonNull
    public static ActionGlobalOthersFragment actionGlobalOthersFragment() {
        return new ActionGlobalOthersFragment();
    }

    /**
     * matchId is a required primitive. matchMeta may be null and is stored even then, so the
     * matchMeta key is present in every Bundle this action produces.
     */
    @NonNull
    public static ActionGlobalMatchFragment actionGlobalMatchFragment(long matchId,
                                                                      @Nullable MatchMeta matchMeta) {
        return new ActionGlobalMatchFragment(matchId, matchMeta);
    }

    @NonNull
    public static ActionGlobalScreensFragment actionGlobalScreensFragment() {
        return new ActionGlobalScreensFragment();
    }

    @NonNull
    public static ActionGlobalFavouritesFragment actionGlobalFavouritesFragment() {
        return new ActionGlobalFavouritesFragment();
    }

    @NonNull
    public static ActionGlobalEuroDriveFragment actionGlobalEuroDriveFragment() {
        return new ActionGlobalEuroDriveFragment();
    }

    /**
     * The constructor checks the three arguments in the order paymentId, paymentUrl,
     * paymentDirection. When several are null, the exception message names paymentId first.
     */
    @NonNull
    public static ActionGlobalPaymentWebFragment actionGlobalPaymentWebFragment(
                                                                                @NonNull String paymentId, @NonNull String paymentUrl,
                                                                                @NonNull PaymentDirection paymentDirection) {
        return new ActionGlobalPaymentWebFragment(paymentId, paymentUrl, paymentDirection);
    }

    @NonNull
    public static ActionGlobalDalvaZaFragment actionGlobalDalvaZaFragment() {
        return new ActionGlobalDalvaZaFragment();
    }

    @NonNull
    public static ActionGlobalRulesFragment actionGlobalRulesFragment() {
        return new ActionGlobalRulesFragment();
    }

    /**
     * Navigation action whose only argument is an int flags value. The other flags-only actions in
     * this file follow the same layout and differ only in class name and action id.
     */
    public static class ActionGlobalRulesFragment implements NavDirections {
        /**
         * Raw map from argument name to boxed value. A key exists only after a setter has written
         * it, and equals treats presence as part of equality. The HashMap is not synchronized, so
         * concurrent setter calls on one action can interfere.
         */
        private final HashMap arguments = new HashMap();

        /**
         * Private, so the only way to get an instance is
         * MobileNavigationDirections.actionGlobalRulesFragment.
         */
        private ActionGlobalRulesFragment() {
        }

        /**
         * Boxes flags into an Integer under the flags key and returns this for chaining. A second
         * call replaces the first value, so setFlags(1).setFlags(4) leaves 4.
         */
        @NonNull
        public ActionGlobalRulesFragment setFlags(int flags) {
            this.arguments.put("flags", flags);
            return this;
        }

        @Override
        @NonNull
        public Bundle getArguments() {
            // A new Bundle on every call, so changes a caller makes to a returned Bundle never
            // flow back into this action or into later calls.
            Bundle __result = new Bundle();
            // An absent key means setFlags was never called; writing 0 then guarantees the
            // destination always finds an int under flags.
            if (arguments.containsKey("flags")) {
                // The map stores an Integer, and casting the Object to int unboxes it.
                int flags = (int) arguments.get("flags");
                __result.putInt("flags", flags);
            } else {
                __result.putInt("flags", 0);
            }
            return __result;
        }

        @Override
        @IdRes
        public int getActionId() {
            // Resource id of this action in the navigation graph. Navigation code resolves the
            // destination from it, and every call returns the same constant.
            return R.id.action_global_rulesFragment;
        }

        /**
         * Reads straight from the map, not from the Bundle, so the 0 default that getArguments
         * supplies is not applied here.
         */
        @SuppressWarnings("unchecked")
        public int getFlags() {
            return (int) arguments.get("flags");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            // Compares getClass() rather than using instanceof, so an action of another class
            // never matches, even when its flags value is equal.
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionGlobalRulesFragment that = (ActionGlobalRulesFragment) object;
            // Presence is compared before values. An action given setFlags(0) and one never given
            // flags build identical Bundles, yet equals returns false for them.
            if (arguments.containsKey("flags") != that.arguments.containsKey("flags")) {
                return false;
            }
            if (getFlags() != that.getFlags()) {
                return false;
            }
            // Once the classes are equal, both sides return the same constant here, so this check
            // cannot change the outcome.
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Starts at 1 and folds each value in with the multiplier 31. For flags 2: 31 * 1 + 2
            // = 33, then 33 * 31 + actionId = 1023 + actionId. Int overflow wraps silently.
            int result = 1;
            result = 31 * result + getFlags();
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // The text has the form ActionGlobalRulesFragment(actionId=N){flags=F}, with the
            // action id before the argument list.
            return "ActionGlobalRulesFragment(actionId=" + getActionId() + "){"
                    + "flags=" + getFlags()
                    + "}";
        }
    }

    /**
     * Flags-only action for the destination reached through R.id.action_global_dalvaZaFragment;
     * its structure and rules match the rules action above.
     */
    public static class ActionGlobalDalvaZaFragment implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ActionGlobalDalvaZaFragment() {
        }

        /**
         * Overwrites any earlier flags value and returns the same instance, so chained calls all
         * change one map.
         */
        @NonNull
        public ActionGlobalDalvaZaFragment setFlags(int flags) {
            this.arguments.put("flags", flags);
            return this;
        }

        @Override
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            // Only the flags key is read here; unset flags become 0 in the Bundle.
            if (arguments.containsKey("flags")) {
                int flags = (int) arguments.get("flags");
                __result.putInt("flags", flags);
            } else {
                __result.putInt("flags", 0);
            }
            return __result;
        }

        @Override
        @IdRes
        public int getActionId() {
            // A fixed id from the generated R class; it is the same for every instance whatever
            // its arguments.
            return R.id.action_global_dalvaZaFragment;
        }

        @SuppressWarnings("unchecked")
        public int getFlags() {
            return (int) arguments.get("flags");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionGlobalDalvaZaFragment that = (ActionGlobalDalvaZaFragment) object;
            if (arguments.containsKey("flags") != that.arguments.containsKey("flags")) {
                return false;
            }
            if (getFlags() != that.getFlags()) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            // Two values go into the hash. For flags 0: 31 * 1 + 0 = 31, then 31 * 31 + actionId =
            // 961 + actionId.
            result = 31 * result + getFlags();
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // Output reads ActionGlobalDalvaZaFragment(actionId=N){flags=F}.
            return "ActionGlobalDalvaZaFragment(actionId=" + getActionId() + "){"
                    + "flags=" + getFlags()
                    + "}";
        }
    }

    /**
     * Action carrying three required arguments, paymentId, paymentUrl and paymentDirection, plus
     * the optional flags. Each setter for a required argument keeps the constructor's non-null
     * rule.
     */
    public static class ActionGlobalPaymentWebFragment implements NavDirections {
        private final HashMap arguments = new HashMap();

        /**
         * Checks and stores each argument in parameter order. A null makes it throw
         * IllegalArgumentException naming that argument, and because the constructor then fails,
         * the partly filled map is never visible outside.
         */
        private ActionGlobalPaymentWebFragment(@NonNull String paymentId,
                                               @NonNull String paymentUrl, @NonNull PaymentDirection paymentDirection) {
            if (paymentId == null) {
                throw new IllegalArgumentException("Argument \"paymentId\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("paymentId", paymentId);
            if (paymentUrl == null) {
                throw new IllegalArgumentException("Argument \"paymentUrl\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("paymentUrl", paymentUrl);
            if (paymentDirection == null) {
                throw new IllegalArgumentException("Argument \"paymentDirection\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("paymentDirection", paymentDirection);
        }

        /**
         * flags is the only argument here without a null check, since an int cannot be null; it
         * defaults to 0 in the Bundle.
         */
        @NonNull
        public ActionGlobalPaymentWebFragment setFlags(int flags) {
            this.arguments.put("flags", flags);
            return this;
        }

        /**
         * Repeats the constructor's null check, so paymentId can never be replaced by null after
         * construction.
         */
        @NonNull
        public ActionGlobalPaymentWebFragment setPaymentId(@NonNull String paymentId) {
            if (paymentId == null) {
                throw new IllegalArgumentException("Argument \"paymentId\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("paymentId", paymentId);
            return this;
        }

        /**
         * Same rule for paymentUrl: null is refused with IllegalArgumentException, and the
         * previous value stays because the put is never reached.
         */
        @NonNull
        public ActionGlobalPaymentWebFragment setPaymentUrl(@NonNull String paymentUrl) {
            if (paymentUrl == null) {
                throw new IllegalArgumentException("Argument \"paymentUrl\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("paymentUrl", paymentUrl);
            return this;
        }

        /**
         * Rejects null before writing, so the direction held in the map is always a real
         * PaymentDirection value.
         */
        @NonNull
        public ActionGlobalPaymentWebFragment setPaymentDirection(
                                                                  @NonNull PaymentDirection paymentDirection) {
            if (paymentDirection == null) {
                throw new IllegalArgumentException("Argument \"paymentDirection\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("paymentDirection", paymentDirection);
            return this;
        }

        @Override
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            // flags gets the 0 default. The three required keys below have no else branch because
            // the constructor always writes them.
            if (arguments.containsKey("flags")) {
                int flags = (int) arguments.get("flags");
                __result.putInt("flags", flags);
            } else {
                __result.putInt("flags", 0);
            }
            // Always true for this class, since construction either stored paymentId or threw.
            if (arguments.containsKey("paymentId")) {
                String paymentId = (String) arguments.get("paymentId");
                __result.putString("paymentId", paymentId);
            }
            if (arguments.containsKey("paymentUrl")) {
                String paymentUrl = (String) arguments.get("paymentUrl");
                __result.putString("paymentUrl", paymentUrl);
            }
            if (arguments.containsKey("paymentDirection")) {
                PaymentDirection paymentDirection = (PaymentDirection) arguments.get("paymentDirection");
                // isAssignableFrom tests the declared type PaymentDirection, not the runtime
                // value. If that type implements Parcelable, the value goes through putParcelable.
                // A null value also takes this branch, because Class.cast(null) returns null.
                if (Parcelable.class.isAssignableFrom(PaymentDirection.class) || paymentDirection == null) {
                    __result.putParcelable("paymentDirection", Parcelable.class.cast(paymentDirection));
                } else if (Serializable.class.isAssignableFrom(PaymentDirection.class)) {
                    __result.putSerializable("paymentDirection", Serializable.class.cast(paymentDirection));
                } else {
                    // Thrown only when the type is neither Parcelable nor Serializable.
                    // PaymentDirection constants are passed to putSerializable elsewhere in this
                    // file, so the type is Serializable and this branch is not taken for it.
                    throw new UnsupportedOperationException(PaymentDirection.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __result;
        }

        @Override
        @IdRes
        public int getActionId() {
            return R.id.action_global_paymentWebFragment;
        }

        @SuppressWarnings("unchecked")
        public int getFlags() {
            return (int) arguments.get("flags");
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getPaymentId() {
            // Returns the stored String. The constructor and setPaymentId both refuse null, so the
            // value here was checked on the way in.
            return (String) arguments.get("paymentId");
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getPaymentUrl() {
            return (String) arguments.get("paymentUrl");
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public PaymentDirection getPaymentDirection() {
            return (PaymentDirection) arguments.get("paymentDirection");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionGlobalPaymentWebFragment that = (ActionGlobalPaymentWebFragment) object;
            if (arguments.containsKey("flags") != that.arguments.containsKey("flags")) {
                return false;
            }
            if (getFlags() != that.getFlags()) {
                return false;
            }
            // Presence is checked before value for each argument in turn, and the first mismatch
            // ends the comparison.
            if (arguments.containsKey("paymentId") != that.arguments.containsKey("paymentId")) {
                return false;
            }
            // Null-safe comparison: calls equals when this side is non-null, and otherwise
            // requires the other side to be null too.
            if (getPaymentId() != null ? !getPaymentId().equals(that.getPaymentId()) : that.getPaymentId() != null) {
                return false;
            }
            if (arguments.containsKey("paymentUrl") != that.arguments.containsKey("paymentUrl")) {
                return false;
            }
            if (getPaymentUrl() != null ? !getPaymentUrl().equals(that.getPaymentUrl()) : that.getPaymentUrl() != null) {
                return false;
            }
            if (arguments.containsKey("paymentDirection") != that.arguments.containsKey("paymentDirection")) {
                return false;
            }
            // Compares directions with equals, so the result follows whatever equality
            // PaymentDirection defines.
            if (getPaymentDirection() != null ? !getPaymentDirection().equals(that.getPaymentDirection()) : that.getPaymentDirection() != null) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            // Folds in flags, paymentId, paymentUrl, paymentDirection and actionId in that order.
            // A null reference would add 0, and reordering these lines would change every hash
            // value.
            result = 31 * result + getFlags();
            result = 31 * result + (getPaymentId() != null ? getPaymentId().hashCode() : 0);
            result = 31 * result + (getPaymentUrl() != null ? getPaymentUrl().hashCode() : 0);
            result = 31 * result + (getPaymentDirection() != null ? getPaymentDirection().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // Lists the action id, then flags, paymentId, paymentUrl and paymentDirection, each
            // read through its getter.
            return "ActionGlobalPaymentWebFragment(actionId=" + getActionId() + "){"
                    + "flags=" + getFlags()
                    + ", paymentId=" + getPaymentId()
                    + ", paymentUrl=" + getPaymentUrl()
                    + ", paymentDirection=" + getPaymentDirection()
                    + "}";
        }
    }

    /**
     * Flags-only action tied to R.id.action_global_euroDriveFragment; it takes no constructor
     * arguments.
     */
    public static class ActionGlobalEuroDriveFragment implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ActionGlobalEuroDriveFragment() {
        }

        @NonNull
        public ActionGlobalEuroDriveFragment setFlags(int flags) {
            this.arguments.put("flags", flags);
            return this;
        }

        @Override
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            // Whether the key is present decides between the stored int and the fallback 0.
            if (arguments.containsKey("flags")) {
                int flags = (int) arguments.get("flags");
                __result.putInt("flags", flags);
            } else {
                __result.putInt("flags", 0);
            }
            return __result;
        }

        @Override
        @IdRes
        public int getActionId() {
            // Same constant on every call; equals and hashCode both include it.
            return R.id.action_global_euroDriveFragment;
        }

        @SuppressWarnings("unchecked")
        public int getFlags() {
            return (int) arguments.get("flags");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionGlobalEuroDriveFragment that = (ActionGlobalEuroDriveFragment) object;
            // A key written on one side but not the other is enough to make the two actions
            // unequal, whatever the values.
            if (arguments.containsKey("flags") != that.arguments.containsKey("flags")) {
                return false;
            }
            if (getFlags() != that.getFlags()) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            // For flags 5: 31 + 5 = 36, then 36 * 31 + actionId = 1116 + actionId.
            result = 31 * result + getFlags();
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // Output reads ActionGlobalEuroDriveFragment(actionId=N){flags=F}.
            return "ActionGlobalEuroDriveFragment(actionId=" + getActionId() + "){"
                    + "flags=" + getFlags()
                    + "}";
        }
    }

    /**
     * Flags-only action for R.id.action_global_favouritesFragment, built through
     * actionGlobalFavouritesFragment.
     */
    public static class ActionGlobalFavouritesFragment implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ActionGlobalFavouritesFragment() {
        }

        /**
         * The int is autoboxed to an Integer before it goes into the raw map.
         */
        @NonNull
        public ActionGlobalFavouritesFragment setFlags(int flags) {
            this.arguments.put("flags", flags);
            return this;
        }

        @Override
        @NonNull
        public Bundle getArguments() {
            // Built new each time from the map's current contents, so a setFlags call between two
            // getArguments calls shows up only in the second Bundle.
            Bundle __result = new Bundle();
            if (arguments.containsKey("flags")) {
                int flags = (int) arguments.get("flags");
                __result.putInt("flags", flags);
            } else {
                __result.putInt("flags", 0);
            }
            return __result;
        }

        @Override
        @IdRes
        public int getActionId() {
            // Reports the favourites action id; no argument affects it.
            return R.id.action_global_favouritesFragment;
        }

        @SuppressWarnings("unchecked")
        public int getFlags() {
            return (int) arguments.get("flags");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionGlobalFavouritesFragment that = (ActionGlobalFavouritesFragment) object;
            if (arguments.containsKey("flags") != that.arguments.containsKey("flags")) {
                return false;
            }
            if (getFlags() != that.getFlags()) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            // For flags 1: 32 after the first step and 992 + actionId after the second.
            result = 31 * result + getFlags();
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // For flags 1 this gives ActionGlobalFavouritesFragment(actionId=N){flags=1}.
            return "ActionGlobalFavouritesFragment(actionId=" + getActionId() + "){"
                    + "flags=" + getFlags()
                    + "}";
        }
    }

    /**
     * Flags-only action that resolves through R.id.action_global_screensFragment.
     */
    public static class ActionGlobalScreensFragment implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ActionGlobalScreensFragment() {
        }

        @NonNull
        public ActionGlobalScreensFragment setFlags(int flags) {
            this.arguments.put("flags", flags);
            return this;
        }

        @Override
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            // Falls back to 0 only when the key is missing; an explicit setFlags(0) produces the
            // same Bundle entry.
            if (arguments.containsKey("flags")) {
                int flags = (int) arguments.get("flags");
                __result.putInt("flags", flags);
            } else {
                __result.putInt("flags", 0);
            }
            return __result;
        }

        @Override
        @IdRes
        public int getActionId() {
            return R.id.action_global_screensFragment;
        }

        @SuppressWarnings("unchecked")
        public int getFlags() {
            // Unboxes the Integer kept in the map, which is whatever setFlags last stored.
            return (int) arguments.get("flags");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            // The getClass check just above guarantees this cast succeeds.
            ActionGlobalScreensFragment that = (ActionGlobalScreensFragment) object;
            if (arguments.containsKey("flags") != that.arguments.containsKey("flags")) {
                return false;
            }
            if (getFlags() != that.getFlags()) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            // For flags 3: 34 after the first step and 1054 + actionId after the second.
            result = 31 * result + getFlags();
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // The action id comes first, then the flags value inside braces.
            return "ActionGlobalScreensFragment(actionId=" + getActionId() + "){"
                    + "flags=" + getFlags()
                    + "}";
        }
    }

    /**
     * Action that carries a required long matchId, a nullable MatchMeta and the optional flags.
     */
    public static class ActionGlobalMatchFragment implements NavDirections {
        private final HashMap arguments = new HashMap();

        /**
         * matchId is autoboxed to a Long. matchMeta is stored even when null, so after
         * construction both keys are always in the map.
         */
        private ActionGlobalMatchFragment(long matchId, @Nullable MatchMeta matchMeta) {
            this.arguments.put("matchId", matchId);
            this.arguments.put("matchMeta", matchMeta);
        }

        /**
         * Replaces the stored matchId. The new long is boxed the same way, so getMatchId and
         * getArguments keep working unchanged.
         */
        @NonNull
        public ActionGlobalMatchFragment setMatchId(long matchId) {
            this.arguments.put("matchId", matchId);
            return this;
        }

        /**
         * Accepts null, which keeps the key present with a null value instead of removing it.
         */
        @NonNull
        public ActionGlobalMatchFragment setMatchMeta(@Nullable MatchMeta matchMeta) {
            this.arguments.put("matchMeta", matchMeta);
            return this;
        }

        /**
         * Adds the optional flags entry; without it the Bundle gets 0.
         */
        @NonNull
        public ActionGlobalMatchFragment setFlags(int flags) {
            this.arguments.put("flags", flags);
            return this;
        }

        @Override
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            // Always true after construction; putLong keeps all 64 bits of the id.
            if (arguments.containsKey("matchId")) {
                // The stored value is a Long, so the cast to long unboxes it.
                long matchId = (long) arguments.get("matchId");
                __result.putLong("matchId", matchId);
            }
            if (arguments.containsKey("matchMeta")) {
                MatchMeta matchMeta = (MatchMeta) arguments.get("matchMeta");
                // The Parcelable test uses the declared MatchMeta type. A null matchMeta also
                // takes this branch and is written as a null Parcelable entry, so the destination
                // finds the key with no value.
                if (Parcelable.class.isAssignableFrom(MatchMeta.class) || matchMeta == null) {
                    __result.putParcelable("matchMeta", Parcelable.class.cast(matchMeta));
                } else if (Serializable.class.isAssignableFrom(MatchMeta.class)) {
                    __result.putSerializable("matchMeta", Serializable.class.cast(matchMeta));
                } else {
                    // Raised when the Bundle is built, not when the action is created, so a type
                    // problem shows up only when navigation asks for the arguments.
                    throw new UnsupportedOperationException(MatchMeta.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            // flags is written after the other two and defaults to 0; the order of puts does not
            // matter for lookup by key.
            if (arguments.containsKey("flags")) {
                int flags = (int) arguments.get("flags");
                __result.putInt("flags", flags);
            } else {
                __result.putInt("flags", 0);
            }
            return __result;
        }

        @Override
        @IdRes
        public int getActionId() {
            return R.id.action_global_matchFragment;
        }

        @SuppressWarnings("unchecked")
        public long getMatchId() {
            return (long) arguments.get("matchId");
        }

        @SuppressWarnings("unchecked")
        @Nullable
        public MatchMeta getMatchMeta() {
            // May return null, either from the factory call or from setMatchMeta(null).
            return (MatchMeta) arguments.get("matchMeta");
        }

        @SuppressWarnings("unchecked")
        public int getFlags() {
            return (int) arguments.get("flags");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionGlobalMatchFragment that = (ActionGlobalMatchFragment) object;
            if (arguments.containsKey("matchId") != that.arguments.containsKey("matchId")) {
                return false;
            }
            // The unboxed longs are compared with !=, so equal ids match even when boxed into
            // different Long objects.
            if (getMatchId() != that.getMatchId()) {
                return false;
            }
            if (arguments.containsKey("matchMeta") != that.arguments.containsKey("matchMeta")) {
                return false;
            }
            // Uses MatchMeta.equals; if MatchMeta does not override it, only the same instance
            // compares equal.
            if (getMatchMeta() != null ? !getMatchMeta().equals(that.getMatchMeta()) : that.getMatchMeta() != null) {
                return false;
            }
            if (arguments.containsKey("flags") != that.arguments.containsKey("flags")) {
                return false;
            }
            if (getFlags() != that.getFlags()) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            // Folds the upper 32 bits of matchId into the lower 32, the same fold Long.hashCode
            // uses. matchId 5 gives 5, while matchId 4294967296 (2 to the 32nd) gives 1.
            result = 31 * result + (int) (getMatchId() ^ (getMatchId() >>> 32));
            result = 31 * result + (getMatchMeta() != null ? getMatchMeta().hashCode() : 0);
            result = 31 * result + getFlags();
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // Lists matchId, matchMeta and flags after the action id. matchMeta prints through its
            // own toString, or as null.
            return "ActionGlobalMatchFragment(actionId=" + getActionId() + "){"
                    + "matchId=" + getMatchId()
                    + ", matchMeta=" + getMatchMeta()
                    + ", flags=" + getFlags()
                    + "}";
        }
    }

    /**
     * Flags-only action for R.id.action_global_othersFragment.
     */
    public static class ActionGlobalOthersFragment implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ActionGlobalOthersFragment() {
        }

        @NonNull
        public ActionGlobalOthersFragment setFlags(int flags) {
            this.arguments.put("flags", flags);
            return this;
        }

        @Override
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            // A missing key means 0 in the Bundle; any stored int passes through unchanged,
            // negatives included.
            if (arguments.containsKey("flags")) {
                int flags = (int) arguments.get("flags");
                __result.putInt("flags", flags);
            } else {
                __result.putInt("flags", 0);
            }
            return __result;
        }

        @Override
        @IdRes
        public int getActionId() {
            // Fixed id; two instances of this class always report the same value here.
            return R.id.action_global_othersFragment;
        }

        @SuppressWarnings("unchecked")
        public int getFlags() {
            return (int) arguments.get("flags");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionGlobalOthersFragment that = (ActionGlobalOthersFragment) object;
            if (arguments.containsKey("flags") != that.arguments.containsKey("flags")) {
                return false;
            }
            if (getFlags() != that.getFlags()) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            // For flags -1: 31 - 1 = 30, then 30 * 31 + actionId = 930 + actionId.
            result = 31 * result + getFlags();
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // Output reads ActionGlobalOthersFragment(actionId=N){flags=F}.
            return "ActionGlobalOthersFragment(actionId=" + getActionId() + "){"
                    + "flags=" + getFlags()
                    + "}";
        }
    }

    /**
     * Flags-only action reached through R.id.action_global_securityInfoFragment.
     */
    public static class ActionGlobalSecurityInfoFragment implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ActionGlobalSecurityInfoFragment() {
        }

        /**
         * Returns this, so the call can be chained straight onto
         * actionGlobalSecurityInfoFragment().
         */
        @NonNull
        public ActionGlobalSecurityInfoFragment setFlags(int flags) {
            this.arguments.put("flags", flags);
            return this;
        }

        @Override
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("flags")) {
                int flags = (int) arguments.get("flags");
                __result.putInt("flags", flags);
            } else {
                __result.putInt("flags", 0);
            }
            return __result;
        }

        @Override
        @IdRes
        public int getActionId() {
            return R.id.action_global_securityInfoFragment;
        }

        @SuppressWarnings("unchecked")
        public int getFlags() {
            // Reads the map entry directly; the default of 0 exists only in the Bundle that
            // getArguments builds.
            return (int) arguments.get("flags");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionGlobalSecurityInfoFragment that = (ActionGlobalSecurityInfoFragment) object;
            if (arguments.containsKey("flags") != that.arguments.containsKey("flags")) {
                return false;
            }
            if (getFlags() != that.getFlags()) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            // For flags 10: 41 after the first step and 1271 + actionId after the second.
            result = 31 * result + getFlags();
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionGlobalSecurityInfoFragment(actionId=" + getActionId() + "){"
                    + "flags=" + getFlags()
                    + "}";
        }
    }

    /**
     * Flags-only action for R.id.action_global_changePasswordFragment; it passes no other data to
     * its destination.
     */
    public static class ActionGlobalChangePasswordFragment implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ActionGlobalChangePasswordFragment() {
        }

        @NonNull
        public ActionGlobalChangePasswordFragment setFlags(int flags) {
            this.arguments.put("flags", flags);
            return this;
        }

        @Override
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            // The containsKey guard separates a value that was stored on purpose from the fallback
            // 0.
            if (arguments.containsKey("flags")) {
                int flags = (int) arguments.get("flags");
                __result.putInt("flags", flags);
            } else {
                __result.putInt("flags", 0);
            }
            return __result;
        }

        @Override
        @IdRes
        public int getActionId() {
            return R.id.action_global_changePasswordFragment;
        }

        @SuppressWarnings("unchecked")
        public int getFlags() {
            return (int) arguments.get("flags");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionGlobalChangePasswordFragment that = (ActionGlobalChangePasswordFragment) object;
            // Both sides must agree on whether flags was set before their values are compared.
            if (arguments.containsKey("flags") != that.arguments.containsKey("flags")) {
                return false;
            }
            if (getFlags() != that.getFlags()) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            // For flags 7: 38, then 1178 + actionId.
            result = 31 * result + getFlags();
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionGlobalChangePasswordFragment(actionId=" + getActionId() + "){"
                    + "flags=" + getFlags()
                    + "}";
        }
    }

    /**
     * Flags-only action that resolves through R.id.action_global_forceUpdateFragment.
     */
    public static class ActionGlobalForceUpdateFragment implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ActionGlobalForceUpdateFragment() {
        }

        /**
         * The only way to set the flags value; calling it again overwrites the earlier int.
         */
        @NonNull
        public ActionGlobalForceUpdateFragment setFlags(int flags) {
            this.arguments.put("flags", flags);
            return this;
        }

        @Override
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("flags")) {
                int flags = (int) arguments.get("flags");
                __result.putInt("flags", flags);
            } else {
                __result.putInt("flags", 0);
            }
            return __result;
        }

        @Override
        @IdRes
        public int getActionId() {
            // Constant for the class, so every instance reports the same id whatever its
            // arguments.
            return R.id.action_global_forceUpdateFragment;
        }

        @SuppressWarnings("unchecked")
        public int getFlags() {
            return (int) arguments.get("flags");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionGlobalForceUpdateFragment that = (ActionGlobalForceUpdateFragment) object;
            if (arguments.containsKey("flags") != that.arguments.containsKey("flags")) {
                return false;
            }
            if (getFlags() != that.getFlags()) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            // For flags 8: 39, then 1209 + actionId.
            result = 31 * result + getFlags();
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionGlobalForceUpdateFragment(actionId=" + getActionId() + "){"
                    + "flags=" + getFlags()
                    + "}";
        }
    }

    /**
     * Flags-only action for R.id.action_global_settingsProxyFragment.
     */
    public static class ActionGlobalSettingsProxyFragment implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ActionGlobalSettingsProxyFragment() {
        }

        @NonNull
        public ActionGlobalSettingsProxyFragment setFlags(int flags) {
            this.arguments.put("flags", flags);
            return this;
        }

        @Override
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            // Unset flags still produce an int entry of 0, so the destination never finds the key
            // missing.
            if (arguments.containsKey("flags")) {
                int flags = (int) arguments.get("flags");
                __result.putInt("flags", flags);
            } else {
                __result.putInt("flags", 0);
            }
            return __result;
        }

        @Override
        @IdRes
        public int getActionId() {
            return R.id.action_global_settingsProxyFragment;
        }

        @SuppressWarnings("unchecked")
        public int getFlags() {
            return (int) arguments.get("flags");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            // A null argument returns false here before any cast or getter call.
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionGlobalSettingsProxyFragment that = (ActionGlobalSettingsProxyFragment) object;
            if (arguments.containsKey("flags") != that.arguments.containsKey("flags")) {
                return false;
            }
            if (getFlags() != that.getFlags()) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            // For flags 6: 37, then 1147 + actionId.
            result = 31 * result + getFlags();
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionGlobalSettingsProxyFragment(actionId=" + getActionId() + "){"
                    + "flags=" + getFlags()
                    + "}";
        }
    }

    /**
     * Flags-only action behind R.id.action_global_emailInfoFragment.
     */
    public static class ActionGlobalEmailInfoFragment implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ActionGlobalEmailInfoFragment() {
        }

        /**
         * Writes into this instance's own map; other actions from the same factory are unaffected.
         */
        @NonNull
        public ActionGlobalEmailInfoFragment setFlags(int flags) {
            this.arguments.put("flags", flags);
            return this;
        }

        @Override
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("flags")) {
                int flags = (int) arguments.get("flags");
                __result.putInt("flags", flags);
            } else {
                __result.putInt("flags", 0);
            }
            return __result;
        }

        @Override
        @IdRes
        public int getActionId() {
            return R.id.action_global_emailInfoFragment;
        }

        @SuppressWarnings("unchecked")
        public int getFlags() {
            return (int) arguments.get("flags");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionGlobalEmailInfoFragment that = (ActionGlobalEmailInfoFragment) object;
            if (arguments.containsKey("flags") != that.arguments.containsKey("flags")) {
                return false;
            }
            // Compares the unboxed ints with !=, so two separately boxed equal values still match.
            if (getFlags() != that.getFlags()) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            // For flags 9: 40, then 1240 + actionId.
            result = 31 * result + getFlags();
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionGlobalEmailInfoFragment(actionId=" + getActionId() + "){"
                    + "flags=" + getFlags()
                    + "}";
        }
    }

    /**
     * Flags-only action that targets R.id.action_global_setEmailFragment.
     */
    public static class ActionGlobalSetEmailFragment implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ActionGlobalSetEmailFragment() {
        }

        @NonNull
        public ActionGlobalSetEmailFragment setFlags(int flags) {
            this.arguments.put("flags", flags);
            return this;
        }

        @Override
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            // Reads the map once per call, so the Bundle reflects the last setFlags made before
            // this call.
            if (arguments.containsKey("flags")) {
                int flags = (int) arguments.get("flags");
                __result.putInt("flags", flags);
            } else {
                __result.putInt("flags", 0);
            }
            return __result;
        }

        @Override
        @IdRes
        public int getActionId() {
            // The id is fixed at compile time through the generated R class.
            return R.id.action_global_setEmailFragment;
        }

        @SuppressWarnings("unchecked")
        public int getFlags() {
            return (int) arguments.get("flags");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionGlobalSetEmailFragment that = (ActionGlobalSetEmailFragment) object;
            if (arguments.containsKey("flags") != that.arguments.containsKey("flags")) {
                return false;
            }
            if (getFlags() != that.getFlags()) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            // For flags 4: 35, then 1085 + actionId.
            result = 31 * result + getFlags();
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionGlobalSetEmailFragment(actionId=" + getActionId() + "){"
                    + "flags=" + getFlags()
                    + "}";
        }
    }

    /**
     * Flags-only action for R.id.action_global_changeEmailFragment.
     */
    public static class ActionGlobalChangeEmailFragment implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ActionGlobalChangeEmailFragment() {
        }

        @NonNull
        public ActionGlobalChangeEmailFragment setFlags(int flags) {
            this.arguments.put("flags", flags);
            return this;
        }

        @Override
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            // When the key is present, its Integer is unboxed and copied; otherwise 0 is written.
            if (arguments.containsKey("flags")) {
                int flags = (int) arguments.get("flags");
                __result.putInt("flags", flags);
            } else {
                __result.putInt("flags", 0);
            }
            return __result;
        }

        @Override
        @IdRes
        public int getActionId() {
            return R.id.action_global_changeEmailFragment;
        }

        @SuppressWarnings("unchecked")
        public int getFlags() {
            return (int) arguments.get("flags");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionGlobalChangeEmailFragment that = (ActionGlobalChangeEmailFragment) object;
            // Key presence first, value second: setFlags(0) on only one side still counts as a
            // difference.
            if (arguments.containsKey("flags") != that.arguments.containsKey("flags")) {
                return false;
            }
            if (getFlags() != that.getFlags()) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            // For flags 16: 47, then 1457 + actionId.
            result = 31 * result + getFlags();
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionGlobalChangeEmailFragment(actionId=" + getActionId() + "){"
                    + "flags=" + getFlags()
                    + "}";
        }
    }

    /**
     * Flags-only action that resolves through R.id.action_global_verifyEmailFragment.
     */
    public static class ActionGlobalVerifyEmailFragment implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ActionGlobalVerifyEmailFragment() {
        }

        /**
         * Autoboxes the int and replaces any earlier entry under flags.
         */
        @NonNull
        public ActionGlobalVerifyEmailFragment setFlags(int flags) {
            this.arguments.put("flags", flags);
            return this;
        }

        @Override
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("flags")) {
                int flags = (int) arguments.get("flags");
                __result.putInt("flags", flags);
            } else {
                __result.putInt("flags", 0);
            }
            return __result;
        }

        @Override
        @IdRes
        public int getActionId() {
            return R.id.action_global_verifyEmailFragment;
        }

        @SuppressWarnings("unchecked")
        public int getFlags() {
            return (int) arguments.get("flags");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            // The getClass() comparison rejects any object of another class, and the null test
            // rejects null.
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionGlobalVerifyEmailFragment that = (ActionGlobalVerifyEmailFragment) object;
            if (arguments.containsKey("flags") != that.arguments.containsKey("flags")) {
                return false;
            }
            if (getFlags() != that.getFlags()) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            // For flags 11: 42, then 1302 + actionId.
            result = 31 * result + getFlags();
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionGlobalVerifyEmailFragment(actionId=" + getActionId() + "){"
                    + "flags=" + getFlags()
                    + "}";
        }
    }

    /**
     * Flags-only action for R.id.action_global_appearanceFragment.
     */
    public static class ActionGlobalAppearanceFragment implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ActionGlobalAppearanceFragment() {
        }

        @NonNull
        public ActionGlobalAppearanceFragment setFlags(int flags) {
            this.arguments.put("flags", flags);
            return this;
        }

        @Override
        @NonNull
        public Bundle getArguments() {
            // Writes a single key, flags, holding either the stored int or 0.
            Bundle __result = new Bundle();
            if (arguments.containsKey("flags")) {
                int flags = (int) arguments.get("flags");
                __result.putInt("flags", flags);
            } else {
                __result.putInt("flags", 0);
            }
            return __result;
        }

        @Override
        @IdRes
        public int getActionId() {
            return R.id.action_global_appearanceFragment;
        }

        @SuppressWarnings("unchecked")
        public int getFlags() {
            // Returns the last value passed to setFlags, unboxed from the map.
            return (int) arguments.get("flags");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionGlobalAppearanceFragment that = (ActionGlobalAppearanceFragment) object;
            if (arguments.containsKey("flags") != that.arguments.containsKey("flags")) {
                return false;
            }
            if (getFlags() != that.getFlags()) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            // For flags 12: 43, then 1333 + actionId.
            result = 31 * result + getFlags();
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionGlobalAppearanceFragment(actionId=" + getActionId() + "){"
                    + "flags=" + getFlags()
                    + "}";
        }
    }

    /**
     * Flags-only action tied to R.id.action_global_selectLanguageFragment.
     */
    public static class ActionGlobalSelectLanguageFragment implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ActionGlobalSelectLanguageFragment() {
        }

        @NonNull
        public ActionGlobalSelectLanguageFragment setFlags(int flags) {
            this.arguments.put("flags", flags);
            return this;
        }

        @Override
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            // Keeps the Bundle shape fixed: the flags key is present whether or not it was set.
            if (arguments.containsKey("flags")) {
                int flags = (int) arguments.get("flags");
                __result.putInt("flags", flags);
            } else {
                __result.putInt("flags", 0);
            }
            return __result;
        }

        @Override
        @IdRes
        public int getActionId() {
            return R.id.action_global_selectLanguageFragment;
        }

        @SuppressWarnings("unchecked")
        public int getFlags() {
            return (int) arguments.get("flags");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionGlobalSelectLanguageFragment that = (ActionGlobalSelectLanguageFragment) object;
            if (arguments.containsKey("flags") != that.arguments.containsKey("flags")) {
                return false;
            }
            // Reached only when both sides agree on whether flags is present.
            if (getFlags() != that.getFlags()) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            // For flags 13: 44, then 1364 + actionId.
            result = 31 * result + getFlags();
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionGlobalSelectLanguageFragment(actionId=" + getActionId() + "){"
                    + "flags=" + getFlags()
                    + "}";
        }
    }

    /**
     * Flags-only action for R.id.action_global_lineSportsFragment.
     */
    public static class ActionGlobalLineSportsFragment implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ActionGlobalLineSportsFragment() {
        }

        /**
         * Returns the same instance, so the value set here is what a later getArguments call
         * copies.
         */
        @NonNull
        public ActionGlobalLineSportsFragment setFlags(int flags) {
            this.arguments.put("flags", flags);
            return this;
        }

        @Override
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("flags")) {
                int flags = (int) arguments.get("flags");
                __result.putInt("flags", flags);
            } else {
                __result.putInt("flags", 0);
            }
            return __result;
        }

        @Override
        @IdRes
        public int getActionId() {
            return R.id.action_global_lineSportsFragment;
        }

        @SuppressWarnings("unchecked")
        public int getFlags() {
            return (int) arguments.get("flags");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionGlobalLineSportsFragment that = (ActionGlobalLineSportsFragment) object;
            if (arguments.containsKey("flags") != that.arguments.containsKey("flags")) {
                return false;
            }
            if (getFlags() != that.getFlags()) {
                return false;
            }
            // Both sides report the same constant once the class check has passed.
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            // For flags 14: 45, then 1395 + actionId.
            result = 31 * result + getFlags();
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionGlobalLineSportsFragment(actionId=" + getActionId() + "){"
                    + "flags=" + getFlags()
                    + "}";
        }
    }

    /**
     * Flags-only action that resolves through R.id.action_global_historyFragment.
     */
    public static class ActionGlobalHistoryFragment implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ActionGlobalHistoryFragment() {
        }

        @NonNull
        public ActionGlobalHistoryFragment setFlags(int flags) {
            this.arguments.put("flags", flags);
            return this;
        }

        @Override
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            // The 0 fallback applies only to a missing key; stored values, 0 included, are copied
            // as they are.
            if (arguments.containsKey("flags")) {
                int flags = (int) arguments.get("flags");
                __result.putInt("flags", flags);
            } else {
                __result.putInt("flags", 0);
            }
            return __result;
        }

        @Override
        @IdRes
        public int getActionId() {
            return R.id.action_global_historyFragment;
        }

        @SuppressWarnings("unchecked")
        public int getFlags() {
            // Reads the boxed value under flags and unboxes it on return.
            return (int) arguments.get("flags");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionGlobalHistoryFragment that = (ActionGlobalHistoryFragment) object;
            if (arguments.containsKey("flags") != that.arguments.containsKey("flags")) {
                return false;
            }
            if (getFlags() != that.getFlags()) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            // For flags 15: 46, then 1426 + actionId.
            result = 31 * result + getFlags();
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionGlobalHistoryFragment(actionId=" + getActionId() + "){"
                    + "flags=" + getFlags()
                    + "}";
        }
    }

    /**
     * Flags-only action for R.id.action_global_settingsFragment.
     */
    public static class ActionGlobalSettingsFragment implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ActionGlobalSettingsFragment() {
        }

        @NonNull
        public ActionGlobalSettingsFragment setFlags(int flags) {
            this.arguments.put("flags", flags);
            return this;
        }

        @Override
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            // Each call copies the map's current flags into a new Bundle.
            if (arguments.containsKey("flags")) {
                int flags = (int) arguments.get("flags");
                __result.putInt("flags", flags);
            } else {
                __result.putInt("flags", 0);
            }
            return __result;
        }

        @Override
        @IdRes
        public int getActionId() {
            return R.id.action_global_settingsFragment;
        }

        @SuppressWarnings("unchecked")
        public int getFlags() {
            return (int) arguments.get("flags");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionGlobalSettingsFragment that = (ActionGlobalSettingsFragment) object;
            // Unequal as soon as one side has flags and the other does not.
            if (arguments.containsKey("flags") != that.arguments.containsKey("flags")) {
                return false;
            }
            if (getFlags() != that.getFlags()) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            // For flags 20: 51, then 1581 + actionId.
            result = 31 * result + getFlags();
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionGlobalSettingsFragment(actionId=" + getActionId() + "){"
                    + "flags=" + getFlags()
                    + "}";
        }
    }

    /**
     * Flags-only action bound to R.id.action_global_resultsFragment.
     */
    public static class ActionGlobalResultsFragment implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ActionGlobalResultsFragment() {
        }

        /**
         * Stores an Integer and overwrites it if called again.
         */
        @NonNull
        public ActionGlobalResultsFragment setFlags(int flags) {
            this.arguments.put("flags", flags);
            return this;
        }

        @Override
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            // The Bundle entry is always an int, whether it was stored or defaulted.
            if (arguments.containsKey("flags")) {
                int flags = (int) arguments.get("flags");
                __result.putInt("flags", flags);
            } else {
                __result.putInt("flags", 0);
            }
            return __result;
        }

        @Override
        @IdRes
        public int getActionId() {
            return R.id.action_global_resultsFragment;
        }

        @SuppressWarnings("unchecked")
        public int getFlags() {
            return (int) arguments.get("flags");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionGlobalResultsFragment that = (ActionGlobalResultsFragment) object;
            if (arguments.containsKey("flags") != that.arguments.containsKey("flags")) {
                return false;
            }
            if (getFlags() != that.getFlags()) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            // For flags 100: 131, then 4061 + actionId.
            result = 31 * result + getFlags();
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionGlobalResultsFragment(actionId=" + getActionId() + "){"
                    + "flags=" + getFlags()
                    + "}";
        }
    }

    /**
     * Action with two optional arguments, a nullable promocode string and flags; neither is needed
     * at construction.
     */
    public static class ActionGlobalPromotionsFragment implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ActionGlobalPromotionsFragment() {
        }

        /**
         * Accepts and stores null. A stored null still counts as present, so getArguments then
         * writes null under promocode instead of the default literal.
         */
        @NonNull
        public ActionGlobalPromotionsFragment setPromocode(@Nullable String promocode) {
            this.arguments.put("promocode", promocode);
            return this;
        }

        @NonNull
        public ActionGlobalPromotionsFragment setFlags(int flags) {
            this.arguments.put("flags", flags);
            return this;
        }

        @Override
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            // containsKey, not a null test, decides the branch, so the default is used only when
            // setPromocode was never called.
            if (arguments.containsKey("promocode")) {
                String promocode = (String) arguments.get("promocode");
                __result.putString("promocode", promocode);
            } else {
                // The default keeps a String under promocode in every Bundle this action builds
                // unless a null was stored.
                __result.putString("promocode", "");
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
        @IdRes
        public int getActionId() {
            return R.id.action_global_promotionsFragment;
        }

        @SuppressWarnings("unchecked")
        @Nullable
        public String getPromocode() {
            // Returns null both when promocode was never set and when it was set to null. Only key
            // presence, which equals checks, tells these apart.
            return (String) arguments.get("promocode");
        }

        @SuppressWarnings("unchecked")
        public int getFlags() {
            return (int) arguments.get("flags");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionGlobalPromotionsFragment that = (ActionGlobalPromotionsFragment) object;
            if (arguments.containsKey("promocode") != that.arguments.containsKey("promocode")) {
                return false;
            }
            // Null-safe String comparison of the two promocode values.
            if (getPromocode() != null ? !getPromocode().equals(that.getPromocode()) : that.getPromocode() != null) {
                return false;
            }
            if (arguments.containsKey("flags") != that.arguments.containsKey("flags")) {
                return false;
            }
            if (getFlags() != that.getFlags()) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            // A null or unset promocode adds 0; otherwise its String hash goes in first, before
            // flags and actionId.
            result = 31 * result + (getPromocode() != null ? getPromocode().hashCode() : 0);
            result = 31 * result + getFlags();
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // Prints promocode as null when it is unset, although the Bundle would carry the
            // default literal.
            return "ActionGlobalPromotionsFragment(actionId=" + getActionId() + "){"
                    + "promocode=" + getPromocode()
                    + ", flags=" + getFlags()
                    + "}";
        }
    }

    /**
     * Flags-only action for R.id.action_global_cyberGamesFragment.
     */
    public static class ActionGlobalCyberGamesFragment implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ActionGlobalCyberGamesFragment() {
        }

        @NonNull
        public ActionGlobalCyberGamesFragment setFlags(int flags) {
            this.arguments.put("flags", flags);
            return this;
        }

        @Override
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            // A missing key gives 0, and a present key gives its stored int.
            if (arguments.containsKey("flags")) {
                int flags = (int) arguments.get("flags");
                __result.putInt("flags", flags);
            } else {
                __result.putInt("flags", 0);
            }
            return __result;
        }

        @Override
        @IdRes
        public int getActionId() {
            return R.id.action_global_cyberGamesFragment;
        }

        @SuppressWarnings("unchecked")
        public int getFlags() {
            return (int) arguments.get("flags");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionGlobalCyberGamesFragment that = (ActionGlobalCyberGamesFragment) object;
            if (arguments.containsKey("flags") != that.arguments.containsKey("flags")) {
                return false;
            }
            if (getFlags() != that.getFlags()) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            // For flags 21: 52, then 1612 + actionId.
            result = 31 * result + getFlags();
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionGlobalCyberGamesFragment(actionId=" + getActionId() + "){"
                    + "flags=" + getFlags()
                    + "}";
        }
    }

    /**
     * Flags-only action whose id is R.id.action_global_balanceFragmentBackToRoot. It is a separate
     * class from the plain balance action, so getClass() keeps instances of the two from ever
     * being equal.
     */
    public static class ActionGlobalBalanceFragmentBackToRoot implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ActionGlobalBalanceFragmentBackToRoot() {
        }

        @NonNull
        public ActionGlobalBalanceFragmentBackToRoot setFlags(int flags) {
            this.arguments.put("flags", flags);
            return this;
        }

        @Override
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("flags")) {
                int flags = (int) arguments.get("flags");
                __result.putInt("flags", flags);
            } else {
                __result.putInt("flags", 0);
            }
            return __result;
        }

        @Override
        @IdRes
        public int getActionId() {
            // This id, not any argument, is what sets it apart from ActionGlobalBalanceFragment.
            return R.id.action_global_balanceFragmentBackToRoot;
        }

        @SuppressWarnings("unchecked")
        public int getFlags() {
            return (int) arguments.get("flags");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionGlobalBalanceFragmentBackToRoot that = (ActionGlobalBalanceFragmentBackToRoot) object;
            if (arguments.containsKey("flags") != that.arguments.containsKey("flags")) {
                return false;
            }
            if (getFlags() != that.getFlags()) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            // For flags 22: 53, then 1643 + actionId.
            result = 31 * result + getFlags();
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionGlobalBalanceFragmentBackToRoot(actionId=" + getActionId() + "){"
                    + "flags=" + getFlags()
                    + "}";
        }
    }

    /**
     * Flags-only action for R.id.action_global_balanceFragment.
     */
    public static class ActionGlobalBalanceFragment implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ActionGlobalBalanceFragment() {
        }

        @NonNull
        public ActionGlobalBalanceFragment setFlags(int flags) {
            this.arguments.put("flags", flags);
            return this;
        }

        @Override
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            // 0 is written when setFlags was never used.
            if (arguments.containsKey("flags")) {
                int flags = (int) arguments.get("flags");
                __result.putInt("flags", flags);
            } else {
                __result.putInt("flags", 0);
            }
            return __result;
        }

        @Override
        @IdRes
        public int getActionId() {
            return R.id.action_global_balanceFragment;
        }

        @SuppressWarnings("unchecked")
        public int getFlags() {
            return (int) arguments.get("flags");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionGlobalBalanceFragment that = (ActionGlobalBalanceFragment) object;
            // Presence must match before the values are compared.
            if (arguments.containsKey("flags") != that.arguments.containsKey("flags")) {
                return false;
            }
            if (getFlags() != that.getFlags()) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            // For flags 30: 61, then 1891 + actionId.
            result = 31 * result + getFlags();
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionGlobalBalanceFragment(actionId=" + getActionId() + "){"
                    + "flags=" + getFlags()
                    + "}";
        }
    }

    /**
     * Flags-only action for R.id.action_global_liveMatchesFragment.
     */
    public static class ActionGlobalLiveMatchesFragment implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ActionGlobalLiveMatchesFragment() {
        }

        @NonNull
        public ActionGlobalLiveMatchesFragment setFlags(int flags) {
            this.arguments.put("flags", flags);
            return this;
        }

        @Override
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            // The Bundle gets the stored int, or 0.
            if (arguments.containsKey("flags")) {
                int flags = (int) arguments.get("flags");
                __result.putInt("flags", flags);
            } else {
                __result.putInt("flags", 0);
            }
            return __result;
        }

        @Override
        @IdRes
        public int getActionId() {
            return R.id.action_global_liveMatchesFragment;
        }

        @SuppressWarnings("unchecked")
        public int getFlags() {
            return (int) arguments.get("flags");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionGlobalLiveMatchesFragment that = (ActionGlobalLiveMatchesFragment) object;
            if (arguments.containsKey("flags") != that.arguments.containsKey("flags")) {
                return false;
            }
            if (getFlags() != that.getFlags()) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            // For flags 31: 62, then 1922 + actionId.
            result = 31 * result + getFlags();
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionGlobalLiveMatchesFragment(actionId=" + getActionId() + "){"
                    + "flags=" + getFlags()
                    + "}";
        }
    }

    /**
     * Action with three arguments: an int titleResId, a nullable url and flags. Only url is set at
     * construction.
     */
    public static class ActionGlobalWebViewFragment implements NavDirections {
        private final HashMap arguments = new HashMap();

        /**
         * Stores url even when it is null, so the url key is present from the start.
         */
        private ActionGlobalWebViewFragment(@Nullable String url) {
            this.arguments.put("url", url);
        }

        /**
         * titleResId is an int, boxed into the map; if this is never called, the Bundle gets 0
         * under titleResId.
         */
        @NonNull
        public ActionGlobalWebViewFragment setTitleResId(int titleResId) {
            this.arguments.put("titleResId", titleResId);
            return this;
        }

        /**
         * Null is accepted and replaces any earlier url while keeping the key present.
         */
        @NonNull
        public ActionGlobalWebViewFragment setUrl(@Nullable String url) {
            this.arguments.put("url", url);
            return this;
        }

        @NonNull
        public ActionGlobalWebViewFragment setFlags(int flags) {
            this.arguments.put("flags", flags);
            return this;
        }

        @Override
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            // An unset titleResId becomes 0 in the Bundle.
            if (arguments.containsKey("titleResId")) {
                int titleResId = (int) arguments.get("titleResId");
                __result.putInt("titleResId", titleResId);
            } else {
                __result.putInt("titleResId", 0);
            }
            // No else branch: url was stored at construction, so this guard always passes, and a
            // null url is written as a null String entry.
            if (arguments.containsKey("url")) {
                String url = (String) arguments.get("url");
                __result.putString("url", url);
            }
            // flags is written last, with the usual 0 fallback.
            if (arguments.containsKey("flags")) {
                int flags = (int) arguments.get("flags");
                __result.putInt("flags", flags);
            } else {
                __result.putInt("flags", 0);
            }
            return __result;
        }

        @Override
        @IdRes
        public int getActionId() {
            return R.id.action_global_webViewFragment;
        }

        /**
         * Reads from the map; the 0 default applies only inside getArguments.
         */
        @SuppressWarnings("unchecked")
        public int getTitleResId() {
            return (int) arguments.get("titleResId");
        }

        @SuppressWarnings("unchecked")
        @Nullable
        public String getUrl() {
            return (String) arguments.get("url");
        }

        @SuppressWarnings("unchecked")
        public int getFlags() {
            return (int) arguments.get("flags");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionGlobalWebViewFragment that = (ActionGlobalWebViewFragment) object;
            // Presence and value are compared for each argument in the order titleResId, url,
            // flags.
            if (arguments.containsKey("titleResId") != that.arguments.containsKey("titleResId")) {
                return false;
            }
            if (getTitleResId() != that.getTitleResId()) {
                return false;
            }
            if (arguments.containsKey("url") != that.arguments.containsKey("url")) {
                return false;
            }
            // Null-safe url comparison, under which two null urls are equal.
            if (getUrl() != null ? !getUrl().equals(that.getUrl()) : that.getUrl() != null) {
                return false;
            }
            if (arguments.containsKey("flags") != that.arguments.containsKey("flags")) {
                return false;
            }
            if (getFlags() != that.getFlags()) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            // Folds titleResId, url, flags and actionId in that order. With titleResId 0, a null
            // url and flags 0: 31, then 961, then 29791, then 923521 + actionId.
            result = 31 * result + getTitleResId();
            result = 31 * result + (getUrl() != null ? getUrl().hashCode() : 0);
            result = 31 * result + getFlags();
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // Lists titleResId, url and flags after the action id.
            return "ActionGlobalWebViewFragment(actionId=" + getActionId() + "){"
                    + "titleResId=" + getTitleResId()
                    + ", url=" + getUrl()
                    + ", flags=" + getFlags()
                    + "}";
        }
    }

    /**
     * Action with an optional PaymentDirection and flags. When the direction is never set, the
     * Bundle carries PaymentDirection.WITHDRAWAL.
     */
    public static class ActionGlobalWithdrawalPaymentsFragment implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ActionGlobalWithdrawalPaymentsFragment() {
        }

        @NonNull
        public ActionGlobalWithdrawalPaymentsFragment setFlags(int flags) {
            this.arguments.put("flags", flags);
            return this;
        }

        /**
         * Refuses null with IllegalArgumentException, so the map never holds a null direction.
         */
        @NonNull
        public ActionGlobalWithdrawalPaymentsFragment setPaymentDirection(
                                                                          @NonNull PaymentDirection paymentDirection) {
            if (paymentDirection == null) {
                throw new IllegalArgumentException("Argument \"paymentDirection\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("paymentDirection", paymentDirection);
            return this;
        }

        @Override
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("flags")) {
                int flags = (int) arguments.get("flags");
                __result.putInt("flags", flags);
            } else {
                __result.putInt("flags", 0);
            }
            // A stored direction goes through the same Parcelable-or-Serializable test as the
            // other object arguments.
            if (arguments.containsKey("paymentDirection")) {
                PaymentDirection paymentDirection = (PaymentDirection) arguments.get("paymentDirection");
                if (Parcelable.class.isAssignableFrom(PaymentDirection.class) || paymentDirection == null) {
                    __result.putParcelable("paymentDirection", Parcelable.class.cast(paymentDirection));
                } else if (Serializable.class.isAssignableFrom(PaymentDirection.class)) {
                    __result.putSerializable("paymentDirection", Serializable.class.cast(paymentDirection));
                } else {
                    throw new UnsupportedOperationException(PaymentDirection.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                // The default is written directly with putSerializable, skipping the type test;
                // this compiles only because PaymentDirection is Serializable.
                __result.putSerializable("paymentDirection", PaymentDirection.WITHDRAWAL);
            }
            return __result;
        }

        @Override
        @IdRes
        public int getActionId() {
            return R.id.action_global_withdrawalPaymentsFragment;
        }

        @SuppressWarnings("unchecked")
        public int getFlags() {
            return (int) arguments.get("flags");
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public PaymentDirection getPaymentDirection() {
            // Returns what setPaymentDirection stored; the WITHDRAWAL default exists only in the
            // Bundle.
            return (PaymentDirection) arguments.get("paymentDirection");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionGlobalWithdrawalPaymentsFragment that = (ActionGlobalWithdrawalPaymentsFragment) object;
            if (arguments.containsKey("flags") != that.arguments.containsKey("flags")) {
                return false;
            }
            if (getFlags() != that.getFlags()) {
                return false;
            }
            // An action given setPaymentDirection(PaymentDirection.WITHDRAWAL) and one left unset
            // build matching Bundles, yet they differ here by key presence.
            if (arguments.containsKey("paymentDirection") != that.arguments.containsKey("paymentDirection")) {
                return false;
            }
            if (getPaymentDirection() != null ? !getPaymentDirection().equals(that.getPaymentDirection()) : that.getPaymentDirection() != null) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + getFlags();
            // The direction hash sits between flags and actionId; an unset direction adds 0.
            result = 31 * result + (getPaymentDirection() != null ? getPaymentDirection().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionGlobalWithdrawalPaymentsFragment(actionId=" + getActionId() + "){"
                    + "flags=" + getFlags()
                    + ", paymentDirection=" + getPaymentDirection()
                    + "}";
        }
    }

    /**
     * Same layout as the withdrawal action, but it defaults to PaymentDirection.DEPOSIT and
     * reports its own action id.
     */
    public static class ActionGlobalDepositPaymentsFragment implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ActionGlobalDepositPaymentsFragment() {
        }

        @NonNull
        public ActionGlobalDepositPaymentsFragment setFlags(int flags) {
            this.arguments.put("flags", flags);
            return this;
        }

        /**
         * Null is refused before the put, leaving any earlier direction in place.
         */
        @NonNull
        public ActionGlobalDepositPaymentsFragment setPaymentDirection(
                                                                       @NonNull PaymentDirection paymentDirection) {
            if (paymentDirection == null) {
                throw new IllegalArgumentException("Argument \"paymentDirection\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("paymentDirection", paymentDirection);
            return this;
        }

        @Override
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("flags")) {
                int flags = (int) arguments.get("flags");
                __result.putInt("flags", flags);
            } else {
                __result.putInt("flags", 0);
            }
            // An explicit direction, even PaymentDirection.DEPOSIT itself, is written through the
            // type test rather than the default branch.
            if (arguments.containsKey("paymentDirection")) {
                PaymentDirection paymentDirection = (PaymentDirection) arguments.get("paymentDirection");
                if (Parcelable.class.isAssignableFrom(PaymentDirection.class) || paymentDirection == null) {
                    __result.putParcelable("paymentDirection", Parcelable.class.cast(paymentDirection));
                } else if (Serializable.class.isAssignableFrom(PaymentDirection.class)) {
                    __result.putSerializable("paymentDirection", Serializable.class.cast(paymentDirection));
                } else {
                    throw new UnsupportedOperationException(PaymentDirection.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                // This default branch is taken only when setPaymentDirection was never called.
                __result.putSerializable("paymentDirection", PaymentDirection.DEPOSIT);
            }
            return __result;
        }

        @Override
        @IdRes
        public int getActionId() {
            return R.id.action_global_depositPaymentsFragment;
        }

        @SuppressWarnings("unchecked")
        public int getFlags() {
            return (int) arguments.get("flags");
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public PaymentDirection getPaymentDirection() {
            return (PaymentDirection) arguments.get("paymentDirection");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionGlobalDepositPaymentsFragment that = (ActionGlobalDepositPaymentsFragment) object;
            if (arguments.containsKey("flags") != that.arguments.containsKey("flags")) {
                return false;
            }
            if (getFlags() != that.getFlags()) {
                return false;
            }
            if (arguments.containsKey("paymentDirection") != that.arguments.containsKey("paymentDirection")) {
                return false;
            }
            // Directions are compared with equals, so identical constants match.
            if (getPaymentDirection() != null ? !getPaymentDirection().equals(that.getPaymentDirection()) : that.getPaymentDirection() != null) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + getFlags();
            // Folds flags, the direction hash and actionId in that order.
            result = 31 * result + (getPaymentDirection() != null ? getPaymentDirection().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionGlobalDepositPaymentsFragment(actionId=" + getActionId() + "){"
                    + "flags=" + getFlags()
                    + ", paymentDirection=" + getPaymentDirection()
                    + "}";
        }
    }

    /**
     * Action carrying a required Message and the optional flags.
     */
    public static class ActionGlobalNotificationReadFragment implements NavDirections {
        private final HashMap arguments = new HashMap();

        /**
         * Checks message before storing it, so a constructed instance always has a non-null
         * message entry.
         */
        private ActionGlobalNotificationReadFragment(@NonNull Message message) {
            if (message == null) {
                throw new IllegalArgumentException("Argument \"message\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("message", message);
        }

        /**
         * Keeps the non-null rule after construction; a null leaves the previous message untouched
         * because the exception comes first.
         */
        @NonNull
        public ActionGlobalNotificationReadFragment setMessage(@NonNull Message message) {
            if (message == null) {
                throw new IllegalArgumentException("Argument \"message\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("message", message);
            return this;
        }

        @NonNull
        public ActionGlobalNotificationReadFragment setFlags(int flags) {
            this.arguments.put("flags", flags);
            return this;
        }

        @Override
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("message")) {
                Message message = (Message) arguments.get("message");
                // Tests the declared Message type: Parcelable types use putParcelable, then
                // Serializable types use putSerializable.
                if (Parcelable.class.isAssignableFrom(Message.class) || message == null) {
                    __result.putParcelable("message", Parcelable.class.cast(message));
                } else if (Serializable.class.isAssignableFrom(Message.class)) {
                    __result.putSerializable("message", Serializable.class.cast(message));
                } else {
                    // Raised while the Bundle is built, so for a Message type that is neither, the
                    // action could still be constructed and would fail only when navigation reads
                    // its arguments.
                    throw new UnsupportedOperationException(Message.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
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
        @IdRes
        public int getActionId() {
            return R.id.action_global_notificationReadFragment;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public Message getMessage() {
            return (Message) arguments.get("message");
        }

        @SuppressWarnings("unchecked")
        public int getFlags() {
            return (int) arguments.get("flags");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionGlobalNotificationReadFragment that = (ActionGlobalNotificationReadFragment) object;
            if (arguments.containsKey("message") != that.arguments.containsKey("message")) {
                return false;
            }
            // Relies on Message.equals, which means identity if Message does not override it.
            if (getMessage() != null ? !getMessage().equals(that.getMessage()) : that.getMessage() != null) {
                return false;
            }
            if (arguments.containsKey("flags") != that.arguments.containsKey("flags")) {
                return false;
            }
            if (getFlags() != that.getFlags()) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            // Message hash first, then flags and actionId.
            result = 31 * result + (getMessage() != null ? getMessage().hashCode() : 0);
            result = 31 * result + getFlags();
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // Prints the message through its own toString.
            return "ActionGlobalNotificationReadFragment(actionId=" + getActionId() + "){"
                    + "message=" + getMessage()
                    + ", flags=" + getFlags()
                    + "}";
        }
    }

    /**
     * Action carrying sportId, sportName, champId and initialLineType, all required, plus the
     * optional flags.
     */
    public static class ActionGlobalLineMatchesFragment implements NavDirections {
        private final HashMap arguments = new HashMap();

        /**
         * Stores sportId before checking sportName. If sportName is null, the throw happens there,
         * and champId and initialLineType are never looked at; since the constructor fails, none
         * of this partial state leaves it.
         */
        private ActionGlobalLineMatchesFragment(int sportId, @NonNull String sportName,
                                                long champId, @NonNull LineType initialLineType) {
            this.arguments.put("sportId", sportId);
            if (sportName == null) {
                throw new IllegalArgumentException("Argument \"sportName\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("sportName", sportName);
            this.arguments.put("champId", champId);
            if (initialLineType == null) {
                throw new IllegalArgumentException("Argument \"initialLineType\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("initialLineType", initialLineType);
        }

        /**
         * Replaces sportId; it is an int, so no null check is needed.
         */
        @NonNull
        public ActionGlobalLineMatchesFragment setSportId(int sportId) {
            this.arguments.put("sportId", sportId);
            return this;
        }

        /**
         * The null check matches the constructor's, keeping sportName non-null for the whole life
         * of the action.
         */
        @NonNull
        public ActionGlobalLineMatchesFragment setSportName(@NonNull String sportName) {
            if (sportName == null) {
                throw new IllegalArgumentException("Argument \"sportName\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("sportName", sportName);
            return this;
        }

        /**
         * champId is a long boxed to a Long, so getChampId and getArguments cast it back with
         * (long).
         */
        @NonNull
        public ActionGlobalLineMatchesFragment setChampId(long champId) {
            this.arguments.put("champId", champId);
            return this;
        }

        /**
         * Refuses null with IllegalArgumentException before writing.
         */
        @NonNull
        public ActionGlobalLineMatchesFragment setInitialLineType(
                                                                  @NonNull LineType initialLineType) {
            if (initialLineType == null) {
                throw new IllegalArgumentException("Argument \"initialLineType\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("initialLineType", initialLineType);
            return this;
        }

        @NonNull
        public ActionGlobalLineMatchesFragment setFlags(int flags) {
            this.arguments.put("flags", flags);
            return this;
        }

        @Override
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            // The constructor writes all four required keys, so these guards always pass and only
            // flags has a fallback.
            if (arguments.containsKey("sportId")) {
                int sportId = (int) arguments.get("sportId");
                __result.putInt("sportId", sportId);
            }
            if (arguments.containsKey("sportName")) {
                String sportName = (String) arguments.get("sportName");
                __result.putString("sportName", sportName);
            }
            if (arguments.containsKey("champId")) {
                // putLong keeps the full 64-bit champId.
                long champId = (long) arguments.get("champId");
                __result.putLong("champId", champId);
            }
            if (arguments.containsKey("initialLineType")) {
                LineType initialLineType = (LineType) arguments.get("initialLineType");
                // Declared-type test for LineType: Parcelable first, then Serializable, otherwise
                // UnsupportedOperationException when the Bundle is built.
                if (Parcelable.class.isAssignableFrom(LineType.class) || initialLineType == null) {
                    __result.putParcelable("initialLineType", Parcelable.class.cast(initialLineType));
                } else if (Serializable.class.isAssignableFrom(LineType.class)) {
                    __result.putSerializable("initialLineType", Serializable.class.cast(initialLineType));
                } else {
                    throw new UnsupportedOperationException(LineType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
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
        @IdRes
        public int getActionId() {
            return R.id.action_global_lineMatchesFragment;
        }

        @SuppressWarnings("unchecked")
        public int getSportId() {
            return (int) arguments.get("sportId");
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getSportName() {
            return (String) arguments.get("sportName");
        }

        @SuppressWarnings("unchecked")
        public long getChampId() {
            return (long) arguments.get("champId");
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public LineType getInitialLineType() {
            return (LineType) arguments.get("initialLineType");
        }

        @SuppressWarnings("unchecked")
        public int getFlags() {
            return (int) arguments.get("flags");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionGlobalLineMatchesFragment that = (ActionGlobalLineMatchesFragment) object;
            if (arguments.containsKey("sportId") != that.arguments.containsKey("sportId")) {
                return false;
            }
            if (getSportId() != that.getSportId()) {
                return false;
            }
            if (arguments.containsKey("sportName") != that.arguments.containsKey("sportName")) {
                return false;
            }
            if (getSportName() != null ? !getSportName().equals(that.getSportName()) : that.getSportName() != null) {
                return false;
            }
            if (arguments.containsKey("champId") != that.arguments.containsKey("champId")) {
                return false;
            }
            // The longs are compared after unboxing.
            if (getChampId() != that.getChampId()) {
                return false;
            }
            if (arguments.containsKey("initialLineType") != that.arguments.containsKey("initialLineType")) {
                return false;
            }
            if (getInitialLineType() != null ? !getInitialLineType().equals(that.getInitialLineType()) : that.getInitialLineType() != null) {
                return false;
            }
            if (arguments.containsKey("flags") != that.arguments.containsKey("flags")) {
                return false;
            }
            if (getFlags() != that.getFlags()) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + getSportId();
            result = 31 * result + (getSportName() != null ? getSportName().hashCode() : 0);
            // Same 64-bit fold as Long.hashCode: champId 7 gives 7, and champId -1 gives 0 because
            // its upper and lower halves are identical and cancel out.
            result = 31 * result + (int) (getChampId() ^ (getChampId() >>> 32));
            result = 31 * result + (getInitialLineType() != null ? getInitialLineType().hashCode() : 0);
            result = 31 * result + getFlags();
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // Lists the four required arguments and flags after the action id.
            return "ActionGlobalLineMatchesFragment(actionId=" + getActionId() + "){"
                    + "sportId=" + getSportId()
                    + ", sportName=" + getSportName()
                    + ", champId=" + getChampId()
                    + ", initialLineType=" + getInitialLineType()
                    + ", flags=" + getFlags()
                    + "}";
        }
    }

    /**
     * Flags-only action for R.id.action_global_velriTixFragment.
     */
    public static class ActionGlobalVelriTixFragment implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ActionGlobalVelriTixFragment() {
        }

        @NonNull
        public ActionGlobalVelriTixFragment setFlags(int flags) {
            this.arguments.put("flags", flags);
            return this;
        }

        @Override
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            // 0 is used when flags is unset.
            if (arguments.containsKey("flags")) {
                int flags = (int) arguments.get("flags");
                __result.putInt("flags", flags);
            } else {
                __result.putInt("flags", 0);
            }
            return __result;
        }

        @Override
        @IdRes
        public int getActionId() {
            return R.id.action_global_velriTixFragment;
        }

        @SuppressWarnings("unchecked")
        public int getFlags() {
            return (int) arguments.get("flags");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionGlobalVelriTixFragment that = (ActionGlobalVelriTixFragment) object;
            if (arguments.containsKey("flags") != that.arguments.containsKey("flags")) {
                return false;
            }
            if (getFlags() != that.getFlags()) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            // For flags 40: 71, then 2201 + actionId.
            result = 31 * result + getFlags();
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionGlobalVelriTixFragment(actionId=" + getActionId() + "){"
                    + "flags=" + getFlags()
                    + "}";
        }
    }

    /**
     * Flags-only action for R.id.action_global_secretFragment.
     */
    public static class ActionGlobalSecretFragment implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ActionGlobalSecretFragment() {
        }

        @NonNull
        public ActionGlobalSecretFragment setFlags(int flags) {
            this.arguments.put("flags", flags);
            return this;
        }

        @Override
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            // Writes the stored int, or 0.
            if (arguments.containsKey("flags")) {
                int flags = (int) arguments.get("flags");
                __result.putInt("flags", flags);
            } else {
                __result.putInt("flags", 0);
            }
            return __result;
        }

        @Override
        @IdRes
        public int getActionId() {
            return R.id.action_global_secretFragment;
        }

        @SuppressWarnings("unchecked")
        public int getFlags() {
            return (int) arguments.get("flags");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionGlobalSecretFragment that = (ActionGlobalSecretFragment) object;
            if (arguments.containsKey("flags") != that.arguments.containsKey("flags")) {
                return false;
            }
            if (getFlags() != that.getFlags()) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            // For flags 50: 81, then 2511 + actionId.
            result = 31 * result + getFlags();
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionGlobalSecretFragment(actionId=" + getActionId() + "){"
                    + "flags=" + getFlags()
                    + "}";
        }
    }

    /**
     * Action whose id, title and flags are all optional. getArguments gives 0 for id and flags and
     * a default literal for title when they are unset.
     */
    public static class ActionGlobalBonusInfoFragment implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ActionGlobalBonusInfoFragment() {
        }

        /**
         * Stores an int argument under the key id; it is separate from the value getActionId
         * returns.
         */
        @NonNull
        public ActionGlobalBonusInfoFragment setId(int id) {
            this.arguments.put("id", id);
            return this;
        }

        /**
         * Null titles are refused, so a stored title is always a String.
         */
        @NonNull
        public ActionGlobalBonusInfoFragment setTitle(@NonNull String title) {
            if (title == null) {
                throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("title", title);
            return this;
        }

        @NonNull
        public ActionGlobalBonusInfoFragment setFlags(int flags) {
            this.arguments.put("flags", flags);
            return this;
        }

        @Override
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            // An unset id becomes 0.
            if (arguments.containsKey("id")) {
                int id = (int) arguments.get("id");
                __result.putInt("id", id);
            } else {
                __result.putInt("id", 0);
            }
            // An unset title becomes the default literal, so the Bundle always has a String under
            // title.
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
        @IdRes
        public int getActionId() {
            return R.id.action_global_bonusInfoFragment;
        }

        @SuppressWarnings("unchecked")
        public int getId() {
            // Reads only the map, not the defaults applied in getArguments.
            return (int) arguments.get("id");
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getTitle() {
            return (String) arguments.get("title");
        }

        @SuppressWarnings("unchecked")
        public int getFlags() {
            return (int) arguments.get("flags");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionGlobalBonusInfoFragment that = (ActionGlobalBonusInfoFragment) object;
            // Presence, then value, for each of id, title and flags in turn.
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
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            // With id 2, title unset and flags 0: 33, then 1023, then 31713, then 983103 +
            // actionId.
            result = 31 * result + getId();
            result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
            result = 31 * result + getFlags();
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // Lists id, title and flags after the action id; an unset title prints as null.
            return "ActionGlobalBonusInfoFragment(actionId=" + getActionId() + "){"
                    + "id=" + getId()
                    + ", title=" + getTitle()
                    + ", flags=" + getFlags()
                    + "}";
        }
    }

    /**
     * Flags-only action for R.id.action_global_sportGamesTvFragment.
     */
    public static class ActionGlobalSportGamesTvFragment implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ActionGlobalSportGamesTvFragment() {
        }

        @NonNull
        public ActionGlobalSportGamesTvFragment setFlags(int flags) {
            this.arguments.put("flags", flags);
            return this;
        }

        @Override
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            // A missing key produces the 0 fallback.
            if (arguments.containsKey("flags")) {
                int flags = (int) arguments.get("flags");
                __result.putInt("flags", flags);
            } else {
                __result.putInt("flags", 0);
            }
            return __result;
        }

        @Override
        @IdRes
        public int getActionId() {
            return R.id.action_global_sportGamesTvFragment;
        }

        @SuppressWarnings("unchecked")
        public int getFlags() {
            return (int) arguments.get("flags");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionGlobalSportGamesTvFragment that = (ActionGlobalSportGamesTvFragment) object;
            if (arguments.containsKey("flags") != that.arguments.containsKey("flags")) {
                return false;
            }
            if (getFlags() != that.getFlags()) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            // For flags 60: 91, then 2821 + actionId.
            result = 31 * result + getFlags();
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionGlobalSportGamesTvFragment(actionId=" + getActionId() + "){"
                    + "flags=" + getFlags()
                    + "}";
        }
    }
}
