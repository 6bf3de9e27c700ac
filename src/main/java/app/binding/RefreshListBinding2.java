/*
 * Binds a screen layout with a FrameLayout root holding an apply LoadingButton, two
 * EditTextWrapper inputs, a RecyclerView, a SwipeRefreshLayout, two FrameLayouts and two
 * ConstraintLayouts. inflate creates the layout and bind looks up these nine child views by id in
 * a fixed order, building the binding only when all are found. A missing view ends the lookups and
 * its resource name goes into a NullPointerException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.welteza.app.kz.R;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.welteza.app.uiCore.widget.EditTextWrapper;
import com.welteza.app.uiCore.widget.LoadingButton;

import androidx.viewbinding.ViewBinding;

public final class RefreshListBinding2 implements ViewBinding {

    @androidx.annotation.NonNull
    public final FrameLayout rootView;

    @androidx.annotation.NonNull
    public final LoadingButton applyButton;

    @androidx.annotation.NonNull
    public final EditTextWrapper searchInput;

    @androidx.annotation.NonNull
    public final RecyclerView promotionsRecyclerView;

    @androidx.annotation.NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    /**
     * frameContainer and toolbarContainer are FrameLayouts found by id inside the root and are
     * distinct from rootView.
     */
    @androidx.annotation.NonNull
    public final FrameLayout frameContainer;

    @androidx.annotation.NonNull
    public final ConstraintLayout contentLayout;

    /**
     * searchInput and promoCodeEditText share the EditTextWrapper type and differ only by the ids
     * search_input and promo_code_edit_text.
     */
    @NonNull
    public final EditTextWrapper promoCodeEditText;

    @NonNull
    public final FrameLayout toolbarContainer;

    @NonNull
    public final ConstraintLayout topContent;

    /**
     * Ten parameters, several sharing a type (three FrameLayout counting the root, two
     * EditTextWrapper, two ConstraintLayout), so only position ties each argument to its field;
     * bind passes them in field order.
     */
    public RefreshListBinding2(
            @androidx.annotation.NonNull FrameLayout rootView,
            @androidx.annotation.NonNull LoadingButton applyButton,
            @androidx.annotation.NonNull EditTextWrapper searchInput,
            @androidx.annotation.NonNull RecyclerView promotionsRecyclerView,
            @androidx.annotation.NonNull SwipeRefreshLayout swipeRefreshLayout,
            @androidx.annotation.NonNull FrameLayout frameContainer,
            @androidx.annotation.NonNull ConstraintLayout contentLayout, @NonNull EditTextWrapper promoCodeEditText, @NonNull FrameLayout toolbarContainer, @NonNull ConstraintLayout topContent) {
        this.rootView = rootView;
        this.applyButton = applyButton;
        this.searchInput = searchInput;
        this.promotionsRecyclerView = promotionsRecyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.frameContainer = frameContainer;
        this.contentLayout = contentLayout;
        this.promoCodeEditText = promoCodeEditText;
        this.toolbarContainer = toolbarContainer;
        this.topContent = topContent;
    }

    @androidx.annotation.NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static RefreshListBinding2 inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RefreshListBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false returns the layout root; a true attachToParent needs a non-null
        // parent for addView.
        View root = inflater.inflate(R.layout.refresh_list_2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RefreshListBinding2 bind(@NonNull View rootView) {
        int id;
        // Nine lookups run in field order, and the first null skips the rest. For example, a
        // layout missing only top_content passes eight lookups and fails on the ninth, so the
        // message names top_content.
        missingId: {
            id = R.id.apply_button;
            LoadingButton applyButton = rootView.findViewById(id);
            if (applyButton == null) {
                break missingId;
            }
            id = R.id.search_input;
            EditTextWrapper searchInput = rootView.findViewById(id);
            if (searchInput == null) {
                break missingId;
            }
            id = R.id.promotions_recycler_view;
            RecyclerView promotionsRecyclerView = rootView.findViewById(id);
            if (promotionsRecyclerView == null) {
                break missingId;
            }
            id = R.id.swipe_refresh_layout;
            SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
            if (swipeRefreshLayout == null) {
                break missingId;
            }
            id = R.id.frame_container;
            FrameLayout frameContainer = rootView.findViewById(id);
            if (frameContainer == null) {
                break missingId;
            }
            id = R.id.content_layout;
            ConstraintLayout contentLayout = rootView.findViewById(id);
            if (contentLayout == null) {
                break missingId;
            }
            id = R.id.promo_code_edit_text;
            EditTextWrapper promoCodeEditText = rootView.findViewById(id);
            if (promoCodeEditText == null) {
                break missingId;
            }
            id = R.id.toolbar_container;
            FrameLayout toolbarContainer = rootView.findViewById(id);
            if (toolbarContainer == null) {
                break missingId;
            }
            id = R.id.top_content;
            ConstraintLayout topContent = rootView.findViewById(id);
            if (topContent == null) {
                break missingId;
            }
            // Reached only when all nine views exist; the root cast needs a FrameLayout.
            return new RefreshListBinding2((FrameLayout) rootView, applyButton, searchInput, promotionsRecyclerView, swipeRefreshLayout, frameContainer, contentLayout, promoCodeEditText, toolbarContainer, topContent);
        }
        // The first view that the layout lacks is named in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
