/*
 * Binds the first user-edit form step: a scrolling layout with eight AppCompatEditText fields,
 * each paired with a TextInputLayout, six lock icons, an arrow image and a LoadingButton. Callers
 * reach bind through inflate or call it directly on an existing root. bind resolves twenty-four
 * views by id in a fixed order, stops at the first one absent and throws an exception that names
 * it. Only when every lookup succeeds does the private constructor run, so a returned instance
 * never holds a null field. nestedScrollView is the root cast, not a found child.
 */
package com.welteza.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.welteza.app.R;
import com.welteza.app.uiCore.widget.LoadingButton;

public final class FragmentUserEditStep1Binding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Each editText field has a matching inputLayout field with the same suffix. The two are found
   * independently, so bind does not check that one sits inside the other.
   */
  @NonNull
  public final AppCompatEditText editTextAnswer;

  @NonNull
  public final AppCompatEditText editTextControlQuestion;

  @NonNull
  public final AppCompatEditText editTextEmail;

  @NonNull
  public final AppCompatEditText editTextFirstName;

  @NonNull
  public final AppCompatEditText editTextLastName;

  @NonNull
  public final AppCompatEditText editTextPassportSeriesAndNumber;

  @NonNull
  public final AppCompatEditText editTextPatronymic;

  @NonNull
  public final AppCompatEditText editTextPhone;

  /**
   * Lock icons exist for six of the eight fields; answer and control question have none, and
   * secretQuestionArrow is the only other image view.
   */
  @NonNull
  public final AppCompatImageView emailLockIcon;

  @NonNull
  public final AppCompatImageView firstNameLockIcon;

  @NonNull
  public final TextInputLayout inputLayoutAnswer;

  @NonNull
  public final TextInputLayout inputLayoutControlQuestion;

  @NonNull
  public final TextInputLayout inputLayoutEmail;

  @NonNull
  public final TextInputLayout inputLayoutFirstName;

  @NonNull
  public final TextInputLayout inputLayoutLastName;

  @NonNull
  public final TextInputLayout inputLayoutPassportSeriesAndNumber;

  @NonNull
  public final TextInputLayout inputLayoutPatronymic;

  @NonNull
  public final TextInputLayout inputLayoutPhone;

  @NonNull
  public final AppCompatImageView lastNameLockIcon;

  /**
   * Same object as rootView, so either reference can be used for the scroll container.
   */
  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final LoadingButton nextButton;

  @NonNull
  public final AppCompatImageView passportSeriesAndNumberLockIcon;

  @NonNull
  public final AppCompatImageView patronymicLockIcon;

  @NonNull
  public final AppCompatImageView phoneLockIcon;

  @NonNull
  public final AppCompatImageView secretQuestionArrow;

  /**
   * Private, so only bind can build an instance. Many parameters share a type, so swapping two of
   * them compiles silently; the call in bind must follow exactly this order.
   */
  private FragmentUserEditStep1Binding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatEditText editTextAnswer, @NonNull AppCompatEditText editTextControlQuestion,
      @NonNull AppCompatEditText editTextEmail, @NonNull AppCompatEditText editTextFirstName,
      @NonNull AppCompatEditText editTextLastName,
      @NonNull AppCompatEditText editTextPassportSeriesAndNumber,
      @NonNull AppCompatEditText editTextPatronymic, @NonNull AppCompatEditText editTextPhone,
      @NonNull AppCompatImageView emailLockIcon, @NonNull AppCompatImageView firstNameLockIcon,
      @NonNull TextInputLayout inputLayoutAnswer, @NonNull TextInputLayout inputLayoutControlQuestion,
      @NonNull TextInputLayout inputLayoutEmail, @NonNull TextInputLayout inputLayoutFirstName,
      @NonNull TextInputLayout inputLayoutLastName,
      @NonNull TextInputLayout inputLayoutPassportSeriesAndNumber,
      @NonNull TextInputLayout inputLayoutPatronymic, @NonNull TextInputLayout inputLayoutPhone,
      @NonNull AppCompatImageView lastNameLockIcon, @NonNull NestedScrollView nestedScrollView,
      @NonNull LoadingButton nextButton,
      @NonNull AppCompatImageView passportSeriesAndNumberLockIcon,
      @NonNull AppCompatImageView patronymicLockIcon, @NonNull AppCompatImageView phoneLockIcon,
      @NonNull AppCompatImageView secretQuestionArrow) {
    this.rootView = rootView;
    this.editTextAnswer = editTextAnswer;
    this.editTextControlQuestion = editTextControlQuestion;
    this.editTextEmail = editTextEmail;
    this.editTextFirstName = editTextFirstName;
    this.editTextLastName = editTextLastName;
    this.editTextPassportSeriesAndNumber = editTextPassportSeriesAndNumber;
    this.editTextPatronymic = editTextPatronymic;
    this.editTextPhone = editTextPhone;
    this.emailLockIcon = emailLockIcon;
    this.firstNameLockIcon = firstNameLockIcon;
    this.inputLayoutAnswer = inputLayoutAnswer;
    this.inputLayoutControlQuestion = inputLayoutControlQuestion;
    this.inputLayoutEmail = inputLayoutEmail;
    this.inputLayoutFirstName = inputLayoutFirstName;
    this.inputLayoutLastName = inputLayoutLastName;
    this.inputLayoutPassportSeriesAndNumber = inputLayoutPassportSeriesAndNumber;
    this.inputLayoutPatronymic = inputLayoutPatronymic;
    this.inputLayoutPhone = inputLayoutPhone;
    this.lastNameLockIcon = lastNameLockIcon;
    this.nestedScrollView = nestedScrollView;
    this.nextButton = nextButton;
    this.passportSeriesAndNumberLockIcon = passportSeriesAndNumberLockIcon;
    this.patronymicLockIcon = patronymicLockIcon;
    this.phoneLockIcon = phoneLockIcon;
    this.secretQuestionArrow = secretQuestionArrow;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserEditStep1Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout_ attributes are not applied until the view is
    // attached somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserEditStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here lets the inflater use parent only for layout params. Attaching is done by hand
    // below, which requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_user_edit_step_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if bind throws, the view has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentUserEditStep1Binding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Every failed check breaks out of this labeled block to the throw below. The block cannot
    // fall through, because it ends in a return.
    missingId: {
      id = R.id.edit_text_answer;
      // findViewById casts to the declared type at this assignment, so a view with this id but
      // another class throws ClassCastException rather than being reported as missing.
      AppCompatEditText editTextAnswer = rootView.findViewById(R.id.edit_text_answer);
      if (editTextAnswer == null) {
        break missingId;
      }

      id = R.id.edit_text_control_question;
      AppCompatEditText editTextControlQuestion = rootView.findViewById(R.id.edit_text_control_question);
      if (editTextControlQuestion == null) {
        break missingId;
      }

      id = R.id.edit_text_email;
      AppCompatEditText editTextEmail = rootView.findViewById(R.id.edit_text_email);
      if (editTextEmail == null) {
        break missingId;
      }

      id = R.id.edit_text_first_name;
      AppCompatEditText editTextFirstName = rootView.findViewById(R.id.edit_text_first_name);
      if (editTextFirstName == null) {
        break missingId;
      }

      id = R.id.edit_text_last_name;
      AppCompatEditText editTextLastName = rootView.findViewById(R.id.edit_text_last_name);
      if (editTextLastName == null) {
        break missingId;
      }

      id = R.id.edit_text_passport_series_and_number;
      AppCompatEditText editTextPassportSeriesAndNumber = rootView.findViewById(R.id.edit_text_passport_series_and_number);
      if (editTextPassportSeriesAndNumber == null) {
        break missingId;
      }

      id = R.id.edit_text_patronymic;
      AppCompatEditText editTextPatronymic = rootView.findViewById(R.id.edit_text_patronymic);
      if (editTextPatronymic == null) {
        break missingId;
      }

      id = R.id.edit_text_phone;
      AppCompatEditText editTextPhone = rootView.findViewById(R.id.edit_text_phone);
      if (editTextPhone == null) {
        break missingId;
      }

      id = R.id.email_lock_icon;
      AppCompatImageView emailLockIcon = rootView.findViewById(R.id.email_lock_icon);
      if (emailLockIcon == null) {
        break missingId;
      }

      id = R.id.first_name_lock_icon;
      AppCompatImageView firstNameLockIcon = rootView.findViewById(R.id.first_name_lock_icon);
      if (firstNameLockIcon == null) {
        break missingId;
      }

      id = R.id.input_layout_answer;
      TextInputLayout inputLayoutAnswer = rootView.findViewById(R.id.input_layout_answer);
      if (inputLayoutAnswer == null) {
        break missingId;
      }

      id = R.id.input_layout_control_question;
      TextInputLayout inputLayoutControlQuestion = rootView.findViewById(R.id.input_layout_control_question);
      if (inputLayoutControlQuestion == null) {
        break missingId;
      }

      id = R.id.input_layout_email;
      TextInputLayout inputLayoutEmail = rootView.findViewById(R.id.input_layout_email);
      if (inputLayoutEmail == null) {
        break missingId;
      }

      id = R.id.input_layout_first_name;
      TextInputLayout inputLayoutFirstName = rootView.findViewById(R.id.input_layout_first_name);
      if (inputLayoutFirstName == null) {
        break missingId;
      }

      id = R.id.input_layout_last_name;
      TextInputLayout inputLayoutLastName = rootView.findViewById(R.id.input_layout_last_name);
      if (inputLayoutLastName == null) {
        break missingId;
      }

      id = R.id.input_layout_passport_series_and_number;
      TextInputLayout inputLayoutPassportSeriesAndNumber = rootView.findViewById(R.id.input_layout_passport_series_and_number);
      if (inputLayoutPassportSeriesAndNumber == null) {
        break missingId;
      }

      id = R.id.input_layout_patronymic;
      TextInputLayout inputLayoutPatronymic = rootView.findViewById(R.id.input_layout_patronymic);
      if (inputLayoutPatronymic == null) {
        break missingId;
      }

      id = R.id.input_layout_phone;
      TextInputLayout inputLayoutPhone = rootView.findViewById(R.id.input_layout_phone);
      if (inputLayoutPhone == null) {
        break missingId;
      }

      id = R.id.last_name_lock_icon;
      AppCompatImageView lastNameLockIcon = rootView.findViewById(R.id.last_name_lock_icon);
      if (lastNameLockIcon == null) {
        break missingId;
      }

      // The root is cast instead of looked up, so id keeps its previous value and a root of the
      // wrong class surfaces as ClassCastException.
      NestedScrollView nestedScrollView = (NestedScrollView) rootView;

      id = R.id.next_button;
      // The layout entry for next_button must be a LoadingButton or a subclass of it, or this
      // assignment throws ClassCastException.
      LoadingButton nextButton = rootView.findViewById(R.id.next_button);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.passport_series_and_number_lock_icon;
      AppCompatImageView passportSeriesAndNumberLockIcon = rootView.findViewById(R.id.passport_series_and_number_lock_icon);
      if (passportSeriesAndNumberLockIcon == null) {
        break missingId;
      }

      id = R.id.patronymic_lock_icon;
      AppCompatImageView patronymicLockIcon = rootView.findViewById(R.id.patronymic_lock_icon);
      if (patronymicLockIcon == null) {
        break missingId;
      }

      id = R.id.phone_lock_icon;
      AppCompatImageView phoneLockIcon = rootView.findViewById(R.id.phone_lock_icon);
      if (phoneLockIcon == null) {
        break missingId;
      }

      id = R.id.secret_question_arrow;
      AppCompatImageView secretQuestionArrow = rootView.findViewById(R.id.secret_question_arrow);
      if (secretQuestionArrow == null) {
        break missingId;
      }

      // Reached only after all twenty-four lookups succeed; the root is passed twice, as rootView
      // and as nestedScrollView.
      return new FragmentUserEditStep1Binding((NestedScrollView) rootView, editTextAnswer,
          editTextControlQuestion, editTextEmail, editTextFirstName, editTextLastName,
          editTextPassportSeriesAndNumber, editTextPatronymic, editTextPhone, emailLockIcon,
          firstNameLockIcon, inputLayoutAnswer, inputLayoutControlQuestion, inputLayoutEmail,
          inputLayoutFirstName, inputLayoutLastName, inputLayoutPassportSeriesAndNumber,
          inputLayoutPatronymic, inputLayoutPhone, lastNameLockIcon, nestedScrollView, nextButton,
          passportSeriesAndNumberLockIcon, patronymicLockIcon, phoneLockIcon, secretQuestionArrow);
    }
    // Example: a layout without phone_lock_icon passes the first twenty-two checks, then breaks
    // with id equal to R.id.phone_lock_icon, and the message ends in id/phone_lock_icon.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported; once one lookup fails, views later in the order are
    // never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
