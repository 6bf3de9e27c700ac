/*
 * Holds the views of a progress details row under a ConstraintLayout root: a title, two
 * ProgressBars, a subtitle, left and right value texts, two dividers and a footer. The constructor
 * takes ten views but fills sixteen fields, because the six stake fields are second names for
 * views already passed in.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ProgressDetailsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final ProgressBar progressPrimary;

  @NonNull
  public final ProgressBar progressSecondary;

  @NonNull
  public final AppCompatTextView subtitle;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatTextView valueLeft;

  @NonNull
  public final AppCompatTextView valueRight;

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final AppCompatTextView footer;

  @NonNull
  public final ProgressBar progressBar1;

  @NonNull
  public final AppCompatTextView stake1ValueTextView;

  @NonNull
  public final View stake1ValueBackgroundView;

  @NonNull
  public final ProgressBar progressBar2;

  @NonNull
  public final AppCompatTextView stake2ValueTextView;

  @NonNull
  public final View stake2ValueBackgroundView;

  public ProgressDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView title, @NonNull ProgressBar progressPrimary,
      @NonNull ProgressBar progressSecondary, @NonNull AppCompatTextView subtitle,
      @NonNull View divider, @NonNull AppCompatTextView valueLeft,
      @NonNull AppCompatTextView valueRight, @NonNull View dividerBottom,
      @NonNull AppCompatTextView footer) {
    this.rootView = rootView;
    this.title = title;
    this.progressPrimary = progressPrimary;
    this.progressSecondary = progressSecondary;
    this.subtitle = subtitle;
    this.divider = divider;
    this.valueLeft = valueLeft;
    this.valueRight = valueRight;
    this.dividerBottom = dividerBottom;
    this.footer = footer;
    // These six lines alias earlier parameters rather than adding new views. progressBar1 is
    // progressPrimary, stake1ValueTextView is valueLeft and stake1ValueBackgroundView is divider.
    // progressBar2 is progressSecondary, stake2ValueTextView is footer and
    // stake2ValueBackgroundView is dividerBottom. Setting text through stake2ValueTextView
    // therefore changes footer, while valueRight and subtitle have no alias.
    this.progressBar1 = progressPrimary;
    this.stake1ValueTextView = valueLeft;
    this.stake1ValueBackgroundView = divider;
    this.progressBar2 = progressSecondary;
    this.stake2ValueTextView = footer;
    this.stake2ValueBackgroundView = dividerBottom;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
