/*
 * Stores two RecyclerViews, topList and bottomList, given to the constructor, without looking
 * anything up by ID. getRoot returns topList, so that list is the view a caller gets as this
 * binding's root.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class DoubleListBinding implements ViewBinding {

    @NonNull
    public final RecyclerView topList;

    @NonNull
    public final RecyclerView bottomList;

    public DoubleListBinding(@NonNull RecyclerView topList, @NonNull RecyclerView bottomList) {
        this.topList = topList;
        this.bottomList = bottomList;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return topList;
    }
}
