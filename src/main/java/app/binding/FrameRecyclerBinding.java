package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class FrameRecyclerBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootFrame;

    @NonNull
    public final RecyclerView listView;

    @NonNull
    public final FrameLayout secondaryFrame;

    /**
     * Parameters run root, secondary frame, then list, unlike the field order. Both frames are
     * FrameLayouts, so swapping them compiles.
     */
    public FrameRecyclerBinding(@NonNull FrameLayout rootFrame, @NonNull FrameLayout secondaryFrame, @NonNull RecyclerView listView) {
        this.rootFrame = rootFrame;
        this.listView = listView;
        this.secondaryFrame = secondaryFrame;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootFrame;
    }
}
