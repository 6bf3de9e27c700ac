package app.di2

import app.repository.impl.RemoteCountryInfoProvider2
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import com.google.i18n.phonenumbers.PhoneNumberUtil

object RemoteCountryInfoProviderDefinition : (Scope, ParametersHolder) -> RemoteCountryInfoProvider2 {
    override fun invoke(scope: Scope, parameters: ParametersHolder): RemoteCountryInfoProvider2 {
        // The not-null assertion throws if PhoneNumberUtil.getInstance() returns null, which fails this
        // resolution. Argument order matches the constructor.
        return PhoneNumberUtil.getInstance().let { phoneUtil ->
            RemoteCountryInfoProvider2(scope.androidApplication(), phoneUtil!!, scope.get(), scope.get())
        }
    }
}
