/*
 * Shows loading rows for favourite matches. attachChildControllers observes the view model's
 * content LiveData, and each non-null list replaces the adapter's items. onBindingCreated attaches
 * that same adapter and a wrapped linear layout manager to the binding's right list. The view
 * model is returned as the root controller, and no screen is reported.
 */
package quareNix

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.base3.BaseFragment
import app.ui.base3.BaseViewModel
import com.welteza.app.model.Screen
import com.welteza.app.uiCore.listCore.WrappedLinearLayoutManager
import app.binding.RecyclerPairBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import adapter.BaseListAdapter
import app.common.util.setNoOverScroll

class FavouriteMatchesLoadingFragment : BaseFragment<RecyclerPairBinding>() {


    /**
     * One adapter per fragment instance is shared by the observer and the list, so each newly
     * created binding is given this same instance.
     */
    private val adapter = BaseListAdapter(this)

    private val viewModel: FavouriteMatchesLoadingViewModel by viewModel()

    override fun attachChildControllers() {
        super.attachChildControllers()

        // content is nullable; null item lists are skipped, so the adapter keeps its previous
        // rows.
        viewModel.content?.observe(viewLifecycleOwner) { items ->
            if (items != null) {
                adapter.setItems(items)
            }
        }
    }

    override fun onBindingCreated(binding: RecyclerPairBinding, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)

        // Only rightList of the pair binding is set up here.
        binding.rightList.apply {
            setNoOverScroll()
            // The qualified name is needed because inside apply, adapter refers to the
            // RecyclerView's own property.
            adapter = this@FavouriteMatchesLoadingFragment.adapter
            layoutManager = WrappedLinearLayoutManager(this@FavouriteMatchesLoadingFragment.context)
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): RecyclerPairBinding = RecyclerPairBinding.inflate(
        inflater,
        container,
        false
    )

    override fun getScreen(): Screen? = null

    override fun createRootController(): BaseViewModel = viewModel
}
