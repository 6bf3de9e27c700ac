/*
 * Inflates or binds the frame_recycler_3 layout: a FrameLayout root holding a toolbar container, a
 * RecyclerView and a second container named secretToolbarContainer. Three inflate overloads all
 * end in the three-argument form, which inflates unattached, optionally adds the root to parent,
 * then calls bind. bind resolves the three children in order and throws NullPointerException
 * naming the first absent id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.welteza.app.kz.R;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class FrameRecyclerBinding3 implements ViewBinding {

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final FrameLayout toolbarContainer;

    @NonNull
    public final FrameLayout secretToolbarContainer;

    /**
     * The two FrameLayout parameters sit first and second, with the third FrameLayout last, and
     * any swap among them compiles unnoticed.
     */
    public FrameRecyclerBinding3(
            @NonNull FrameLayout rootView,
            @NonNull FrameLayout toolbarContainer,
            @NonNull RecyclerView recyclerView, @NonNull FrameLayout secretToolbarContainer) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.toolbarContainer = toolbarContainer;
        this.secretToolbarContainer = secretToolbarContainer;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static FrameRecyclerBinding3 inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflating with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FrameRecyclerBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        // Uses parent only for layout params and never attaches, whatever parent is.
        return inflate(inflater, parent, false);
    }

    @NonNull
    public static FrameRecyclerBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the returned view as the layout root, so bind searches the new tree rather
        // than the parent.
        View root = inflater.inflate(R.layout.frame_recycler_3, parent, false);
        if (attachToParent) {
            // A true attachToParent with a null parent throws here. The add also precedes bind, so
            // a failed lookup leaves the root in parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FrameRecyclerBinding3 bind(@NonNull View rootView) {
        // Each lookup first stores its id in id, so a break leaves the failing id there. If
        // recycler_view is missing, toolbar_container was found and secret_toolbar_container is
        // never looked up.
        int id;
        missingId: {
            id = R.id.toolbar_container;
            FrameLayout toolbarContainer = rootView.findViewById(id);
            if (toolbarContainer == null) {
                break missingId;
            }
            id = R.id.recycler_view;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.secret_toolbar_container;
            FrameLayout secretToolbarContainer = rootView.findViewById(id);
            if (secretToolbarContainer == null) {
                break missingId;
            }
            // Throws ClassCastException if the root is not a FrameLayout.
            return new FrameRecyclerBinding3((FrameLayout) rootView, toolbarContainer, recyclerView, secretToolbarContainer);
        }
        // The first view that the layout lacks is named in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
