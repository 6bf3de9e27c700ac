package ipinfo

/**
 * Where the device's network address is: the address, its country code, the raw answer it came
 * in and when it was fetched (epoch ms).
 */
data class IpInfo(
    val ip: String,
    val timestamp: Long,
    val sourceJson: String,
    val countryCode: String,
) {
    constructor(ip: String, source: String, countryCode: String, updateTime: Long) :
        this(ip = ip, timestamp = updateTime, sourceJson = source, countryCode = countryCode)
}
