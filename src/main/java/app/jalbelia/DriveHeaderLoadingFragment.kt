package app.jalbelia

import android.view.LayoutInflater
import android.view.ViewGroup
import app.jalvedor.PlaceholderViewModel
import app.binding.LViewLoadingDriveTopBinding
import app.ui.base3.BaseFragment
import app.ui.base3.BaseViewModel
import com.welteza.app.model.Screen
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Loading placeholder that inflates the drive-top loading layout and keeps no state of its own.
 */
internal class DriveHeaderLoadingFragment : BaseFragment<LViewLoadingDriveTopBinding>() {

    private val viewModel: PlaceholderViewModel by viewModel()

    /**
     * Returns no Screen for this placeholder.
     */
    override fun getScreen(): Screen? = null

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        LViewLoadingDriveTopBinding.inflate(inflater, container, false)

    /**
     * The Koin-provided placeholder view model serves as root controller.
     */
    override fun createRootController(): BaseViewModel {
        return viewModel
    }
}
