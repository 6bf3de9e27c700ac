package daltevan

import android.os.Build
import android.os.Bundle
import androidx.annotation.RequiresApi
import com.welteza.app.model.Screen

/**
 * Reads the screen a dialog was opened from, stored under "from_screen", with the typed
 * getSerializable of API 33. Null when the key is missing or holds another type.
 */
@RequiresApi(Build.VERSION_CODES.TIRAMISU)
object ScreenArgumentReader {
    fun getScreen(bundle: Bundle): Screen? = bundle.getSerializable("from_screen", Screen::class.java)

    fun readScreen(bundle: Bundle): Screen? = getScreen(bundle)

    fun read(bundle: Bundle): Screen? = getScreen(bundle)
}
