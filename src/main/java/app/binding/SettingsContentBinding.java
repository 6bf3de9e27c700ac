/*
 * Inflates fragment_settings_content and binds its RecyclerView and toolbar container under a
 * FrameLayout root. The two-argument inflate does the inflation and the lookups together and never
 * attaches the root. The three-argument form calls it and then attaches when asked.
 * content_recycler_view is checked before toolbar_container, and the first absent one is named in
 * the thrown exception.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import androidx.recyclerview.widget.RecyclerView;
import com.welteza.app.kz.R;
import androidx.viewbinding.ViewBinding;
import androidx.annotation.Nullable;




public final class SettingsContentBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootLayout;

    @NonNull
    public final RecyclerView contentRecyclerView;
    @NonNull
    public final FrameLayout toolbarContainer;

    /**
     * The constructor takes the toolbar container before the recycler view, unlike the field
     * order.
     */
    public SettingsContentBinding(
            @NonNull FrameLayout rootLayout,
            @NonNull FrameLayout toolbarContainer,
            @NonNull RecyclerView contentRecyclerView
    ) {
        this.rootLayout = rootLayout;
        this.contentRecyclerView = contentRecyclerView;
        this.toolbarContainer = toolbarContainer;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static SettingsContentBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent) {
        // parent gives layout params only; the root comes back detached.
        View root = inflater.inflate(R.layout.fragment_settings_content, parent, false);

        // Resolve each required child view; the first missing one is reported by its resource id.
        int id;
        missingId:
        {
            // findChildViewById looks only among root's descendants, so an id on root itself does
            // not count. A root that is not a ViewGroup makes this first lookup fail.
            RecyclerView contentRecyclerView = (RecyclerView) ViewBindings.findChildViewById(root, R.id.content_recycler_view);
            if (contentRecyclerView == null) {
                id = R.id.content_recycler_view;
                break missingId;
            }

            // The cast sits between the two lookups, so a root of the wrong type throws
            // ClassCastException even when toolbar_container would also be missing.
            FrameLayout rootLayout = (FrameLayout) root;
            FrameLayout toolbarContainer = (FrameLayout) ViewBindings.findChildViewById(root, R.id.toolbar_container);
            if (toolbarContainer == null) {
                id = R.id.toolbar_container;
                break missingId;
            }

            return new SettingsContentBinding(rootLayout, toolbarContainer, contentRecyclerView);
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates like the two-argument form and, when attachToParent is true, adds the root to
     * parent, which must then be non-null.
     */
    @NonNull
    public static SettingsContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation and lookups run first, so a missing view throws before anything is added to
        // parent.
        SettingsContentBinding binding = inflate(inflater, parent);
        if (attachToParent) {
            parent.addView(binding.getRoot());
        }
        return binding;
    }
}
