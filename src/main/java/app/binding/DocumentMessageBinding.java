/*
 * Holds a document message's root view together with its constraint layout content and image view;
 * getRoot hands back the root as a plain View.
 */
package app.binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of the document_message layout.
 */
public final class DocumentMessageBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final ConstraintLayout content;

    @NonNull
    public final AppCompatImageView image;

    /**
     * Private and with no checks, it stores the three references exactly as given.
     */
    private DocumentMessageBinding(@NonNull View rootView, @NonNull ConstraintLayout content, @NonNull AppCompatImageView image) {
        this.rootView = rootView;
        this.content = content;
        this.image = image;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
