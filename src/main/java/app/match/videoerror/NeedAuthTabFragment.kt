/*
 * Shows a three-text tab that leads to authentication. The first text runs the login command and
 * the third runs the registration command. The middle one shows a TextWrapper message passed in
 * the fragment arguments.
 */
package app.match.videoerror

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import app.jalvedor.PlaceholderViewModel
import app.binding.TextTripleBinding
import app.common.util.setOnClickAction
import app.common.util.setTextWrap
import java.io.Serializable
import app.ui.base3.BaseFragment
import app.ui.base3.BaseViewModel
import com.welteza.app.model.Screen
import com.welteza.app.model.navCmd.LoginNavCmd
import com.welteza.app.model.navCmd.RegistrationNavCmd
import com.welteza.app.model.textWrapper.TextWrapper
import org.koin.androidx.viewmodel.ext.android.viewModel

class NeedAuthTabFragment : BaseFragment<TextTripleBinding>() {

    /**
     * This is read lazily, on first use in onBindingCreated. requireArguments throws if no
     * arguments were set, and the cast throws if the key is missing or holds something other than
     * a TextWrapper.
     */
    private val message by lazy {
        // API 33 and up use the typed getSerializable overload, while older versions use the
        // untyped one with the same key.
        if (Build.VERSION.SDK_INT >= 33) {
            requireArguments().getSerializable("InnerHeaderTabNeedAuthFragment_message", Serializable::class.java) as TextWrapper
        } else {
            requireArguments().getSerializable("InnerHeaderTabNeedAuthFragment_message") as TextWrapper
        }
    }

    private val viewModel by viewModel<PlaceholderViewModel>()

    override fun createRootController(): BaseViewModel {
        return viewModel
    }

    override fun getScreen(): Screen? {
        return null
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): TextTripleBinding {
        return TextTripleBinding.inflate(inflater, container, false)
    }

    override fun onBindingCreated(binding: TextTripleBinding, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)
        binding.firstText.setOnClickAction {
            // Both commands execute against this fragment.
            LoginNavCmd().execute(this)
        }
        binding.thirdText.setOnClickAction {
            RegistrationNavCmd(null, null, false).execute(this)
        }

        // This first touch of the lazy message makes bad arguments fail as soon as the view is
        // built.
        binding.secondText.setTextWrap(message)
    }
}
