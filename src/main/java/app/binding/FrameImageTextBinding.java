/*
 * Holds a FrameLayout root with five children: an image, an icon, a text view, an inner
 * ConstraintLayout named content and a second FrameLayout named frame. All are handed to the
 * constructor and never reassigned.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class FrameImageTextBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;

    /**
     * Copies arguments into fields without checks. root and frame share a type, so callers must
     * keep them first and fourth.
     */
    public FrameImageTextBinding(@NonNull FrameLayout root,
            @NonNull AppCompatImageView image, @NonNull ConstraintLayout content,
            @NonNull FrameLayout frame, @NonNull AppCompatImageView icon,
            @NonNull AppCompatTextView text) {
        this.root = root;
        this.image = image;
        this.content = content;
        this.frame = frame;
        this.icon = icon;
        this.text = text;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public final AppCompatImageView image;

    @NonNull
    public final ConstraintLayout content;

    @NonNull
    public final FrameLayout frame;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final AppCompatTextView text;

}
