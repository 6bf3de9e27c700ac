/*
 * Resolves a PlaceholderViewModel through Koin for a fragment. It uses a store owner supplied
 * lazily, the fragment's default creation extras and the fragment's Koin scope. FragmentProvider
 * simply returns its fragment, so it can serve as that store-owner supplier. BalanceFragment is a
 * DialogFragment with no members of its own.
 */
package fragmentViewModel

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import app.jalvedor.PlaceholderViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.androidx.viewmodel.resolveViewModel

/**
 * The store owner comes from a function rather than a value, so it is looked up each time invoke
 * runs, not at construction.
 */
private class ViewModelLazyProvider(
    private val fragment: Fragment,
    private val storeOwnerProvider: () -> ViewModelStoreOwner
) : () -> PlaceholderViewModel {

    /**
     * Needed because resolveViewModel is marked as internal Koin API.
     */
    @OptIn(KoinInternalApi::class)
    override fun invoke(): PlaceholderViewModel {
        val owner = storeOwnerProvider()
        val viewModelStore = owner.viewModelStore
        val extras = fragment.defaultViewModelCreationExtras
        val viewModelClass = PlaceholderViewModel::class

        val koinScope = fragment.getKoinScope()

        // No injection parameters are passed, so the view model is built only from what the scope
        // provides.
        val viewModel = resolveViewModel(
            viewModelClass, viewModelStore, extras = extras, scope = koinScope, parameters = null
        )

        return viewModel
    }

}

private class FragmentProvider(
    private val fragment: Fragment
) : () -> Fragment {

    override fun invoke(): Fragment {
        return fragment
    }

}

class BalanceFragment : DialogFragment()
