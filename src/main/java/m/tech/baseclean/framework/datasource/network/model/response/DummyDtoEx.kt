/*
 * Converts post DTOs into domain DummyModel objects, either singly or for a whole list.
 */
package m.tech.baseclean.framework.datasource.network.model.response

import m.tech.baseclean.business.domain.DummyModel

/**
 * userId is not carried into the domain model. Gson can leave a non-null String null when its key
 * is absent, so the elvis fallbacks turn that into an empty string.
 */
fun DummyDto.mapToDomain(): DummyModel {
    return DummyModel(
        id = id,
        title = title ?: "",
        body = body ?: "",
    )
}

fun List<DummyDto>.mapToDomain(): List<DummyModel> {
    // Each element maps to a non-null model, so the output keeps the input's size and order.
    return this.mapNotNull {
        it.mapToDomain()
    }
}
