/*
 * Holds an icon, a title text, a RecyclerView and a second text view under a ConstraintLayout
 * root, each stored as given by the constructor; getRoot returns the root.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ListWithHeaderBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final RecyclerView recyclerList;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView emptyText;

    /**
     * titleText comes before recyclerList here, unlike the field declarations, so positional
     * callers must follow this signature; titleText and emptyText share a type, so swapping them
     * still compiles.
     */
    public ListWithHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView icon,
                                 @NonNull AppCompatTextView titleText,
                                 @NonNull RecyclerView recyclerList,
                                 @NonNull AppCompatTextView emptyText) {
        this.rootView = rootView;
        this.icon = icon;
        this.titleText = titleText;
        this.recyclerList = recyclerList;
        this.emptyText = emptyText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
