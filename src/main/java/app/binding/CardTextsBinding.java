package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBinding;

/**
 * A binding for a primary card with four texts and a secondary card with two texts.
 */
public final class CardTextsBinding implements ViewBinding {
  @NonNull
  public final CardView root;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView valueText;

  @NonNull
  public final AppCompatTextView captionText;

  @NonNull
  public final CardView secondaryCard;

  @NonNull
  public final AppCompatTextView secondaryTitle;

  @NonNull
  public final AppCompatTextView secondaryValue;

  /**
   * Root and secondaryCard are both CardView, and all six texts share one type. A swap compiles
   * silently, so callers must keep this exact order.
   */
  public CardTextsBinding(@NonNull CardView root, @NonNull AppCompatTextView titleText,
      @NonNull AppCompatTextView subtitleText, @NonNull AppCompatTextView valueText,
      @NonNull AppCompatTextView captionText, @NonNull CardView secondaryCard,
      @NonNull AppCompatTextView secondaryTitle, @NonNull AppCompatTextView secondaryValue) {
    this.root = root;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.valueText = valueText;
    this.captionText = captionText;
    this.secondaryCard = secondaryCard;
    this.secondaryTitle = secondaryTitle;
    this.secondaryValue = secondaryValue;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }
}
