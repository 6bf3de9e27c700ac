/*
 * Connects the best_express layout to code. inflate builds the view tree, and bind finds eleven
 * required children under the root and keeps them, with the root, as public final fields. Both
 * inflate overloads end in bind, so every instance comes from a successful lookup of all eleven
 * views. bind checks the views in field order and fails on the first one that is absent, so a
 * missing view further down is reported only once the earlier ones are present.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.welteza.app.kz.R;
import com.welteza.app.uiCore.widget.LoadingButton;

/**
 * Holds the views of the best_express layout.
 */
public final class BestExpressBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final FrameLayout toolbarContainer;

    @NonNull
    public final AppCompatTextView prizeFundValueTextView;

    @NonNull
    public final RecyclerView leadersRecyclerView;

    @NonNull
    public final LoadingButton dateButton;

    @NonNull
    public final LoadingButton rulesButton;

    @NonNull
    public final LoadingButton myPositionButton;

    @NonNull
    public final FrameLayout dalvaZaToolbar;

    @NonNull
    public final AppCompatTextView dateValueTextView;

    @NonNull
    public final AppCompatTextView myPositionPrizeTextView;

    @NonNull
    public final AppCompatTextView myPositionCoefficientTextView;

    @NonNull
    public final AppCompatTextView myPositionNumberValueTextView;

    /**
     * Private, and reached only from bind after every lookup succeeded, so no field is ever null.
     */
    private BestExpressBinding(@NonNull View rootView, @NonNull FrameLayout toolbarContainer, @NonNull AppCompatTextView prizeFundValueTextView, @NonNull RecyclerView leadersRecyclerView, @NonNull LoadingButton dateButton, @NonNull LoadingButton rulesButton, @NonNull LoadingButton myPositionButton, @NonNull FrameLayout dalvaZaToolbar, @NonNull AppCompatTextView dateValueTextView, @NonNull AppCompatTextView myPositionPrizeTextView, @NonNull AppCompatTextView myPositionCoefficientTextView, @NonNull AppCompatTextView myPositionNumberValueTextView) {
        this.rootView = rootView;
        this.toolbarContainer = toolbarContainer;
        this.prizeFundValueTextView = prizeFundValueTextView;
        this.leadersRecyclerView = leadersRecyclerView;
        this.dateButton = dateButton;
        this.rulesButton = rulesButton;
        this.myPositionButton = myPositionButton;
        this.dalvaZaToolbar = dalvaZaToolbar;
        this.dateValueTextView = dateValueTextView;
        this.myPositionPrizeTextView = myPositionPrizeTextView;
        this.myPositionCoefficientTextView = myPositionCoefficientTextView;
        this.myPositionNumberValueTextView = myPositionNumberValueTextView;
    }

    /**
     * Returns the same view object that was passed to bind; for inflate it is the freshly inflated
     * layout root.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Equivalent to inflate(inflater, null, false): the root is created detached, with no layout
     * params derived from a parent.
     */
    @NonNull
    public static BestExpressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BestExpressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so inflate returns the layout root itself; with true it
        // would return the parent, which bind cannot use. The parent is still passed so the
        // inflater can build the root's layout params from it.
        View root = inflater.inflate(R.layout.best_express, parent, false);
        // Attaching is done by hand after inflation. A true flag requires a non-null parent, since
        // addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BestExpressBinding bind(@NonNull View rootView) {
        // Holds the id of the view being looked up, so a failed lookup is reported by name.
        int id;
        missingId: {
            id = R.id.toolbar_container;
            // The generic lookup is cast to FrameLayout at this assignment, so a view of another
            // type under this id throws ClassCastException rather than the missing-view exception.
            FrameLayout toolbarContainer = rootView.findViewById(id);
            if (toolbarContainer == null) {
                break missingId;
            }
            id = R.id.prize_fund_value_text_view;
            AppCompatTextView prizeFundValueTextView = rootView.findViewById(id);
            if (prizeFundValueTextView == null) {
                break missingId;
            }
            id = R.id.leaders_recycler_view;
            RecyclerView leadersRecyclerView = rootView.findViewById(id);
            if (leadersRecyclerView == null) {
                break missingId;
            }
            id = R.id.date_button;
            LoadingButton dateButton = rootView.findViewById(id);
            if (dateButton == null) {
                break missingId;
            }
            id = R.id.rules_button;
            LoadingButton rulesButton = rootView.findViewById(id);
            if (rulesButton == null) {
                break missingId;
            }
            id = R.id.my_position_button;
            LoadingButton myPositionButton = rootView.findViewById(id);
            if (myPositionButton == null) {
                break missingId;
            }
            // Looked up after my_position_button, so when both are absent the error names
            // my_position_button.
            id = R.id.dalva_za_toolbar;
            FrameLayout dalvaZaToolbar = rootView.findViewById(id);
            if (dalvaZaToolbar == null) {
                break missingId;
            }
            id = R.id.date_value_text_view;
            AppCompatTextView dateValueTextView = rootView.findViewById(id);
            if (dateValueTextView == null) {
                break missingId;
            }
            id = R.id.my_position_prize_text_view;
            AppCompatTextView myPositionPrizeTextView = rootView.findViewById(id);
            if (myPositionPrizeTextView == null) {
                break missingId;
            }
            id = R.id.my_position_coefficient_text_view;
            AppCompatTextView myPositionCoefficientTextView = rootView.findViewById(id);
            if (myPositionCoefficientTextView == null) {
                break missingId;
            }
            id = R.id.my_position_number_value_text_view;
            AppCompatTextView myPositionNumberValueTextView = rootView.findViewById(id);
            if (myPositionNumberValueTextView == null) {
                break missingId;
            }
            // Reached only when all eleven lookups returned views. The arguments must follow the
            // constructor's parameter order, because several neighbouring parameters share a type
            // and a swap would still compile.
            return new BestExpressBinding(rootView, toolbarContainer, prizeFundValueTextView, leadersRecyclerView, dateButton, rulesButton, myPositionButton, dalvaZaToolbar, dateValueTextView, myPositionPrizeTextView, myPositionCoefficientTextView, myPositionNumberValueTextView);
        }
        // id still holds the id whose lookup failed; getResourceName turns it into a
        // package:type/name string for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
