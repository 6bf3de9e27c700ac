/*
 * Pairs the root of a bet_slip view with its closeImage child in two final fields; the only
 * constructor is private, so instances can be created only from inside this class.
 */
package databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of the bet_slip layout.
 */
public final class BetSlipBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final AppCompatImageView closeImage;

    private BetSlipBinding(@NonNull View rootView, @NonNull AppCompatImageView closeImage) {
        this.rootView = rootView;
        this.closeImage = closeImage;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
