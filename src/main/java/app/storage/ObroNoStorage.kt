package app.storage

import android.content.SharedPreferences
import com.welteza.app.model.ApiSign
import com.welteza.app.model.ObroNo
import app.contracts.ObroNoStore

class ObroNoStorage(
    private val preferences: SharedPreferences,
) : ObroNoStore {

    /**
     * This is read once at construction. Missing keys give empty secret and platform and a
     * disabled sign.
     */
    private var obroNo = ObroNo(
        apiSign = ApiSign(
            secret = preferences.getString("obroNo_secret", null).orEmpty(),
            platform = preferences.getString("obroNo_platform", null).orEmpty(),
        ),
        isEnabled = preferences.getBoolean("obroNo_isEnabled", false)
    )

    override fun getObroNo(): ObroNo {
        return obroNo
    }

    override fun setObroNo(obroNo: ObroNo) {
        // The in-memory value changes first; apply writes asynchronously, but getObroNo
        // returns the new value at once.
        this.obroNo = obroNo

        preferences.edit()
            .putString("obroNo_secret", obroNo.apiSign.secret)
            .putString("obroNo_platform", obroNo.apiSign.platform)
            .putBoolean("obroNo_isEnabled", obroNo.isEnabled)
            .apply()
    }
}
