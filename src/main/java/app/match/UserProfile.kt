package app.match

import com.google.gson.annotations.SerializedName as ApiField

/**
 * Every field is a nullable String, including the phone and document numbers.
 */
class UserProfile {

    @ApiField("email") val email: String? = null
    @ApiField("tel_num") val telNum: String? = null
    @ApiField("family") val family: String? = null
    @ApiField("docnum") val docNumber: String? = null
    @ApiField("f_name") val firstName: String? = null
    @ApiField("l_name") val lastName: String? = null

}
