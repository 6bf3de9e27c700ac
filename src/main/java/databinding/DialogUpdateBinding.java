/*
 * Wraps a view tree built from the dialog_update layout and exposes a recycler view, two shadow
 * views and two loading buttons as typed fields. The inflate overloads build the tree and hand its
 * root to bind; callers that already have a root call bind directly. bind checks each required id
 * in a fixed order and returns a binding only when all five are found, otherwise it throws. Every
 * field is set once in the private constructor and refers to a view inside rootView.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.welteza.app.kz.R;
import com.welteza.app.uiCore.widget.LoadingButton;

/**
 * Holds the views of the dialog_update layout.
 */
public final class DialogUpdateBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final RecyclerView contentRecyclerView;

    /**
     * Typed only as View, so the layout may use any view class under this id and the lookup in
     * bind can never fail on a cast.
     */
    @NonNull
    public final View contentTopShadowView;

    @NonNull
    public final View contentBottomShadowView;

    @NonNull
    public final LoadingButton notNowButton;

    /**
     * Declared as the app's LoadingButton type, so the view under update_button must be that class
     * or a subclass; any other class fails with ClassCastException at assignment rather than with
     * the missing-view exception.
     */
    @NonNull
    public final LoadingButton updateButton;

    /**
     * Both View parameters sit next to each other, as do the two LoadingButton parameters, so
     * swapping arguments in the bind call would compile yet bind the wrong views.
     */
    private DialogUpdateBinding(@NonNull View rootView, @NonNull RecyclerView contentRecyclerView, @NonNull View contentTopShadowView, @NonNull View contentBottomShadowView, @NonNull LoadingButton notNowButton, @NonNull LoadingButton updateButton) {
        this.rootView = rootView;
        this.contentRecyclerView = contentRecyclerView;
        this.contentTopShadowView = contentTopShadowView;
        this.contentBottomShadowView = contentBottomShadowView;
        this.notNowButton = notNowButton;
        this.updateButton = updateButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated unattached and then added by hand, so the parent's layout params
        // still apply. If attachToParent is true and parent is null, addView throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.dialog_update, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogUpdateBinding bind(@NonNull View rootView) {
        // Holds the id of the view being looked up, so a failed lookup is reported by name.
        int id;
        // The five lookups run in field order and the first null ends the block. For example, if
        // both shadow views are missing, only content_top_shadow_view is named in the exception.
        missingId: {
            id = R.id.content_recycler_view;
            RecyclerView contentRecyclerView = rootView.findViewById(id);
            if (contentRecyclerView == null) {
                break missingId;
            }
            id = R.id.content_top_shadow_view;
            View contentTopShadowView = rootView.findViewById(id);
            if (contentTopShadowView == null) {
                break missingId;
            }
            id = R.id.content_bottom_shadow_view;
            View contentBottomShadowView = rootView.findViewById(id);
            if (contentBottomShadowView == null) {
                break missingId;
            }
            id = R.id.not_now_button;
            LoadingButton notNowButton = rootView.findViewById(id);
            if (notNowButton == null) {
                break missingId;
            }
            id = R.id.update_button;
            LoadingButton updateButton = rootView.findViewById(id);
            if (updateButton == null) {
                break missingId;
            }
            return new DialogUpdateBinding(rootView, contentRecyclerView, contentTopShadowView, contentBottomShadowView, notNowButton, updateButton);
        }
        // Only a failed lookup reaches this point; id is the one that broke out of the block
        // above.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
