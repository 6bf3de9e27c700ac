/*
 * Holds the views of a ConstraintLayout root with a RecyclerView list, a search edit text, two
 * image views and a FrameLayout container. All are supplied through the constructor, since no
 * inflate or bind method is defined here.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class RecyclerEditBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final AppCompatEditText searchField;

    @NonNull
    public final AppCompatImageView clearIcon;

    /**
     * container is the fifth parameter, though its field is declared second. icon and clearIcon
     * share a type, so the compiler does not check their order.
     */
    public RecyclerEditBinding(
        @NonNull ConstraintLayout root,
        @NonNull RecyclerView list,
        @NonNull AppCompatImageView icon,
        @NonNull AppCompatEditText searchField,
        @NonNull FrameLayout container, @NonNull AppCompatImageView clearIcon
    ) {
        this.root = root;
        this.container = container;
        this.list = list;
        this.icon = icon;
        this.searchField = searchField;
        this.clearIcon = clearIcon;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
