package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * A constraint root with an inner content layout, an image and a text.
 */
public final class ConstraintTextBinding2 implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    /**
     * Root is the third argument, after image and text. Root and content share a type, so swapping
     * them compiles but changes getRoot.
     */
    public ConstraintTextBinding2(@NonNull AppCompatImageView image,
            @NonNull AppCompatTextView text, @NonNull ConstraintLayout root,
            @NonNull ConstraintLayout content) {
        this.root = root;
        this.content = content;
        this.image = image;
        this.text = text;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public final ConstraintLayout content;

    @NonNull
    public final AppCompatImageView image;

    @NonNull
    public final AppCompatTextView text;

}
