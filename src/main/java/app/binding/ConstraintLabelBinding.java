/*
 * Holds a ConstraintLayout root with three text views, an image and an inner ConstraintLayout
 * named content. All are passed in through the constructor and fixed thereafter, and getRoot
 * returns the root.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ConstraintLabelBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    /**
     * Only copies arguments into fields. root and content are separate parameters of the same
     * type, so a call must pass root first and content fifth.
     */
    public ConstraintLabelBinding(@NonNull ConstraintLayout root,
            @NonNull AppCompatTextView title, @NonNull AppCompatTextView subtitle,
            @NonNull AppCompatImageView image, @NonNull ConstraintLayout content,
            @NonNull AppCompatTextView label) {
        this.root = root;
        this.title = title;
        this.subtitle = subtitle;
        this.image = image;
        this.content = content;
        this.label = label;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public final AppCompatTextView title;

    @NonNull
    public final AppCompatTextView subtitle;

    @NonNull
    public final AppCompatImageView image;

    @NonNull
    public final ConstraintLayout content;

    @NonNull
    public final AppCompatTextView label;

}
