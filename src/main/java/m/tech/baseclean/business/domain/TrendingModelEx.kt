/*
 * Maps a trending domain record to its cache entity.
 */
package m.tech.baseclean.business.domain

import m.tech.baseclean.framework.datasource.cache.model.TrendingEntity

fun TrendingModel.mapToEntity(): TrendingEntity {
    // Copies each field one to one, so a field added to both types must be added here too.
    return TrendingEntity(
        id = id,
        name = name,
        description = description,
        credits = credits,
        urlImage = urlImage,
        priority = priority,
        urlVideo = urlVideo,
        numberLine = numberLine
    )
}
