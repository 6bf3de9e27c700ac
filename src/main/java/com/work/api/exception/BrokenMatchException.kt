package com.work.api.exception

/** The match came back without its sport or championship, so it can't be shown. */
class BrokenMatchException : Exception()
