package com.work.networkext.exceptions

/** The reply came without the data the request asked for. */
class NoResponseDataException : Exception()
