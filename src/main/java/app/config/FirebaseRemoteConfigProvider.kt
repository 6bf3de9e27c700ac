/*
 * Serves config from Firestore document snapshots tagged REMOTE_FROM_FB. A key is matched against
 * document ids, and the first match wins. Its data fields are returned; an unknown key or a
 * document without data gives an empty map.
 */
package app.config

import com.welteza.app.model.RemoteConfigSource
import com.google.firebase.firestore.DocumentSnapshot

class FirebaseRemoteConfigProvider(documents: ArrayList<DocumentSnapshot>) :
    RemoteConfigProvider {

    private val documents: List<DocumentSnapshot> = documents

    override val source: RemoteConfigSource = RemoteConfigSource.REMOTE_FROM_FB

    override fun getConfig(key: String): Map<String, Any?> {
        val d = documents.find { it.id == key }
        return d?.data ?: emptyMap()
    }
}
