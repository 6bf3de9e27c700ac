/*
 * Groups the views of a row with a title, a value text, a footer text and two ProgressBars, plus
 * two stake sections. Each stake section is made of a background view, a bar view and a value
 * text. Instances are made only through the constructor, which stores each given view in the field
 * of the same name, and getRoot returns the outer ConstraintLayout.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class DualProgressBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final AppCompatTextView footer;

  @NonNull
  public final ProgressBar progressOne;

  @NonNull
  public final ProgressBar progressTwo;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView value;

  @NonNull
  public final View stake1ValueBackgroundView;

  /**
   * Typed as a plain View, unlike progressOne and progressTwo, so a caller needs a cast to use
   * ProgressBar methods on it.
   */
  @NonNull
  public final View progressBar1;

  @NonNull
  public final AppCompatTextView stake1ValueTextView;

  @NonNull
  public final View stake2ValueBackgroundView;

  @NonNull
  public final View progressBar2;

  @NonNull
  public final AppCompatTextView stake2ValueTextView;

  /**
   * The fourteen parameters follow their own order, not the field order: title and the two bars
   * come before divider and value, and each stake's background, bar and text come last.
   */
  public DualProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView title, @NonNull ProgressBar progressOne,
      @NonNull ProgressBar progressTwo, @NonNull View divider,
      @NonNull AppCompatTextView value, @NonNull View dividerBottom,
      @NonNull AppCompatTextView footer, @NonNull View stake1ValueBackgroundView, @NonNull View progressBar1, @NonNull AppCompatTextView stake1ValueTextView, @NonNull View stake2ValueBackgroundView, @NonNull View progressBar2, @NonNull AppCompatTextView stake2ValueTextView) {
    this.rootView = rootView;
    this.divider = divider;
    this.dividerBottom = dividerBottom;
    this.footer = footer;
    this.progressOne = progressOne;
    this.progressTwo = progressTwo;
    this.title = title;
    this.value = value;
    this.stake1ValueBackgroundView = stake1ValueBackgroundView;
    this.progressBar1 = progressBar1;
    this.stake1ValueTextView = stake1ValueTextView;
    this.stake2ValueBackgroundView = stake2ValueBackgroundView;
    this.progressBar2 = progressBar2;
    this.stake2ValueTextView = stake2ValueTextView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
