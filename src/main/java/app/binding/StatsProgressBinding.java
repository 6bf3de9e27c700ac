package app.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Holds six progress rows under one title. Rows 1 to 5 each have a bar, a divider, a value and a
 * label. Row 6 has no value text, and divider7 has no matching bar.
 */
public final class StatsProgressBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ConstraintLayout content;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final ProgressBar progress1;
    @NonNull
    public final View divider1;
    @NonNull
    public final AppCompatTextView value1;
    @NonNull
    public final AppCompatTextView label1;
    @NonNull
    public final ProgressBar progress2;
    @NonNull
    public final View divider2;
    @NonNull
    public final AppCompatTextView label2;
    @NonNull
    public final AppCompatTextView value2;
    @NonNull
    public final ProgressBar progress3;
    @NonNull
    public final View divider3;
    @NonNull
    public final AppCompatTextView label3;
    @NonNull
    public final AppCompatTextView value3;
    @NonNull
    public final AppCompatTextView value5;
    @NonNull
    public final AppCompatTextView label5;
    @NonNull
    public final ProgressBar progress4;
    @NonNull
    public final View divider4;
    @NonNull
    public final AppCompatTextView label4;
    @NonNull
    public final AppCompatTextView value4;
    @NonNull
    public final ProgressBar progress5;
    @NonNull
    public final View divider5;
    @NonNull
    public final ProgressBar progress6;
    @NonNull
    public final AppCompatTextView label6;
    @NonNull
    public final View divider6;
    @NonNull
    public final View divider7;

    @NonNull
    public final ProgressBar stake5ProgressBar;

    @NonNull
    public final AppCompatTextView stake5NameTextView;

    @NonNull
    public final AppCompatTextView stake5ValueTextView;

    @NonNull
    public final View stake5ValueBackgroundView;

    @NonNull
    public final ProgressBar stake0ProgressBar;

    @NonNull
    public final AppCompatTextView stake0NameTextView;

    @NonNull
    public final AppCompatTextView stake0ValueTextView;

    @NonNull
    public final View stake0ValueBackgroundView;

    @NonNull
    public final ProgressBar stake1ProgressBar;

    @NonNull
    public final AppCompatTextView stake1NameTextView;

    @NonNull
    public final AppCompatTextView stake1ValueTextView;

    @NonNull
    public final View stake1ValueBackgroundView;

    @NonNull
    public final ProgressBar stake2ProgressBar;

    @NonNull
    public final AppCompatTextView stake2NameTextView;

    @NonNull
    public final AppCompatTextView stake2ValueTextView;

    @NonNull
    public final View stake2ValueBackgroundView;

    @NonNull
    public final ProgressBar stake3ProgressBar;

    @NonNull
    public final AppCompatTextView stake3NameTextView;

    @NonNull
    public final AppCompatTextView stake3ValueTextView;

    @NonNull
    public final View stake3ValueBackgroundView;

    @NonNull
    public final ProgressBar stake4ProgressBar;

    @NonNull
    public final AppCompatTextView stake4NameTextView;

    @NonNull
    public final AppCompatTextView stake4ValueTextView;

    @NonNull
    public final View stake4ValueBackgroundView;

    /**
     * In every row the value argument comes before its label, while the fields for rows 2 to 5
     * list label first. Both are text views, so a swapped pair compiles and shows text in the
     * wrong place. The same risk applies to the seven dividers, which are all plain View.
     */
    public StatsProgressBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull ConstraintLayout content,
            @NonNull AppCompatTextView titleText,
            @NonNull ProgressBar progress1,
            @NonNull View divider1,
            @NonNull AppCompatTextView value1,
            @NonNull AppCompatTextView label1,
            @NonNull ProgressBar progress2,
            @NonNull View divider2,
            @NonNull AppCompatTextView value2,
            @NonNull AppCompatTextView label2,
            @NonNull ProgressBar progress3,
            @NonNull View divider3,
            @NonNull AppCompatTextView value3,
            @NonNull AppCompatTextView label3,
            @NonNull ProgressBar progress4,
            @NonNull View divider4,
            @NonNull AppCompatTextView value4,
            @NonNull AppCompatTextView label4,
            @NonNull ProgressBar progress5,
            @NonNull View divider5,
            @NonNull AppCompatTextView value5,
            @NonNull AppCompatTextView label5,
            @NonNull ProgressBar progress6,
            @NonNull View divider6,
            @NonNull AppCompatTextView label6,
            @NonNull View divider7, @NonNull ProgressBar stake5ProgressBar, @NonNull AppCompatTextView stake5NameTextView, @NonNull AppCompatTextView stake5ValueTextView, @NonNull View stake5ValueBackgroundView, @NonNull ProgressBar stake0ProgressBar, @NonNull AppCompatTextView stake0NameTextView, @NonNull AppCompatTextView stake0ValueTextView, @NonNull View stake0ValueBackgroundView, @NonNull ProgressBar stake1ProgressBar, @NonNull AppCompatTextView stake1NameTextView, @NonNull AppCompatTextView stake1ValueTextView, @NonNull View stake1ValueBackgroundView, @NonNull ProgressBar stake2ProgressBar, @NonNull AppCompatTextView stake2NameTextView, @NonNull AppCompatTextView stake2ValueTextView, @NonNull View stake2ValueBackgroundView, @NonNull ProgressBar stake3ProgressBar, @NonNull AppCompatTextView stake3NameTextView, @NonNull AppCompatTextView stake3ValueTextView, @NonNull View stake3ValueBackgroundView, @NonNull ProgressBar stake4ProgressBar, @NonNull AppCompatTextView stake4NameTextView, @NonNull AppCompatTextView stake4ValueTextView, @NonNull View stake4ValueBackgroundView
    ) {
        this.rootLayout = rootLayout;
        this.content = content;
        this.titleText = titleText;
        this.progress1 = progress1;
        this.divider1 = divider1;
        this.value1 = value1;
        this.label1 = label1;
        this.progress2 = progress2;
        this.divider2 = divider2;
        this.label2 = label2;
        this.value2 = value2;
        this.progress3 = progress3;
        this.divider3 = divider3;
        this.label3 = label3;
        this.value3 = value3;
        // Row 5 is assigned before row 4. Assignment order has no effect because every field is
        // final and independent.
        this.value5 = value5;
        this.label5 = label5;
        this.progress4 = progress4;
        this.divider4 = divider4;
        this.label4 = label4;
        this.value4 = value4;
        this.progress5 = progress5;
        this.divider5 = divider5;
        this.progress6 = progress6;
        this.label6 = label6;
        this.divider6 = divider6;
        this.divider7 = divider7;
        this.stake5ProgressBar = stake5ProgressBar;
        this.stake5NameTextView = stake5NameTextView;
        this.stake5ValueTextView = stake5ValueTextView;
        this.stake5ValueBackgroundView = stake5ValueBackgroundView;
        this.stake0ProgressBar = stake0ProgressBar;
        this.stake0NameTextView = stake0NameTextView;
        this.stake0ValueTextView = stake0ValueTextView;
        this.stake0ValueBackgroundView = stake0ValueBackgroundView;
        this.stake1ProgressBar = stake1ProgressBar;
        this.stake1NameTextView = stake1NameTextView;
        this.stake1ValueTextView = stake1ValueTextView;
        this.stake1ValueBackgroundView = stake1ValueBackgroundView;
        this.stake2ProgressBar = stake2ProgressBar;
        this.stake2NameTextView = stake2NameTextView;
        this.stake2ValueTextView = stake2ValueTextView;
        this.stake2ValueBackgroundView = stake2ValueBackgroundView;
        this.stake3ProgressBar = stake3ProgressBar;
        this.stake3NameTextView = stake3NameTextView;
        this.stake3ValueTextView = stake3ValueTextView;
        this.stake3ValueBackgroundView = stake3ValueBackgroundView;
        this.stake4ProgressBar = stake4ProgressBar;
        this.stake4NameTextView = stake4NameTextView;
        this.stake4ValueTextView = stake4ValueTextView;
        this.stake4ValueBackgroundView = stake4ValueBackgroundView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
