/*
 * Holds a ConstraintLayout root and fifteen child references. They are an edit field, two recycler
 * lists, five image views, three text views, an inner content layout and three plain views named
 * divider, separator and overlay. Every reference comes in through the constructor and stays
 * fixed, and getRoot returns the root.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class LargeSearchBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    /**
     * Takes sixteen views positionally and stores each under the matching name. Several parameters
     * share a type (list and secondList; divider, separator and overlay; the five image views), so
     * a call that swaps two of them compiles but binds the wrong views.
     */
    public LargeSearchBinding(@NonNull ConstraintLayout root, @NonNull AppCompatImageView image,
            @NonNull RecyclerView list, @NonNull AppCompatTextView title, @NonNull View divider,
            @NonNull AppCompatImageView icon, @NonNull RecyclerView secondList,
            @NonNull AppCompatEditText input, @NonNull AppCompatImageView clear,
            @NonNull AppCompatImageView search, @NonNull View separator, @NonNull View overlay,
            @NonNull ConstraintLayout content, @NonNull AppCompatImageView close,
            @NonNull AppCompatTextView label, @NonNull AppCompatTextView hint) {
        this.root = root;
        this.image = image;
        this.list = list;
        this.title = title;
        this.divider = divider;
        this.icon = icon;
        this.secondList = secondList;
        this.input = input;
        this.clear = clear;
        this.search = search;
        this.separator = separator;
        this.overlay = overlay;
        this.content = content;
        this.close = close;
        this.label = label;
        this.hint = hint;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public final AppCompatImageView image;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final AppCompatTextView title;

    @NonNull
    public final View divider;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final RecyclerView secondList;

    @NonNull
    public final AppCompatEditText input;

    @NonNull
    public final AppCompatImageView clear;

    @NonNull
    public final AppCompatImageView search;

    @NonNull
    public final View separator;

    @NonNull
    public final View overlay;

    @NonNull
    public final ConstraintLayout content;

    @NonNull
    public final AppCompatImageView close;

    @NonNull
    public final AppCompatTextView label;

    @NonNull
    public final AppCompatTextView hint;

}
