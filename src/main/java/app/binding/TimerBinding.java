package app.binding;

import android.view.View;

import androidx.annotation.NonNull;

import com.welteza.app.uiCore.widget.TimerPartSwitcher;

import androidx.viewbinding.ViewBinding;

public final class TimerBinding implements ViewBinding {
  @NonNull
  public final View root;

  @NonNull
  public final TimerPartSwitcher hoursTimer;

  @NonNull
  public final TimerPartSwitcher minutesTimer;

  /**
   * Hours come before minutes. Both are TimerPartSwitcher, so swapped arguments compile and bind
   * each field to the other view.
   */
  public TimerBinding(@NonNull View root, @NonNull TimerPartSwitcher hoursTimer,
      @NonNull TimerPartSwitcher minutesTimer) {
    this.root = root;
    this.hoursTimer = hoursTimer;
    this.minutesTimer = minutesTimer;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }
}
