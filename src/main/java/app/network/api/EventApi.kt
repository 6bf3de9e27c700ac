package app.network.api

import app.payload.EventBatch
import retrofit2.http.Body as a_2
import retrofit2.http.Header as i_2
import retrofit2.http.Headers as k_2
import retrofit2.http.POST as o_2

interface EventApi {

    /**
     * This fixed header, naming phone and email, goes with every event batch.
     */
    @k_2(
        "X-INTERNAL-HREQJF: phone,email",
    )
    @o_2("/api/send_event")
    suspend fun sendEvent(
        @a_2 request: EventBatch,
        @i_2("X-INTERNAL-REQUEST-ID") requestId: String
    )
}
