/*
 * Carries identity data: iin, name, surname, an optional midname, birth, and the two photo fields,
 * plus session, platforma and lang_id.
 */
package api.request

import com.google.gson.annotations.SerializedName

/**
 * Both photos are Strings, so any image must already be text. midname is the only nullable field.
 */
class IdentityRequest(
    @field:SerializedName("iin") private val iin: String,
    @field:SerializedName("name") private val name: String,
    @field:SerializedName("session") private val session: String,
    @field:SerializedName("surname") private val surname: String,
    @field:SerializedName("platforma") private val platform: String,
    @field:SerializedName("lang_id") private val langId: Int,
    @field:SerializedName("midname") private val midname: String?,
    @field:SerializedName("birth") private val dateOfBirth: String,
    @field:SerializedName("foto_iin_back") private val photoBackSide: String,
    @field:SerializedName("foto_iin_front") private val photoFrontSide: String,
)
