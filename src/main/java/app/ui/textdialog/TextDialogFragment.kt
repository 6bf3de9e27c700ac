/*
 * Bottom sheet dialog that shows a title and a body text passed in as a serialized bundle. The
 * companion show() stores the bundle in the fragment arguments under a fixed key. The lazy reader
 * pulls it back out when the binding is created, so the two key strings must stay equal. The close
 * button dismisses the dialog through DismissClickListener.
 */
package app.ui.textdialog

import android.os.Build
import androidx.fragment.app.FragmentManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import app.ui.base3.BaseBottomSheetDialogFragment
import app.ui.base3.BaseViewModel
import databinding.DialogTextBinding
import app.common.util.fromHtml
import app.common.util.setOnClickAction
import app.common.util.setTextValue
import app.common.util.setTextWrapper
import app.jalvedor.PlaceholderViewModel

import org.koin.androidx.viewmodel.ext.android.viewModel

class TextDialogFragment : BaseBottomSheetDialogFragment<ViewBinding>() {

    // API 33+ reads the bundle through the typed getter, older versions cast the raw value
    private val argsLazy = lazy {
        if (Build.VERSION.SDK_INT >= 33) {
            // Throws if the arguments hold no bundle under this key.
            requireArguments().getSerializable("text_dialog_bundle", TextDialogBundle::class.java)!!
        } else {
            requireArguments().getSerializable("text_dialog_bundle") as TextDialogBundle
        }
    }

    private val viewModelLazy = viewModel<PlaceholderViewModel>()
    override fun getScreenConfig(): BaseViewModel = viewModelLazy.value

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        return DialogTextBinding.inflate(inflater, container, false)
    }

    override fun onBindingCreated(binding: ViewBinding, savedInstanceState: Bundle?) {
        // The cast holds only because createBinding always inflates a DialogTextBinding.
        binding as DialogTextBinding

        binding.closeButton.setOnClickAction(DismissClickListener(this))

        binding.title.setTextWrapper(argsLazy.value.title)
        binding.bodyTextView.setTextValue(
            argsLazy.value.body.unwrap().let {
                // The body text passes through fromHtml only when asHtml is set; otherwise the
                // unwrapped text is shown as is.
                if (argsLazy.value.asHtml) { it.fromHtml() } else it
            }
        )
    }

    companion object {
        fun show(fragmentManager: FragmentManager, textDialogBundle: TextDialogBundle) {
            TextDialogFragment().apply {
                arguments = Bundle().apply { putSerializable("text_dialog_bundle", textDialogBundle) }
            }.show(fragmentManager, TextDialogFragment::class.java.name)
        }
    }
}
