/*
 * Stores two RecyclerViews, leftList and rightList, given to the constructor, without any lookup
 * by ID. getRoot returns leftList, which therefore serves as this binding's root view.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class DualRecyclerBinding implements ViewBinding {

    @NonNull
    public final RecyclerView leftList;

    @NonNull
    public final RecyclerView rightList;

    public DualRecyclerBinding(@NonNull RecyclerView leftList, @NonNull RecyclerView rightList) {
        this.leftList = leftList;
        this.rightList = rightList;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return leftList;
    }
}
