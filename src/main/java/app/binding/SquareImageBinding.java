package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.welteza.app.uiCore.widget.SquareImageView;

public final class SquareImageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SquareImageView image;

  @NonNull
  public final AppCompatTextView label;

  /**
   * The label comes before the image in the parameters. Their types differ, so a swapped call
   * fails to compile instead of binding the wrong view.
   */
  public SquareImageBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView label,
      @NonNull SquareImageView image) {
    this.rootView = rootView;
    this.image = image;
    this.label = label;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
