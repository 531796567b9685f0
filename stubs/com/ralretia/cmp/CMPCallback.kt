// Stand-in for the maker's consent (CMP) library: the callback type that
// com.ralretia.ads.AdsControllerInitCallback implements. Nothing calls it here.
package com.ralretia.cmp

interface CMPCallback {
    fun onChangeScreen()
    fun onShowAd()
}
