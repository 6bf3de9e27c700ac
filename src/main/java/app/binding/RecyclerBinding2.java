package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class RecyclerBinding2 implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final RecyclerView listView;

    /**
     * The image comes first and the root second, unlike most bindings here. The three types
     * differ, so a misordered call fails to compile.
     */
    public RecyclerBinding2(@NonNull AppCompatImageView ivStub, @NonNull ConstraintLayout rootView,
            @NonNull RecyclerView rvContainer) {
        this.rootLayout = rootView;
        this.imageView = ivStub;
        this.listView = rvContainer;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
