/*
 * Binds the list_screen layout: a ConstraintLayout root holding two RecyclerView lists, two search
 * inputs of different types, two image views and two frame containers. inflate builds the screen
 * and passes its root to bind. bind looks up the eight children in a fixed order and returns the
 * binding only if each was found. Otherwise it throws a NullPointerException carrying the resource
 * name of the first missing id. Each typed lookup also casts, so a view of the wrong type under an
 * id throws ClassCastException rather than counting as missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.welteza.app.kz.R;
import com.welteza.app.uiCore.widget.EditTextWrapper;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/** View binding for a searchable list. */
public final class ListScreenBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final AppCompatImageView searchIcon;

    @NonNull
    public final AppCompatEditText searchInput;

    @NonNull
    public final FrameLayout emptyContainer;

    @NonNull
    public final FrameLayout toolbarContainer;

    @NonNull
    public final RecyclerView contentRecyclerView;

    @NonNull
    public final EditTextWrapper searchEditText;

    @NonNull
    public final AppCompatImageView searchCloseImageView;

    /**
     * Parameters follow the field order with the root first. The two RecyclerView and the two
     * AppCompatImageView parameters share types, so mixing up their positions still compiles.
     */
    public ListScreenBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull RecyclerView recyclerView,
            @NonNull AppCompatImageView searchIcon,
            @NonNull AppCompatEditText searchInput,
            @NonNull FrameLayout emptyContainer, @NonNull FrameLayout toolbarContainer, @NonNull RecyclerView contentRecyclerView, @NonNull EditTextWrapper searchEditText, @NonNull AppCompatImageView searchCloseImageView
    ) {
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        this.searchIcon = searchIcon;
        this.searchInput = searchInput;
        this.emptyContainer = emptyContainer;
        this.toolbarContainer = toolbarContainer;
        this.contentRecyclerView = contentRecyclerView;
        this.searchEditText = searchEditText;
        this.searchCloseImageView = searchCloseImageView;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ListScreenBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut with no parent: the root gets no layout params from a parent and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is kept out of the inflater so that bind receives the screen's root rather
        // than the parent. addView attaches it afterwards when attachToParent is true.
        View root = inflater.inflate(R.layout.list_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListScreenBinding bind(@NonNull View rootView) {
        // Updated before every lookup, so after a break it holds the id of the view that was null.
        int id;
        missingId: {
            // recycler_view is checked first and search_close_image_view last. If both
            // search_input and toolbar_container are missing, the message names search_input.
            id = R.id.recycler_view;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.search_icon;
            AppCompatImageView searchIcon = rootView.findViewById(id);
            if (searchIcon == null) {
                break missingId;
            }
            id = R.id.search_input;
            AppCompatEditText searchInput = rootView.findViewById(id);
            if (searchInput == null) {
                break missingId;
            }
            id = R.id.empty_container;
            FrameLayout emptyContainer = rootView.findViewById(id);
            if (emptyContainer == null) {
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
            id = R.id.search_edit_text;
            EditTextWrapper searchEditText = rootView.findViewById(id);
            if (searchEditText == null) {
                break missingId;
            }
            id = R.id.search_close_image_view;
            AppCompatImageView searchCloseImageView = rootView.findViewById(id);
            if (searchCloseImageView == null) {
                break missingId;
            }
            // The root is cast only after all eight lookups succeed. A root that is not a
            // ConstraintLayout throws ClassCastException here.
            return new ListScreenBinding((ConstraintLayout) rootView, recyclerView, searchIcon, searchInput, emptyContainer, toolbarContainer, contentRecyclerView, searchEditText, searchCloseImageView);
        }
        // The first view that the layout lacks is named in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
