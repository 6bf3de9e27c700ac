/*
 * Shows a bare frame layout with no content of its own and reports no Screen. It is backed by a
 * Koin-provided PlaceholderViewModel.
 */
package app.match.videoerror

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.FrameOnlyBinding
import app.jalvedor.PlaceholderViewModel
import app.ui.base3.BaseFragment
import app.ui.base3.BaseViewModel
import com.welteza.app.model.Screen
import org.koin.androidx.viewmodel.ext.android.viewModel

class LoadTabFragment : BaseFragment<FrameOnlyBinding>() {

    private val viewModel by viewModel<PlaceholderViewModel>()

    /**
     * The Koin viewModel delegate creates the instance on first access, which is this call.
     */
    override fun createRootController(): BaseViewModel {
        return viewModel
    }

    override fun getScreen(): Screen? {
        return null
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FrameOnlyBinding {
        return FrameOnlyBinding.inflate(inflater, container, false)
    }
}
