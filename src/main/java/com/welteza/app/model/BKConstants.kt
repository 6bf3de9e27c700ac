package com.welteza.app.model

/**
 * One shared instance built from AuthParams' default constructor arguments.
 */
val defaultAuthParams = AuthParams()
