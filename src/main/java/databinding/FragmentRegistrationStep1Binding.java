/*
 * Gives typed access to six views of a registration screen. bind looks each view up by id under a
 * root the caller has already inflated, and throws on the first id it cannot find; otherwise it
 * hands all of them, with the root, to the private constructor. No inflate method is offered, so
 * bind is the only way in. Once built, every field is final and keeps the same views.
 */
package databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import com.welteza.app.kz.R;
import com.welteza.app.uiCore.widget.EditTextWrapper;
import com.welteza.app.uiCore.widget.LoadingButton;

/**
 * Holds the views of the fragment_registration_step_1 layout.
 */
public final class FragmentRegistrationStep1Binding implements ViewBinding {
    /**
     * Kept as a plain View, so any root type is accepted; getRoot returns it unchanged.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final LoadingButton registerButton;

    @NonNull
    public final EditTextWrapper promoCodeEditText;

    @NonNull
    public final AppCompatCheckBox agreementCheckBox;

    @NonNull
    public final EditTextWrapper emailEditText;

    @NonNull
    public final AppCompatTextView agreementTextView;

    /**
     * Found under the id scroll_view, so the field name and the id name differ.
     */
    @NonNull
    public final NestedScrollView scroll;

    private FragmentRegistrationStep1Binding(@NonNull View rootView, @NonNull LoadingButton registerButton, @NonNull EditTextWrapper promoCodeEditText, @NonNull AppCompatCheckBox agreementCheckBox, @NonNull EditTextWrapper emailEditText, @NonNull AppCompatTextView agreementTextView, @NonNull NestedScrollView scroll) {
        this.rootView = rootView;
        this.registerButton = registerButton;
        this.promoCodeEditText = promoCodeEditText;
        this.agreementCheckBox = agreementCheckBox;
        this.emailEditText = emailEditText;
        this.agreementTextView = agreementTextView;
        this.scroll = scroll;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Looks the views up in a fixed order and reports only the first absent one. For example, if
     * both email_edit_text and scroll_view are gone, the message names email_edit_text.
     */
    @NonNull
    public static FragmentRegistrationStep1Binding bind(@NonNull View rootView) {
        // Holds the id of the view being looked up, so a failed lookup is reported by name.
        int id;
        // Any null lookup breaks out of this labeled block and skips the return, so reaching the
        // lines after it means id names the view that was not found.
        missingId: {
            id = R.id.register_button;
            LoadingButton registerButton = rootView.findViewById(id);
            if (registerButton == null) {
                break missingId;
            }
            id = R.id.promo_code_edit_text;
            EditTextWrapper promoCodeEditText = rootView.findViewById(id);
            if (promoCodeEditText == null) {
                break missingId;
            }
            id = R.id.agreement_check_box;
            AppCompatCheckBox agreementCheckBox = rootView.findViewById(id);
            if (agreementCheckBox == null) {
                break missingId;
            }
            id = R.id.email_edit_text;
            EditTextWrapper emailEditText = rootView.findViewById(id);
            if (emailEditText == null) {
                break missingId;
            }
            id = R.id.agreement_text_view;
            AppCompatTextView agreementTextView = rootView.findViewById(id);
            if (agreementTextView == null) {
                break missingId;
            }
            id = R.id.scroll_view;
            NestedScrollView scroll = rootView.findViewById(id);
            if (scroll == null) {
                break missingId;
            }
            return new FragmentRegistrationStep1Binding(rootView, registerButton, promoCodeEditText, agreementCheckBox, emailEditText, agreementTextView, scroll);
        }
        // getResourceName turns the numeric id into its full resource name, so the message shows
        // the entry name instead of a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
