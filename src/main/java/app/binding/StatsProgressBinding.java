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
            @NonNull View divider7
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
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
