package m.tech.baseclean.framework.datasource.cache.model

import m.tech.baseclean.business.domain.DummyModel

/**
 * Extension functions for converting between cache entities and domain models.
 * */
fun DummyEntity.mapToDomain(): DummyModel {
    return DummyModel(
        id = id,
        name = name,
        desc = desc
    )
}

/**
 * Keeps size and order, and an empty list maps to an empty list.
 */
fun List<DummyEntity>.mapToDomain(): List<DummyModel> {
    return this.map { it.mapToDomain() }
}
