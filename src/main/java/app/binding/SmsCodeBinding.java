/*
 * Binds an existing ConstraintLayout-rooted tree holding a code entry view and a message text.
 * There is no inflate here, so bind is the entry point; it checks code_view and then message_text.
 */
package app.binding;

import com.welteza.app.kz.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fraggjkee.smsconfirmationview.SmsConfirmationView;

import androidx.viewbinding.ViewBinding;

public final class SmsCodeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final SmsConfirmationView codeView;

  @NonNull
  public final AppCompatTextView messageText;

  /**
   * Public and unchecked; bind is the path that guarantees both views exist.
   */
  public SmsCodeBinding(@NonNull ConstraintLayout root, @NonNull SmsConfirmationView codeView,
      @NonNull AppCompatTextView messageText) {
    this.root = root;
    this.codeView = codeView;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

    /**
     * Example: if message_text is absent, code_view is found, id becomes R.id.message_text, and
     * the exception names it.
     */
    @NonNull
    public static SmsCodeBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.code_view;
            SmsConfirmationView codeView = rootView.findViewById(id);
            if (codeView == null) {
                break missingId;
            }
            id = R.id.message_text;
            AppCompatTextView messageText = rootView.findViewById(id);
            if (messageText == null) {
                break missingId;
            }
            // The cast throws ClassCastException when the root is not a ConstraintLayout.
            return new SmsCodeBinding((ConstraintLayout) rootView, codeView, messageText);
        }
        // The first view that the layout lacks is named in the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Unchecked, so callers need no throws clause.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
