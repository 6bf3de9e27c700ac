package app.match

import com.google.gson.annotations.SerializedName

/**
 * A v1 API reply with its payload under "data"; value is the same payload.
 */
class ApiResult<T> : BaseResponse() {

    @SerializedName("data") val data: T? = null

    val value: T? get() = data
}
