// Stand-in for the maker's ad library (com.ralretia.ads), which is not published anywhere this
// build can reach. The callback the app hands to AdsController. It is a Java interface because the
// app overrides onAdFailToLoad both as String and as String?, and calls super on the two defaults.
package com.ralretia.ads;

import android.os.Bundle;

public interface AdCallback {
    void onAdShow(String network, String adtype);

    void onAdClose(String adType);

    void onAdFailToLoad(String messageError);

    void onAdOff();

    default void onAdClick() {
    }

    /** Revenue report of a shown ad; never sent by the stand-in, which shows no ad. */
    default void onPaidEvent(Bundle params) {
    }
}
