/*
 * Carries a message and the sender's contact details as JSON. Only body may be null, and Gson's
 * defaults leave it out when null. textToSpeech goes under "tts".
 */
package app.payload

import com.google.gson.annotations.SerializedName

class Message(@field:SerializedName("body") private val body: String?, @field:SerializedName("name") private val name: String, @field:SerializedName("type") private val type: String, @field:SerializedName("login") private val login: String, @field:SerializedName("email") private val email: String, @field:SerializedName("phone") private val phone: String, @field:SerializedName("tts") private val textToSpeech: Long)
