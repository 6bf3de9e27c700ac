package com.work.networkext.exceptions

/** The reply lacks a field the app needs, named by fieldName. */
class NoResponseFieldException(val fieldName: String) : Exception("no \"$fieldName\"")
