/*
 * Holds a ConstraintLayout root, a title text view and a RecyclerView, all given to the
 * constructor, which only stores them; getRoot returns the root layout. No lookup by ID takes
 * place, so nothing here checks that the three views come from one tree.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class ListHeaderBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final RecyclerView itemList;

    public ListHeaderBinding(@NonNull ConstraintLayout rootLayout, @NonNull AppCompatTextView titleText, @NonNull RecyclerView itemList) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.itemList = itemList;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootLayout;
    }
}
