package app.update.model

import com.google.gson.annotations.SerializedName as ApiField

/**
 * All fields are nullable with private setters, so callers can only read them.
 */
class AppHomeConfig {
    @ApiField("home")
    var home: String? = null
        private set

    @ApiField("source")
    var source: List<UpdateInfo>? = null
        private set
}
