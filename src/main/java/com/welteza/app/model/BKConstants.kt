package com.welteza.app.model

/**
 * One shared instance built from AuthParams' default constructor arguments.
 */
val defaultAuthParams = AuthParams()

/**
 * Emergency keys that every flavour reads from the remote settings; flavorEmergencyKeys adds the
 * flavour's own.
 */
val emergencyKeys = listOf("general", "deposit", "withdrawal", "verification")
