package app.storage

import android.content.SharedPreferences
import com.welteza.app.model.ApiSign
import com.welteza.app.model.CustomApiSign
import app.contracts.CustomApiSignStore

class CustomApiSignStorage(
    private val preferences: SharedPreferences,
) : CustomApiSignStore {

    /**
     * This is read once at construction. Missing keys give empty secret and platform and a
     * disabled sign.
     */
    private var customApiSign = CustomApiSign(
        apiSign = ApiSign(
            secret = preferences.getString("obroNo_secret", null).orEmpty(),
            platform = preferences.getString("obroNo_platform", null).orEmpty(),
        ),
        isEnabled = preferences.getBoolean("obroNo_isEnabled", false)
    )

    override fun getCustomApiSign(): CustomApiSign {
        return customApiSign
    }

    override fun setCustomApiSign(customApiSign: CustomApiSign) {
        // The in-memory value changes first; apply writes asynchronously, but getCustomApiSign
        // returns the new value at once.
        this.customApiSign = customApiSign

        preferences.edit()
            .putString("obroNo_secret", customApiSign.apiSign.secret)
            .putString("obroNo_platform", customApiSign.apiSign.platform)
            .putBoolean("obroNo_isEnabled", customApiSign.isEnabled)
            .apply()
    }
}
