/*
 * Inflates fragment_settings_proxy, casts its root to FrameLayout and requires a RecyclerView
 * (settings_recycler_view) and a toolbar FrameLayout inside it. It returns a binding with all
 * three views, or throws a NullPointerException naming the first missing id. There is no bind
 * method and no attaching overload; the single inflate does both inflation and validation.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welteza.app.kz.R;

import androidx.viewbinding.ViewBinding;

public final class SettingsProxyBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final FrameLayout toolbarContainer;

    public SettingsProxyBinding(
        @NonNull FrameLayout root,
        @NonNull FrameLayout toolbarContainer,
        @NonNull RecyclerView recyclerView
    ) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.toolbarContainer = toolbarContainer;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static SettingsProxyBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent) {
        // parent is used only for layout params; the root is never attached to it here.
        View root = inflater.inflate(R.layout.fragment_settings_proxy, parent, false);
        // Cast before any lookup, so a wrong root type throws ClassCastException ahead of the
        // missing-view checks.
        FrameLayout rootLayout = (FrameLayout) root;
        int id;
        // Each required child is looked up by id; a null result means the layout lacks it
        missingId: {
            RecyclerView recyclerView = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.settings_recycler_view);
            if (recyclerView == null) {
                id = R.id.settings_recycler_view;
                break missingId;
            }
            FrameLayout toolbarContainer = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.toolbar_container);
            if (toolbarContainer == null) {
                id = R.id.toolbar_container;
                break missingId;
            }
            // Constructor order is root, toolbarContainer, recyclerView, which differs from the
            // field declaration order.
            return new SettingsProxyBinding(rootLayout, toolbarContainer, recyclerView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
