/*
 * Holds a ConstraintLayout root with an image, a title and five option rows, each row pairing a
 * ConstraintLayout container with an AppCompatRadioButton. The constructor only stores the
 * thirteen views it is given and getRoot returns the outer layout. Nothing in this class groups
 * the radio buttons, and each sits in its own ConstraintLayout container rather than a RadioGroup.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class OptionListBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final AppCompatImageView imageView;
    @NonNull
    public final ConstraintLayout firstContainer;
    @NonNull
    public final AppCompatRadioButton firstRadioButton;
    @NonNull
    public final ConstraintLayout secondContainer;
    @NonNull
    public final AppCompatRadioButton secondRadioButton;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final ConstraintLayout thirdContainer;
    @NonNull
    public final AppCompatRadioButton thirdRadioButton;
    @NonNull
    public final ConstraintLayout fourthContainer;
    @NonNull
    public final AppCompatRadioButton fourthRadioButton;
    @NonNull
    public final ConstraintLayout fifthContainer;
    @NonNull
    public final AppCompatRadioButton fifthRadioButton;

    /**
     * Each container is followed by its radio button, with titleText placed between the second and
     * third pairs; the order matches the fields, and swapping two containers or two buttons would
     * still compile because they share a type.
     */
    public OptionListBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull AppCompatImageView imageView,
            @NonNull ConstraintLayout firstContainer,
            @NonNull AppCompatRadioButton firstRadioButton,
            @NonNull ConstraintLayout secondContainer,
            @NonNull AppCompatRadioButton secondRadioButton,
            @NonNull AppCompatTextView titleText,
            @NonNull ConstraintLayout thirdContainer,
            @NonNull AppCompatRadioButton thirdRadioButton,
            @NonNull ConstraintLayout fourthContainer,
            @NonNull AppCompatRadioButton fourthRadioButton,
            @NonNull ConstraintLayout fifthContainer,
            @NonNull AppCompatRadioButton fifthRadioButton) {
        this.rootLayout = rootLayout;
        this.imageView = imageView;
        this.firstContainer = firstContainer;
        this.firstRadioButton = firstRadioButton;
        this.secondContainer = secondContainer;
        this.secondRadioButton = secondRadioButton;
        this.titleText = titleText;
        this.thirdContainer = thirdContainer;
        this.thirdRadioButton = thirdRadioButton;
        this.fourthContainer = fourthContainer;
        this.fourthRadioButton = fourthRadioButton;
        this.fifthContainer = fifthContainer;
        this.fifthRadioButton = fifthRadioButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
