/*
 * Holds a ConstraintLayout root with a title text, an image and a value text, all supplied through
 * the constructor with no lookup.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class TitleIconValueBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final AppCompatTextView valueText;

  /**
   * No checks; titleText and valueText share a type, so swapping them would compile and bind the
   * wrong views.
   */
  public TitleIconValueBinding(@NonNull ConstraintLayout root,
      @NonNull AppCompatTextView titleText, @NonNull AppCompatImageView iconView,
      @NonNull AppCompatTextView valueText) {
    this.root = root;
    this.titleText = titleText;
    this.iconView = iconView;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }
}
