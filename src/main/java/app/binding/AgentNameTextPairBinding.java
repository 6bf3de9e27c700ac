package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;

/**
 * Binds two text views. The first constructor argument is both rootText and the view getRoot
 * returns.
 */
public final class AgentNameTextPairBinding implements ViewBinding {
    @NonNull
    public final AppCompatTextView rootText;

    @NonNull
    public final AppCompatTextView secondText;

    public AgentNameTextPairBinding(@NonNull AppCompatTextView rootView, @NonNull AppCompatTextView second) {
        this.rootText = rootView;
        this.secondText = second;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootText;
    }
}
