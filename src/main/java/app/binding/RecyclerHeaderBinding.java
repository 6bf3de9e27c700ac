package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class RecyclerHeaderBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final RecyclerView listView;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatImageView headerImage;

    /**
     * The root is the third argument, after the image and the text. cancelImage becomes
     * headerImage and tvStub becomes titleText. All four types differ, so misordering fails to
     * compile.
     */
    public RecyclerHeaderBinding(@NonNull AppCompatImageView cancelImage, @NonNull AppCompatTextView tvStub,
            @NonNull ConstraintLayout rootView, @NonNull RecyclerView rvContainer) {
        this.rootLayout = rootView;
        this.headerImage = cancelImage;
        this.listView = rvContainer;
        this.titleText = tvStub;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
