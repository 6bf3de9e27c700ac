package com.welteza.app.remote.ext

import com.google.firebase.firestore.DocumentSnapshot
import com.welteza.app.remote.keys.RivalsSettingsKeys
import com.welteza.app.remote.model.RivalsSettings
import com.welteza.app.util.get
import com.welteza.app.util.stringMapOrNull

fun createRivalsSettings(documents: List<DocumentSnapshot>): RivalsSettings {
    // The first snapshot whose document id equals "Rivals" wins; any later match is ignored.
    val data = documents.firstOrNull { snapshot ->
        snapshot.id == RivalsSettingsKeys.KEY
    }?.data.get()

    return createRivalsSettings(data)
}

fun createRivalsSettings(data: Map<String, Any?>): RivalsSettings {
    // Each map key becomes a rival label and its value the package name, in the map's iteration order.
    val list = data[RivalsSettingsKeys.LIST_KEY].stringMapOrNull.get().mapNotNull { entry ->
        val key = entry.key
        val value = entry.value

        RivalsSettings.Rival(label = key, packageName = value)
    }

    return RivalsSettings(list = list)
}
