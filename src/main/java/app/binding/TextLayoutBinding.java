/*
 * Pairs a ConstraintLayout root with one text view, both supplied by the caller.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class TextLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatTextView textView;

  /**
   * Takes the text view first and the root second, the reverse of the field order.
   */
  public TextLayoutBinding(@NonNull AppCompatTextView textView, @NonNull ConstraintLayout root) {
    this.root = root;
    this.textView = textView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }
}
