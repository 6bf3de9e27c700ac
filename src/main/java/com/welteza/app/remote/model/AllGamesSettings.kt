/*
 * Declares a class with no constructor parameters, properties or methods of its own.
 */
package com.welteza.app.remote.model

class AllGamesSettings
