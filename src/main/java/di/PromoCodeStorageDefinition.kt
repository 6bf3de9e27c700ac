package di

import android.app.Application
import android.content.SharedPreferences
import app.storage.PromoCodeStorageImpl

object PromoCodeStorageDefinition : (ca0.a_2, z90.a_2) -> PromoCodeStorageImpl {
    override fun invoke(scope: ca0.a_2, params: z90.a_2): PromoCodeStorageImpl {
        // The constructor takes the Application first and the SharedPreferences second, opposite
        // to the order they are obtained.
        val preferences = scope.b(null, SharedPreferences::class, null) as SharedPreferences
        val application: Application = m90.e_2.a(scope)
        return PromoCodeStorageImpl(application, preferences)
    }
}
