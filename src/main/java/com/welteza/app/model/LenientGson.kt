/*
 * Shared Gson that parses in lenient mode, accepting JSON that strict parsing rejects.
 */
package com.welteza.app.model

import com.google.gson.Gson
import com.google.gson.GsonBuilder

val lenientGson: Gson = GsonBuilder().apply {
    setLenient()
}.create()
