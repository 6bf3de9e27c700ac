/*
 * Names the ChatSource specialization whose loaded endpoint is a ServiceProvider.
 */
package app.usersession

import app.api2.ServiceProvider

interface DefaultChatSource : ChatSource<ServiceProvider>
