/*
 * Wires the view's play/pause button and seek bar, and its back button, which is guarded against
 * double clicks.
 */
package m.tech.baseclean.framework.presentation.save_and_share_split

import m.tech.baseclean.util.setPreventDoubleClick

fun SaveAndShareSplitFragment.initViewPhotoAction() {
    initActionPlayPause()
    initActionVideoSeek()
    binding.groupViewPhoto.btnBack.setPreventDoubleClick {
        onBackPress(true)
    }
}
