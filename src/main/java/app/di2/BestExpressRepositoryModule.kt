package app.di2

import org.koin.core.module.Module
import com.welteza.app.repository.impl.BestExpressRepositoryImpl
object BestExpressRepositoryModule : (Module) -> Unit {
    override fun invoke(module: Module) {
        with(module) {
            // Every get() resolves by the parameter's type, so a type declared in no loaded module
            // fails on first request.
            single<BestExpressRepositoryImpl> {
                BestExpressRepositoryImpl(
                    bestExpressApi = get(),
                    mapper = get(),
                    olimpAppEnvironment = get(),
                )
            }
        }
    }
}
