/*
 * Binds a frame root that holds two frame containers and two recycler views. inflate creates the
 * layout and calls bind. bind looks up the list container, the item list, the toolbar container
 * and the content list by id in that order, then builds the binding with the root cast to
 * FrameLayout.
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

public final class RecyclerFrameBinding2 implements ViewBinding {
    @NonNull
    public final FrameLayout rootFrame;

    /**
     * itemsList and contentRecyclerView are separate RecyclerViews found under different ids. Each
     * needs its own adapter and layout manager before it shows any items.
     */
    @NonNull
    public final RecyclerView itemsList;

    @NonNull
    public final FrameLayout listContainer;

    @NonNull
    public final FrameLayout toolbarContainer;

    @NonNull
    public final RecyclerView contentRecyclerView;

    /**
     * listContainer comes before itemsList here, though the fields are declared the other way
     * round. Both frames share a type, as do both lists, so order mistakes still compile.
     */
    public RecyclerFrameBinding2(
            @NonNull FrameLayout rootFrame,
            @NonNull FrameLayout listContainer,
            @NonNull RecyclerView itemsList, @NonNull FrameLayout toolbarContainer, @NonNull RecyclerView contentRecyclerView
    ) {
        this.rootFrame = rootFrame;
        this.itemsList = itemsList;
        this.listContainer = listContainer;
        this.toolbarContainer = toolbarContainer;
        this.contentRecyclerView = contentRecyclerView;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootFrame;
    }

    @NonNull
    public static RecyclerFrameBinding2 inflate(@NonNull LayoutInflater inflater) {
        // Convenience form with no parent. The returned root is not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecyclerFrameBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.recycler_frame_2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView, so an absent child is detected only after the view may
        // already be in the parent.
        return bind(root);
    }

    @NonNull
    public static RecyclerFrameBinding2 bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.list_container;
            FrameLayout listContainer = rootView.findViewById(id);
            if (listContainer == null) {
                break missingId;
            }
            id = R.id.items_list;
            RecyclerView itemsList = rootView.findViewById(id);
            if (itemsList == null) {
                break missingId;
            }
            id = R.id.toolbar_container;
            FrameLayout toolbarContainer = rootView.findViewById(id);
            if (toolbarContainer == null) {
                break missingId;
            }
            id = R.id.content_recycler_view;
            RecyclerView contentRecyclerView = rootView.findViewById(id);
            if (contentRecyclerView == null) {
                break missingId;
            }
            // The root must be a FrameLayout, and that cast is checked only after all four
            // children are found.
            return new RecyclerFrameBinding2((FrameLayout) rootView, listContainer, itemsList, toolbarContainer, contentRecyclerView);
        }
        // The first view that the layout lacks is named in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
