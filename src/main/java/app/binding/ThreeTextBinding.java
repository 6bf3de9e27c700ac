package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ThreeTextBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView back;

    @NonNull
    public final AppCompatTextView subtitle;

    @NonNull
    public final AppCompatTextView title;

    @NonNull
    public final AppCompatTextView value;

    /**
     * Subtitle comes before title and value, and the back image comes last. All three text
     * parameters share a type, so position alone decides which field each one fills.
     */
    public ThreeTextBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView subtitle,
            @NonNull AppCompatTextView title,
            @NonNull AppCompatTextView value,
            @NonNull AppCompatImageView back
    ) {
        this.rootView = rootView;
        this.back = back;
        this.subtitle = subtitle;
        this.title = title;
        this.value = value;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
