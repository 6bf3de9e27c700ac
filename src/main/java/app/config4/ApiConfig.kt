package app.config4

import com.google.gson.annotations.SerializedName as b_2

class ApiConfig {
    @b_2("url")
    var url: String? = null
        /**
         * Private setter: code outside this class cannot assign url, and null means it was never
         * set.
         */
        private set
}
