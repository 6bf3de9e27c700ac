/*
 * Registers LinkTvViewModel with its user and LinkTv repositories, deep-link analyzer, shared
 * loading state and NetworkErrorMapper2, each resolved by concrete type.
 */
package app.di2

import app.actions.LoadingStateHolder
import app.error2.NetworkErrorMapper2
import app.repository.impl.LinkTvRepositoryImpl
import app.repository.impl.UserRepositoryImpl
import com.welteza.app.deepLink.DeepLinkAnalyzer
import linkTv.LinkTvViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module

fun Module.fiveDependencyViewModel() {
    // Koin's viewModel definition keeps one instance per ViewModel owner, living until that owner
    // is cleared.
    viewModel {
        LinkTvViewModel(
            userRepository = get<UserRepositoryImpl>(),
            deepLinkAnalyzer = get<DeepLinkAnalyzer>(),
            linkTvRepository = get<LinkTvRepositoryImpl>(),
            globalBlockLoading = get<LoadingStateHolder>(),
            errorMessageHandler = get<NetworkErrorMapper2>(),
        )
    }
}
