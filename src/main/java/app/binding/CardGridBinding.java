package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for eight icons and eight texts under one ConstraintLayout root. Numbering counts each
 * view type on its own, not each cell: value and label texts alternate, so textLabel1 follows
 * textValue1.
 */
public final class CardGridBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatImageView iconImage1;

    @NonNull
    public final AppCompatTextView textValue1;

    @NonNull
    public final AppCompatTextView textLabel1;

    @NonNull
    public final AppCompatImageView iconImage2;

    @NonNull
    public final AppCompatTextView textValue2;

    @NonNull
    public final AppCompatImageView iconImage3;

    @NonNull
    public final AppCompatTextView textLabel2;

    @NonNull
    public final AppCompatImageView iconImage4;

    @NonNull
    public final AppCompatTextView textValue3;

    @NonNull
    public final AppCompatImageView iconImage5;

    @NonNull
    public final AppCompatTextView textLabel3;

    @NonNull
    public final AppCompatImageView iconImage6;

    @NonNull
    public final AppCompatTextView textValue4;

    @NonNull
    public final AppCompatImageView iconImage7;

    @NonNull
    public final AppCompatTextView textLabel4;

    @NonNull
    public final AppCompatImageView iconImage8;

    /**
     * Seventeen views, mostly of two shared types, are taken by position. Swapping two image or
     * two text arguments still compiles and binds the wrong view, so keep calls in this exact
     * parameter order.
     */
    public CardGridBinding(@NonNull ConstraintLayout rootLayout, @NonNull AppCompatImageView iconImage1, @NonNull AppCompatTextView textValue1, @NonNull AppCompatTextView textLabel1, @NonNull AppCompatImageView iconImage2, @NonNull AppCompatTextView textValue2, @NonNull AppCompatImageView iconImage3, @NonNull AppCompatTextView textLabel2, @NonNull AppCompatImageView iconImage4, @NonNull AppCompatTextView textValue3, @NonNull AppCompatImageView iconImage5, @NonNull AppCompatTextView textLabel3, @NonNull AppCompatImageView iconImage6, @NonNull AppCompatTextView textValue4, @NonNull AppCompatImageView iconImage7, @NonNull AppCompatTextView textLabel4, @NonNull AppCompatImageView iconImage8) {
        this.rootLayout = rootLayout;
        this.iconImage1 = iconImage1;
        this.textValue1 = textValue1;
        this.textLabel1 = textLabel1;
        this.iconImage2 = iconImage2;
        this.textValue2 = textValue2;
        this.iconImage3 = iconImage3;
        this.textLabel2 = textLabel2;
        this.iconImage4 = iconImage4;
        this.textValue3 = textValue3;
        this.iconImage5 = iconImage5;
        this.textLabel3 = textLabel3;
        this.iconImage6 = iconImage6;
        this.textValue4 = textValue4;
        this.iconImage7 = iconImage7;
        this.textLabel4 = textLabel4;
        this.iconImage8 = iconImage8;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootLayout;
    }
}
