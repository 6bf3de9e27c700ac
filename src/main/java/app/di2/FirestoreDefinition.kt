package app.di2

import ce.o1_2
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.b_2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import com.yandex.metrica.networktasks.impl.f_2
import yg.e_2

internal val FirestoreDefinition: Scope.(ParametersHolder) -> FirebaseFirestore = {
    val sweetToken = f_2.c().b(e_2::class.java)
    o1_2.h(sweetToken, "Firestore component is not present.")

    val value = synchronized(sweetToken) {
        var value = sweetToken.a["(default)"]
        if (value == null) {
            value = FirebaseFirestore.b(sweetToken.c, sweetToken.b, sweetToken.d, sweetToken.e, sweetToken.f)
            sweetToken.a["(default)"] = value
        }
        value
    }

    value.apply {
        // These settings are reapplied each time this definition runs, not only on creation.
        c(b_2.a_2().apply {
            this.f = false
        }.a())
    }
}
