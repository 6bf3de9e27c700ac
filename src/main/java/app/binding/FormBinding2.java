/*
 * Inflates the form_2 layout and binds its six required child views plus the ConstraintLayout root
 * into one object. Callers use inflate, which creates the view tree and hands it to bind, or call
 * bind directly on a tree they already have. bind looks each view up by id and fails fast if any
 * is absent, so a returned instance always has every field set and later code reads them without
 * further lookups.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.welteza.app.kz.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.welteza.app.uiCore.widget.EditTextWrapper;
import com.welteza.app.uiCore.widget.LoadingButton;

public final class FormBinding2 implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final EditTextWrapper editText;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatTextView subtitleText;
    @NonNull
    public final LoadingButton submitButton;

    @NonNull
    public final EditTextWrapper feedbackEditText;

    @NonNull
    public final LoadingButton sendButton;

    public FormBinding2(@NonNull ConstraintLayout rootLayout,
            @NonNull EditTextWrapper editText,
            @NonNull AppCompatTextView titleText,
            @NonNull AppCompatTextView subtitleText,
            @NonNull LoadingButton submitButton, @NonNull EditTextWrapper feedbackEditText, @NonNull LoadingButton sendButton) {
        this.rootLayout = rootLayout;
        this.editText = editText;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.submitButton = submitButton;
        this.feedbackEditText = feedbackEditText;
        this.sendButton = sendButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    /**
     * Inflates without a parent, so the root gets no layout params from a container and is not
     * attached anywhere.
     */
    @NonNull
    public static FormBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent goes to the inflater with attach set to false so it can supply layout params
     * while this method decides about attaching; when attachToParent is true the parent must be
     * non-null, and the root is added as its last child before binding.
     */
    @NonNull
    public static FormBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.form_2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Views are searched in a fixed order and id is set just before each lookup, so the first null
     * result leaves the labeled block with id on that view; for example, if edit_text and
     * title_text are found but subtitle_text is not, the exception names subtitle_text and the
     * later ids are never queried. The root itself must be a ConstraintLayout or the cast in the
     * return throws ClassCastException.
     */
    @NonNull
    public static FormBinding2 bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.edit_text;
            EditTextWrapper editText = rootView.findViewById(id);
            if (editText == null) {
                break missingId;
            }
            id = R.id.title_text;
            AppCompatTextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.subtitle_text;
            AppCompatTextView subtitleText = rootView.findViewById(id);
            if (subtitleText == null) {
                break missingId;
            }
            id = R.id.submit_button;
            LoadingButton submitButton = rootView.findViewById(id);
            if (submitButton == null) {
                break missingId;
            }
            id = R.id.feedback_edit_text;
            EditTextWrapper feedbackEditText = rootView.findViewById(id);
            if (feedbackEditText == null) {
                break missingId;
            }
            id = R.id.send_button;
            LoadingButton sendButton = rootView.findViewById(id);
            if (sendButton == null) {
                break missingId;
            }
            return new FormBinding2((ConstraintLayout) rootView, editText, titleText, subtitleText, submitButton, feedbackEditText, sendButton);
        }
        // The first view that the layout lacks is named in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
