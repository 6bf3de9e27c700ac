package api.request

import com.google.gson.annotations.SerializedName as b_2

/**
 * Keys here are camelCase "platform" and "langId", not "platforma" or "lang_id".
 */
class LangBetRadarRequest(
    @b_2("platform") private val platform: String,
    @b_2("langId") private val langId: Int,
    @b_2("ellaBex") private val ellaBex: Long
)
