package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

import androidx.viewbinding.ViewBinding;

/**
 * A binding for a header (title, icon, animation) followed by rows B to F, each with its own
 * divider field, under a frame root.
 */
public final class MultiRowBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final View divider;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final LottieAnimationView animationView;

  /**
   * Only row B has its own layout field; the views of rows C to F are grouped by name alone.
   */
  @NonNull
  public final ConstraintLayout layoutB;

  @NonNull
  public final View dividerB;

  @NonNull
  public final AppCompatTextView rowBTextOne;

  @NonNull
  public final AppCompatTextView rowBTextTwo;

  @NonNull
  public final AppCompatTextView rowBTextThree;

  @NonNull
  public final AppCompatTextView rowBTextFour;

  @NonNull
  public final AppCompatImageView rowBIcon;

  @NonNull
  public final AppCompatTextView rowBTextFive;

  @NonNull
  public final ProgressBar rowBProgress;

  @NonNull
  public final View dividerC;

  @NonNull
  public final AppCompatTextView rowCTextOne;

  @NonNull
  public final AppCompatImageView rowCIcon;

  @NonNull
  public final AppCompatTextView rowCTextTwo;

  @NonNull
  public final ProgressBar rowCProgress;

  @NonNull
  public final View dividerD;

  @NonNull
  public final AppCompatTextView rowDTextOne;

  @NonNull
  public final AppCompatImageView rowDIcon;

  @NonNull
  public final AppCompatTextView rowDTextTwo;

  @NonNull
  public final ProgressBar rowDProgress;

  @NonNull
  public final View dividerE;

  @NonNull
  public final AppCompatTextView rowETextOne;

  @NonNull
  public final AppCompatImageView rowEIcon;

  @NonNull
  public final AppCompatTextView rowETextTwo;

  @NonNull
  public final AppCompatTextView rowETextThree;

  @NonNull
  public final AppCompatImageView rowEIconTwo;

  @NonNull
  public final View dividerF;

  @NonNull
  public final AppCompatImageView rowFIcon;

  /**
   * Arguments follow field order, row by row. B has four texts, an icon, a fifth text and a
   * progress bar. C and D each have text, icon, text and progress. E has text, icon, two texts and
   * a second icon. F has only a divider and an icon. Many neighbours share a type, such as the
   * texts and the dividers. A misplaced argument still compiles and binds the wrong view, so count
   * each row before inserting one.
   */
  public MultiRowBinding(@NonNull FrameLayout root, @NonNull View divider,
      @NonNull ConstraintLayout contentLayout, @NonNull AppCompatTextView titleText,
      @NonNull AppCompatImageView iconView, @NonNull LottieAnimationView animationView,
      @NonNull ConstraintLayout layoutB, @NonNull View dividerB,
      @NonNull AppCompatTextView rowBTextOne, @NonNull AppCompatTextView rowBTextTwo,
      @NonNull AppCompatTextView rowBTextThree, @NonNull AppCompatTextView rowBTextFour,
      @NonNull AppCompatImageView rowBIcon, @NonNull AppCompatTextView rowBTextFive,
      @NonNull ProgressBar rowBProgress, @NonNull View dividerC,
      @NonNull AppCompatTextView rowCTextOne, @NonNull AppCompatImageView rowCIcon,
      @NonNull AppCompatTextView rowCTextTwo, @NonNull ProgressBar rowCProgress,
      @NonNull View dividerD, @NonNull AppCompatTextView rowDTextOne,
      @NonNull AppCompatImageView rowDIcon, @NonNull AppCompatTextView rowDTextTwo,
      @NonNull ProgressBar rowDProgress, @NonNull View dividerE,
      @NonNull AppCompatTextView rowETextOne, @NonNull AppCompatImageView rowEIcon,
      @NonNull AppCompatTextView rowETextTwo, @NonNull AppCompatTextView rowETextThree,
      @NonNull AppCompatImageView rowEIconTwo, @NonNull View dividerF,
      @NonNull AppCompatImageView rowFIcon) {
    this.root = root;
    this.divider = divider;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.iconView = iconView;
    this.animationView = animationView;
    this.layoutB = layoutB;
    this.dividerB = dividerB;
    this.rowBTextOne = rowBTextOne;
    this.rowBTextTwo = rowBTextTwo;
    this.rowBTextThree = rowBTextThree;
    this.rowBTextFour = rowBTextFour;
    this.rowBIcon = rowBIcon;
    this.rowBTextFive = rowBTextFive;
    this.rowBProgress = rowBProgress;
    this.dividerC = dividerC;
    this.rowCTextOne = rowCTextOne;
    this.rowCIcon = rowCIcon;
    this.rowCTextTwo = rowCTextTwo;
    this.rowCProgress = rowCProgress;
    this.dividerD = dividerD;
    this.rowDTextOne = rowDTextOne;
    this.rowDIcon = rowDIcon;
    this.rowDTextTwo = rowDTextTwo;
    this.rowDProgress = rowDProgress;
    this.dividerE = dividerE;
    this.rowETextOne = rowETextOne;
    this.rowEIcon = rowEIcon;
    this.rowETextTwo = rowETextTwo;
    this.rowETextThree = rowETextThree;
    this.rowEIconTwo = rowEIconTwo;
    this.dividerF = dividerF;
    this.rowFIcon = rowFIcon;
  }

  /**
   * Returns the frame root, not contentLayout or layoutB.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }
}
