package app.util

import com.google.gson.Gson

/** One shared Gson for writing objects out as JSON text. */
object JsonUtils {
    val gson: Gson = Gson()
}
