/*
 * Runs an identification form screen that collects last name, first name, patronymic, IIN, date of
 * birth, an agreement tick and two document photos. The fragment inflates a shared scroll layout
 * and wires each control to the view model through small lambda and listener objects that receive
 * this fragment. The view model is built from the base class's inputStates, so it shares field
 * state, keyed by view id, with the input models returned by createInputs. State flows back
 * through onViewModelUpdated, which sets enabled state, the agreement tick, photos and the hint.
 * Photos arrive in onActivityResult, through EasyImage or a plain content URI, and are stored as
 * the back or front side according to the request code.
 */
package com.welteza.app.ui.identificationFlow.form

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.preference.PreferenceManager
import android.text.InputType
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import app.common.util.animateIn
import app.ui.base3.BaseInputFragment
import app.ui.base3.FocusViewModel
import com.welteza.app.kz.R
import com.welteza.app.model.OtherScreens
import com.welteza.app.model.Screen
import com.welteza.app.model.textWrapper.toTextWrapper
import app.binding.FormScrollBinding
import app.datepicker.showDatePicker
import pl.aprilapps.easyphotopicker.EasyImage
import pl.aprilapps.easyphotopicker.EasyImage.Callbacks
import app.cyvoza.handler.ClearableEditTextBinder
import app.cyvoza.handler.DateInputHelper
import pelbeNex.AgreementCheckListener
import pelbeNex.CloseFormLambda
import pelbeNex.DateOfBirthClickListener
import pelbeNex.IdentificationFormState
import pelbeNex.IdentificationFormViewModel
import pelbeNex.SelectBackPhotoLambda
import pelbeNex.SelectFrontPhotoLambda
import pelbeNex.SendFormLambda
import app.navigation2.SelectionCallback
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import dialogs.PermissionDialogBuilder
import app.selectphoto.DeferredFragmentCommand
import app.selectphoto.PickPhotoCommand
import app.ui.support.ToolbarActivityModel
import app.common.util.EditorActionListener
import app.common.util.ViewUtils
import app.common.util.createDateOnlyFormat
import app.common.util.formatTimestamp
import app.common.util.getFilePathFromUri
import app.common.util.getStringOrEmpty
import app.common.util.normalizeToDate
import app.common.util.sendModelToActivity
import app.common.util.setOnClickAction
import app.ui.input2.BirthDateValidator
import app.ui.input2.DateFormatValidator
import app.ui.input2.EditTextInputWidget
import com.welteza.app.uiCore.input.FocusStrategy
import app.ui.input2.IinPredicate
import app.ui.input2.InputFieldModel
import app.ui.input2.ValidationRule
import app.ui.input2.createRequiredRule
import java.io.File
import java.util.Calendar

class PelbeNexFragment :
    BaseInputFragment<FormScrollBinding, IdentificationFormState>(),
    SelectionCallback {

    /**
     * The JvmName is needed because the property's default getter would have the same JVM name as
     * the getViewModel() override below, which returns FocusViewModel.
     */
    @get:JvmName("getIdentificationFormViewModel")
    val viewModel by viewModel<IdentificationFormViewModel> {
        // The viewModel delegate is lazy, so Koin reads the base class's inputStates only when the
        // property is first accessed.
        parametersOf(inputStates)
    }

    override fun getScreen(): Screen = OtherScreens.IDENTIFICATION_FORM

    /**
     * This age limit in years is passed to both date validators. It is separate from the 21-year
     * limit that attachChildControllers puts on the picker.
     */
    private val minimumAge = 10
    /**
     * The same format instance formats the picker's result and is used by both date validators, so
     * the text the picker writes is read with the same pattern.
     */
    private val dateFormat = createDateOnlyFormat()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FormScrollBinding {
        return FormScrollBinding.inflate(inflater, container, false)
    }

    override fun attachChildControllers() {
        super.attachChildControllers()

        // Each non-null emission opens the date picker, starting at the emitted date of birth.
        // Null emissions do nothing.
        viewModel.dateOfBirthMillis.observe(viewLifecycleOwner) { dateOfBirthMillis ->
            if (dateOfBirthMillis != null) {
                focusByStateId(R.id.date_of_birth_edit_text, FocusStrategy.CLEAR_FOCUS)

                // the picker does not allow dates later than 21 years ago
                val calendar = Calendar.getInstance()
                calendar.add(Calendar.YEAR, -21)
                val maxDateMillis = calendar.timeInMillis.normalizeToDate()

                // This clamps the start date to the limit. For example, a stored date 15 years ago
                // is later than the 21-year limit, so the picker opens at the limit, while a date
                // 30 years ago is kept as it is.
                val initialDateMillis = if (dateOfBirthMillis > maxDateMillis) {
                    maxDateMillis
                } else {
                    dateOfBirthMillis
                }

                showDatePicker(
                    context,
                    initialDateMillis,
                    maxDateMillis,
                    null
                ) { selectedDateMillis ->
                    focusByStateId(R.id.date_of_birth_edit_text, FocusStrategy.CLEAR_FOCUS)
                    // The chosen millis are turned into dateFormat text and written into the
                    // field's state. The field is then refocused with scrolling after a delay of
                    // 2, in whatever unit focusWithDelay uses.
                    val date = selectedDateMillis.formatTimestamp(dateFormat)
                    viewModel.updateFieldValue(R.id.date_of_birth_edit_text, date)
                    viewModel.focusWithDelay(
                        id = R.id.date_of_birth_edit_text,
                        focusStrategy = FocusStrategy.FOCUS_AND_SCROLL,
                        delay = 2
                    )
                }
            }
        }
    }

    /**
     * This returns the same Koin-provided instance, so the base class and this fragment share one
     * view model.
     */
    override fun getViewModel(): FocusViewModel<IdentificationFormState> = viewModel

    /**
     * The base setup runs first. Then this method configures the toolbar, the listeners, the input
     * types and the autofill hints.
     */
    override fun onBindingCreated(binding: FormScrollBinding, savedInstanceState: Bundle?) = with(binding) {
        super.onBindingCreated(binding, savedInstanceState)

        // The host activity receives a toolbar model: the identification title and a close icon
        // whose click runs CloseFormLambda.
        this@PelbeNexFragment.sendModelToActivity(
            ToolbarActivityModel(
                titleTW = R.string.identification.toTextWrapper(),
                leftAction = ToolbarActivityModel.LeftAction(
                    onClick = ToolbarActivityModel.ToolbarAction.ExecuteAction(CloseFormLambda(this@PelbeNexFragment)),
                    imageResId = R.drawable.ic_close_3
                ),
            )
        )

        sendButton.setOnClickAction(SendFormLambda(this@PelbeNexFragment))
        // form_scroll.xml also holds LinkEditDialog's link fields and save button, which this form doesn't use.
        for (linkView in listOf(firstInput, secondInput, submitButton)) ViewUtils.setVisible(linkView, false)
        // The tick shown on screen is set again from viewState.isAgreed on every update, so the
        // view model's value overrides local toggles.
        checkBox.setOnCheckedChangeListener(AgreementCheckListener(this@PelbeNexFragment))

        (dateOfBirthEditText.internalEditText).setHint("01.12.1999")
        // Only the date field gets the EditorActionListener, and only when its inner edit text
        // exists.
        dateOfBirthEditText.internalEditText?.let { it.setOnEditorActionListener(EditorActionListener(it)) }

        // mapNotNull drops missing inner edit texts. If one is dropped, the later fields move to
        // lower indexes.
        val textInputs = listOf(lastNameEditText.internalEditText, firstNameEditText.internalEditText, patronymicEditText.internalEditText)
            .mapNotNull { it }

        // The three name fields accept plain text and capitalise the first letter of each
        // sentence.
        for (textInput in textInputs) textInput.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
        // Autofill hints need API 26 or later. The index mapping (0 last name, 1 given name, 2
        // middle name) is correct only when no field was dropped above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            textInputs.getOrNull(0)?.setAutofillHints("personFamilyName")
            textInputs.getOrNull(1)?.setAutofillHints("personGivenName")
            textInputs.getOrNull(2)?.setAutofillHints("personMiddleName")
        }

        // The first button selects the back side and the second the front side. onViewModelUpdated
        // uses the same pairing to show the images.
        firstDocumentButton.setOnClickAction(SelectBackPhotoLambda(this@PelbeNexFragment))
        secondDocumentButton.setOnClickAction(SelectFrontPhotoLambda(this@PelbeNexFragment))
    }

    /**
     * Sending disables the whole form. The checkbox, the date field's right icon and both document
     * buttons are also toggled explicitly with the same flag.
     */
    override fun onViewModelUpdated(binding: FormScrollBinding, viewState: IdentificationFormState, updateCount: Int) {
        if (viewState.isSending) {
            setAllEnabled(false)
        } else {
            setAllEnabled(true)
        }
        val isEnabled = !viewState.isSending

        ViewUtils.setEnabled(binding.checkBox, isEnabled)
        ViewUtils.setEnabled(binding.dateOfBirthEditText.rightImageView, isEnabled)
        ViewUtils.setEnabled(binding.firstDocumentButton, isEnabled)
        ViewUtils.setEnabled(binding.secondDocumentButton, isEnabled)

        binding.sendButton.bindModel(viewState.sendButtonText, true)
        ViewUtils.setChecked(binding.checkBox, viewState.isAgreed)
        // backSideFile goes to the first button and frontSideFile to the second, matching the
        // click handlers.
        binding.firstDocumentButton.setDocumentImage(viewState.backSideFile)
        binding.secondDocumentButton.setDocumentImage(viewState.frontSideFile)

        ViewUtils.setVisible(binding.cardView, viewState.isHintVisible)
        ViewUtils.setText(binding.noteText, viewState.hint)

        // The content animates in only when updateCount is above zero, so an update with count 0
        // is drawn without animation.
        if (updateCount > 0) {
            binding.contentLayout.animateIn()
        }
    }

    /**
     * This returns null once the binding has been released.
     */
    override fun getScrollView(): NestedScrollView? = binding?.scrollView

    /**
     * The list order, last name, first name, patronymic, IIN, date of birth, is the order the base
     * class receives the inputs in.
     */
    override fun createInputs(binding: FormScrollBinding): List<InputFieldModel<*>> {
        val lastNameRules = listOf(createRequiredRule(R.string.validation_last_name_empty))
        val firstNameRules = listOf(createRequiredRule(R.string.validation_first_name_empty))
        // The patronymic field has no rules, so any value passes, including an empty one.
        val patronymicRules = emptyList<ValidationRule>()
        val iinRules = listOf(
            // валидацию на пустоту нужно делать в первую очередь, иначе покажется неправильный текст
            createRequiredRule(R.string.validation_iin_is_empty),
            ValidationRule(getLocalizedString(R.string.validation_iin_is_not_correct), IinPredicate)
        )
        // The date field has three checks: it must be non-empty, it must parse with dateFormat,
        // and it must meet minimumAge. Both validators get the same arguments.
        val dateOfBirthRules = listOf(
            // валидацию на пустоту нужно делать в первую очередь, иначе покажется неправильный текст
            createRequiredRule(R.string.validation_date_of_birth_empty),
            ValidationRule(
                context.getStringOrEmpty(R.string.validation_date_of_birth_is_not_correct), DateFormatValidator(
                    false, minimumAge, dateFormat
                )
            ),
            ValidationRule(
                getLocalizedString(R.string.validation_date_of_birth_is_too_young), BirthDateValidator(
                    false, minimumAge, dateFormat
                )
            )
        )

        return listOf(
            InputFieldModel(lastNameRules, EditTextInputWidget(binding.lastNameEditText), true),
            InputFieldModel(firstNameRules, EditTextInputWidget(binding.firstNameEditText), true),
            InputFieldModel(patronymicRules, EditTextInputWidget(binding.patronymicEditText), true),
            InputFieldModel(iinRules, EditTextInputWidget(binding.iinEditText), true),
            InputFieldModel(dateOfBirthRules, EditTextInputWidget(binding.dateOfBirthEditText), true),
        )
    }

    /**
     * This overload, without a Bundle, attaches clear-button binders to the four text fields. The
     * date field gets a DateInputHelper wired to DateOfBirthClickListener instead.
     */
    override fun onBindingCreated(binding: FormScrollBinding) {
        ClearableEditTextBinder(binding.lastNameEditText)
        ClearableEditTextBinder(binding.firstNameEditText)
        ClearableEditTextBinder(binding.patronymicEditText)

        ClearableEditTextBinder(binding.iinEditText)
        DateInputHelper(DateOfBirthClickListener(this@PelbeNexFragment), binding.dateOfBirthEditText)
    }

    /**
     * A null file or a path that doesn't exist is ignored.
     */
    fun handleSelectedFile(file: File?, requestCode: Int) {
        if (file == null || !file.exists()) {
            return
        }
        // request codes used when picking the document photos
        when (requestCode) {
            // Request code 228 stores the file as the back side, 1488 stores it as the front side,
            // and any other code is dropped.
            228 -> {
                viewModel.storeBackSide(file)
            }
            1488 -> {
                viewModel.storeFrontSide(file)
            }
        }
    }

    override fun onSelected(command: PickPhotoCommand) {
        when (command) {
            is PickPhotoCommand.FromCamera -> {
                // Picking from the camera always goes through the permission dialog. From API 30
                // it asks only for CAMERA; below that it also asks for WRITE_EXTERNAL_STORAGE.
                PermissionDialogBuilder().apply {
                    deferredCommand = DeferredFragmentCommand(command, this@PelbeNexFragment)
                    setMessage(R.string.ident_flow_denied_message_from_camera)
                    setTitle(R.string.permission_required)
                    setSettingsButtonText(R.string.go_to_settings)
                    applyDefaults()
                    permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        arrayOf(Manifest.permission.CAMERA)
                    } else {
                        arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                    }
                    show()
                }
            }

            is PickPhotoCommand.FromDevice -> {
                // From API 30, picking from the device runs the command at once without a dialog.
                // Below that, WRITE_EXTERNAL_STORAGE is requested first.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    command.perform(this)
                } else {
                    PermissionDialogBuilder().apply {
                        deferredCommand = DeferredFragmentCommand(command, this@PelbeNexFragment)
                        setMessage(R.string.ident_flow_denied_message_from_device)
                        setTitle(R.string.permission_required)
                        setSettingsButtonText(R.string.go_to_settings)
                        applyDefaults()
                        permissions = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        show()
                    }
                }
            }


        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // EasyImage examines every result. A picked image is routed through handleSelectedFile
        // with the request code EasyImage reports.
        EasyImage.handleActivityResult(requestCode, resultCode, data, activity, object : Callbacks {
            override fun onImagePickerError(e: Exception, source: EasyImage.ImageSource, type: Int) {
            }

            override fun onCanceled(source: EasyImage.ImageSource?, type: Int) {
                // If the fragment is detached there is no context to read preferences with, so
                // nothing is cleaned up.
                val context = context ?: return

                if (source == EasyImage.ImageSource.CAMERA_IMAGE) {
                    // remove the last camera photo left behind
                    val imagePath = PreferenceManager.getDefaultSharedPreferences(context)
                        .getString("pl.aprilapps.easyphotopicker.last_photo", null)
                    imagePath?.let {
                        val photoFile = File(it)
                        if (photoFile.exists()) {
                            photoFile.delete()
                        }
                    }
                }
            }

            override fun onImagesPicked(imageFiles: MutableList<File>, source: EasyImage.ImageSource, requestCode: Int) {
                // Only the first picked file is used.
                handleSelectedFile(imageFiles.first(), requestCode)
            }
        })

        // Separately from EasyImage, a RESULT_OK intent that carries a data URI is resolved to a
        // file path and handled with the same request code.
        data?.let { intent ->
            if (resultCode == Activity.RESULT_OK) {
                intent.data?.let { selectedFileUri ->
                    if (context == null) return
                    context!!.getFilePathFromUri(selectedFileUri)?.let { path ->
                        handleSelectedFile(File(path), requestCode)
                    }
                }
            }
        }
    }

    /**
     * The key press is always reported as consumed, so instead of the default back handling the
     * view model shows its close dialog.
     */
    override fun isKeyConsumed(): Boolean {
        viewModel.showCloseDialog()
        return true
    }

}
