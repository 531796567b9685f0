package m.tech.baseclean.business.domain

/**
 * Built from the cache (name, desc) and from the network (title, body); the fields the source
 * does not have stay empty.
 */
data class DummyModel(
    val id: Int,
    val name: String = "",
    val desc: String = "",
    val title: String = "",
    val body: String = "",
)
