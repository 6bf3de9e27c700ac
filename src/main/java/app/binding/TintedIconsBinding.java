package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.welteza.app.uiCore.widget.TintableImageView;

/**
 * Holds three TintableImageView icons, each passed next to a divider, plus a label and a badge
 * under one root.
 */
public final class TintedIconsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView badge;

  @NonNull
  public final TintableImageView iconOne;

  @NonNull
  public final TintableImageView iconThree;

  @NonNull
  public final TintableImageView iconTwo;

  @NonNull
  public final AppCompatTextView label;

  @NonNull
  public final View dividerOne;

  @NonNull
  public final View dividerThree;

  @NonNull
  public final View dividerTwo;

  /**
   * The parameters alternate icon then divider, from One to Three. The icons share one type and
   * the dividers another, so a shifted argument still compiles but binds the wrong view.
   */
  public TintedIconsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TintableImageView iconOne, @NonNull View dividerOne,
      @NonNull TintableImageView iconTwo, @NonNull View dividerTwo,
      @NonNull TintableImageView iconThree, @NonNull View dividerThree,
      @NonNull AppCompatTextView label, @NonNull AppCompatImageView badge) {
    this.rootView = rootView;
    this.badge = badge;
    this.iconOne = iconOne;
    this.iconThree = iconThree;
    this.iconTwo = iconTwo;
    this.label = label;
    this.dividerOne = dividerOne;
    this.dividerThree = dividerThree;
    this.dividerTwo = dividerTwo;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
