package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class IconTextBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatTextView labelText;

  /**
   * Arguments come in a different order from the fields: icon, label, root, then contentLayout.
   * Both layouts are ConstraintLayout, so swapping them compiles and makes getRoot return the
   * inner layout.
   */
  public IconTextBinding(@NonNull AppCompatImageView iconView,
      @NonNull AppCompatTextView labelText, @NonNull ConstraintLayout root,
      @NonNull ConstraintLayout contentLayout) {
    this.root = root;
    this.iconView = iconView;
    this.contentLayout = contentLayout;
    this.labelText = labelText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }
}
