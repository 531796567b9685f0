/*
 * Bundles the main, IO and default coroutine dispatchers so they can be injected as one value.
 */
package m.tech.baseclean.di

import kotlinx.coroutines.CoroutineDispatcher

class AppDispatchers(
    val main: CoroutineDispatcher,
    val io: CoroutineDispatcher,
    val default: CoroutineDispatcher
)
