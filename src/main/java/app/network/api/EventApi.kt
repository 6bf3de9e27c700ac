package app.network.api

import app.payload.EventBatch
import ja0.a_2
import ja0.i_2
import ja0.k_2
import ja0.o_2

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
