package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fraggjkee.smsconfirmationview.SmsConfirmationView;

import androidx.viewbinding.ViewBinding;

/**
 * A binding for an SMS code entry view and a message text in a constraint root.
 */
public final class SmsCodeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final SmsConfirmationView codeView;

  @NonNull
  public final AppCompatTextView messageText;

  /**
   * Each argument has a distinct type, so a wrong order fails to compile.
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
}
