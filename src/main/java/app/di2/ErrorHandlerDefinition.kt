/*
 * Builds an ErrorHandler typed by NetworkErrorMapper2 and hands it the mapper instance resolved
 * from the container.
 */
package app.di2

import app.error2.NetworkErrorMapper2
import errorhandler.ErrorHandler
import org.koin.core.definition.Definition

internal val errorHandlerDefinition: Definition<ErrorHandler<NetworkErrorMapper2>> = {
    ErrorHandler(networkErrorMapper = get<NetworkErrorMapper2>())
}
