/*
 * Creates a new ChatItemMapperImpl, which has no dependencies, whenever the container invokes this
 * definition.
 */
package app.di2

import livechat2.ChatItemMapperImpl
import org.koin.core.definition.Definition

internal val chatItemMapperDefinition: Definition<ChatItemMapperImpl> = {
    ChatItemMapperImpl()
}
