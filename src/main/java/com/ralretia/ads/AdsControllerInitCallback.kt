/*
 * Implements CMPCallback with empty handlers, so both callbacks do nothing.
 */
package com.ralretia.ads

import com.ralretia.cmp.CMPCallback

class AdsControllerInitCallback internal constructor() : CMPCallback {
    override fun onChangeScreen() {
    }

    override fun onShowAd() {
    }
}
