package app.storage

import android.app.Application
import app.contracts.CustomApiUrlStore
import com.welteza.app.model.CustomApiUrl
import com.welteza.app.model.CustomApiUrls
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.serialization.builtins.nullable

class CustomApiUrlStorage(
    private val application: Application
) : CustomApiUrlStore {

    private val urlsFlow: MutableStateFlow<CustomApiUrls>

    init {
        val localUrls = readFileWithClass<CustomApiUrls?>(
            application = application,
            fileName = "custom_api_urls_file",
            deserializationStrategy = CustomApiUrls.serializer().nullable,
        )
        // When the read returns null, the list starts empty.
        urlsFlow = MutableStateFlow(localUrls ?: CustomApiUrls(emptyList()))
    }

    override fun getCustomApiUrl(id: String): CustomApiUrl? {
        return urlsFlow.value.list.find { it.id == id }
    }

    override val customApiUrlsFlow: Flow<CustomApiUrls>
        get() = urlsFlow

    override fun setCustomApiUrl(value: CustomApiUrl) {
        // Upsert by id: the first entry with the same id is removed and the new value is appended.
        // An updated entry therefore moves to the end of the list.
        val newList = urlsFlow.value.list.toMutableList().apply {
            val index = indexOfFirst { it.id == value.id }
            if (index != -1) {
                removeAt(index)
            }
            add(value)
        }
        val newItem = CustomApiUrls(newList)
        // The file is saved before the flow is updated. If saving throws, collectors keep seeing
        // the previous list.
        saveIntoFile(
            application = application,
            fileName = "custom_api_urls_file",
            instance = newItem,
            serializationStrategy = CustomApiUrls.serializer(),
        )

        urlsFlow.value = newItem
    }
}
