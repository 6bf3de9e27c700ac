package com.welteza.app.model

import java.io.Serializable

/**
 * The parameters a password login is made with; the default login needs none of its own.
 */
class AuthParams : Serializable
