/*
 * Shows a selfie step where the user picks or takes a photo and sends it, with
 * IdentificationSelfieViewModel holding the state. Button clicks go to SelfieSelectPhotoClick and
 * SelfieSendClick. The chosen photo source comes back through onSelected, which asks for
 * permissions based on the OS version before running the pick command. Picked images return in
 * onActivityResult, both through EasyImage callbacks and through the raw result Uri, and both
 * paths lead into handleSelectedFile. That method stores the file in the view model, and the view
 * model's observed viewState redraws the send button and the photo button.
 */
package com.welteza.app.ui.identificationFlow.selfie

import pl.aprilapps.easyphotopicker.EasyImage
import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.base3.BaseFragment
import app.ui.base3.BaseViewModel
import app.binding.AddDocumentBinding
import com.welteza.app.kz.R
import com.welteza.app.model.OtherScreens
import com.welteza.app.model.Screen
import com.welteza.app.model.forScreens.othersFlow.FinishNavCmd
import com.welteza.app.model.textWrapper.toTextWrapper
import dialogs.PermissionDialogBuilder
import app.common.util.getFilePathFromUri
import app.common.util.sendModelToActivity
import app.common.util.setEnabledState
import app.common.util.setOnClickAction
import java.io.File
import app.navigation2.SelectionCallback
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.selectphoto.DeferredFragmentCommand
import app.selectphoto.PickPhotoCommand
import app.ui.selfieFlow.IdentificationSelfieViewModel
import app.ui.selfieFlow.SelfieSelectPhotoClick
import app.ui.selfieFlow.SelfieSendClick
import app.ui.support.ToolbarActivityModel

class IdentificationSelfieFragment : BaseFragment<AddDocumentBinding>(), SelectionCallback {

    /**
     * Renames the generated getter, because the property's default JVM getter name would clash
     * with the explicit getSelfieViewModel() function below.
     */
    @get:JvmName("selfieViewModelByKoin")
    private val selfieViewModel by viewModel<IdentificationSelfieViewModel>()

    override fun createRootController(): BaseViewModel = getSelfieViewModel()

    override fun getScreen(): Screen = OtherScreens.IDENTIFICATION_SELFIE

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        AddDocumentBinding.inflate(inflater, container, false)

    override fun onBindingCreated(binding: AddDocumentBinding, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)
        sendModelToActivity(ToolbarActivityModel(R.string.identification.toTextWrapper()))

        binding.sendButton.setOnClickAction(SelfieSendClick(this))
        binding.selfiePhotoButton.setOnClickAction(SelfieSelectPhotoClick(this))
    }

    override fun attachChildControllers() {
        super.attachChildControllers()

        // Observing with viewLifecycleOwner ties the observer to the view's lifetime. The null
        // checks skip the update when either the state or the binding is absent.
        getSelfieViewModel().viewState?.observe(viewLifecycleOwner) { state ->
            state?.let {
                binding?.let { binding ->
                    binding.sendButton.bindModel(it.sendButtonModel, true)
                    binding.selfiePhotoButton.setEnabledState(it.isSelfiePhotoButtonEnabled)
                    binding.selfiePhotoButton.setDocumentImage(it.selfiePhotoFile)
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // EasyImage reads results from its own picker and passes its type argument on as the
        // request code, so an image picked there reaches handleSelectedFile with that type.
        EasyImage.handleActivityResult(
            requestCode, resultCode, data, activity,
            object : EasyImage.Callbacks {

                override fun onImagePickerError(e: Exception, source: EasyImage.ImageSource, type: Int) {}

                override fun onCanceled(source: EasyImage.ImageSource?, type: Int) {
                    // When a camera capture is cancelled, the file whose path is stored under
                    // EasyImage's last_photo preference key is deleted if it still exists. With no
                    // context, no stored path or no file on disk, nothing happens.
                    val context = context ?: return
                    if (source == EasyImage.ImageSource.CAMERA_IMAGE) {
                        PreferenceManager.getDefaultSharedPreferences(context)
                            .getString("pl.aprilapps.easyphotopicker.last_photo", null)
                            ?.let { filePath ->
                                File(filePath)
                                    .takeIf { it.exists() }
                            }
                            ?.delete()
                    }
                }

                override fun onImagesPicked(list: MutableList<File>, source: EasyImage.ImageSource, type: Int) {
                    handleSelectedFile(
                        file = list.firstOrNull() as File?,
                        requestCode = type
                    )
                }
            }
        )

        // Separately from EasyImage, a successful result that carries a Uri is turned into a file
        // path. The method stops at the first missing piece: no data, a result other than OK, no
        // Uri, no context or no path.
        if (data == null) {
            return
        }
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        val uri = data.data ?: return
        val context = context ?: return
        val filePath = context.getFilePathFromUri(uri) ?: return

        handleSelectedFile(
            file = File(filePath),
            requestCode = requestCode
        )
    }

    /**
     * The back key always finishes through FinishNavCmd, and returning true reports the key as
     * consumed.
     */
    override fun isKeyConsumed(): Boolean {
        FinishNavCmd.execute(this)
        return true
    }

    fun getSelfieViewModel(): IdentificationSelfieViewModel {
        return selfieViewModel
    }

    override fun onSelected(command: PickPhotoCommand) {
        when (command) {
            is PickPhotoCommand.FromCamera -> {
                // The camera command is wrapped with this fragment and handed to the permission
                // dialog instead of being run directly. On R and later only CAMERA is requested;
                // older versions also request WRITE_EXTERNAL_STORAGE.
                val deferredCommand = DeferredFragmentCommand(
                    command,
                    this
                )

                PermissionDialogBuilder().apply {
                    setCommand(deferredCommand)
                    setMessage(R.string.ident_flow_denied_message_from_camera)
                    setTitle(R.string.permission_required)
                    setPositiveButton(R.string.go_to_settings)
                    build()
                    permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        arrayOf(Manifest.permission.CAMERA)
                    } else {
                        arrayOf(
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.CAMERA
                        )
                    }
                    show()
                }
            }
            is PickPhotoCommand.FromDevice -> {
                // From R onward the device pick runs at once with no dialog. Below R it goes
                // through the same kind of dialog, which needs only WRITE_EXTERNAL_STORAGE.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    command.perform(this)
                } else {
                    PermissionDialogBuilder().apply {
                        setCommand(
                            DeferredFragmentCommand(
                                command,
                                this@IdentificationSelfieFragment
                            )
                        )
                        setMessage(R.string.ident_flow_denied_message_from_device)
                        setTitle(R.string.permission_required)
                        setPositiveButton(R.string.go_to_settings)
                        build()
                        permissions = arrayOf(
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        )
                        show()
                    }
                }
            }
        }
    }

    /**
     * A null file or one that does not exist is ignored, and only request code 6556 is acted on.
     * For example, an existing file with code 6556 becomes selectedFile and is passed to
     * fileStorage.setCacheDir, while the same file with any other code is dropped.
     */
    fun handleSelectedFile(file: File?, requestCode: Int) {
        file ?: return
        file.takeIf {
            it.exists()
        } ?: return

        // request code of the selfie photo picker
        if (requestCode == 6556) {
            getSelfieViewModel().selectedFile.value = file
            getSelfieViewModel().fileStorage.setCacheDir(file)
        }
    }
}
