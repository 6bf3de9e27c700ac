/*
 * Binds an existing view tree to two timer part switchers found by hours_timer and minutes_timer.
 * bind checks them in that order and throws, naming the first missing one.
 */
package app.binding;

import com.welteza.app.kz.R;
import android.view.View;

import androidx.annotation.NonNull;

import com.welteza.app.uiCore.widget.TimerPartSwitcher;

import androidx.viewbinding.ViewBinding;

public final class TimerBinding implements ViewBinding {
  /**
   * Typed as plain View, so bind accepts a root of any class and never casts it.
   */
  @NonNull
  public final View root;

  @NonNull
  public final TimerPartSwitcher hoursTimer;

  @NonNull
  public final TimerPartSwitcher minutesTimer;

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

    /**
     * Example: if minutes_timer is absent, hours_timer is found, id becomes R.id.minutes_timer,
     * and the message names it.
     */
    @NonNull
    public static TimerBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.hours_timer;
            TimerPartSwitcher hoursTimer = rootView.findViewById(id);
            if (hoursTimer == null) {
                break missingId;
            }
            id = R.id.minutes_timer;
            TimerPartSwitcher minutesTimer = rootView.findViewById(id);
            if (minutesTimer == null) {
                break missingId;
            }
            return new TimerBinding(rootView, hoursTimer, minutesTimer);
        }
        // The first view that the layout lacks is named in the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Unchecked; bind never returns a binding with a missing timer.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
