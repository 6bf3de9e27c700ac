/*
 * Binds a settings screen whose root is a NestedScrollView holding a title, seven check boxes,
 * twelve LoadingButtons, an AppCompatButton, an ErrorView and two more text views. inflate builds
 * the layout and passes its root to bind. bind looks up the 24 child views by id in a fixed order
 * and, only when all are present, passes them with the root to the constructor. The first absent
 * view ends the lookups, and its resource name goes into a NullPointerException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.welteza.app.kz.R;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;

import com.welteza.app.uiCore.widget.LoadingButton;
import com.welteza.app.uiCore.widget.errorView.ErrorView;

import androidx.viewbinding.ViewBinding;

public final class SettingsFormBinding implements ViewBinding {

    /**
     * The NestedScrollView root; bind's cast requires the layout root to be of this type.
     */
    @androidx.annotation.NonNull
    public final NestedScrollView rootView;

    @androidx.annotation.NonNull
    public final AppCompatTextView titleText;

    @androidx.annotation.NonNull
    public final AppCompatCheckBox firstCheckBox;

    /**
     * buttonOne to buttonSix come from constructor parameters named btnChangeCurrency,
     * btnChangeLanguage, btnCheckUpdates, btnLogout, btnRate and btnShare, in that order; callers
     * use the field names.
     */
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

    /**
     * An AppCompatButton, not a LoadingButton, set from the parameter appVersionText and found by
     * the id action_button.
     */
    @androidx.annotation.NonNull
    public final AppCompatButton actionButton;

    @androidx.annotation.NonNull
    public final AppCompatCheckBox checkBoxSix;

    @androidx.annotation.NonNull
    public final ErrorView errorView;

    /**
     * captionText takes the notificationsSubtitle parameter, and footerText below takes
     * notificationsTitle.
     */
    @androidx.annotation.NonNull
    public final AppCompatTextView captionText;

    @androidx.annotation.NonNull
    public final AppCompatTextView footerText;

    @androidx.annotation.NonNull
    public final AppCompatCheckBox checkBoxSeven;

    /**
     * loadingButton1 to loadingButton6 are separate from buttonOne to buttonSix and are found by
     * the ids loading_button_1 to loading_button_6.
     */
    @NonNull
    public final LoadingButton loadingButton1;

    @NonNull
    public final LoadingButton loadingButton2;

    @NonNull
    public final LoadingButton loadingButton3;

    @NonNull
    public final LoadingButton loadingButton4;

    @NonNull
    public final LoadingButton loadingButton5;

    @NonNull
    public final LoadingButton loadingButton6;

    /**
     * Twenty-five parameters, many sharing a type (twelve LoadingButton, seven AppCompatCheckBox,
     * three AppCompatTextView), so only position ties each argument to its field; bind passes them
     * in the declared field order.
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
            @androidx.annotation.NonNull AppCompatCheckBox checkBoxSeven, @NonNull LoadingButton loadingButton1, @NonNull LoadingButton loadingButton2, @NonNull LoadingButton loadingButton3, @NonNull LoadingButton loadingButton4, @NonNull LoadingButton loadingButton5, @NonNull LoadingButton loadingButton6) {
        // Parameter names differ from field names in several places; each assignment follows
        // position, so the root goes from scrollView into rootView.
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
        this.loadingButton1 = loadingButton1;
        this.loadingButton2 = loadingButton2;
        this.loadingButton3 = loadingButton3;
        this.loadingButton4 = loadingButton4;
        this.loadingButton5 = loadingButton5;
        this.loadingButton6 = loadingButton6;
    }

    @androidx.annotation.NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static SettingsFormBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SettingsFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes inflate return the layout root; a true attachToParent needs a
        // non-null parent for addView.
        View root = inflater.inflate(R.layout.settings_form, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SettingsFormBinding bind(@NonNull View rootView) {
        int id;
        // Lookups follow the field order and stop at the first miss. For example, if only
        // check_box_seven is absent, seventeen lookups succeed and the eighteenth breaks out with
        // id at R.id.check_box_seven, and the six loading_button lookups never run.
        missingId: {
            id = R.id.title_text;
            AppCompatTextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.first_check_box;
            AppCompatCheckBox firstCheckBox = rootView.findViewById(id);
            if (firstCheckBox == null) {
                break missingId;
            }
            id = R.id.button_one;
            LoadingButton buttonOne = rootView.findViewById(id);
            if (buttonOne == null) {
                break missingId;
            }
            id = R.id.button_two;
            LoadingButton buttonTwo = rootView.findViewById(id);
            if (buttonTwo == null) {
                break missingId;
            }
            id = R.id.button_three;
            LoadingButton buttonThree = rootView.findViewById(id);
            if (buttonThree == null) {
                break missingId;
            }
            id = R.id.button_four;
            LoadingButton buttonFour = rootView.findViewById(id);
            if (buttonFour == null) {
                break missingId;
            }
            id = R.id.button_five;
            LoadingButton buttonFive = rootView.findViewById(id);
            if (buttonFive == null) {
                break missingId;
            }
            id = R.id.button_six;
            LoadingButton buttonSix = rootView.findViewById(id);
            if (buttonSix == null) {
                break missingId;
            }
            id = R.id.check_box_two;
            AppCompatCheckBox checkBoxTwo = rootView.findViewById(id);
            if (checkBoxTwo == null) {
                break missingId;
            }
            id = R.id.check_box_three;
            AppCompatCheckBox checkBoxThree = rootView.findViewById(id);
            if (checkBoxThree == null) {
                break missingId;
            }
            id = R.id.check_box_four;
            AppCompatCheckBox checkBoxFour = rootView.findViewById(id);
            if (checkBoxFour == null) {
                break missingId;
            }
            id = R.id.check_box_five;
            AppCompatCheckBox checkBoxFive = rootView.findViewById(id);
            if (checkBoxFive == null) {
                break missingId;
            }
            // findViewById's result is cast on assignment, so a view of another type with this id
            // throws ClassCastException instead of reaching the null check.
            id = R.id.action_button;
            AppCompatButton actionButton = rootView.findViewById(id);
            if (actionButton == null) {
                break missingId;
            }
            id = R.id.check_box_six;
            AppCompatCheckBox checkBoxSix = rootView.findViewById(id);
            if (checkBoxSix == null) {
                break missingId;
            }
            id = R.id.error_view;
            ErrorView errorView = rootView.findViewById(id);
            if (errorView == null) {
                break missingId;
            }
            id = R.id.caption_text;
            AppCompatTextView captionText = rootView.findViewById(id);
            if (captionText == null) {
                break missingId;
            }
            id = R.id.footer_text;
            AppCompatTextView footerText = rootView.findViewById(id);
            if (footerText == null) {
                break missingId;
            }
            id = R.id.check_box_seven;
            AppCompatCheckBox checkBoxSeven = rootView.findViewById(id);
            if (checkBoxSeven == null) {
                break missingId;
            }
            // The six loading_button ids come last; a new required view needs its own lookup
            // inside this labeled block before the constructor call, so a miss still reports its
            // id.
            id = R.id.loading_button_1;
            LoadingButton loadingButton1 = rootView.findViewById(id);
            if (loadingButton1 == null) {
                break missingId;
            }
            id = R.id.loading_button_2;
            LoadingButton loadingButton2 = rootView.findViewById(id);
            if (loadingButton2 == null) {
                break missingId;
            }
            id = R.id.loading_button_3;
            LoadingButton loadingButton3 = rootView.findViewById(id);
            if (loadingButton3 == null) {
                break missingId;
            }
            id = R.id.loading_button_4;
            LoadingButton loadingButton4 = rootView.findViewById(id);
            if (loadingButton4 == null) {
                break missingId;
            }
            id = R.id.loading_button_5;
            LoadingButton loadingButton5 = rootView.findViewById(id);
            if (loadingButton5 == null) {
                break missingId;
            }
            id = R.id.loading_button_6;
            LoadingButton loadingButton6 = rootView.findViewById(id);
            if (loadingButton6 == null) {
                break missingId;
            }
            // Arguments follow constructor order; the root cast needs a NestedScrollView.
            return new SettingsFormBinding((NestedScrollView) rootView, titleText, firstCheckBox, buttonOne, buttonTwo, buttonThree, buttonFour, buttonFive, buttonSix, checkBoxTwo, checkBoxThree, checkBoxFour, checkBoxFive, actionButton, checkBoxSix, errorView, captionText, footerText, checkBoxSeven, loadingButton1, loadingButton2, loadingButton3, loadingButton4, loadingButton5, loadingButton6);
        }
        // The first view that the layout lacks is named in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
