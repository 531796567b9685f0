package m.tech.baseclean.util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object TimeUtils {

    /**
     * Gives "mm:ss", e.g. 75000 ms is "01:15". Minutes are not capped at 59, and a negative time
     * (a player that does not know its duration yet) shows as "00:00".
     */
    fun formatMillisToTimeProgress(millis: Long): String {
        val totalSeconds = millis.coerceAtLeast(0L) / 1000
        return String.format(Locale.US, "%02d:%02d", totalSeconds / 60, totalSeconds % 60)
    }

    /**
     * Gives the date and time of an epoch-millis value, e.g. "14/05/2021 09:30".
     */
    fun formatTime(time: Long): String {
        return SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.getDefault()).format(Date(time))
    }
}
