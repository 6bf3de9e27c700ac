/*
 * Binds three side-by-side stake slots, left, middle and right. Each slot has a background view, a
 * lock icon, a name text, a progress bar, a value background view and a value text. bind searches
 * the root's children for these eighteen IDs through ViewBindings.findChildViewById, in fixed
 * left, middle, right order, nesting each check inside the previous one. It builds the binding
 * only when the innermost check passes. The root is kept as a plain View and never cast, and
 * getRoot returns it unchanged.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBindings;

import com.welteza.app.kz.R;

import androidx.viewbinding.ViewBinding;

/**
 * Fields are final and set once by the constructor. The eighteen slot views are grouped by slot,
 * six per slot, in the same order that the constructor and bind use.
 */
public final class StakeRowsBinding implements ViewBinding {

    /**
     * Whatever view bind received. No cast is applied, so any View type is stored, but the lookups
     * succeed only if it is a ViewGroup holding these children.
     */
    @NonNull
    public final View rootView;

    /**
     * Background views are plain View, so any widget kind can sit under these IDs. The lock icons,
     * texts and progress bars are cast and must match their declared types.
     */
    @NonNull
    public final View leftStakeBackground;

    @NonNull
    public final AppCompatImageView leftStakeLockIcon;

    @NonNull
    public final AppCompatTextView leftStakeNameText;

    @NonNull
    public final ProgressBar leftStakeProgress;

    @NonNull
    public final View leftStakeValueBackground;

    @NonNull
    public final AppCompatTextView leftStakeValueText;

    /**
     * The middle slot's fields mirror the left slot's six in the same order.
     */
    @NonNull
    public final View middleStakeBackground;

    @NonNull
    public final AppCompatImageView middleStakeLockIcon;

    @NonNull
    public final AppCompatTextView middleStakeNameText;

    @NonNull
    public final ProgressBar middleStakeProgress;

    @NonNull
    public final View middleStakeValueBackground;

    @NonNull
    public final AppCompatTextView middleStakeValueText;

    /**
     * The right slot's fields are the same six again, in the same order. All three slots are
     * required; none is optional.
     */
    @NonNull
    public final View rightStakeBackground;

    @NonNull
    public final AppCompatImageView rightStakeLockIcon;

    @NonNull
    public final AppCompatTextView rightStakeNameText;

    @NonNull
    public final ProgressBar rightStakeProgress;

    @NonNull
    public final View rightStakeValueBackground;

    @NonNull
    public final AppCompatTextView rightStakeValueText;

    /**
     * Nineteen parameters: the root, then six per slot in left, middle, right order. Same-typed
     * arguments, such as the three name texts, can be swapped with no compile error, so keep this
     * order when calling.
     */
    public StakeRowsBinding(@NonNull View rootView, @NonNull View leftStakeBackground, @NonNull AppCompatImageView leftStakeLockIcon, @NonNull AppCompatTextView leftStakeNameText, @NonNull ProgressBar leftStakeProgress, @NonNull View leftStakeValueBackground, @NonNull AppCompatTextView leftStakeValueText, @NonNull View middleStakeBackground, @NonNull AppCompatImageView middleStakeLockIcon, @NonNull AppCompatTextView middleStakeNameText, @NonNull ProgressBar middleStakeProgress, @NonNull View middleStakeValueBackground, @NonNull AppCompatTextView middleStakeValueText, @NonNull View rightStakeBackground, @NonNull AppCompatImageView rightStakeLockIcon, @NonNull AppCompatTextView rightStakeNameText, @NonNull ProgressBar rightStakeProgress, @NonNull View rightStakeValueBackground, @NonNull AppCompatTextView rightStakeValueText) {
        this.rootView = rootView;
        this.leftStakeBackground = leftStakeBackground;
        this.leftStakeLockIcon = leftStakeLockIcon;
        this.leftStakeNameText = leftStakeNameText;
        this.leftStakeProgress = leftStakeProgress;
        this.leftStakeValueBackground = leftStakeValueBackground;
        this.leftStakeValueText = leftStakeValueText;
        this.middleStakeBackground = middleStakeBackground;
        this.middleStakeLockIcon = middleStakeLockIcon;
        this.middleStakeNameText = middleStakeNameText;
        this.middleStakeProgress = middleStakeProgress;
        this.middleStakeValueBackground = middleStakeValueBackground;
        this.middleStakeValueText = middleStakeValueText;
        this.rightStakeBackground = rightStakeBackground;
        this.rightStakeLockIcon = rightStakeLockIcon;
        this.rightStakeNameText = rightStakeNameText;
        this.rightStakeProgress = rightStakeProgress;
        this.rightStakeValueBackground = rightStakeValueBackground;
        this.rightStakeValueText = rightStakeValueText;
    }

    // Finds every child view by ID; throws naming the first one that is missing.
    @NonNull
    public static StakeRowsBinding bind(@NonNull View rootView) {
        // id starts at the first ID and is advanced just before each lookup, so whenever a check
        // fails it names that view. Example: the left and middle slots are complete but
        // right_stake_lock_image_view is absent. Thirteen lookups succeed, then id becomes that
        // lock ID and the check fails. Control then falls out through every closing brace to the
        // throw below.
        int id = R.id.left_stake_background_view;
        // findChildViewById looks among the root's children, not at the root itself, and returns
        // null when rootView is not a ViewGroup. In that case this first check fails and the
        // message names left_stake_background_view.
        View leftStakeBackground = ViewBindings.findChildViewById(rootView, id);
        if (leftStakeBackground != null) {
            id = R.id.left_stake_lock_image_view;
            // Casting null is allowed in Java, so a missing view still reaches the null check
            // below. A present view of another type throws ClassCastException here instead.
            AppCompatImageView leftStakeLockIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (leftStakeLockIcon != null) {
                id = R.id.left_stake_name_text_view;
                AppCompatTextView leftStakeNameText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                if (leftStakeNameText != null) {
                    id = R.id.left_stake_progress_bar;
                    ProgressBar leftStakeProgress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
                    if (leftStakeProgress != null) {
                        id = R.id.left_stake_value_background_view;
                        View leftStakeValueBackground = ViewBindings.findChildViewById(rootView, id);
                        if (leftStakeValueBackground != null) {
                            id = R.id.left_stake_value_text_view;
                            AppCompatTextView leftStakeValueText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                            if (leftStakeValueText != null) {
                                // The middle slot is looked up only once all six left views exist;
                                // its lookups repeat the left pattern with middle IDs.
                                id = R.id.middle_stake_background_view;
                                View middleStakeBackground = ViewBindings.findChildViewById(rootView, id);
                                if (middleStakeBackground != null) {
                                    id = R.id.middle_stake_lock_image_view;
                                    AppCompatImageView middleStakeLockIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                                    if (middleStakeLockIcon != null) {
                                        id = R.id.middle_stake_name_text_view;
                                        AppCompatTextView middleStakeNameText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                        if (middleStakeNameText != null) {
                                            id = R.id.middle_stake_progress_bar;
                                            ProgressBar middleStakeProgress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
                                            if (middleStakeProgress != null) {
                                                id = R.id.middle_stake_value_background_view;
                                                View middleStakeValueBackground = ViewBindings.findChildViewById(rootView, id);
                                                if (middleStakeValueBackground != null) {
                                                    id = R.id.middle_stake_value_text_view;
                                                    AppCompatTextView middleStakeValueText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                    if (middleStakeValueText != null) {
                                                        // The right slot holds the last six lookups;
                                                        // reaching here means twelve views were already
                                                        // found.
                                                        id = R.id.right_stake_background_view;
                                                        View rightStakeBackground = ViewBindings.findChildViewById(rootView, id);
                                                        if (rightStakeBackground != null) {
                                                            id = R.id.right_stake_lock_image_view;
                                                            AppCompatImageView rightStakeLockIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                                                            if (rightStakeLockIcon != null) {
                                                                id = R.id.right_stake_name_text_view;
                                                                AppCompatTextView rightStakeNameText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                                if (rightStakeNameText != null) {
                                                                    id = R.id.right_stake_progress_bar;
                                                                    ProgressBar rightStakeProgress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
                                                                    if (rightStakeProgress != null) {
                                                                        id = R.id.right_stake_value_background_view;
                                                                        View rightStakeValueBackground = ViewBindings.findChildViewById(rootView, id);
                                                                        if (rightStakeValueBackground != null) {
                                                                            id = R.id.right_stake_value_text_view;
                                                                            AppCompatTextView rightStakeValueText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                                            if (rightStakeValueText != null) {
                                                                                // Only this innermost branch returns. Every other
                                                                                // path leaves the nested ifs with id naming the
                                                                                // failed lookup.
                                                                                return new StakeRowsBinding(rootView, leftStakeBackground, leftStakeLockIcon, leftStakeNameText, leftStakeProgress, leftStakeValueBackground, leftStakeValueText, middleStakeBackground, middleStakeLockIcon, middleStakeNameText, middleStakeProgress, middleStakeValueBackground, middleStakeValueText, rightStakeBackground, rightStakeLockIcon, rightStakeNameText, rightStakeProgress, rightStakeValueBackground, rightStakeValueText);
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a null lookup, since success returns above. getResourceName turns the
        // numeric id into its package:id/name form.
        String missingId = rootView.getResources().getResourceName(id);
        // Every missing view is reported as a NullPointerException, so callers can tell which slot
        // failed only from the message text.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Returns the root given to bind, as a plain View.
     */
    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }
}
