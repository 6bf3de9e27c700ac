package app.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds an icon, a title, a progress bar, a panel, an arrow and a subtitle under one root. The
 * fields are alphabetical, but the parameters follow a different order.
 */
public final class SportLineProgressItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView arrow;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final ConstraintLayout panel;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final AppCompatTextView subtitle;

  @NonNull
  public final AppCompatTextView title;

  /**
   * icon and arrow share a type, as do title and subtitle, and root and panel. Swapping any of
   * these pairs still compiles.
   */
  public SportLineProgressItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView icon, @NonNull AppCompatTextView title,
      @NonNull ProgressBar progress, @NonNull ConstraintLayout panel,
      @NonNull AppCompatImageView arrow, @NonNull AppCompatTextView subtitle) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.icon = icon;
    this.panel = panel;
    this.progress = progress;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
