package ipinfo

import com.google.gson.annotations.SerializedName

/** The address service's answer; only the address and its country code are read. */
class IpInfoResponse {
    @SerializedName("ip") val ip: String? = null
    @SerializedName("country_code") val countryCode: String? = null
}
