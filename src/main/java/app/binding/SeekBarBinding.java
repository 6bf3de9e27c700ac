/*
 * Holds a label, a panel layout and an IndicatorSeekBar from a third-party widget library under a
 * ConstraintLayout root; each is stored as passed to the constructor.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.warkiz.widget.IndicatorSeekBar;

public final class SeekBarBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView label;

  @NonNull
  public final ConstraintLayout panel;

  @NonNull
  public final IndicatorSeekBar seekBar;

  /**
   * The parameters run seekBar, panel, label, the reverse of the field order, and panel shares the
   * root's type, so swapping those two still compiles.
   */
  public SeekBarBinding(@NonNull ConstraintLayout rootView, @NonNull IndicatorSeekBar seekBar,
      @NonNull ConstraintLayout panel, @NonNull AppCompatTextView label) {
    this.rootView = rootView;
    this.label = label;
    this.panel = panel;
    this.seekBar = seekBar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
