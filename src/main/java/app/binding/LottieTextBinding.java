/*
 * Holds a FrameLayout root, four text views, three ConstraintLayouts, a label and an animation
 * view. It has no inflate or bind, so callers must find each view themselves and pass it to the
 * public constructor.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

import androidx.viewbinding.ViewBinding;

public final class LottieTextBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView valueText;

  @NonNull
  public final AppCompatTextView captionText;

  /**
   * Three separate ConstraintLayout fields; how they relate to each other depends on the layout,
   * not on this class.
   */
  @NonNull
  public final ConstraintLayout firstLayout;

  @NonNull
  public final ConstraintLayout secondLayout;

  @NonNull
  public final AppCompatTextView labelText;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final ConstraintLayout thirdLayout;

  /**
   * Does no checks; every argument must be non-null as annotated, and nothing here verifies that
   * the views share the given root.
   */
  public LottieTextBinding(@NonNull FrameLayout root, @NonNull AppCompatTextView titleText,
      @NonNull AppCompatTextView subtitleText, @NonNull AppCompatTextView valueText,
      @NonNull AppCompatTextView captionText, @NonNull ConstraintLayout firstLayout,
      @NonNull ConstraintLayout secondLayout, @NonNull AppCompatTextView labelText,
      @NonNull LottieAnimationView animationView, @NonNull ConstraintLayout thirdLayout) {
    this.root = root;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.valueText = valueText;
    this.captionText = captionText;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.labelText = labelText;
    this.animationView = animationView;
    this.thirdLayout = thirdLayout;
  }

  /**
   * Returns the root typed as View, as the interface declares.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }
}
