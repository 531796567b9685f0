/*
 * Wires the back, share and delete buttons of the photo and video viewer on MyWorkFragment, and
 * sets up play/pause and seeking through helper calls. Share and delete act on the item at
 * currentMediaClicked, taken from listVideo when isShowVideo is set and from listPhoto otherwise.
 */
package m.tech.baseclean.framework.presentation.my_work

import m.tech.baseclean.util.setPreventDoubleClick

fun MyWorkFragment.initViewPhotoAction() = with(binding) {
    initActionPlayPause()
    initActionVideoSeek()

    groupViewPhoto.btnBack.setPreventDoubleClick {
        onClickBack()
    }

    groupViewPhoto.btnShare.setPreventDoubleClick {

        if (isShowVideo) {
            // The index is checked against the active list's size, so a stale position (for
            // example 3 after the list shrank to 3 items) does nothing instead of throwing.
            if (currentMediaClicked < listVideo.size) {
                logEvent("MW_ViewVideo_Share_Tap")
                onClickShare(listVideo[currentMediaClicked])
            }
            return@setPreventDoubleClick
        }
        if (currentMediaClicked < listPhoto.size) {
            logEvent("MW_ViewPhoto_Share_Tap")
            onClickShare(listPhoto[currentMediaClicked])
        }
    }

    groupViewPhoto.btnDelete.setPreventDoubleClick {

        if (isShowVideo) {
            if (currentMediaClicked < listVideo.size) {
                logEvent("MW_ViewVideo_Delete_Tap")
                // The viewer is closed from the callback given to onClickDelete, not right away.
                onClickDelete(currentMediaClicked, listVideo[currentMediaClicked]) {
                    hideViewPhoto()
                }
            }
            return@setPreventDoubleClick
        }
        if (currentMediaClicked < listPhoto.size) {
            logEvent("MW_ViewPhoto_Delete_Tap   ")
            onClickDelete(currentMediaClicked, listPhoto[currentMediaClicked]) {
                hideViewPhoto()
            }
        }
    }
}
