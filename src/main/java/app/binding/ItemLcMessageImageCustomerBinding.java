/*
 * Carries six views that have already been found for one message row: the outer FrameLayout root,
 * an image, a content ConstraintLayout, a second FrameLayout, a state image and a time label. The
 * caller finds them and passes them to the public constructor. Nothing here inflates or looks up
 * views, so the caller must make the views match the layout.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of one item lc message image customer, found by the code that builds it and passed in here.
 */
public final class ItemLcMessageImageCustomerBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final ConstraintLayout messageContent;

    @NonNull
    public final FrameLayout rootLayout;

    @NonNull
    public final AppCompatImageView stateImageView;

    @NonNull
    public final AppCompatTextView timeTextView;

    public ItemLcMessageImageCustomerBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView imageView, @NonNull ConstraintLayout messageContent, @NonNull FrameLayout rootLayout, @NonNull AppCompatImageView stateImageView, @NonNull AppCompatTextView timeTextView) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.messageContent = messageContent;
        this.rootLayout = rootLayout;
        this.stateImageView = stateImageView;
        this.timeTextView = timeTextView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        // getRoot returns rootView, not rootLayout. The two are separate constructor arguments and
        // need not be the same view.
        return rootView;
    }
}
