/*
 * Removes the first equal item from a list while holding the InteractorEx object's lock.
 */
package m.tech.baseclean.business.interactors

object InteractorEx {
    @Synchronized
    fun <T> removeFromList(
        list: MutableList<T>,
        item: T
    ) {
        list.remove(item)
    }
}
