/*
 * Holds typed references to the views of a check-box form row so callers can reach them without
 * lookups, and getRoot returns the outer ConstraintLayout. It has no inflate or bind method, so
 * whoever builds it must hand over every view already found.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class CheckBoxFormBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatCheckBox checkBox;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatTextView labelText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final ConstraintLayout panel;

  /**
   * The parameters come in a different order from the fields, with divider first and rootView next
   * to last, so positional calls must follow this signature rather than the field list.
   */
  public CheckBoxFormBinding(@NonNull View divider,
      @NonNull AppCompatCheckBox checkBox, @NonNull AppCompatTextView labelText,
      @NonNull AppCompatTextView subtitleText, @NonNull AppCompatTextView titleText,
      @NonNull ConstraintLayout rootView, @NonNull ConstraintLayout panel) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.divider = divider;
    this.labelText = labelText;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.panel = panel;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
