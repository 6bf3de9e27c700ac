/*
 * Holds a ConstraintLayout root, a nested ConstraintLayout and four text views, all passed in by
 * the caller; there is no inflate or bind to find them.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class TextCardsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatTextView valueText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView footerText;

  /**
   * Parameters match the field order exactly; several share the text type, so swapped arguments
   * would compile.
   */
  public TextCardsBinding(@NonNull ConstraintLayout root, @NonNull AppCompatTextView titleText,
      @NonNull ConstraintLayout contentLayout, @NonNull AppCompatTextView valueText,
      @NonNull AppCompatTextView subtitleText, @NonNull AppCompatTextView footerText) {
    this.root = root;
    this.titleText = titleText;
    this.contentLayout = contentLayout;
    this.valueText = valueText;
    this.subtitleText = subtitleText;
    this.footerText = footerText;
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
