/*
 * Maps the sign-in answer's "info" notice into a LoginAnswer, matching its type without regard to
 * case, and expects null when the notice is missing or of an unknown type.
 */
package com.welteza.app.mapper

import com.google.gson.Gson
import com.welteza.app.mapper.impl.LoginMapperImpl
import com.welteza.app.model.LoginAnswer
import com.work.api_v1.model.InfoResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** The notice that the sign-in answer may carry: shown as text, or blocking the sign-in. */
class LoginMapperTest {

    private val mapper: LoginMapper = LoginMapperImpl()

    /**
     * Gson parses the JSON into InfoResponse before the mapper sees it, so each case is written as
     * raw server JSON.
     */
    private fun answer(json: String) = mapper.mapLoginAnswer(Gson().fromJson(json, InfoResponse::class.java))

    @Test
    fun textAndBlockNoticesAreKeptWhateverTheirCase() {
        assertEquals(
            LoginAnswer(LoginAnswer.Type.TEXT, "Please confirm your e-mail"),
            answer("""{"l":"1001","info":{"type":"Text","message":"Please confirm your e-mail"}}""")
        )
        assertEquals(
            LoginAnswer(LoginAnswer.Type.BLOCK, "Account locked"),
            answer("""{"l":"1001","info":{"type":"BLOCK","message":"Account locked"}}""")
        )
        // A notice with no message maps to an empty text.
        assertEquals(LoginAnswer(LoginAnswer.Type.TEXT, ""), answer("""{"info":{"type":"text"}}"""))
    }

    @Test
    fun noNoticeOrAnUnknownKindGivesNone() {
        assertNull(answer("""{"l":"1001"}"""))
        // An unknown type such as "popup" gives null even when a message is present.
        assertNull(answer("""{"info":{"type":"popup","message":"x"}}"""))
    }
}
