package app.common.util

import org.junit.Assert.assertEquals
import org.junit.Test

/** The mask that screens show in place of a full phone number. */
class PhoneMaskTest {

    @Test
    fun keepsTheFirstTwoAndLastFourCharacters() {
        assertEquals("+7 *** 4567", maskPhone("+77011234567"))
    }

    @Test
    fun shortNumbersKeepLessAndTinyOnesShowOnlyTheMask() {
        assertEquals("1 *** 45", maskPhone("12345"))
        assertEquals("***", maskPhone("12"))
        assertEquals("", maskPhone(null))
    }
}
