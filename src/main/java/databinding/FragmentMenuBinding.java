/*
 * Inflates the fragment_menu layout, or binds an existing root, and resolves eleven child items by
 * id. Two of them are wrapped in nested bindings from LoginPromptBinding and BalanceHeaderBinding
 * instead of being stored as bare views. The root is kept and returned as a SwipeRefreshLayout, so
 * bind casts the root after all lookups succeed. A missing id stops the chain and is thrown by
 * resource name in a NullPointerException.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import app.binding.BalanceHeaderBinding;
import app.binding.LoginPromptBinding;
import com.google.android.material.appbar.AppBarLayout;
import com.welteza.app.kz.R;
import com.welteza.app.uiCore.widget.LoadingButton;

/**
 * Holds the views of the fragment_menu layout.
 */
public final class FragmentMenuBinding implements ViewBinding {
    /**
     * Typed as SwipeRefreshLayout rather than View. The cast in bind enforces this and throws
     * ClassCastException for any other root type.
     */
    @NonNull
    private final SwipeRefreshLayout rootView;

    @NonNull
    public final AppCompatImageView newYearBranchOnImageView;

    @NonNull
    public final AppCompatImageView newYearLightsOnImageView;

    @NonNull
    public final AppCompatImageView newYearBranchOffImageView;

    @NonNull
    public final AppCompatImageView newYearLightsOffImageView;

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final RecyclerView contentRecyclerView;

    /**
     * Holds a binding object built from the view found at not_logged_group, not that view itself.
     * Its children are reached through that binding.
     */
    @NonNull
    public final LoginPromptBinding notLoggedGroup;

    @NonNull
    public final BalanceHeaderBinding loggedGroup;

    @NonNull
    public final LoadingButton switchLightsButton;

    /**
     * A plain View, so any widget under toolbar_2 satisfies the lookup.
     */
    @NonNull
    public final View toolbar2;

    @NonNull
    public final FrameLayout toolbarContainer;

    private FragmentMenuBinding(@NonNull SwipeRefreshLayout rootView, @NonNull AppCompatImageView newYearBranchOnImageView, @NonNull AppCompatImageView newYearLightsOnImageView, @NonNull AppCompatImageView newYearBranchOffImageView, @NonNull AppCompatImageView newYearLightsOffImageView, @NonNull AppBarLayout appBarLayout, @NonNull RecyclerView contentRecyclerView, @NonNull LoginPromptBinding notLoggedGroup, @NonNull BalanceHeaderBinding loggedGroup, @NonNull LoadingButton switchLightsButton, @NonNull View toolbar2, @NonNull FrameLayout toolbarContainer) {
        this.rootView = rootView;
        this.newYearBranchOnImageView = newYearBranchOnImageView;
        this.newYearLightsOnImageView = newYearLightsOnImageView;
        this.newYearBranchOffImageView = newYearBranchOffImageView;
        this.newYearLightsOffImageView = newYearLightsOffImageView;
        this.appBarLayout = appBarLayout;
        this.contentRecyclerView = contentRecyclerView;
        this.notLoggedGroup = notLoggedGroup;
        this.loggedGroup = loggedGroup;
        this.switchLightsButton = switchLightsButton;
        this.toolbar2 = toolbar2;
        this.toolbarContainer = toolbarContainer;
    }

    /**
     * Overrides getRoot with a narrower return type, so callers get SwipeRefreshLayout methods
     * without casting.
     */
    @Override
    @NonNull
    public SwipeRefreshLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so that the returned view is the layout root. Attaching, when
        // requested, requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMenuBinding bind(@NonNull View rootView) {
        // Holds the id of the view being looked up, so a failed lookup is reported by name.
        int id;
        // Lookups run in a fixed order. The first null breaks out with id pointing at it, and only
        // then does the code after the block run.
        missingId: {
            id = R.id.new_year_branch_on_image_view;
            AppCompatImageView newYearBranchOnImageView = rootView.findViewById(id);
            if (newYearBranchOnImageView == null) {
                break missingId;
            }
            id = R.id.new_year_lights_on_image_view;
            AppCompatImageView newYearLightsOnImageView = rootView.findViewById(id);
            if (newYearLightsOnImageView == null) {
                break missingId;
            }
            id = R.id.new_year_branch_off_image_view;
            AppCompatImageView newYearBranchOffImageView = rootView.findViewById(id);
            if (newYearBranchOffImageView == null) {
                break missingId;
            }
            id = R.id.new_year_lights_off_image_view;
            AppCompatImageView newYearLightsOffImageView = rootView.findViewById(id);
            if (newYearLightsOffImageView == null) {
                break missingId;
            }
            id = R.id.app_bar_layout;
            AppBarLayout appBarLayout = rootView.findViewById(id);
            if (appBarLayout == null) {
                break missingId;
            }
            id = R.id.content_recycler_view;
            RecyclerView contentRecyclerView = rootView.findViewById(id);
            if (contentRecyclerView == null) {
                break missingId;
            }
            id = R.id.not_logged_group;
            View notLoggedGroupView = rootView.findViewById(id);
            if (notLoggedGroupView == null) {
                break missingId;
            }
            // Called only after the null check above, so LoginPromptBinding.bind always gets a
            // non-null view. The nested binding is created before logged_group is looked up.
            LoginPromptBinding notLoggedGroup = LoginPromptBinding.bind(notLoggedGroupView);
            id = R.id.logged_group;
            View loggedGroupView = rootView.findViewById(id);
            if (loggedGroupView == null) {
                break missingId;
            }
            // Same pattern as the group above. The found view is wrapped by
            // BalanceHeaderBinding.bind before switch_lights_button is checked.
            BalanceHeaderBinding loggedGroup = BalanceHeaderBinding.bind(loggedGroupView);
            id = R.id.switch_lights_button;
            LoadingButton switchLightsButton = rootView.findViewById(id);
            if (switchLightsButton == null) {
                break missingId;
            }
            id = R.id.toolbar_2;
            View toolbar2 = rootView.findViewById(id);
            if (toolbar2 == null) {
                break missingId;
            }
            id = R.id.toolbar_container;
            FrameLayout toolbarContainer = rootView.findViewById(id);
            if (toolbarContainer == null) {
                break missingId;
            }
            // The cast needs rootView to be a SwipeRefreshLayout. Otherwise ClassCastException is
            // thrown here, after all eleven lookups and both nested binds have already run.
            return new FragmentMenuBinding((SwipeRefreshLayout) rootView, newYearBranchOnImageView, newYearLightsOnImageView, newYearBranchOffImageView, newYearLightsOffImageView, appBarLayout, contentRecyclerView, notLoggedGroup, loggedGroup, switchLightsButton, toolbar2, toolbarContainer);
        }
        // For example, if toolbar_2 is missing, the nine earlier checks pass and id holds
        // R.id.toolbar_2. The message then ends with id/toolbar_2.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
