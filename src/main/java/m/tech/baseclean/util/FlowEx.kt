/*
 * Offers a value without suspending, returning false when the channel is closed, the send fails,
 * or a CancellationException is thrown.
 */
package m.tech.baseclean.util

import java.util.concurrent.CancellationException
import kotlinx.coroutines.channels.SendChannel

fun <E> SendChannel<E>.safeOffer(value: E): Boolean {
    return if (isClosedForSend) {
        false
    } else try {
        trySend(value).isSuccess
    } catch (e: CancellationException) {
        false
    }
}
