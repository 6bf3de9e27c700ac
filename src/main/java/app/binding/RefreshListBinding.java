/*
 * Inflates the refresh_list layout and binds twelve views under a constraint root: two filter
 * chips, two SwipeRefreshLayouts, two RecyclerViews, placeholder and empty icons, an inner
 * constraint layout and three frame containers. The inflate overloads produce the root and pass it
 * to bind. bind checks the ids in a fixed order and builds the binding only when all twelve
 * resolve. The first unresolved id stops the checks and is reported by name in a
 * NullPointerException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.welteza.app.kz.R;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.welteza.app.uiCore.widget.FilterChip;

import androidx.viewbinding.ViewBinding;

public final class RefreshListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FilterChip firstChip;

    /**
     * list is a ConstraintLayout, not a list widget; the RecyclerView found under list_view is
     * held in listView.
     */
    @NonNull
    public final ConstraintLayout list;

    @NonNull
    public final AppCompatImageView listPlaceholderImage;

    @NonNull
    public final RecyclerView listView;

    @NonNull
    public final FrameLayout messageContainer;

    @NonNull
    public final FilterChip secondChip;

    /**
     * swipeRefresh and swipeRefreshLayout are two separate views with the ids swipe_refresh and
     * swipe_refresh_layout, and bind requires both.
     */
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    @NonNull
    public final AppCompatImageView emptyIcon;

    @NonNull
    public final FrameLayout contentLayout;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final FrameLayout toolbarContainer;

    /**
     * Thirteen parameters are ordered as bind looks them up, unlike the fields; views of the same
     * type, such as the two chips, the two recyclers or the three frames, can be swapped with no
     * compile error.
     */
    public RefreshListBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout list,
            @NonNull RecyclerView listView,
            @NonNull AppCompatImageView listPlaceholderImage,
            @NonNull SwipeRefreshLayout swipeRefresh,
            @NonNull FilterChip firstChip,
            @NonNull FrameLayout messageContainer,
            @NonNull FilterChip secondChip, @NonNull AppCompatImageView emptyIcon, @NonNull FrameLayout contentLayout, @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull RecyclerView recyclerView, @NonNull FrameLayout toolbarContainer
    ) {
        this.rootView = rootView;
        this.firstChip = firstChip;
        this.list = list;
        this.listPlaceholderImage = listPlaceholderImage;
        this.listView = listView;
        this.messageContainer = messageContainer;
        this.secondChip = secondChip;
        this.swipeRefresh = swipeRefresh;
        this.emptyIcon = emptyIcon;
        this.contentLayout = contentLayout;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.recyclerView = recyclerView;
        this.toolbarContainer = toolbarContainer;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static RefreshListBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns a detached root without container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RefreshListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so a given parent only shapes layout params; the addView below
        // does any attaching.
        View root = inflater.inflate(R.layout.refresh_list, parent, false);
        // attachToParent true with a null parent makes addView throw NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RefreshListBinding bind(@NonNull View rootView) {
        // id holds the current lookup's id so that, after a break, the code below the block can
        // name it; if empty_icon is absent, the message names empty_icon and the four lookups
        // after it never run.
        int id;
        missingId: {
            id = R.id.list;
            ConstraintLayout list = rootView.findViewById(id);
            if (list == null) {
                break missingId;
            }
            id = R.id.list_view;
            // Each lookup searches rootView and all its descendants; if the view under list_view
            // is not a RecyclerView, the assignment throws ClassCastException.
            RecyclerView listView = rootView.findViewById(id);
            if (listView == null) {
                break missingId;
            }
            id = R.id.list_placeholder_image;
            AppCompatImageView listPlaceholderImage = rootView.findViewById(id);
            if (listPlaceholderImage == null) {
                break missingId;
            }
            id = R.id.swipe_refresh;
            SwipeRefreshLayout swipeRefresh = rootView.findViewById(id);
            if (swipeRefresh == null) {
                break missingId;
            }
            id = R.id.first_chip;
            // FilterChip lookups require that class or a subclass; another view class under
            // first_chip or second_chip fails with ClassCastException.
            FilterChip firstChip = rootView.findViewById(id);
            if (firstChip == null) {
                break missingId;
            }
            id = R.id.message_container;
            FrameLayout messageContainer = rootView.findViewById(id);
            if (messageContainer == null) {
                break missingId;
            }
            id = R.id.second_chip;
            FilterChip secondChip = rootView.findViewById(id);
            if (secondChip == null) {
                break missingId;
            }
            id = R.id.empty_icon;
            AppCompatImageView emptyIcon = rootView.findViewById(id);
            if (emptyIcon == null) {
                break missingId;
            }
            id = R.id.content_layout;
            FrameLayout contentLayout = rootView.findViewById(id);
            if (contentLayout == null) {
                break missingId;
            }
            id = R.id.swipe_refresh_layout;
            SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
            if (swipeRefreshLayout == null) {
                break missingId;
            }
            id = R.id.recycler_view;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.toolbar_container;
            FrameLayout toolbarContainer = rootView.findViewById(id);
            if (toolbarContainer == null) {
                break missingId;
            }
            // rootView is cast to ConstraintLayout only after every lookup has succeeded.
            return new RefreshListBinding((ConstraintLayout) rootView, list, listView, listPlaceholderImage, swipeRefresh, firstChip, messageContainer, secondChip, emptyIcon, contentLayout, swipeRefreshLayout, recyclerView, toolbarContainer);
        }
        // The first view that the layout lacks is named in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
