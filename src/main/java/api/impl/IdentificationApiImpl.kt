/*
 * Implements RemoteCommands by sending authenticated requests through BaseApiImpl's
 * makeRequestAuth. Each method pairs a mapper that builds the request from the session with a
 * handler for the reply. sendCommand passes the command string to AttachSelfieLambda and
 * AttachSelfieCoroutine. submitRequest packs every identity field into IdentifyRequestMapper and
 * hands the result to IdentifyContinuation.
 */
package api.impl

import app.api2.ApiV1Config
import app.api2.Labeled
import app.api2.RemoteCommands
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
     * Sends the selfie photo, Base64-encoded.
     */
    override suspend fun sendCommand(command: String) {
        makeRequestAuth(false, AttachSelfieLambda(this, command), AttachSelfieCoroutine(this)::invoke)
    }

    /**
     * patronymic is the only optional field and is passed on as null when absent.
     */
    override suspend fun submitRequest(
        iin: String,
        name: String,
        surname: String,
        patronymic: String?,
        birthDate: String,
        image1Base64: String,
        image2Base64: String
    ) {
        // The argument order is positional: IdentifyRequestMapper takes this between surname and
        // patronymic, so reordering the fields here would mismatch them.
        makeRequestAuth(
            false,
            IdentifyRequestMapper(iin, name, surname, this, patronymic, birthDate, image1Base64, image2Base64),
            IdentifyContinuation(this)
        )
    }
}
