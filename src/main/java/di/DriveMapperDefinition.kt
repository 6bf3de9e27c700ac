package di

import mappers.DriveMapper

/**
 * Builds a new DriveMapper each call; it needs nothing from scope or params.
 */
object DriveMapperDefinition : (ca0.a_2, z90.a_2) -> DriveMapper {
    override fun invoke(scope: ca0.a_2, params: z90.a_2): DriveMapper {
        return DriveMapper()
    }
}
