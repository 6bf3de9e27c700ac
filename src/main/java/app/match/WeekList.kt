package app.match

import com.google.gson.annotations.SerializedName as ApiField

class WeekList : BaseResponse() {

    @ApiField("weeks") val weeks: List<WeekInfo>? = null
    /**
     * currentIsoWeekNumber and isoWeekNumber are both Int, so the current week is found by
     * equality.
     */
    @ApiField("currentIsoWeekNumber") val currentIsoWeekNumber: Int? = null

    class WeekInfo {
        @ApiField("results") val results: List<WeekResult>? = null
        @ApiField("isoWeekNumber") val isoWeekNumber: Int? = null
        /**
         * hasResults is a String, not a Boolean, and results may still be null.
         */
        @ApiField("hasResults") val hasResults: String? = null
        @ApiField("translationUrl") val translationUrl: String? = null
        @ApiField("translationStartUnix") val translationStartUnix: Long? = null
    }

    class WeekResult {
        @ApiField("number") val number: String? = null
        @ApiField("isMine") val isMine: String? = null
        @ApiField("position") val position: Int? = null
        @ApiField("prizeName") val prizeName: String? = null
        @ApiField("car") val car: String? = null
    }

}
