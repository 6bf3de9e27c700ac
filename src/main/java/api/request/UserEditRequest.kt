package api.request

import com.google.gson.annotations.SerializedName

/**
 * Eleven parameters, ten of them String, come in an order unlike the fields, so pass them by name.
 */
class UserEditRequest(
    langId: Int,
    email: String,
    phone: String,
    answer: String,
    session: String,
    lastName: String,
    question: String,
    passport: String,
    platform: String,
    firstName: String,
    patronymic: String,
) {
    /**
     * Step is always "1".
     */
    @SerializedName("step")      val step: String = "1"
    @SerializedName("email")     val email: String = email
    @SerializedName("tel")       val phone: String = phone
    @SerializedName("answer")    val answer: String = answer
    @SerializedName("session")   val session: String = session
    /**
     * lastName goes under "family", firstName under "f_name" and patronymic under "l_name".
     */
    @SerializedName("family")    val lastName: String = lastName
    @SerializedName("question")  val question: String = question
    @SerializedName("passp")     val passport: String = passport
    @SerializedName("platforma") val platform: String = platform
    @SerializedName("f_name")    val firstName: String = firstName
    @SerializedName("lang_id")   val langId: Int = langId
    @SerializedName("l_name")    val patronymic: String = patronymic
}
