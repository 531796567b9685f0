/*
 * Holds the base URLs, relative endpoint paths and the fixed category id that the Retrofit
 * interfaces and TrendingNetworkImpl build their requests from.
 */
package m.tech.baseclean.framework.datasource.network.api

object NetworkConstants {
    const val BASE_URL = "https://jsonplaceholder.typicode.com/"
    const val BASE_URL_NEW = "http://store.example/api/v2/public/"
    /**
     * Sent as the category query parameter by TrendingNetworkImpl.getTrending.
     */
    const val ID_GET_TRENDING = 159

    // Collections
    const val POSTS = "posts"
    const val ITEMS = "items?per_page=-1"
    const val CATEGORIES = "categories?per_page=-1"
    const val MODULES = "modules?per_page=-1"

}
