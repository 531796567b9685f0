/*
 * Wires the view-photo controls: play/pause, seek bar, and a back button that calls
 * onBackPress(true).
 */
package m.tech.baseclean.framework.presentation.save_and_share

import m.tech.baseclean.util.setPreventDoubleClick

fun SaveAndShareFragment.initViewPhotoAction() {
    initActionPlayPause()
    initActionVideoSeek()
    binding.groupViewPhoto.btnBack.setPreventDoubleClick {
        onBackPress(true)
    }
}
