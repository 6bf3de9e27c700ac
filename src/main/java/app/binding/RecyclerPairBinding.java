package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class RecyclerPairBinding implements ViewBinding {

    @NonNull
    public final RecyclerView leftList;

    @NonNull
    public final RecyclerView rightList;

    public RecyclerPairBinding(@NonNull RecyclerView leftList, @NonNull RecyclerView rightList) {
        this.leftList = leftList;
        this.rightList = rightList;
    }

    /**
     * leftList serves as the root. There is no separate root field, and getRoot never returns
     * rightList.
     */
    @NonNull
    @Override
    public final View getRoot() {
        return leftList;
    }
}
