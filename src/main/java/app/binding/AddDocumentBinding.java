/*
 * Wraps the add_document layout, a NestedScrollView root holding two AddDocumentButton and two
 * LoadingButton children, in an object with one final field per view. The inflate overloads build
 * the view tree and pass its root to bind. bind looks up each child by id and either builds the
 * binding with every field set or throws when a child is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.welteza.app.kz.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;

import com.welteza.app.uiCore.widget.AddDocumentButton;
import com.welteza.app.uiCore.widget.LoadingButton;

import androidx.viewbinding.ViewBinding;

/**
 * Each field is set once, in the constructor, and never changes afterwards.
 */
public final class AddDocumentBinding implements ViewBinding {
    @NonNull
    public final NestedScrollView root;

    @NonNull
    public final AddDocumentButton addDocumentButton;

    @NonNull
    public final LoadingButton submitButton;

    @NonNull
    public final LoadingButton sendButton;

    @NonNull
    public final AddDocumentButton selfiePhotoButton;

    public AddDocumentBinding(
        @NonNull NestedScrollView root,
        @NonNull AddDocumentButton addDocumentButton,
        @NonNull LoadingButton submitButton, @NonNull LoadingButton sendButton, @NonNull AddDocumentButton selfiePhotoButton
    ) {
        this.root = root;
        this.addDocumentButton = addDocumentButton;
        this.submitButton = submitButton;
        this.sendButton = sendButton;
        this.selfiePhotoButton = selfiePhotoButton;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static AddDocumentBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root gets no layout params from a container and is not attached
        // to one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AddDocumentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always given false here, so parent only supplies layout params; any
        // attaching is done by hand below.
        View root = inflater.inflate(R.layout.add_document, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, or this throws
            // NullPointerException. The root is added before bind runs, so if a child is missing
            // the root stays attached when bind throws.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AddDocumentBinding bind(@NonNull View rootView) {
        int id;
        // Any break out of this labeled block skips the return and falls through to the throw,
        // with id holding the last id tried. For example, if only send_button is absent, id equals
        // R.id.send_button when the break fires.
        missingId: {
            id = R.id.add_document_button;
            AddDocumentButton addDocumentButton = rootView.findViewById(id);
            if (addDocumentButton == null) {
                break missingId;
            }
            id = R.id.submit_button;
            LoadingButton submitButton = rootView.findViewById(id);
            if (submitButton == null) {
                break missingId;
            }
            id = R.id.send_button;
            LoadingButton sendButton = rootView.findViewById(id);
            if (sendButton == null) {
                break missingId;
            }
            id = R.id.selfie_photo_button;
            AddDocumentButton selfiePhotoButton = rootView.findViewById(id);
            if (selfiePhotoButton == null) {
                break missingId;
            }
            // The cast requires the layout root to be a NestedScrollView; any other root type
            // throws ClassCastException.
            return new AddDocumentBinding((NestedScrollView) rootView, addDocumentButton, submitButton, sendButton, selfiePhotoButton);
        }
        // The first view that the layout lacks is named in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
