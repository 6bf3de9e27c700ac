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
public final class FragmentDalvaZaBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final AppBarLayout dalvaZaAppbar;

    @NonNull
    public final CoordinatorLayout dalvaZaCoordinatorLayout;

    @NonNull
    public final RecyclerView dalvaZaLeadersList;

    @NonNull
    public final CardView dalvaZaMyActionButton;

    @NonNull
    public final ConstraintLayout dalvaZaMyActionButtonContent;

    @NonNull
    public final AppCompatTextView dalvaZaMyActionCoeff;

    @NonNull
    public final AppCompatTextView dalvaZaMyActionMyPlace;

    @NonNull
    public final AppCompatTextView dalvaZaMyActionNumber;

    @NonNull
    public final AppCompatTextView dalvaZaMyActionPrize;

    @NonNull
    public final AppCompatTextView dalvaZaPrizeFundLabel;

    @NonNull
    public final AppCompatTextView dalvaZaPrizeFundValue;

    /**
     * A ConstraintLayout Barrier is still a View with an id, so findViewById returns it like any
     * other view. It must be present or bind fails.
     */
    @NonNull
    public final Barrier dalvaZaRightBarrier;

    /**
     * The same object as rootView, stored under the layout's root field name.
     */
    @NonNull
    public final FrameLayout dalvaZaRoot;

    @NonNull
    public final AppCompatTextView dalvaZaRoundDateLabel;

    @NonNull
    public final AppCompatTextView dalvaZaRoundDateValue;

    @NonNull
    public final AppCompatButton dalvaZaRulesButton;

    @NonNull
    public final AppCompatImageView dalvaZaSelectDateButton;

    @NonNull
    public final Toolbar dalvaZaToolbar;

    @NonNull
    public final FrameLayout dalvaZaToolbarContainer;

    private FragmentDalvaZaBinding(@NonNull FrameLayout rootView,
                                       @NonNull AppBarLayout dalvaZaAppbar,
                                       @NonNull CoordinatorLayout dalvaZaCoordinatorLayout,
                                       @NonNull RecyclerView dalvaZaLeadersList,
                                       @NonNull CardView dalvaZaMyActionButton,
                                       @NonNull ConstraintLayout dalvaZaMyActionButtonContent,
                                       @NonNull AppCompatTextView dalvaZaMyActionCoeff,
                                       @NonNull AppCompatTextView dalvaZaMyActionMyPlace,
                                       @NonNull AppCompatTextView dalvaZaMyActionNumber,
                                       @NonNull AppCompatTextView dalvaZaMyActionPrize,
                                       @NonNull AppCompatTextView dalvaZaPrizeFundLabel,
                                       @NonNull AppCompatTextView dalvaZaPrizeFundValue,
                                       @NonNull Barrier dalvaZaRightBarrier,
                                       @NonNull FrameLayout dalvaZaRoot,
                                       @NonNull AppCompatTextView dalvaZaRoundDateLabel,
                                       @NonNull AppCompatTextView dalvaZaRoundDateValue,
                                       @NonNull AppCompatButton dalvaZaRulesButton,
                                       @NonNull AppCompatImageView dalvaZaSelectDateButton,
                                       @NonNull Toolbar dalvaZaToolbar,
                                       @NonNull FrameLayout dalvaZaToolbarContainer) {
        this.rootView = rootView;
        this.dalvaZaAppbar = dalvaZaAppbar;
        this.dalvaZaCoordinatorLayout = dalvaZaCoordinatorLayout;
        this.dalvaZaLeadersList = dalvaZaLeadersList;
        this.dalvaZaMyActionButton = dalvaZaMyActionButton;
        this.dalvaZaMyActionButtonContent = dalvaZaMyActionButtonContent;
        this.dalvaZaMyActionCoeff = dalvaZaMyActionCoeff;
        this.dalvaZaMyActionMyPlace = dalvaZaMyActionMyPlace;
        this.dalvaZaMyActionNumber = dalvaZaMyActionNumber;
        this.dalvaZaMyActionPrize = dalvaZaMyActionPrize;
        this.dalvaZaPrizeFundLabel = dalvaZaPrizeFundLabel;
        this.dalvaZaPrizeFundValue = dalvaZaPrizeFundValue;
        this.dalvaZaRightBarrier = dalvaZaRightBarrier;
        this.dalvaZaRoot = dalvaZaRoot;
        this.dalvaZaRoundDateLabel = dalvaZaRoundDateLabel;
        this.dalvaZaRoundDateValue = dalvaZaRoundDateValue;
        this.dalvaZaRulesButton = dalvaZaRulesButton;
        this.dalvaZaSelectDateButton = dalvaZaSelectDateButton;
        this.dalvaZaToolbar = dalvaZaToolbar;
        this.dalvaZaToolbarContainer = dalvaZaToolbarContainer;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDalvaZaBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root element's layout_* attributes are not applied and the returned
        // hierarchy is detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDalvaZaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates detached, so the parent only supplies LayoutParams. Adding to the parent
        // is a separate step below.
        View root = inflater.inflate(R.layout.fragment_best_express, parent, false);
        // Precondition: parent is non-null when attachToParent is true, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDalvaZaBinding bind(@NonNull View rootView) {
        // id always carries the id currently being looked up, so the exception after the block
        // names the view that stopped the chain.
        int id;
        missingId: {
            // Lookups run in a fixed order and stop at the first missing view. If several views
            // are missing, only the earliest in this order is reported.
            id = R.id.best_express_appbar;
            // findViewById searches the root and all descendants and returns the first match. A
            // view of a different type under this id throws ClassCastException at the assignment.
            AppBarLayout dalvaZaAppbar = rootView.findViewById(id);
            if (dalvaZaAppbar != null) {
                id = R.id.best_express_coordinator_layout;
                CoordinatorLayout dalvaZaCoordinatorLayout = rootView.findViewById(id);
                if (dalvaZaCoordinatorLayout != null) {
                    id = R.id.best_express_leaders_list;
                    RecyclerView dalvaZaLeadersList = rootView.findViewById(id);
                    if (dalvaZaLeadersList != null) {
                        id = R.id.best_express_my_action_button;
                        CardView dalvaZaMyActionButton = rootView.findViewById(id);
                        if (dalvaZaMyActionButton != null) {
                            id = R.id.best_express_my_action_button_content;
                            ConstraintLayout dalvaZaMyActionButtonContent = rootView.findViewById(id);
                            if (dalvaZaMyActionButtonContent != null) {
                                id = R.id.best_express_my_action_coeff;
                                AppCompatTextView dalvaZaMyActionCoeff = rootView.findViewById(id);
                                if (dalvaZaMyActionCoeff != null) {
                                    id = R.id.best_express_my_action_my_place;
                                    AppCompatTextView dalvaZaMyActionMyPlace = rootView.findViewById(id);
                                    if (dalvaZaMyActionMyPlace != null) {
                                        id = R.id.best_express_my_action_number;
                                        AppCompatTextView dalvaZaMyActionNumber = rootView.findViewById(id);
                                        if (dalvaZaMyActionNumber != null) {
                                            id = R.id.best_express_my_action_prize;
                                            AppCompatTextView dalvaZaMyActionPrize = rootView.findViewById(id);
                                            if (dalvaZaMyActionPrize != null) {
                                                id = R.id.best_express_prize_fund_label;
                                                AppCompatTextView dalvaZaPrizeFundLabel = rootView.findViewById(id);
                                                if (dalvaZaPrizeFundLabel != null) {
                                                    id = R.id.best_express_prize_fund_value;
                                                    AppCompatTextView dalvaZaPrizeFundValue = rootView.findViewById(id);
                                                    if (dalvaZaPrizeFundValue != null) {
                                                        id = R.id.best_express_right_barrier;
                                                        Barrier dalvaZaRightBarrier = rootView.findViewById(id);
                                                        if (dalvaZaRightBarrier != null) {
                                                            // The root is cast here, partway through the chain.
                                                            // If it is not a FrameLayout, ClassCastException is
                                                            // thrown before the round-date, rules, select-date
                                                            // and toolbar lookups run, so a missing later view
                                                            // would not be reported.
                                                            FrameLayout dalvaZaRoot = (FrameLayout) rootView;
                                                            id = R.id.best_express_round_date_label;
                                                            AppCompatTextView dalvaZaRoundDateLabel = rootView.findViewById(id);
                                                            if (dalvaZaRoundDateLabel != null) {
                                                                id = R.id.best_express_round_date_value;
                                                                AppCompatTextView dalvaZaRoundDateValue = rootView.findViewById(id);
                                                                if (dalvaZaRoundDateValue != null) {
                                                                    id = R.id.best_express_rules_button;
                                                                    AppCompatButton dalvaZaRulesButton = rootView.findViewById(id);
                                                                    if (dalvaZaRulesButton != null) {
                                                                        id = R.id.best_express_select_date_button;
                                                                        AppCompatImageView dalvaZaSelectDateButton = rootView.findViewById(id);
                                                                        if (dalvaZaSelectDateButton != null) {
                                                                            id = R.id.best_express_toolbar;
                                                                            Toolbar dalvaZaToolbar = rootView.findViewById(id);
                                                                            if (dalvaZaToolbar != null) {
                                                                                id = R.id.best_express_toolbar_container;
                                                                                FrameLayout dalvaZaToolbarContainer = rootView.findViewById(id);
                                                                                if (dalvaZaToolbarContainer != null) {
                                                                                    // Arguments must follow the constructor's parameter
                                                                                    // order. Several neighbouring parameters are all
                                                                                    // AppCompatTextView, so swapping two of them still
                                                                                    // compiles but binds the wrong views to the fields.
                                                                                    return new FragmentDalvaZaBinding((FrameLayout) rootView, dalvaZaAppbar, dalvaZaCoordinatorLayout, dalvaZaLeadersList, dalvaZaMyActionButton, dalvaZaMyActionButtonContent, dalvaZaMyActionCoeff, dalvaZaMyActionMyPlace, dalvaZaMyActionNumber, dalvaZaMyActionPrize, dalvaZaPrizeFundLabel, dalvaZaPrizeFundValue, dalvaZaRightBarrier, dalvaZaRoot, dalvaZaRoundDateLabel, dalvaZaRoundDateValue, dalvaZaRulesButton, dalvaZaSelectDateButton, dalvaZaToolbar, dalvaZaToolbarContainer);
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
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
