package api.request

import com.google.gson.annotations.SerializedName as ApiField

/**
 * midname is the only nullable field. foto_iin_front and foto_iin_back carry the two photo sides
 * as Strings.
 */
class IdentityRequest(
    @field:ApiField("iin") private val iin: String,
    @field:ApiField("name") private val name: String,
    @field:ApiField("session") private val session: String,
    @field:ApiField("surname") private val surname: String,
    @field:ApiField("platforma") private val platform: String,
    @field:ApiField("lang_id") private val langId: Int,
    @field:ApiField("midname") private val midname: String?,
    @field:ApiField("birth") private val dateOfBirth: String,
    @field:ApiField("foto_iin_back") private val photoBackSide: String,
    @field:ApiField("foto_iin_front") private val photoFrontSide: String,
)
