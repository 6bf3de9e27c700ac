/*
 * Holds typed references to a banner image and an item list inside a constraint-layout root, so
 * callers reach these views without looking them up by id. Instances are built only through the
 * public constructor.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class BannerListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatImageView bannerImage;

    @NonNull
    public final RecyclerView itemsList;

    /**
     * Takes the image first and the root second, which differs from the field order, so positional
     * callers must follow this parameter list.
     */
    public BannerListBinding(
            @NonNull AppCompatImageView bannerImage,
            @NonNull ConstraintLayout rootLayout,
            @NonNull RecyclerView itemsList
    ) {
        this.rootLayout = rootLayout;
        this.bannerImage = bannerImage;
        this.itemsList = itemsList;
    }

    @NonNull
    @Override
    public final View getRoot() {
        // The root handed out under the view binding contract is the constraint layout, not the
        // list or the image.
        return rootLayout;
    }
}
