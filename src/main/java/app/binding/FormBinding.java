package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

/** View binding for a form with an input field and text rows. */
public final class FormBinding implements ViewBinding {

    @NonNull
    public final View header;

    @NonNull
    public final AppCompatEditText input;

    @NonNull
    public final AppCompatTextView label;

    @NonNull
    public final View separator;

    @NonNull
    public final AppCompatTextView thirdText;

    @NonNull
    public final AppCompatTextView firstText;

    @NonNull
    public final AppCompatTextView secondText;

    @NonNull
    public final View spacer;

    @NonNull
    public final AppCompatTextView footer;

    /**
     * The argument order is not the field order, and five arguments share the AppCompatTextView
     * type, so a swapped argument still compiles.
     */
    public FormBinding(
            @NonNull View header,
            @NonNull AppCompatEditText input,
            @NonNull AppCompatTextView label,
            @NonNull View separator,
            @NonNull AppCompatTextView firstText,
            @NonNull AppCompatTextView secondText,
            @NonNull AppCompatTextView thirdText,
            @NonNull AppCompatTextView footer,
            @NonNull View spacer
    ) {
        this.header = header;
        this.input = input;
        this.label = label;
        this.separator = separator;
        this.thirdText = firstText;
        this.firstText = secondText;
        this.secondText = thirdText;
        this.footer = footer;
        this.spacer = spacer;
    }

    @NonNull
    @Override
    public final View getRoot() {
        // The root is header, typed as a plain View. No layout class is required for the root
        // here.
        return header;
    }
}
