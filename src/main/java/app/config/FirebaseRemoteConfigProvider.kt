package app.config

import com.welteza.app.model.RemoteConfigSource
import yg.c_2

class FirebaseRemoteConfigProvider(documents: ArrayList<c_2>) :
    RemoteConfigProvider {

    private val documents: List<c_2> = documents

    override val source: RemoteConfigSource = RemoteConfigSource.REMOTE_FROM_FB

    override fun getConfig(key: String): Map<String, Any?> {
        // The first document whose key matches wins; no match gives an empty map.
        val d = documents.find { it.b.a.r() == key }
        return d?.b() ?: emptyMap()
    }
}
