/*
 * Holds contact and identity strings for a user profile, read from snake-case JSON keys; each
 * field is null when its key is missing.
 */
package app.match

import com.google.gson.annotations.SerializedName

class UserProfile {

    @SerializedName("email") val email: String? = null
    @SerializedName("tel_num") val telNum: String? = null
    @SerializedName("family") val family: String? = null
    @SerializedName("docnum") val docNumber: String? = null
    @SerializedName("f_name") val firstName: String? = null
    @SerializedName("l_name") val lastName: String? = null

}
