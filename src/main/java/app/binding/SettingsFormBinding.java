package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;

import com.welteza.app.uiCore.widget.LoadingButton;
import com.welteza.app.uiCore.widget.errorView.ErrorView;

import androidx.viewbinding.ViewBinding;

/**
 * A settings form rooted in a NestedScrollView. It holds seven checkboxes, six LoadingButtons, one
 * AppCompatButton, an ErrorView and three text views.
 */
public final class SettingsFormBinding implements ViewBinding {

    @androidx.annotation.NonNull
    public final NestedScrollView rootView;

    @androidx.annotation.NonNull
    public final AppCompatTextView titleText;

    @androidx.annotation.NonNull
    public final AppCompatCheckBox firstCheckBox;

    @androidx.annotation.NonNull
    public final LoadingButton buttonOne;

    @androidx.annotation.NonNull
    public final LoadingButton buttonTwo;

    @androidx.annotation.NonNull
    public final LoadingButton buttonThree;

    @androidx.annotation.NonNull
    public final LoadingButton buttonFour;

    @androidx.annotation.NonNull
    public final LoadingButton buttonFive;

    @androidx.annotation.NonNull
    public final LoadingButton buttonSix;

    @androidx.annotation.NonNull
    public final AppCompatCheckBox checkBoxTwo;

    @androidx.annotation.NonNull
    public final AppCompatCheckBox checkBoxThree;

    @androidx.annotation.NonNull
    public final AppCompatCheckBox checkBoxFour;

    @androidx.annotation.NonNull
    public final AppCompatCheckBox checkBoxFive;

    @androidx.annotation.NonNull
    public final AppCompatButton actionButton;

    @androidx.annotation.NonNull
    public final AppCompatCheckBox checkBoxSix;

    @androidx.annotation.NonNull
    public final ErrorView errorView;

    @androidx.annotation.NonNull
    public final AppCompatTextView captionText;

    @androidx.annotation.NonNull
    public final AppCompatTextView footerText;

    @androidx.annotation.NonNull
    public final AppCompatCheckBox checkBoxSeven;

    /**
     * Parameter names do not match field names. The six LoadingButton parameters fill buttonOne to
     * buttonSix in order, appVersionText fills actionButton, notificationsSubtitle fills
     * captionText and notificationsTitle fills footerText. Arguments are matched by position, so
     * follow this mapping rather than the names; many arguments share a type, so a swap compiles
     * unnoticed.
     */
    public SettingsFormBinding(
            @androidx.annotation.NonNull NestedScrollView scrollView,
            @androidx.annotation.NonNull AppCompatTextView titleText,
            @androidx.annotation.NonNull AppCompatCheckBox firstCheckBox,
            @androidx.annotation.NonNull LoadingButton btnChangeCurrency,
            @androidx.annotation.NonNull LoadingButton btnChangeLanguage,
            @androidx.annotation.NonNull LoadingButton btnCheckUpdates,
            @androidx.annotation.NonNull LoadingButton btnLogout,
            @androidx.annotation.NonNull LoadingButton btnRate,
            @androidx.annotation.NonNull LoadingButton btnShare,
            @androidx.annotation.NonNull AppCompatCheckBox checkBoxTwo,
            @androidx.annotation.NonNull AppCompatCheckBox checkBoxThree,
            @androidx.annotation.NonNull AppCompatCheckBox checkBoxFour,
            @androidx.annotation.NonNull AppCompatCheckBox checkBoxFive,
            @androidx.annotation.NonNull AppCompatButton appVersionText,
            @androidx.annotation.NonNull AppCompatCheckBox checkBoxSix,
            @androidx.annotation.NonNull ErrorView errorView,
            @androidx.annotation.NonNull AppCompatTextView notificationsSubtitle,
            @androidx.annotation.NonNull AppCompatTextView notificationsTitle,
            @androidx.annotation.NonNull AppCompatCheckBox checkBoxSeven) {
        // The root is the scroll view itself, so getRoot returns a NestedScrollView.
        this.rootView = scrollView;
        this.titleText = titleText;
        this.firstCheckBox = firstCheckBox;
        this.buttonOne = btnChangeCurrency;
        this.buttonTwo = btnChangeLanguage;
        this.buttonThree = btnCheckUpdates;
        this.buttonFour = btnLogout;
        this.buttonFive = btnRate;
        this.buttonSix = btnShare;
        this.checkBoxTwo = checkBoxTwo;
        this.checkBoxThree = checkBoxThree;
        this.checkBoxFour = checkBoxFour;
        this.checkBoxFive = checkBoxFive;
        this.actionButton = appVersionText;
        this.checkBoxSix = checkBoxSix;
        this.errorView = errorView;
        this.captionText = notificationsSubtitle;
        this.footerText = notificationsTitle;
        this.checkBoxSeven = checkBoxSeven;
    }

    @androidx.annotation.NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }

}
