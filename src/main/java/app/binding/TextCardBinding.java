package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class TextCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout card;

  @NonNull
  public final AppCompatTextView label;

  /**
   * Root and card are both ConstraintLayout, so passing the card first compiles and makes getRoot
   * return the card.
   */
  public TextCardBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView label,
      @NonNull ConstraintLayout card) {
    this.rootView = rootView;
    this.card = card;
    this.label = label;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
