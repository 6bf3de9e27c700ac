package app.di2

import android.content.SharedPreferences
import app.storage.RegistrationErrorStorageImpl
import kotlin.jvm.functions.Function2

object PreferencesStoreDef : Function2<ca0.a_2, z90.a_2, Any> {
    override fun invoke(`$this$single`: ca0.a_2, it: z90.a_2): Any {
        // The only dependency is SharedPreferences. A null or other result makes this cast throw.
        return RegistrationErrorStorageImpl(
            `$this$single`.b(null, SharedPreferences::class, null) as SharedPreferences
        )
    }
}
