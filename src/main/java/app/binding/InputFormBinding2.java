package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.welteza.app.uiCore.widget.EditTextWrapper;
import com.welteza.app.uiCore.widget.LoadingButton;

/**
 * Holds a label, an input wrapper and a loading button under one ConstraintLayout root. The fields
 * are final and set once.
 */
public final class InputFormBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LoadingButton button;

  @NonNull
  public final AppCompatTextView label;

  @NonNull
  public final EditTextWrapper input;

  /**
   * The arguments go in the order label, root, input, button. This differs from the order the
   * fields are declared in.
   */
  public InputFormBinding2(@NonNull AppCompatTextView label,
      @NonNull ConstraintLayout rootView, @NonNull EditTextWrapper input,
      @NonNull LoadingButton button) {
    this.rootView = rootView;
    this.button = button;
    this.label = label;
    this.input = input;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
