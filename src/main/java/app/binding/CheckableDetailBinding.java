/*
 * Holds direct references to the views of a check-box row: a root ConstraintLayout, a check box,
 * four text views, an inner ConstraintLayout and a divider. It has no inflate or bind method, so
 * whoever builds it must look up each view first and pass it to the constructor.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class CheckableDetailBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatCheckBox checkBox;

    @NonNull
    public final AppCompatTextView firstText;

    @NonNull
    public final AppCompatTextView secondText;

    @NonNull
    public final ConstraintLayout innerLayout;

    @NonNull
    public final AppCompatTextView thirdText;

    @NonNull
    public final AppCompatTextView fourthText;

    @NonNull
    public final View divider;

    /**
     * Keeps each argument unchanged in its final field and checks nothing beyond the NonNull
     * annotations. The four AppCompatTextView parameters share a type, so only their position
     * decides which field each one fills.
     */
    public CheckableDetailBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull AppCompatCheckBox checkBox,
            @NonNull AppCompatTextView firstText,
            @NonNull AppCompatTextView secondText,
            @NonNull ConstraintLayout innerLayout,
            @NonNull AppCompatTextView thirdText,
            @NonNull AppCompatTextView fourthText,
            @NonNull View divider) {
        this.rootView = rootView;
        this.checkBox = checkBox;
        this.firstText = firstText;
        this.secondText = secondText;
        this.innerLayout = innerLayout;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.divider = divider;
    }

    /**
     * Declared to return View, so a caller that needs ConstraintLayout methods reads the rootView
     * field instead.
     */
    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }

}
