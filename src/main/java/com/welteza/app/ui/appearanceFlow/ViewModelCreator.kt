/*
 * Resolves the AppearanceViewModel through Koin when invoked, and serves as the initializer for
 * the fragment's lazy viewModel. The store comes from the supplied fragment, so the model lives in
 * that fragment's ViewModelStore. The creation extras and the Koin scope come from the fragment
 * passed in directly.
 */
package com.welteza.app.ui.appearanceFlow

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import app.appearance.AppearanceViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.androidx.viewmodel.resolveViewModel

class ViewModelCreator(
    private val fragment: Fragment,
    private val fragmentSupplier: FragmentSupplier,
) : () -> AppearanceViewModel {
    @OptIn(KoinInternalApi::class)
    override fun invoke(): AppearanceViewModel {
        // The cast holds for any AndroidX Fragment, because Fragment implements
        // ViewModelStoreOwner.
        val viewModelStore = (fragmentSupplier.invoke() as ViewModelStoreOwner).viewModelStore
        val defaultViewModelCreationExtras = fragment.defaultViewModelCreationExtras
        val scope = fragment.getKoinScope()
        return resolveViewModel(
            AppearanceViewModel::class,
            viewModelStore,
            extras = defaultViewModelCreationExtras,
            scope = scope,
            parameters = null
        )
    }
}
