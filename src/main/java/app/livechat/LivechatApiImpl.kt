/*
 * Implements the live chat customer API on top of a Retrofit interface. Each call runs through
 * executeRequest, which supplies the token passed to the API, and each request also carries the
 * label from provider. uploadFile sends the file as a multipart part named file and returns the
 * URL from the response. updateScore wraps its arguments in a ScoreRequest and returns nothing.
 */
package app.livechat

import app.config3.LiveChatCustomerApi
import livechat.retrofit.LivechatRetrofitApi
import app.livechat.model.ScoreRequest
import app.util2.requireField
import network.storage.ApiRequest
import network.storage.HttpDataStorage
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File

class LivechatApiImpl(
    config: LiveChatCustomerApi.Config,
    httpDataStorage: HttpDataStorage,
    private val provider: LiveChatCustomerApi.Labeled,
    private val livechatRetrofitApi: LivechatRetrofitApi,
) : ApiRequest(httpDataStorage), LiveChatCustomerApi {

    override val url: String = config.url

    override suspend fun uploadFile(file: File, prefix: String): String = executeRequest { token ->
        val requestFile = file.asRequestBody(prefix.toMediaTypeOrNull())
        val multipartBody = MultipartBody.Part.createFormData(
            "file",
            file.name,
            requestFile
        )
        val apiConfig = livechatRetrofitApi.uploadFile(
            multipartBody,
            token,
            provider.getLabel()
        )
        val url = apiConfig.url
        // The url is passed to requireField under the name url before it is returned.
        requireField(url, "url")
        return@executeRequest url
    }

    override suspend fun updateScore(amountItems: Int, modelId: String, reason: String, fields: String) {
        // The ScoreRequest nests amountItems and reason in a Score inside a Payload, with modelId
        // and fields at the top level.
        return executeRequest<Unit> { token ->
            livechatRetrofitApi.updateScore(
                ScoreRequest(modelId, fields, ScoreRequest.Payload(ScoreRequest.Score(amountItems, reason))),
                token,
                provider.getLabel()
            )
        }
    }
}
