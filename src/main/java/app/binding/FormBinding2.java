package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.welteza.app.uiCore.widget.EditTextWrapper;
import com.welteza.app.uiCore.widget.LoadingButton;

/**
 * Binds a single-input form: an EditTextWrapper, title and subtitle texts, and a LoadingButton.
 */
public final class FormBinding2 implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final EditTextWrapper editText;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatTextView subtitleText;
    @NonNull
    public final LoadingButton submitButton;

    /**
     * titleText and subtitleText are both AppCompatTextView, so passing them in reverse compiles
     * silently.
     */
    public FormBinding2(@NonNull ConstraintLayout rootLayout,
            @NonNull EditTextWrapper editText,
            @NonNull AppCompatTextView titleText,
            @NonNull AppCompatTextView subtitleText,
            @NonNull LoadingButton submitButton) {
        this.rootLayout = rootLayout;
        this.editText = editText;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.submitButton = submitButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
