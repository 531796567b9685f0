/*
 * Turns trending DTOs into TrendingModel domain objects by copying the direct fields and pulling
 * the rest out of the custom field list by name.
 */
package m.tech.baseclean.framework.datasource.network.model.response

import m.tech.baseclean.business.domain.TrendingModel

fun TrendingDto.mapToDomain(): TrendingModel {
    // Returns the value of the first custom field whose name equals key, matched case-sensitively,
    // or an empty string if none matches; e.g. fields [credits=A, credits=B] yield credits A and
    // an empty urlVideo.
    fun findValue(key: String): String {
        return customFields.firstOrNull {
            it.name == key
        }?.value ?: ""
    }

    // Each findValue call rescans customFields, so building one model makes five passes over that
    // list.
    return TrendingModel(
        id = id, name = name,
        description = findValue("description"),
        credits = findValue("credits"),
        urlImage = findValue("urlImage"),
        priority = priority,
        urlVideo = findValue("urlVideo"),
        numberLine = findValue("numberLine"),
    )
}

fun List<TrendingDto>.mapToDomain(): List<TrendingModel> {
    // Each element maps to a non-null model, so the output keeps the input's size and order.
    return this.mapNotNull {
        it.mapToDomain()
    }
}
