/*
 * Groups the views of a countdown row: an icon plus a label and a timer-part view for each of
 * days, hours, minutes and seconds. All of them sit under one constraint layout that serves as the
 * root, and callers construct the binding directly with every view.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.welteza.app.uiCore.widget.TimerParts;

import androidx.viewbinding.ViewBinding;

public final class CountdownBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TimerParts dayTimer;

    @NonNull
    public final AppCompatImageView iconImage;

    @NonNull
    public final TimerParts hourTimer;

    @NonNull
    public final TimerParts minuteTimer;

    @NonNull
    public final TimerParts secondTimer;

    @NonNull
    public final AppCompatTextView dayLabel;

    @NonNull
    public final AppCompatTextView hourLabel;

    @NonNull
    public final AppCompatTextView minuteLabel;

    @NonNull
    public final AppCompatTextView secondLabel;

    /**
     * Parameters run icon first, then label and timer for each unit from day to second. Swapping
     * two arguments of the same type still compiles but wires the wrong views.
     */
    public CountdownBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull AppCompatImageView iconImage,
            @NonNull AppCompatTextView dayLabel,
            @NonNull TimerParts dayTimer,
            @NonNull AppCompatTextView hourLabel,
            @NonNull TimerParts hourTimer,
            @NonNull AppCompatTextView minuteLabel,
            @NonNull TimerParts minuteTimer,
            @NonNull AppCompatTextView secondLabel,
            @NonNull TimerParts secondTimer
    ) {
        this.rootLayout = rootLayout;
        this.iconImage = iconImage;
        this.dayLabel = dayLabel;
        this.dayTimer = dayTimer;
        this.hourLabel = hourLabel;
        this.hourTimer = hourTimer;
        this.minuteLabel = minuteLabel;
        this.minuteTimer = minuteTimer;
        this.secondLabel = secondLabel;
        this.secondTimer = secondTimer;
    }

    @NonNull
    @Override
    public final View getRoot() {
        // The whole row is exposed as the root, so attaching it adds the icon, labels and timers
        // together.
        return rootLayout;
    }
}
