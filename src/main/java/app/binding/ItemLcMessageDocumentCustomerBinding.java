/*
 * Groups the views of a customer's document message under a frame layout root: the content layout,
 * the mime type, name and time texts, and a state image. The caller supplies every view through
 * the public constructor, and getRoot returns the root typed as FrameLayout.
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
 * Holds the views of one item lc message document customer, found by the code that builds it and passed in here.
 */
public final class ItemLcMessageDocumentCustomerBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ConstraintLayout messageContent;

    @NonNull
    public final AppCompatTextView mimeTypeTextView;

    @NonNull
    public final AppCompatTextView nameTextView;

    @NonNull
    public final FrameLayout rootLayout;

    @NonNull
    public final AppCompatImageView stateImageView;

    @NonNull
    public final AppCompatTextView timeTextView;

    /**
     * rootView and rootLayout are both FrameLayout, passed first and fifth. getRoot returns the
     * first, so mixing them up compiles but changes what getRoot gives back. The three
     * AppCompatTextView parameters carry the same risk.
     */
    public ItemLcMessageDocumentCustomerBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout messageContent, @NonNull AppCompatTextView mimeTypeTextView, @NonNull AppCompatTextView nameTextView, @NonNull FrameLayout rootLayout, @NonNull AppCompatImageView stateImageView, @NonNull AppCompatTextView timeTextView) {
        this.rootView = rootView;
        this.messageContent = messageContent;
        this.mimeTypeTextView = mimeTypeTextView;
        this.nameTextView = nameTextView;
        this.rootLayout = rootLayout;
        this.stateImageView = stateImageView;
        this.timeTextView = timeTextView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }
}
