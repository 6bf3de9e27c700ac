/*
 * Runs a multi-step identification form on one scrolling screen, with photo capture, and keeps the
 * form in step with IdentificationNativeViewModel. prepareView builds the input models first and
 * then wires each click to a view model call. observeViewModels turns the view model's live data
 * into view updates, choice dialogs, date observers, scrolling and navigation. A photo button
 * sends its request code through SelectPhotoNavCmd. commandSelected runs the chosen command once
 * storage permission is granted, and onActivityResult routes the returned file by that code to the
 * matching view model setter. The view model is created on its first access from whatever
 * inputUIModels holds at that moment, so the models must be built before that first access.
 */
package com.welteza.app.ui.identificationFlow.identificationNative

import android.Manifest
import android.app.Activity
import android.app.Activity.RESULT_OK
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintSet
import androidx.navigation.fragment.findNavController
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import com.gun0912.tedpermission.PermissionListener
import com.gun0912.tedpermission.TedPermission
import com.welteza.app.R
import com.welteza.app.SelectPhotoListener
import com.welteza.app.canClearIdentification
import com.welteza.app.model.ContactType
import com.welteza.app.model.DocGovType
import com.welteza.app.model.DocType
import com.welteza.app.model.getUIPhoneRules
import com.welteza.app.model.forScreens.dialogsFlow.SelectPhotoNavCmd
import com.welteza.app.ui.common.toolbars.BaseToolbar
import com.welteza.app.ui.common.toolbars.forIdentification.ToolbarIdentificationNative
import com.welteza.app.ui.selectPhotoFlow.command.SelectPhotoCommand
import com.welteza.app.uiCore.BaseViewModel
import com.welteza.app.uiCore.inputUI.InputUIFragmentSide
import com.welteza.app.uiCore.inputUI.InputUIModel
import com.welteza.app.uiCore.inputUI.InputUIModelPhone
import com.welteza.app.uiCore.inputUI.InputUIValidationRule
import com.welteza.app.uiCore.inputUI.validationEmailEmpty
import com.welteza.app.uiCore.inputUI.validationEmailNotCorrect
import com.welteza.app.uiCore.inputUI.validationPhoneEmpty
import com.welteza.app.uiCore.inputUI.validationPhoneNotCorrect
import com.welteza.app.util.bindChecked
import com.welteza.app.util.bindText
import com.welteza.app.util.bindVisibility
import com.welteza.app.util.getPathFromInputStreamUri
import app.common.util.hideKeyboard
import app.common.util.hideKeyboardForView
import com.welteza.app.util.setDebounceOnClickListener
import com.welteza.app.util.toInt
import java.io.File
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import pl.aprilapps.easyphotopicker.DefaultCallback
import pl.aprilapps.easyphotopicker.EasyImage

/**
 * Acts as the input side of the InputUI helpers for validation, binding and scrolling to fields,
 * and as the SelectPhotoListener that receives the photo source command.
 */
class IdentificationNativeFragment : AbstractIdentNativeFragment(), InputUIFragmentSide, SelectPhotoListener {

    /**
     * Lazy, so it is read from resources on the first scroll only; it falls back to 0 when no
     * context is attached. scrollToView subtracts it so a step header stops that many pixels below
     * the top edge instead of touching it.
     */
    private val topOffset by lazy { context?.resources?.getDimensionPixelSize(R.dimen.normalSpace) ?: 0 }
    /**
     * Stays empty until prepareView fills it. Field binding, scroll-to-field, the choice dialogs
     * and findModelByIdAndHideKeyboard all search this same list by id, so the ids set in
     * createInputUIModels are the shared keys.
     */
    private var inputUIModels : List<InputUIModel> = emptyList()

    internal val viewModel: IdentificationNativeViewModel by viewModel {
        parametersOf(inputUIModels.map { it.asInputUIViewState() })
    }

    override fun prepareView(rootView: View, savedInstanceState: Bundle?) {
        super.prepareView(rootView, savedInstanceState)

        inputUIModels = createInputUIModels()
        prepareInputUIViewModelSide(inputUIModels, viewModel)

        // The keyboard is hidden only when sendOrder returns true. When it returns false the
        // keyboard stays up, so the user can keep typing into whatever field is focused.
        identification_native_send_button.setDebounceOnClickListener {
            if (viewModel.sendOrder()) activity.hideKeyboard()
        }

        // Each toggle, including one made by bindChecked during binding if that triggers the
        // listener, is forwarded to the view model as the new agreement value.
        identification_native_agreement_checkbox.setOnCheckedChangeListener { _, isChecked ->
            viewModel.newAgreement(isChecked)
        }

        // The icon next to the field opens the same document type choice as the field itself.
        identification_native_doc_type_image_view.setDebounceOnClickListener {
            viewModel.chooseDocType()
        }
        // With no key listener the field cannot be typed into; its text changes only through the
        // choice dialog. On Android the first tap on an unfocused focusable field only moves
        // focus, so the focus listener handles that tap and the click listener handles later taps.
        identification_native_doc_type_edit_text.keyListener = null
        identification_native_doc_type_edit_text.setOnClickListener {
            viewModel.chooseDocType()
        }
        // Focus gained by any route, including moving from the previous field, also opens the
        // chooser. findModelByIdAndHideKeyboard clears focus afterwards, so the next tap fires
        // this listener again.
        identification_native_doc_type_edit_text.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                viewModel.chooseDocType()
            }
        }

        // Same read-only picker pattern as the document type field, here for the government
        // document type, which the dialog keys as model id 13.
        identification_native_doc_gov_type_image_view.setDebounceOnClickListener {
            viewModel.chooseDocGovType()
        }
        identification_native_doc_gov_type_edit_text.keyListener = null
        identification_native_doc_gov_type_edit_text.setOnClickListener {
            viewModel.chooseDocGovType()
        }
        identification_native_doc_gov_type_edit_text.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                viewModel.chooseDocGovType()
            }
        }

        // Same picker pattern for the contact type, keyed as model id 16 in the dialog path.
        identification_native_contact_type_image_view.setDebounceOnClickListener {
            viewModel.chooseContactType()
        }
        identification_native_contact_type_edit_text.keyListener = null
        identification_native_contact_type_edit_text.setOnClickListener {
            viewModel.chooseContactType()
        }
        identification_native_contact_type_edit_text.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                viewModel.chooseContactType()
            }
        }

        // Same pattern for the birthday field. Its event goes to BirthdayObserver rather than to a
        // list dialog.
        identification_native_birthday_image_view.setDebounceOnClickListener {
            viewModel.chooseBirthday()
        }
        identification_native_birthday_edit_text.keyListener = null
        identification_native_birthday_edit_text.setOnClickListener {
            viewModel.chooseBirthday()
        }
        identification_native_birthday_edit_text.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                viewModel.chooseBirthday()
            }
        }

        // Same pattern for the document date field. Its event is handled by DocDateObserver.
        identification_native_doc_date_image_view.setDebounceOnClickListener {
            viewModel.chooseDocDate()
        }
        identification_native_doc_date_edit_text.keyListener = null
        identification_native_doc_date_edit_text.setOnClickListener {
            viewModel.chooseDocDate()
        }
        identification_native_doc_date_edit_text.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                viewModel.chooseDocDate()
            }
        }

        //photos
        identification_native_identity_photo_front_side_button.setDebounceOnClickListener {
            // Each photo button passes its own request code. That code comes back in
            // onActivityResult and is the only thing that tells resolveImage which photo slot the
            // returned file fills.
            wannaSelectPhoto(IDENTITY_PHOTO_FRONT_SIDE_REQUEST_CODE)
        }
        identification_native_identity_photo_back_side_button.setDebounceOnClickListener {
            wannaSelectPhoto(IDENTITY_PHOTO_BACK_SIDE_REQUEST_CODE)
        }
        identification_native_identity_photo_selfie_button.setDebounceOnClickListener {
            wannaSelectPhoto(IDENTITY_PHOTO_SELFIE_REQUEST_CODE)
        }

        identification_native_allow_photo_front_side_button.setDebounceOnClickListener {
            wannaSelectPhoto(ALLOW_PHOTO_FRONT_SIDE_REQUEST_CODE)
        }
        identification_native_allow_photo_back_side_button.setDebounceOnClickListener {
            wannaSelectPhoto(ALLOW_PHOTO_BACK_SIDE_REQUEST_CODE)
        }


        //navigation
        identification_native_step1_next_button.setDebounceOnClickListener {
            viewModel.toStep2()
        }
        identification_native_step2_next_button.setDebounceOnClickListener {
            viewModel.toStep3()
        }
        identification_native_step3_next_button.setDebounceOnClickListener {
            viewModel.toStep4()
        }

        (toolbar as? ToolbarIdentificationNative)?.clearButton?.setDebounceOnClickListener {
            viewModel.clearIdentification()
        }
    }

    /**
     * Binds field contents and errors through the InputUI side first, then the rejection message,
     * agreement and photo thumbnails, and visibility last, so the animation decision below
     * reflects only visibility changes.
     */
    private fun bindViewState(viewState: IdentificationNativeViewState) {
        bindInputUIViewStateSide(inputUIModels, viewState)
        identification_native_previous_rejected_message_text_view.bindText(viewState.previousRejectedText())
        identification_native_agreement_checkbox.bindChecked(viewState.agreement)

        identification_native_identity_photo_front_side_button.setDocumentImage(viewState.identityPhotoFrontSideFile)
        identification_native_identity_photo_back_side_button.setDocumentImage(viewState.identityPhotoBackSideFile)
        identification_native_identity_photo_selfie_button.setDocumentImage(viewState.identityPhotoSelfieFile)

        identification_native_allow_photo_front_side_button.setDocumentImage(viewState.allowPhotoFrontSideFile)
        identification_native_allow_photo_back_side_button.setDocumentImage(viewState.allowPhotoBackSideFile)

        // The visibility flags are read from the state's bundle, while the rejection card uses the
        // state's own previousRejectedVisible().
        val viewStateAsBundle = viewState.bundle
        // Every bindVisibility result is turned into an Int with toInt and summed over 23 views. A
        // sum of 0 means none of the calls reported a change and the layout stays still. For
        // example, revealing only the step 3 button and its photo label gives a positive sum and
        // one animation.
        val needAnimate = identification_native_previous_rejected_card_view.bindVisibility(viewState.previousRejectedVisible()).toInt() +
            identification_native_work_place_input_layout.bindVisibility(viewStateAsBundle.workPlaceVisible).toInt() +
            identification_native_work_position_input_layout.bindVisibility(viewStateAsBundle.workPositionVisible).toInt() +
            identification_native_doc_type_input_layout.bindVisibility(viewStateAsBundle.docTypeVisible).toInt() +
            identification_native_doc_type_image_view.bindVisibility(viewStateAsBundle.docTypeVisible).toInt() +
            identification_native_iin_input_layout.bindVisibility(viewStateAsBundle.iinVisible).toInt() +
            identification_native_doc_gov_type_input_layout.bindVisibility(viewStateAsBundle.docGovTypeVisible).toInt() +
            identification_native_doc_gov_type_image_view.bindVisibility(viewStateAsBundle.docGovTypeVisible).toInt() +
            identification_native_doc_num_input_layout.bindVisibility(viewStateAsBundle.docNumVisible).toInt() +
            identification_native_doc_date_input_layout.bindVisibility(viewStateAsBundle.docDateVisible).toInt() +
            identification_native_doc_date_image_view.bindVisibility(viewStateAsBundle.docDateVisible).toInt() +
            identification_native_contact_type_input_layout.bindVisibility(viewStateAsBundle.contactTypeVisible).toInt() +
            identification_native_contact_type_image_view.bindVisibility(viewStateAsBundle.contactTypeVisible).toInt() +
            identification_native_contact_value_input_layout.bindVisibility(viewStateAsBundle.contactValueVisible).toInt() +
            identification_native_step2_next_button.bindVisibility(viewStateAsBundle.step2Visible).toInt() +
            identification_native_step3_next_button.bindVisibility(viewStateAsBundle.step3Visible).toInt() +
            identification_native_identity_photo_front_side_button.bindVisibility(viewStateAsBundle.identityPhotoFrontSideVisible).toInt() +
            identification_native_identity_photo_back_side_button.bindVisibility(viewStateAsBundle.identityPhotoBackSideVisible).toInt() +
            identification_native_identity_photo_selfie_button.bindVisibility(viewStateAsBundle.identityPhotoSelfieVisible).toInt() +
            identification_native_allow_photo_front_side_button.bindVisibility(viewStateAsBundle.allowPhotoFrontSideVisible).toInt() +
            identification_native_allow_photo_back_side_button.bindVisibility(viewStateAsBundle.allowPhotoBackSideVisible).toInt() +
            identification_native_identity_photo_text_view.bindVisibility(viewStateAsBundle.identityTextVisible).toInt() +
            identification_native_identity_photo_selfie_text_view.bindVisibility(viewStateAsBundle.selfieTextVisible).toInt() +
            identification_native_allow_photo_text_view.bindVisibility(viewStateAsBundle.allowTextVisible).toInt()

        // One animation covers all changes from this state rather than one per view.
        if (needAnimate > 0) {
            animateUI()
        }
    }

    /**
     * The base observers are registered first. Every observer here is tied to viewLifecycleOwner,
     * so it stops when the view is destroyed and re-registers with a new view. Null values are
     * ignored in each branch.
     */
    override fun observeViewModels() {
        super.observeViewModels()
        // Each emitted state is rebound in full; no diffing is done here apart from what the bind
        // helpers do.
        viewModel.viewState?.observe(viewLifecycleOwner) { viewState ->
            if (viewState != null) {
                bindViewState(viewState)
            }
        }
        viewModel.scrollToIdEvent?.observe(viewLifecycleOwner) { dataEvent ->
            if (dataEvent != null) {
                // The event pair's two parts are passed through unchanged with the model list, so
                // the helper can find the target field among the same ids used elsewhere.
                scrollToId(
                    context,
                    identification_native_nested_scroll_view,
                    inputUIModels,
                    dataEvent.first,
                    dataEvent.second
                )
            }
        }

        viewModel.chooseDocTypeEvent?.observe(viewLifecycleOwner) { event ->
            if (event != null) {
                // Ids 11, 13 and 16 must match the doc type, doc gov type and contact type models
                // in createInputUIModels. Focus is cleared before the dialog opens so the keyboard
                // is not left over the list.
                findModelByIdAndHideKeyboard(11)
                // The item list comes from DocType; the string from the event's titleResId is the
                // text the dialog tries to preselect.
                showChooseDialog(DocType.getStringArray(context), 11, event.titleResId.getStringSafety())
            }
        }
        // Here the event comes from selectedDocGov rather than a choose-named stream, but it is
        // handled the same way with DocGovType items and id 13.
        viewModel.selectedDocGov?.observe(viewLifecycleOwner) { event ->
            if (event != null) {
                findModelByIdAndHideKeyboard(13)
                showChooseDialog(DocGovType.getStringArray(context), 13, event.titleResId.getStringSafety())
            }
        }
        // Contact type choices are offered from ContactType and reported back under id 16.
        viewModel.chooseContactTypeEvent?.observe(viewLifecycleOwner) { event ->
            if (event != null) {
                findModelByIdAndHideKeyboard(16)
                showChooseDialog(ContactType.getStringArray(context), 16, event.titleResId.getStringSafety())
            }
        }
        // Date choices are handled by separate observer objects built with this fragment, not by
        // the list dialog.
        viewModel.chooseBirthdayEvent?.observe(viewLifecycleOwner, BirthdayObserver(this))
        viewModel.chooseDocDateEvent?.observe(viewLifecycleOwner, DocDateObserver(this))

        // The when covers all four steps, and each step scrolls to its own header text view.
        viewModel.scrollToStepEvent?.observe(viewLifecycleOwner) {
            if (it != null) {
                when (it) {
                    IdentificationStep.STEP_1 -> scrollToView(identification_native_step1_text_view)
                    IdentificationStep.STEP_2 -> scrollToView(identification_native_step2_text_view)
                    IdentificationStep.STEP_3 -> scrollToView(identification_native_step3_text_view)
                    IdentificationStep.STEP_4 -> scrollToView(identification_native_step4_text_view)
                }
            }
        }
        // The navigation command is run against this fragment's NavController; a null command does
        // nothing.
        viewModel.navigationEvent?.observe(viewLifecycleOwner) {
            it?.execute(findNavController())
        }
    }

    /**
     * Exposes the single view model to the base fragment as a one-element list.
     */
    override val viewModels get(): List<BaseViewModel> {
        return listOf(viewModel)
    }

    /**
     * This layout must contain every id looked up by the extension getters at the end of the file,
     * because each getter throws when its view is missing.
     */
    override val setContentLayoutResId get(): Int {
        return R.layout.fragment_identification_native
    }

    // Screen flags read by the base fragment
    override fun flags(): Int {
        return 17
    }

    /**
     * The container view and the canClearIdentification() result are read once, when the toolbar
     * is created.
     */
    override fun createToolbar(activity: Activity): BaseToolbar {
        return ToolbarIdentificationNative(toolbarConfig(), activity, identification_native_toolbar_container, canClearIdentification())
    }

    /**
     * Builds 17 models with ids 1 to 17. Each rule pairs a predicate with its message, and a model
     * with an empty rule list has no checks: patronymic, birthday, place of birth, work place and
     * work position. Ids 11, 13 and 16 are reused literally by the choice dialogs, so renumbering
     * here means updating those calls.
     */
    override fun createInputUIModels(): List<InputUIModel> {
        val env = olimpAppEnvironment
        // The phone rules are fetched once and given both to the phone-format validator and to
        // InputUIModelPhone, so validation and input handling use the same rules.
        val phoneRules = env.getUIPhoneRules()

        return listOf(
            InputUIModel(
                id = 1,
                editText = identification_native_surname_edit_text,
                inputLayout = identification_native_surname_input_layout,
                validationRules = listOf(
                    InputUIValidationRule(
                        predicate = NotBlankInputPredicate1,
                        errorText = R.string.validation_surname_empty.getStringSafety(),
                    ),
                ),
            ),
            InputUIModel(
                id = 2,
                editText = identification_native_name_edit_text,
                inputLayout = identification_native_name_input_layout,
                validationRules = listOf(
                    InputUIValidationRule(
                        predicate = NotBlankInputPredicate2,
                        errorText = R.string.validation_name_empty.getStringSafety(),
                    ),
                ),
            ),
            InputUIModel(
                id = 3,
                editText = identification_native_patronymic_edit_text,
                inputLayout = identification_native_patronymic_input_layout,
                validationRules = emptyList(),
            ),
            InputUIModel(
                id = 4,
                editText = identification_native_birthday_edit_text,
                inputLayout = identification_native_birthday_input_layout,
                validationRules = emptyList(),
            ),
            InputUIModel(
                id = 5,
                editText = identification_native_place_of_birth_edit_text,
                inputLayout = identification_native_place_of_birth_input_layout,
                validationRules = emptyList(),
            ),
            InputUIModel(
                id = 6,
                editText = identification_native_residence_address_edit_text,
                inputLayout = identification_native_residence_address_input_layout,
                validationRules = listOf(
                    InputUIValidationRule(
                        predicate = NotBlankInputPredicate3,
                        errorText = R.string.validation_residence_address_empty.getStringSafety(),
                    ),
                ),
            ),
            InputUIModel(
                id = 7,
                editText = identification_native_email_edit_text,
                inputLayout = identification_native_email_input_layout,
                validationRules = listOf(
                    context.validationEmailEmpty(),
                    context.validationEmailNotCorrect(),
                ),
            ),
            InputUIModelPhone(
                id = 8,
                editText = identification_native_phone_edit_text,
                inputLayout = identification_native_phone_input_layout,
                rules = listOf(
                    context.validationPhoneEmpty(),
                    context.validationPhoneNotCorrect(phoneRules),
                ),
                uiPhoneRules = phoneRules,
            ),
            InputUIModel(
                id = 9,
                editText = identification_native_work_place_edit_text,
                inputLayout = identification_native_work_place_input_layout,
                validationRules = emptyList(),
            ),
            InputUIModel(
                id = 10,
                editText = identification_native_work_position_edit_text,
                inputLayout = identification_native_work_position_input_layout,
                validationRules = emptyList(),
            ),
            InputUIModel(
                id = 11,
                editText = identification_native_doc_type_edit_text,
                inputLayout = identification_native_doc_type_input_layout,
                validationRules = listOf(
                    InputUIValidationRule(
                        predicate = NotBlankInputPredicate4,
                        errorText = R.string.validation_doc_type_empty.getStringSafety(),
                    ),
                ),
            ),
            InputUIModel(
                id = 12,
                editText = identification_native_iin_edit_text,
                inputLayout = identification_native_iin_input_layout,
                validationRules = listOf(
                    InputUIValidationRule(
                        predicate = NotBlankInputPredicate5,
                        errorText = R.string.validation_iin_empty.getStringSafety(),
                    ),
                    InputUIValidationRule(
                        predicate = InputLengthIs12Predicate,
                        errorText = R.string.validation_iin_not_correct.getStringSafety(),
                    ),
                ),
            ),
            InputUIModel(
                id = 13,
                editText = identification_native_doc_gov_type_edit_text,
                inputLayout = identification_native_doc_gov_type_input_layout,
                validationRules = listOf(
                    InputUIValidationRule(
                        predicate = NotBlankInputPredicate7,
                        errorText = R.string.validation_doc_gov_type_empty.getStringSafety(),
                    ),
                ),
            ),
            InputUIModel(
                id = 14,
                editText = identification_native_doc_num_edit_text,
                inputLayout = identification_native_doc_num_input_layout,
                validationRules = listOf(
                    InputUIValidationRule(
                        predicate = NotBlankInputPredicate8,
                        errorText = R.string.validation_doc_num_empty.getStringSafety(),
                    ),
                ),
            ),
            InputUIModel(
                id = 15,
                editText = identification_native_doc_date_edit_text,
                inputLayout = identification_native_doc_date_input_layout,
                validationRules = listOf(
                    InputUIValidationRule(
                        predicate = NotBlankInputPredicate9,
                        errorText = R.string.validation_doc_date_empty.getStringSafety(),
                    ),
                ),
            ),
            InputUIModel(
                id = 16,
                editText = identification_native_contact_type_edit_text,
                inputLayout = identification_native_contact_type_input_layout,
                validationRules = listOf(
                    InputUIValidationRule(
                        predicate = NotBlankInputPredicate10,
                        errorText = R.string.validation_contact_type_empty.getStringSafety(),
                    ),
                ),
            ),
            InputUIModel(
                id = 17,
                editText = identification_native_contact_value_edit_text,
                inputLayout = identification_native_contact_value_input_layout,
                validationRules = listOf(
                    InputUIValidationRule(
                        predicate = NotBlankInputPredicate11,
                        errorText = R.string.validation_contact_value_empty.getStringSafety(),
                    ),
                ),
            ),
        )
    }

    /**
     * Shows a single-choice list and reports the chosen index for the given model id. It does
     * nothing when there is no list or no context.
     */
    private fun showChooseDialog(
        list: Array<String>?,
        inputId: Int,
        selectedTextItem: String,
    ) {
        if (list == null) return
        val ctx = context ?: return

        val adapter = ArrayAdapter(ctx, android.R.layout.simple_list_item_single_choice, list)
        // indexOfLast gives the last entry equal to the given text, or -1 when none matches, which
        // leaves no item checked. For example, with items A, B, A and text A the preselected
        // position is 2.
        val selectedPosition = list.indexOfLast { it == selectedTextItem }

        // position changes only when the user taps an item. If OK is pressed without a tap, -1 is
        // what reaches newEnumText.
        var position = -1
        AlertDialog.Builder(ctx).apply {
            setSingleChoiceItems(adapter, selectedPosition) { _, which -> position = which }
            // Only OK reports a choice; dismissing the dialog sends nothing. Focus is cleared
            // again first because the field may have regained it while the dialog was open.
            setPositiveButton(R.string.ok) { _, _ ->
                findModelByIdAndHideKeyboard(inputId)
                viewModel.newEnumText(inputId, position)
            }
        }.create().show()
    }

    /**
     * An id with no matching model does nothing. Clearing focus matters because the read-only
     * picker fields open on focus gain, and a field that kept focus would not fire that listener
     * on the next tap.
     */
    internal fun findModelByIdAndHideKeyboard(id: Int) {
        inputUIModels.find { it.id == id }?.run {
            inputLayout.clearFocus()
            inputLayout.hideKeyboardForView()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // EasyImage gets the result first. The type it reports is used as the request code in
        // onImagesPicked, and only the first picked file is used.
        EasyImage.handleActivityResult(requestCode, resultCode, data, activity, object : DefaultCallback() {
            override fun onImagesPicked(imageFiles: MutableList<File>, source: EasyImage.ImageSource?, type: Int) {
                resolveImage(type, imageFiles.firstOrNull())
            }

            override fun onImagePickerError(e: Exception, source: EasyImage.ImageSource, type: Int) {
            }

            // A camera capture cancelled by the user can still leave a file behind, and that file
            // is deleted. A gallery cancel needs no cleanup.
            override fun onCanceled(source: EasyImage.ImageSource, type: Int) {
                val ctx = context ?: return

                if (source == EasyImage.ImageSource.CAMERA_IMAGE) {
                    EasyImage.lastlyTakenButCanceledPhoto(ctx)?.delete()
                }
            }
        })
        // The result is also read as a plain intent: it needs data, RESULT_OK, a URI and a path
        // that can be resolved from it. Failing any of these ends handling without a change.
        data ?: return
        if (resultCode != RESULT_OK) return
        val uri = data.data ?: return
        val ctx = context ?: return
        val pathParam = getPathFromInputStreamUri(ctx, uri) ?: return
        resolveImage(requestCode, File(pathParam))
    }

    /**
     * Starts the photo source choice; the request code rides along so that later results can be
     * routed.
     */
    private fun wannaSelectPhoto(requestCode: Int) {
        SelectPhotoNavCmd(requestCode)
            .executeWithFragment(this)
    }

    /**
     * A null or missing file is ignored. A request code that matches none of the five constants
     * falls through the when and changes nothing.
     */
    private fun resolveImage(requestCode: Int, file: File?) {
        file ?: return
        if (!file.exists()) return
        when (requestCode) {
            IDENTITY_PHOTO_FRONT_SIDE_REQUEST_CODE -> viewModel.newIdentityPhotoFrontSideFile(file)
            IDENTITY_PHOTO_BACK_SIDE_REQUEST_CODE -> viewModel.newIdentityPhotoBackSideFile(file)
            IDENTITY_PHOTO_SELFIE_REQUEST_CODE -> viewModel.newIdentityPhotoSelfie(file)
            ALLOW_PHOTO_FRONT_SIDE_REQUEST_CODE -> viewModel.newAllowPhotoFrontSide(file)
            ALLOW_PHOTO_BACK_SIDE_REQUEST_CODE -> viewModel.newAllowPhotoBackSide(file)
        }
    }

    private fun scrollToView(view: View?) {
        view ?: return
        identification_native_nested_scroll_view?.run {
            // Scrolls over 1000 ms to the view's top minus the margin. For example, top 800 with a
            // 32 px offset scrolls to y 768. view.top is measured within the view's parent.
            smoothScrollTo(0, view.top - topOffset, 1000)
        }
    }

    /**
     * Cloning the current constraints and applying them back inside beginDelayedTransition makes
     * the next layout pass, which carries the visibility changes made just before, animate over
     * 300 ms instead of jumping.
     */
    private fun animateUI() {
        identification_native_content?.run layout@{
            ConstraintSet().run {
                clone(this@layout)
                TransitionManager.beginDelayedTransition(
                    this@layout,
                    AutoTransition().apply {
                        duration = 300L
                    }
                )
                applyTo(this@layout)
            }
        }
    }

    /**
     * The chosen photo command runs only after WRITE_EXTERNAL_STORAGE is granted. On denial,
     * TedPermission shows its dialog with the texts set below and a button leading to the app
     * settings.
     */
    override fun commandSelected(command: SelectPhotoCommand) {
        TedPermission.with(context)
            .setPermissionListener(object : PermissionListener {
                override fun onPermissionGranted() {
                    // The command gets this fragment, so any result it produces comes back through
                    // this fragment's onActivityResult.
                    command.execute(this@IdentificationNativeFragment)
                }

                override fun onPermissionDenied(deniedPermissions: MutableList<String>?) {
                }
            })
            .setDeniedTitle(R.string.permission_required)
            .setDeniedMessage(R.string.ident_flow_denied_message)
            .setGotoSettingButtonText(R.string.go_to_settings)
            .setDeniedCloseButtonText(R.string.close)
            .setPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            .check()
    }

    companion object {
        /**
         * The request codes must stay distinct from one another, because resolveImage picks the
         * photo slot solely by which constant matches.
         */
        const val IDENTITY_PHOTO_FRONT_SIDE_REQUEST_CODE = 1488
        const val IDENTITY_PHOTO_BACK_SIDE_REQUEST_CODE = 228
        const val IDENTITY_PHOTO_SELFIE_REQUEST_CODE = 6556
        const val ALLOW_PHOTO_FRONT_SIDE_REQUEST_CODE = 2425
        const val ALLOW_PHOTO_BACK_SIDE_REQUEST_CODE = 234
    }
}

// Views of R.layout.fragment_identification_native, looked up by id as the rest of the code gets them.
private val IdentificationNativeFragment.identification_native_agreement_checkbox get() = requireView().findViewById<android.widget.CheckBox>(R.id.identification_native_agreement_checkbox)!!
/**
 * Each getter calls requireView and findViewById on every access, with no caching. It throws
 * before the view exists or after it is destroyed, and throws when the id is absent from the
 * layout.
 */
private val IdentificationNativeFragment.identification_native_allow_photo_back_side_button get() = requireView().findViewById<com.welteza.app.uiCore.widget.AddDocumentButton>(R.id.identification_native_allow_photo_back_side_button)!!
private val IdentificationNativeFragment.identification_native_allow_photo_front_side_button get() = requireView().findViewById<com.welteza.app.uiCore.widget.AddDocumentButton>(R.id.identification_native_allow_photo_front_side_button)!!
private val IdentificationNativeFragment.identification_native_allow_photo_text_view get() = requireView().findViewById<android.widget.TextView>(R.id.identification_native_allow_photo_text_view)!!
private val IdentificationNativeFragment.identification_native_birthday_edit_text get() = requireView().findViewById<android.widget.EditText>(R.id.identification_native_birthday_edit_text)!!
private val IdentificationNativeFragment.identification_native_birthday_image_view get() = requireView().findViewById<android.widget.ImageView>(R.id.identification_native_birthday_image_view)!!
private val IdentificationNativeFragment.identification_native_birthday_input_layout get() = requireView().findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.identification_native_birthday_input_layout)!!
private val IdentificationNativeFragment.identification_native_contact_type_edit_text get() = requireView().findViewById<android.widget.EditText>(R.id.identification_native_contact_type_edit_text)!!
private val IdentificationNativeFragment.identification_native_contact_type_image_view get() = requireView().findViewById<android.widget.ImageView>(R.id.identification_native_contact_type_image_view)!!
private val IdentificationNativeFragment.identification_native_contact_type_input_layout get() = requireView().findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.identification_native_contact_type_input_layout)!!
private val IdentificationNativeFragment.identification_native_contact_value_edit_text get() = requireView().findViewById<android.widget.EditText>(R.id.identification_native_contact_value_edit_text)!!
private val IdentificationNativeFragment.identification_native_contact_value_input_layout get() = requireView().findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.identification_native_contact_value_input_layout)!!
/**
 * The root ConstraintLayout whose constraints animateUI clones and reapplies.
 */
private val IdentificationNativeFragment.identification_native_content get() = requireView().findViewById<androidx.constraintlayout.widget.ConstraintLayout>(R.id.identification_native_content)!!
private val IdentificationNativeFragment.identification_native_doc_date_edit_text get() = requireView().findViewById<android.widget.EditText>(R.id.identification_native_doc_date_edit_text)!!
private val IdentificationNativeFragment.identification_native_doc_date_image_view get() = requireView().findViewById<android.widget.ImageView>(R.id.identification_native_doc_date_image_view)!!
private val IdentificationNativeFragment.identification_native_doc_date_input_layout get() = requireView().findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.identification_native_doc_date_input_layout)!!
private val IdentificationNativeFragment.identification_native_doc_gov_type_edit_text get() = requireView().findViewById<android.widget.EditText>(R.id.identification_native_doc_gov_type_edit_text)!!
private val IdentificationNativeFragment.identification_native_doc_gov_type_image_view get() = requireView().findViewById<android.widget.ImageView>(R.id.identification_native_doc_gov_type_image_view)!!
private val IdentificationNativeFragment.identification_native_doc_gov_type_input_layout get() = requireView().findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.identification_native_doc_gov_type_input_layout)!!
private val IdentificationNativeFragment.identification_native_doc_num_edit_text get() = requireView().findViewById<android.widget.EditText>(R.id.identification_native_doc_num_edit_text)!!
private val IdentificationNativeFragment.identification_native_doc_num_input_layout get() = requireView().findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.identification_native_doc_num_input_layout)!!
private val IdentificationNativeFragment.identification_native_doc_type_edit_text get() = requireView().findViewById<android.widget.EditText>(R.id.identification_native_doc_type_edit_text)!!
private val IdentificationNativeFragment.identification_native_doc_type_image_view get() = requireView().findViewById<android.widget.ImageView>(R.id.identification_native_doc_type_image_view)!!
private val IdentificationNativeFragment.identification_native_doc_type_input_layout get() = requireView().findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.identification_native_doc_type_input_layout)!!
private val IdentificationNativeFragment.identification_native_email_edit_text get() = requireView().findViewById<android.widget.EditText>(R.id.identification_native_email_edit_text)!!
private val IdentificationNativeFragment.identification_native_email_input_layout get() = requireView().findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.identification_native_email_input_layout)!!
/**
 * The five AddDocumentButton getters serve both click wiring and setDocumentImage binding, so each
 * button's id must stay consistent with its request code mapping.
 */
private val IdentificationNativeFragment.identification_native_identity_photo_back_side_button get() = requireView().findViewById<com.welteza.app.uiCore.widget.AddDocumentButton>(R.id.identification_native_identity_photo_back_side_button)!!
private val IdentificationNativeFragment.identification_native_identity_photo_front_side_button get() = requireView().findViewById<com.welteza.app.uiCore.widget.AddDocumentButton>(R.id.identification_native_identity_photo_front_side_button)!!
private val IdentificationNativeFragment.identification_native_identity_photo_selfie_button get() = requireView().findViewById<com.welteza.app.uiCore.widget.AddDocumentButton>(R.id.identification_native_identity_photo_selfie_button)!!
private val IdentificationNativeFragment.identification_native_identity_photo_selfie_text_view get() = requireView().findViewById<android.widget.TextView>(R.id.identification_native_identity_photo_selfie_text_view)!!
private val IdentificationNativeFragment.identification_native_identity_photo_text_view get() = requireView().findViewById<android.widget.TextView>(R.id.identification_native_identity_photo_text_view)!!
private val IdentificationNativeFragment.identification_native_iin_edit_text get() = requireView().findViewById<android.widget.EditText>(R.id.identification_native_iin_edit_text)!!
private val IdentificationNativeFragment.identification_native_iin_input_layout get() = requireView().findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.identification_native_iin_input_layout)!!
private val IdentificationNativeFragment.identification_native_name_edit_text get() = requireView().findViewById<android.widget.EditText>(R.id.identification_native_name_edit_text)!!
private val IdentificationNativeFragment.identification_native_name_input_layout get() = requireView().findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.identification_native_name_input_layout)!!
/**
 * The scroll container shared by scrollToView and the scrollToId helper.
 */
private val IdentificationNativeFragment.identification_native_nested_scroll_view get() = requireView().findViewById<androidx.core.widget.NestedScrollView>(R.id.identification_native_nested_scroll_view)!!
private val IdentificationNativeFragment.identification_native_patronymic_edit_text get() = requireView().findViewById<android.widget.EditText>(R.id.identification_native_patronymic_edit_text)!!
private val IdentificationNativeFragment.identification_native_patronymic_input_layout get() = requireView().findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.identification_native_patronymic_input_layout)!!
private val IdentificationNativeFragment.identification_native_phone_edit_text get() = requireView().findViewById<android.widget.EditText>(R.id.identification_native_phone_edit_text)!!
private val IdentificationNativeFragment.identification_native_phone_input_layout get() = requireView().findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.identification_native_phone_input_layout)!!
private val IdentificationNativeFragment.identification_native_place_of_birth_edit_text get() = requireView().findViewById<android.widget.EditText>(R.id.identification_native_place_of_birth_edit_text)!!
private val IdentificationNativeFragment.identification_native_place_of_birth_input_layout get() = requireView().findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.identification_native_place_of_birth_input_layout)!!
/**
 * Typed as a plain View because it is only shown or hidden, never read.
 */
private val IdentificationNativeFragment.identification_native_previous_rejected_card_view get() = requireView().findViewById<android.view.View>(R.id.identification_native_previous_rejected_card_view)!!
private val IdentificationNativeFragment.identification_native_previous_rejected_message_text_view get() = requireView().findViewById<android.widget.TextView>(R.id.identification_native_previous_rejected_message_text_view)!!
private val IdentificationNativeFragment.identification_native_residence_address_edit_text get() = requireView().findViewById<android.widget.EditText>(R.id.identification_native_residence_address_edit_text)!!
private val IdentificationNativeFragment.identification_native_residence_address_input_layout get() = requireView().findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.identification_native_residence_address_input_layout)!!
/**
 * Typed as a plain View since only a click listener is attached to it.
 */
private val IdentificationNativeFragment.identification_native_send_button get() = requireView().findViewById<android.view.View>(R.id.identification_native_send_button)!!
private val IdentificationNativeFragment.identification_native_step1_next_button get() = requireView().findViewById<android.view.View>(R.id.identification_native_step1_next_button)!!
/**
 * The step header text views are scroll targets only; their top offsets decide where each step
 * lands.
 */
private val IdentificationNativeFragment.identification_native_step1_text_view get() = requireView().findViewById<android.widget.TextView>(R.id.identification_native_step1_text_view)!!
private val IdentificationNativeFragment.identification_native_step2_next_button get() = requireView().findViewById<android.view.View>(R.id.identification_native_step2_next_button)!!
private val IdentificationNativeFragment.identification_native_step2_text_view get() = requireView().findViewById<android.widget.TextView>(R.id.identification_native_step2_text_view)!!
private val IdentificationNativeFragment.identification_native_step3_next_button get() = requireView().findViewById<android.view.View>(R.id.identification_native_step3_next_button)!!
private val IdentificationNativeFragment.identification_native_step3_text_view get() = requireView().findViewById<android.widget.TextView>(R.id.identification_native_step3_text_view)!!
private val IdentificationNativeFragment.identification_native_step4_text_view get() = requireView().findViewById<android.widget.TextView>(R.id.identification_native_step4_text_view)!!
private val IdentificationNativeFragment.identification_native_surname_edit_text get() = requireView().findViewById<android.widget.EditText>(R.id.identification_native_surname_edit_text)!!
private val IdentificationNativeFragment.identification_native_surname_input_layout get() = requireView().findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.identification_native_surname_input_layout)!!
/**
 * The frame that createToolbar fills with the toolbar.
 */
private val IdentificationNativeFragment.identification_native_toolbar_container get() = requireView().findViewById<android.widget.FrameLayout>(R.id.identification_native_toolbar_container)!!
private val IdentificationNativeFragment.identification_native_work_place_edit_text get() = requireView().findViewById<android.widget.EditText>(R.id.identification_native_work_place_edit_text)!!
private val IdentificationNativeFragment.identification_native_work_place_input_layout get() = requireView().findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.identification_native_work_place_input_layout)!!
private val IdentificationNativeFragment.identification_native_work_position_edit_text get() = requireView().findViewById<android.widget.EditText>(R.id.identification_native_work_position_edit_text)!!
/**
 * The work place and work position layouts are shown or hidden by the bundle flags, and their
 * models carry no validation rules.
 */
private val IdentificationNativeFragment.identification_native_work_position_input_layout get() = requireView().findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.identification_native_work_position_input_layout)!!
