package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class ImageListBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatImageView iconImage;
    @NonNull
    public final RecyclerView listView;

    /**
     * Root, icon and list all have distinct types, so a misordered call fails to compile rather
     * than binding the wrong view.
     */
    public ImageListBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull AppCompatImageView iconImage,
            @NonNull RecyclerView listView
    ) {
        this.rootLayout = rootLayout;
        this.iconImage = iconImage;
        this.listView = listView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
