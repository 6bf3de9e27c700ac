/*
 * Keeps an icon image and a list view that sit under a constraint layout, which serves as the
 * root. Callers build it directly through the constructor.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class ImageListBinding2 implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatImageView iconImage;

    @NonNull
    public final RecyclerView itemsList;

    public ImageListBinding2(
            @NonNull AppCompatImageView iconImage,
            @NonNull ConstraintLayout rootLayout,
            @NonNull RecyclerView itemsList
    ) {
        this.rootLayout = rootLayout;
        this.iconImage = iconImage;
        this.itemsList = itemsList;
    }

    @NonNull
    @Override
    public final View getRoot() {
        // getRoot hands out the constraint layout, so the icon and the list are attached together
        // with it.
        return rootLayout;
    }
}
