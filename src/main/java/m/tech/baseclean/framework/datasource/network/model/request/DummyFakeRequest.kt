/*
 * Request model with one private string field, which Gson still serializes through reflection.
 */
package m.tech.baseclean.framework.datasource.network.model.request

data class DummyFakeRequest(
    private val fake: String
)
