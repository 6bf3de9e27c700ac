package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;

import com.welteza.app.uiCore.widget.AddDocumentButton;
import com.welteza.app.uiCore.widget.LoadingButton;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of the add-document form; the scrolling root is what getRoot returns.
 */
public final class AddDocumentBinding implements ViewBinding {
    @NonNull
    public final NestedScrollView root;

    @NonNull
    public final AddDocumentButton addDocumentButton;

    @NonNull
    public final LoadingButton submitButton;

    /**
     * Arguments are positional; the two buttons have different types, so swapping them fails to
     * compile.
     */
    public AddDocumentBinding(
        @NonNull NestedScrollView root,
        @NonNull AddDocumentButton addDocumentButton,
        @NonNull LoadingButton submitButton
    ) {
        this.root = root;
        this.addDocumentButton = addDocumentButton;
        this.submitButton = submitButton;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
