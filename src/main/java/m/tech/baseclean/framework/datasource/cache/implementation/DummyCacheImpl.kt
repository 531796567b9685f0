/*
 * Forwards each cache call unchanged to the DAO, with no mapping, caching or error handling.
 * Results and exceptions are therefore whatever DummyDao returns or throws.
 */
package m.tech.baseclean.framework.datasource.cache.implementation

import m.tech.baseclean.business.data.cache.DummyCacheDataSource
import m.tech.baseclean.framework.datasource.cache.database.dao.DummyDao
import m.tech.baseclean.framework.datasource.cache.model.DummyEntity

/** Implementation of the [DummyCacheDataSource]. Performs the database operations through [DummyDao]. */
class DummyCacheImpl(
    private val dummyDao: DummyDao
) : DummyCacheDataSource {

    override suspend fun getDummies(): List<DummyEntity> {
        return dummyDao.getDummies()
    }

    override suspend fun getDummyById(id: Int): DummyEntity {
        return dummyDao.getDummyById(id)
    }

    override suspend fun updateDummy(dummy: DummyEntity) {
        dummyDao.updateDummy(dummy)
    }

    /**
     * Whether adding an entity with an existing id replaces it or fails is decided by DummyDao.
     */
    override suspend fun addDummy(dummy: DummyEntity) {
        dummyDao.addDummy(dummy)
    }

    override suspend fun removeDummy(dummy: DummyEntity) {
        dummyDao.removeDummy(dummy)
    }
}
