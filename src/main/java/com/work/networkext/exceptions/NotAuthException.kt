package com.work.networkext.exceptions

/** The request needs a logged-in user and there is none, or the session is gone. */
class NotAuthException : Exception()
