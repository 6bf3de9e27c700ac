/*
 * Inflates a scroll layout and binds nothing into it. A placeholder view model serves as the root
 * controller, and no screen is reported, so the page has no behaviour of its own.
 */
package app.pages

import android.view.LayoutInflater
import android.view.ViewGroup
import app.jalvedor.PlaceholderViewModel
import app.binding.ScrollViewBinding
import app.ui.base3.BaseFragment
import com.welteza.app.model.Screen
import org.koin.androidx.viewmodel.ext.android.viewModel

class NeedAuthFragment : BaseFragment<ScrollViewBinding>() {

    private val viewModel by viewModel<PlaceholderViewModel>()

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ScrollViewBinding =
        ScrollViewBinding.inflate(inflater, parent, false)

    override fun createRootController() = viewModel

    override fun getScreen(): Screen? = null

}
