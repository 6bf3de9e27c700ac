/*
 * Binds an inflated form screen that holds a title, an SMS-code input wrapper and two loading
 * buttons, plus a constraint layout and a nested scroll view. bind resolves six ids under the
 * given root in a fixed order. It passes them to the private constructor only when all of them
 * exist. The first absent id is turned into its resource name and thrown in a
 * NullPointerException, so callers never see a partly filled binding.
 */
package bindings;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import com.welteza.app.kz.R;
import com.welteza.app.uiCore.widget.EditTextWrapper;
import com.welteza.app.uiCore.widget.LoadingButton;

/**
 * Holds the views of the form_screen layout.
 */
public final class FormScreenBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final AppCompatTextView titleTextView;

    /**
     * Found by the id named content; the view must be a ConstraintLayout, or the typed assignment
     * in bind throws ClassCastException.
     */
    @NonNull
    public final ConstraintLayout content;

    /**
     * Must be the EditTextWrapper widget class, since bind assigns the lookup result to that type.
     */
    @NonNull
    public final EditTextWrapper smsCodeEditText;

    @NonNull
    public final LoadingButton nextButton;

    @NonNull
    public final LoadingButton repeatSmsButton;

    @NonNull
    public final NestedScrollView scrollView;

    /**
     * Private and unchecked; bind calls it only after all six lookups have succeeded.
     */
    private FormScreenBinding(@NonNull View rootView, @NonNull AppCompatTextView titleTextView, @NonNull ConstraintLayout content, @NonNull EditTextWrapper smsCodeEditText, @NonNull LoadingButton nextButton, @NonNull LoadingButton repeatSmsButton, @NonNull NestedScrollView scrollView) {
        this.rootView = rootView;
        this.titleTextView = titleTextView;
        this.content = content;
        this.smsCodeEditText = smsCodeEditText;
        this.nextButton = nextButton;
        this.repeatSmsButton = repeatSmsButton;
        this.scrollView = scrollView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FormScreenBinding bind(@NonNull View rootView) {
        // Holds the id of the view being looked up, so a failed lookup is reported by name.
        int id;
        // Every missing view breaks to the throw after this block, carrying its id in the id
        // variable.
        missingId: {
            id = R.id.title_text_view;
            AppCompatTextView titleTextView = rootView.findViewById(id);
            if (titleTextView == null) {
                break missingId;
            }
            id = R.id.content;
            ConstraintLayout content = rootView.findViewById(id);
            if (content == null) {
                break missingId;
            }
            // sms_code_edit_text is checked before the buttons, so when several ids are missing
            // the message names the earliest one in this order.
            id = R.id.sms_code_edit_text;
            EditTextWrapper smsCodeEditText = rootView.findViewById(id);
            if (smsCodeEditText == null) {
                break missingId;
            }
            id = R.id.next_button;
            LoadingButton nextButton = rootView.findViewById(id);
            if (nextButton == null) {
                break missingId;
            }
            id = R.id.repeat_sms_button;
            LoadingButton repeatSmsButton = rootView.findViewById(id);
            if (repeatSmsButton == null) {
                break missingId;
            }
            // scroll_view is looked up last; rootView itself can match, because findViewById also
            // checks the view it is called on.
            id = R.id.scroll_view;
            NestedScrollView scrollView = rootView.findViewById(id);
            if (scrollView == null) {
                break missingId;
            }
            return new FormScreenBinding(rootView, titleTextView, content, smsCodeEditText, nextButton, repeatSmsButton, scrollView);
        }
        // Only the first missing id is reported; later ids are never searched once one lookup
        // fails.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
