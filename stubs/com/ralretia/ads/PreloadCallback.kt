// Stand-in for the maker's ad library (com.ralretia.ads): the answer to AdsController.preload.
// The stand-in answers onLoadFail, since it has no ad to load.
package com.ralretia.ads

interface PreloadCallback {
    fun onLoadDone()
    fun onLoadFail()
}
