package api.impl

import app.api2.ApiV1Config
import app.api2.Labeled
import api.IdentificationRetrofitApi
import network.auth.AuthErrorHandler
import network.storage.HttpDataStorage

class IdentificationApiImpl(
    config: ApiV1Config,
    provider: Labeled,
    error401Handler: AuthErrorHandler,
    httpDataStorage: HttpDataStorage,
    identificationRetrofitApi: IdentificationRetrofitApi
) : BaseApiImpl(httpDataStorage, config, provider, error401Handler), RemoteCommands {

    val identificationApi: IdentificationRetrofitApi = identificationRetrofitApi

    /**
     * Uploads nothing itself; it only links an already stored mediaId.
     */
    override suspend fun sendCommand(mediaId: String) {
        makeRequestAuth(false, AttachSelfieLambda(this, mediaId), AttachSelfieCoroutine(this)::invoke)
    }

    /**
     * idNumber is the only optional field and is passed on as null when absent.
     */
    override suspend fun submitRequest(
        firstName: String,
        lastName: String,
        middleName: String,
        idNumber: String?,
        expiry: String,
        location: String,
        mediaId: String
    ) {
        // The builder takes this fourth among the fields; keep that argument order if either
        // signature changes.
        makeRequestAuth(
            false,
            UserSessionRequest4(firstName, lastName, middleName, this, idNumber, expiry, location, mediaId),
            IdentifyContinuation(this)
        )
    }
}
