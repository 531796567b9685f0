// Stand-in for the maker's ad library (com.ralretia.ads): the load state of an ad space, as
// AdsController reports it.
package com.ralretia.ads.utils

enum class StateLoadAd {
    LOADING, SUCCESS, FAILED, HAS_BEEN_OPENED, NONE, NULL
}
