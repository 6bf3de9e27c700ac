package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Keeps one label and its ConstraintLayout root. All fields are final and assigned once in the
 * constructor.
 */
public final class SingleTextBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView label;

  /**
   * The label comes first and the root second. getRoot returns whatever root is passed here.
   */
  public SingleTextBinding(@NonNull AppCompatTextView label, @NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
    this.label = label;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
