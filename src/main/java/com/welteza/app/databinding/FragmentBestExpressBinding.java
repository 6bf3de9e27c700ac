/*
 * Inflates or takes the fragment_best_express view tree and pulls eighteen child views out of it
 * by id, keeping each in a public final field next to the FrameLayout root. Both inflate overloads
 * end in bind, which is the only caller of the private constructor. bind looks up each id in turn,
 * and the first missing one makes it leave the labelled block and throw. A finished instance holds
 * only references into the view tree it was given and changes nothing in that tree, so its fields
 * stay fixed for its lifetime.
 */
package com.welteza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.welteza.app.R;

/**
 * Holds the nineteen views of the fragment_best_express layout, plus its FrameLayout root. bind
 * constructs an instance only after every lookup succeeds, so every field is non-null.
 */
public final class FragmentBestExpressBinding implements ViewBinding {
    /**
     * Returned by getRoot. It is the same object as dalvaZaRoot, because both come from casts of
     * the one rootView argument to bind.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * Found under best_express_appbar. It is the first lookup in bind, so if it is missing the
     * error names it, even when later views are missing too.
     */
    @NonNull
    public final AppBarLayout bestExpressAppbar;

    /**
     * findViewById searches the whole tree, so this view may sit at any depth under the root. bind
     * does not check where it sits.
     */
    @NonNull
    public final CoordinatorLayout bestExpressCoordinatorLayout;

    /**
     * Only the view is stored. bind sets no adapter or layout manager on it, so the caller must do
     * that before the list can show anything.
     */
    @NonNull
    public final RecyclerView bestExpressLeadersList;

    /**
     * bind does not check that this card and bestExpressMyActionButtonContent are nested in each
     * other. Each is found on its own by id.
     */
    @NonNull
    public final CardView bestExpressMyActionButton;

    /**
     * Must be a ConstraintLayout or a subclass. A plain ViewGroup under this id makes the
     * assignment in bind throw ClassCastException.
     */
    @NonNull
    public final ConstraintLayout bestExpressMyActionButtonContent;

    /**
     * This field and the next three text views are found one after another in bind. Their text is
     * not set here, so they show whatever the layout gives until the caller writes to them.
     */
    @NonNull
    public final AppCompatTextView bestExpressMyActionCoeff;

    @NonNull
    public final AppCompatTextView bestExpressMyActionMyPlace;

    @NonNull
    public final AppCompatTextView bestExpressMyActionNumber;

    @NonNull
    public final AppCompatTextView bestExpressMyActionPrize;

    /**
     * Looked up just before bestExpressPrizeFundValue, so if both are missing only this label is
     * named.
     */
    @NonNull
    public final AppCompatTextView bestExpressPrizeFundLabel;

    /**
     * The last text view found before the barrier and the root cast.
     */
    @NonNull
    public final AppCompatTextView bestExpressPrizeFundValue;

    /**
     * A ConstraintLayout Barrier is still a View with an id, so findViewById returns it like any
     * other view. It must be present or bind fails.
     */
    @NonNull
    public final Barrier bestExpressRightBarrier;

    /**
     * The same object as rootView, stored under the layout's root field name.
     */
    @NonNull
    public final FrameLayout dalvaZaRoot;

    /**
     * Found only after the root has been cast, so it is looked up only when the root really is a
     * FrameLayout.
     */
    @NonNull
    public final AppCompatTextView bestExpressRoundDateLabel;

    /**
     * Paired with bestExpressRoundDateLabel. Both must be present or bind throws.
     */
    @NonNull
    public final AppCompatTextView bestExpressRoundDateValue;

    /**
     * The binding attaches no click listeners, so clicks on this button do nothing until the
     * caller adds one.
     */
    @NonNull
    public final AppCompatButton bestExpressRulesButton;

    /**
     * Must be an AppCompatImageView or a subclass. A plain ImageView under this id fails the cast
     * in bind.
     */
    @NonNull
    public final AppCompatImageView bestExpressSelectDateButton;

    /**
     * Typed as the androidx.appcompat Toolbar. A view under this id that is not that class or a
     * subclass, such as a platform android.widget.Toolbar, fails the assignment in bind.
     */
    @NonNull
    public final Toolbar dalvaZaToolbar;

    /**
     * Found under best_express_toolbar_container. It is the last lookup, so a missing view here is
     * reported only after all seventeen earlier lookups succeed.
     */
    @NonNull
    public final FrameLayout bestExpressToolbarContainer;

    /**
     * Private, with no null checks of its own. bind calls it only after every argument has been
     * found non-null.
     */
    private FragmentBestExpressBinding(@NonNull FrameLayout rootView,
                                       @NonNull AppBarLayout bestExpressAppbar,
                                       @NonNull CoordinatorLayout bestExpressCoordinatorLayout,
                                       @NonNull RecyclerView bestExpressLeadersList,
                                       @NonNull CardView bestExpressMyActionButton,
                                       @NonNull ConstraintLayout bestExpressMyActionButtonContent,
                                       @NonNull AppCompatTextView bestExpressMyActionCoeff,
                                       @NonNull AppCompatTextView bestExpressMyActionMyPlace,
                                       @NonNull AppCompatTextView bestExpressMyActionNumber,
                                       @NonNull AppCompatTextView bestExpressMyActionPrize,
                                       @NonNull AppCompatTextView bestExpressPrizeFundLabel,
                                       @NonNull AppCompatTextView bestExpressPrizeFundValue,
                                       @NonNull Barrier bestExpressRightBarrier,
                                       @NonNull FrameLayout dalvaZaRoot,
                                       @NonNull AppCompatTextView bestExpressRoundDateLabel,
                                       @NonNull AppCompatTextView bestExpressRoundDateValue,
                                       @NonNull AppCompatButton bestExpressRulesButton,
                                       @NonNull AppCompatImageView bestExpressSelectDateButton,
                                       @NonNull Toolbar dalvaZaToolbar,
                                       @NonNull FrameLayout bestExpressToolbarContainer) {
        // Each field is final, so these assignments are the only writes. A binding can never be
        // pointed at a different view.
        this.rootView = rootView;
        this.bestExpressAppbar = bestExpressAppbar;
        this.bestExpressCoordinatorLayout = bestExpressCoordinatorLayout;
        this.bestExpressLeadersList = bestExpressLeadersList;
        this.bestExpressMyActionButton = bestExpressMyActionButton;
        this.bestExpressMyActionButtonContent = bestExpressMyActionButtonContent;
        this.bestExpressMyActionCoeff = bestExpressMyActionCoeff;
        this.bestExpressMyActionMyPlace = bestExpressMyActionMyPlace;
        this.bestExpressMyActionNumber = bestExpressMyActionNumber;
        this.bestExpressMyActionPrize = bestExpressMyActionPrize;
        this.bestExpressPrizeFundLabel = bestExpressPrizeFundLabel;
        this.bestExpressPrizeFundValue = bestExpressPrizeFundValue;
        this.bestExpressRightBarrier = bestExpressRightBarrier;
        // Gets the cast made partway through bind, while rootView above gets a second cast of the
        // same object in the constructor call.
        this.dalvaZaRoot = dalvaZaRoot;
        this.bestExpressRoundDateLabel = bestExpressRoundDateLabel;
        this.bestExpressRoundDateValue = bestExpressRoundDateValue;
        this.bestExpressRulesButton = bestExpressRulesButton;
        this.bestExpressSelectDateButton = bestExpressSelectDateButton;
        this.dalvaZaToolbar = dalvaZaToolbar;
        this.bestExpressToolbarContainer = bestExpressToolbarContainer;
    }

    /**
     * Narrows the View return type of ViewBinding.getRoot to FrameLayout, so callers need no cast.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        // Returns the same view on every call. It is the object to attach to a container or hand
        // to whatever shows this layout.
        return rootView;
    }

    /**
     * Nothing is attached here, so the caller owns placing getRoot() into a container.
     */
    @NonNull
    public static FragmentBestExpressBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root element's layout_* attributes are not applied and the returned
        // hierarchy is detached.
        return inflate(inflater, null, false);
    }

    /**
     * The result is bound to the freshly inflated tree, never to views already in parent.
     */
    @NonNull
    public static FragmentBestExpressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates detached, so the parent only supplies LayoutParams. Adding to the parent
        // is a separate step below.
        View root = inflater.inflate(R.layout.fragment_best_express, parent, false);
        // Precondition: parent is non-null when attachToParent is true, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            // The view is added before bind runs. If bind then throws for a missing view, the
            // inflated tree stays attached to parent with no binding returned.
            parent.addView(root);
        }
        // Any exception from bind comes out of inflate unchanged.
        return bind(root);
    }

    /**
     * Accepts any view, so it can also bind a tree inflated elsewhere. A null rootView throws
     * NullPointerException at the first findViewById call.
     */
    @NonNull
    public static FragmentBestExpressBinding bind(@NonNull View rootView) {
        // id always carries the id currently being looked up, so the exception after the block
        // names the view that stopped the chain.
        int id;
        // The block is left only when a check fails. On success the return inside it exits the
        // method, so the code after the block runs only to report a missing view.
        missingId: {
            // Lookups run in a fixed order and stop at the first missing view. If several views
            // are missing, only the earliest in this order is reported.
            id = R.id.best_express_appbar;
            // findViewById searches the root and all descendants and returns the first match. A
            // view of a different type under this id throws ClassCastException at the assignment.
            AppBarLayout bestExpressAppbar = rootView.findViewById(id);
            // Each later lookup is nested inside the previous non-null check. For example, if
            // appbar, coordinator layout, leaders list, action card and its content are found but
            // best_express_my_action_coeff is not, id stays at that value, the chain unwinds, and
            // my_place and every later id are never looked up.
            if (bestExpressAppbar != null) {
                id = R.id.best_express_coordinator_layout;
                CoordinatorLayout bestExpressCoordinatorLayout = rootView.findViewById(id);
                if (bestExpressCoordinatorLayout != null) {
                    id = R.id.best_express_leaders_list;
                    RecyclerView bestExpressLeadersList = rootView.findViewById(id);
                    if (bestExpressLeadersList != null) {
                        id = R.id.best_express_my_action_button;
                        CardView bestExpressMyActionButton = rootView.findViewById(id);
                        if (bestExpressMyActionButton != null) {
                            id = R.id.best_express_my_action_button_content;
                            ConstraintLayout bestExpressMyActionButtonContent = rootView.findViewById(id);
                            if (bestExpressMyActionButtonContent != null) {
                                id = R.id.best_express_my_action_coeff;
                                AppCompatTextView bestExpressMyActionCoeff = rootView.findViewById(id);
                                if (bestExpressMyActionCoeff != null) {
                                    id = R.id.best_express_my_action_my_place;
                                    AppCompatTextView bestExpressMyActionMyPlace = rootView.findViewById(id);
                                    if (bestExpressMyActionMyPlace != null) {
                                        id = R.id.best_express_my_action_number;
                                        AppCompatTextView bestExpressMyActionNumber = rootView.findViewById(id);
                                        if (bestExpressMyActionNumber != null) {
                                            id = R.id.best_express_my_action_prize;
                                            AppCompatTextView bestExpressMyActionPrize = rootView.findViewById(id);
                                            if (bestExpressMyActionPrize != null) {
                                                id = R.id.best_express_prize_fund_label;
                                                AppCompatTextView bestExpressPrizeFundLabel = rootView.findViewById(id);
                                                if (bestExpressPrizeFundLabel != null) {
                                                    id = R.id.best_express_prize_fund_value;
                                                    AppCompatTextView bestExpressPrizeFundValue = rootView.findViewById(id);
                                                    if (bestExpressPrizeFundValue != null) {
                                                        id = R.id.best_express_right_barrier;
                                                        Barrier bestExpressRightBarrier = rootView.findViewById(id);
                                                        // The barrier is the twelfth of eighteen lookups and
                                                        // the last one that runs before the root is cast.
                                                        if (bestExpressRightBarrier != null) {
                                                            // The root is cast here, partway through the chain.
                                                            // If it is not a FrameLayout, ClassCastException is
                                                            // thrown before the round-date, rules, select-date
                                                            // and toolbar lookups run, so a missing later view
                                                            // would not be reported.
                                                            FrameLayout dalvaZaRoot = (FrameLayout) rootView;
                                                            // From here on the lookups run only once the root is
                                                            // known to be a FrameLayout.
                                                            id = R.id.best_express_round_date_label;
                                                            AppCompatTextView bestExpressRoundDateLabel = rootView.findViewById(id);
                                                            if (bestExpressRoundDateLabel != null) {
                                                                id = R.id.best_express_round_date_value;
                                                                AppCompatTextView bestExpressRoundDateValue = rootView.findViewById(id);
                                                                if (bestExpressRoundDateValue != null) {
                                                                    id = R.id.best_express_rules_button;
                                                                    AppCompatButton bestExpressRulesButton = rootView.findViewById(id);
                                                                    if (bestExpressRulesButton != null) {
                                                                        id = R.id.best_express_select_date_button;
                                                                        AppCompatImageView bestExpressSelectDateButton = rootView.findViewById(id);
                                                                        if (bestExpressSelectDateButton != null) {
                                                                            id = R.id.best_express_toolbar;
                                                                            Toolbar dalvaZaToolbar = rootView.findViewById(id);
                                                                            if (dalvaZaToolbar != null) {
                                                                                id = R.id.best_express_toolbar_container;
                                                                                FrameLayout bestExpressToolbarContainer = rootView.findViewById(id);
                                                                                // Passing this last check is the only way to reach
                                                                                // the return. Every field of the new instance has
                                                                                // been found by then.
                                                                                if (bestExpressToolbarContainer != null) {
                                                                                    // Arguments must follow the constructor's parameter
                                                                                    // order. Several neighbouring parameters are all
                                                                                    // AppCompatTextView, so swapping two of them still
                                                                                    // compiles but binds the wrong views to the fields.
                                                                                    return new FragmentBestExpressBinding((FrameLayout) rootView, bestExpressAppbar, bestExpressCoordinatorLayout, bestExpressLeadersList, bestExpressMyActionButton, bestExpressMyActionButtonContent, bestExpressMyActionCoeff, bestExpressMyActionMyPlace, bestExpressMyActionNumber, bestExpressMyActionPrize, bestExpressPrizeFundLabel, bestExpressPrizeFundValue, bestExpressRightBarrier, dalvaZaRoot, bestExpressRoundDateLabel, bestExpressRoundDateValue, bestExpressRulesButton, bestExpressSelectDateButton, dalvaZaToolbar, bestExpressToolbarContainer);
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
        }
        // Example: a missing toolbar container gives "Missing required view with ID:
        // <package>:id/best_express_toolbar_container", the package:type/entry form from
        // getResourceName.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is reported as a NullPointerException, not a custom exception, so callers
        // catch that type. If id is not a known resource, getResourceName throws
        // Resources.NotFoundException first, and this line is never reached.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
