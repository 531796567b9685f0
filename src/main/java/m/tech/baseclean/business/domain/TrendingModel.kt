/*
 * Domain record for one trending entry; the var fields can be reassigned after construction.
 */
package m.tech.baseclean.business.domain

data class TrendingModel(
    val id: Int,
    val name: String,
    val description: String,
    val credits: String,
    var urlImage: String,
    var priority: Int,
    var urlVideo: String,
    var numberLine: String,
)
