/*
 * Converts trending cache rows to TrendingModel domain objects, one entity or a whole list.
 */
package m.tech.baseclean.framework.datasource.cache.model

import m.tech.baseclean.business.domain.TrendingModel

/**
 * Extension functions for converting between cache entities and domain models.
 * */
fun TrendingEntity.mapToDomain(): TrendingModel {
    return TrendingModel(
        id = this.id,
        name = this.name,
        description = this.description,
        credits = this.credits,
        urlImage = this.urlImage,
        urlVideo = this.urlVideo,
        priority = this.priority,
        numberLine = this.numberLine
    )
}

/**
 * Keeps order and size, so an empty list maps to an empty list.
 */
fun List<TrendingEntity>.mapToDomain(): List<TrendingModel> {
    return this.map { it.mapToDomain() }
}
