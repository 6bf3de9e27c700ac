package app.payload

import com.google.gson.annotations.SerializedName as b_2

/**
 * Only body may be null, and tts is a Long held as textToSpeech.
 */
class Message(@field:b_2("body") private val body: String?, @field:b_2("name") private val name: String, @field:b_2("type") private val type: String, @field:b_2("login") private val login: String, @field:b_2("email") private val email: String, @field:b_2("phone") private val phone: String, @field:b_2("tts") private val textToSpeech: Long)
