package api.request

import com.google.gson.annotations.SerializedName as ApiField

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
    @ApiField("step")      val step: String = "1"
    @ApiField("email")     val email: String = email
    @ApiField("tel")       val phone: String = phone
    @ApiField("answer")    val answer: String = answer
    @ApiField("session")   val session: String = session
    /**
     * lastName goes under "family", firstName under "f_name" and patronymic under "l_name".
     */
    @ApiField("family")    val lastName: String = lastName
    @ApiField("question")  val question: String = question
    @ApiField("passp")     val passport: String = passport
    @ApiField("platforma") val platform: String = platform
    @ApiField("f_name")    val firstName: String = firstName
    @ApiField("lang_id")   val langId: Int = langId
    @ApiField("l_name")    val patronymic: String = patronymic
}
