/*
 * Pairs a text check with the message used when it fails.
 */
package com.welteza.app.uiCore.input

class InputRule(val predicate: (String) -> Boolean, val text: String)
