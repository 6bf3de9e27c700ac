package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Same argument shape as ConstraintTextBinding2: image, text, then root and content.
 */
public final class ConstraintImageTextBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    /**
     * Root and content are both ConstraintLayouts. Passing them in the wrong order compiles and
     * makes getRoot return the inner layout.
     */
    public ConstraintImageTextBinding(@NonNull AppCompatImageView image,
            @NonNull AppCompatTextView text, @NonNull ConstraintLayout root,
            @NonNull ConstraintLayout content) {
        this.root = root;
        this.image = image;
        this.text = text;
        this.content = content;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public final AppCompatImageView image;

    @NonNull
    public final AppCompatTextView text;

    @NonNull
    public final ConstraintLayout content;

}
