/*
 * Drives a screen that lists saved photos and videos in two three-column grids, with a tab switch
 * between them, a full-screen viewer, a per-item option dialog and a multi-select delete mode. The
 * fragment's shared state (isShowVideo, isSelectMedia, listPhoto, listVideo, listFileSelected) is
 * read and changed by these extensions, so the order of calls matters. A typical path runs from
 * initData filling both lists from the view model, through the adapter callbacks, to selectedFile,
 * onClickDeleteList and deleteListFile. Deletion takes a MediaStore request on API levels above Q
 * and a direct view-model delete otherwise. Back presses and the nav bar are routed through the
 * fragment's callback.
 */
package m.tech.baseclean.framework.presentation.my_work

import android.content.IntentSender
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.activity.addCallback
import androidx.annotation.StringRes
import androidx.core.net.toUri
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import com.google.gson.Gson
import java.io.File
import m.tech.baseclean.R
import m.tech.baseclean.business.domain.Media
import m.tech.baseclean.databinding.FragmentMyWorkBinding
import m.tech.baseclean.util.Constance
import m.tech.baseclean.util.DialogUtil
import m.tech.baseclean.util.FileUtils
import m.tech.baseclean.util.bounceInRight
import m.tech.baseclean.util.applyColorFilter
import m.tech.baseclean.util.gone
import m.tech.baseclean.util.isShow
import m.tech.baseclean.util.safeDelay
import m.tech.baseclean.util.setPreventDoubleClickScaleItemView
import m.tech.baseclean.util.show
import m.tech.baseclean.util.showDialogDelete
import m.tech.baseclean.util.showDialogFileDetail
import m.tech.baseclean.util.showDialogIap
import m.tech.baseclean.util.showDialogRename

fun MyWorkFragment.initOnClick() {
    // The callback is bound to viewLifecycleOwner, so it is removed when the fragment's view is
    // destroyed, and every system back press goes through onClickBack.
    activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner) {
        onClickBack()
    }

    binding.tvIAP.setPreventDoubleClickScaleItemView {
        Constance.iapName = "IAP_MyWork_Icon"
        logEvent("IAP_MyWork_Icon_Tap")
        activity?.let { act ->
            context?.showDialogIap(
                act, lifecycle, onShow = {

                }, onClose = {

                }, onBuy = {

                }
            )
        }
    }

    binding.btnIap.setPreventDoubleClickScaleItemView {
        Constance.iapName = "IAP_MyWork_Icon"
        logEvent("IAP_MyWork_Icon_Tap")
        activity?.let { act ->
            context?.showDialogIap(
                act, lifecycle, onShow = {

                }, onClose = {

                }, onBuy = {

                }
            )
        }
    }

    binding.btnBack.setPreventDoubleClickScaleItemView {
        onClickBack()
    }

    binding.btnSelect.setPreventDoubleClickScaleItemView {
        logEvent("Mywork_Select_Tap")
        onClickSelect()
    }

    binding.btnDelete.setPreventDoubleClickScaleItemView {
        logEvent("Mywork_Select_Delete_Tap")
        onClickDeleteList()
    }

    // The check makes the tab buttons act only when they switch tabs, because updateType flips
    // isShowVideo; tapping the tab already shown would otherwise switch away from it.
    binding.btnPhoto.setPreventDoubleClickScaleItemView {
        if (isShowVideo) {
            logEvent("Mywork_Photolabel_Tap")
            logView("Mywork_Photo")
            logEvent("Mywork_Photo_Show")
            updateType()
        }
    }

    binding.btnVideo.setPreventDoubleClickScaleItemView {
        if (!isShowVideo) {
            logEvent("Mywork_Videolabel_Tap")
            logView("Mywork_Video")
            logEvent("Mywork_Video_Show")
            updateType()
        }
    }

}

fun MyWorkFragment.loadBanner() {
    // The banner is loaded only when the device is online and no purchase is recorded. The IAP
    // entry points are hidden only in the purchased case, so they stay visible when the device is
    // simply offline.
    if (isNetworkConnected() && !prefUtil.isIap) {
        binding.tvIAP.bounceInRight(1200L, 5000L)
        showAdsBanner(
            spaceName = "ADMOB_MyWork_Banner_Adaptive",
            viewGroup = binding.bannerAds2,
            view = binding.bannerAds
        )
    } else {
        binding.bannerAds.gone()
        if (prefUtil.isIap) {
            binding.tvIAP.gone()
            binding.btnIap.gone()
        }
    }
}

/**
 * Back closes layers in a fixed order: first the open viewer, then select mode, and only after
 * both is the screen left.
 */
fun MyWorkFragment.onClickBack() {
    if (isShowViewPhoto()) {
        hideViewPhoto()
        if (isShowVideo) {
            logEvent("MW_ViewVideo_Back_Tap")
        } else {
            logEvent("MW_ViewPhoto_Back_Tap")
        }
    } else
        if (isSelectMedia) {
            onClickSelect()
        } else {
            logEvent("Mywork_Back_Tap")
            popBackStack()
        }
}

/**
 * Constance.isShowRate is set before the host is told to go home, so the flag is already in place
 * when the host reacts.
 */
fun MyWorkFragment.popBackStack() {
    Constance.isShowRate = true
    callback?.onBacktoHome()
}

/**
 * Toggles select mode. On cancel it empties listFileSelected and clears isSelected on every item
 * of the visible tab only. Each row is refreshed with an InfoMessageChanged payload, so it is a
 * partial rebind rather than a full redraw.
 */
fun MyWorkFragment.onClickSelect() {
    isSelectMedia = !isSelectMedia
    if (isSelectMedia) {
        binding.btnSelect.text = getString(R.string.cancel)
    } else {
        binding.btnSelect.text = getString(R.string.select)
        listFileSelected.clear()
        logEvent("Mywork_Select_Cancel_Tap")
    }

    statusViewSelect()

    if (isShowVideo) {
        adapterMediaVideo?.isSelect = isSelectMedia
        listVideo.forEachIndexed { index, media ->
            if (!isSelectMedia) {
                media.isSelected = false
            }
            adapterMediaVideo?.notifyItemChanged(index, MediaAdapter.InfoMessageChanged())
        }
    } else {
        adapterMediaPhoto?.isSelect = isSelectMedia
        listPhoto.forEachIndexed { index, media ->
            if (!isSelectMedia) {
                media.isSelected = false
            }
            adapterMediaPhoto?.notifyItemChanged(index, MediaAdapter.InfoMessageChanged())
        }
    }
    updateSizeSelected()
}

/**
 * The counter is built from listFileSelected.size, e.g. three selected files show "3" followed by
 * the files_selected string.
 */
fun MyWorkFragment.updateSizeSelected() {
    binding.tvSizeSelected.text =
        "${listFileSelected.size} ${getString(R.string.files_selected)}"
}

/**
 * In select mode the header, back button and tabs are hidden and the delete controls shown. On
 * leaving it, isShowVideo is flipped here and flipped back by updateType, so the current tab is
 * re-rendered without changing.
 */
fun MyWorkFragment.statusViewSelect() {
    if (isSelectMedia) {
        binding.btnBack.gone()
        binding.tvMyWork.gone()
        binding.btnPhoto.gone()
        binding.btnVideo.gone()
        binding.lineVideo.gone()
        binding.linePhoto.gone()

        binding.tvSizeSelected.show()
        binding.btnDelete.show()

        callback?.showNavBar(false)

        showButtonIap(false)
    } else {
        binding.btnBack.show()
        binding.tvMyWork.show()
        binding.btnPhoto.show()
        binding.btnVideo.show()
        binding.lineVideo.show()
        binding.linePhoto.show()

        binding.tvSizeSelected.gone()
        binding.btnDelete.gone()

        callback?.showNavBar(true)
        showButtonIap(true)
        isShowVideo = !isShowVideo
        updateType()
    }
}

/**
 * Flips isShowVideo first and then paints the tabs from the new value. The inactive tab gets one
 * color and alpha 0.5, the active tab the other color and full alpha, and only the active tab's
 * grid and underline stay visible.
 */
fun MyWorkFragment.updateType() {
    isShowVideo = !isShowVideo
    if (isShowVideo) {
        binding.ivPhoto.applyColorFilter(Color.parseColor("#979797"))
        binding.tvPhoto.setTextColor(Color.parseColor("#979797"))

        binding.ivVideo.applyColorFilter(Color.parseColor("#FEC35F"))
        binding.tvVideo.setTextColor(Color.parseColor("#FEC35F"))

        binding.btnPhoto.alpha = 0.5f
        binding.btnVideo.alpha = 1f

        binding.linePhoto.gone()
        binding.rcvPhoto.gone()

        binding.rcvVideo.show()
        binding.lineVideo.show()

    } else {
        binding.ivVideo.applyColorFilter(Color.parseColor("#979797"))
        binding.tvVideo.setTextColor(Color.parseColor("#979797"))


        binding.btnVideo.alpha = 0.5f
        binding.btnPhoto.alpha = 1f

        binding.ivPhoto.applyColorFilter(Color.parseColor("#FEC35F"))
        binding.tvPhoto.setTextColor(Color.parseColor("#FEC35F"))

        binding.linePhoto.show()
        binding.rcvPhoto.show()

        binding.lineVideo.gone()
        binding.rcvVideo.gone()
    }
}

/**
 * Each callback checks that the adapter position is still inside listPhoto and that the file still
 * exists on disk before using the item, because the list can shrink after deletes.
 */
fun MyWorkFragment.initRcvPhoto() {
    adapterMediaPhoto = MediaAdapter(clickItem = {
        if (it < listPhoto.size) {
            if (checkFileExist(File(listPhoto[it].path))) {
                logEvent("MW_Photo_Tap")
                logView("MW_ViewPhoto")
                logEvent("MW_ViewPhoto_Show")
                setDataViewPhoto(it, listPhoto[it])
            }
        }
    }, clickOptionItem = {
        if (it < listPhoto.size) {
            if (checkFileExist(File(listPhoto[it].path))) {
                onClickOptionMedia(it, listPhoto[it], listPhoto)
            }
        }
    }, clickSelect = {
        if (it < listPhoto.size) {
            if (checkFileExist(File(listPhoto[it].path))) {
                selectedFile(listPhoto[it])
            }
        }
    })

    binding.rcvPhoto.layoutManager =
        GridLayoutManager(context, 3, GridLayoutManager.VERTICAL, false)
    binding.rcvPhoto.adapter = adapterMediaPhoto
}

/**
 * A missing file shows a system toast with its path and also the in-layout error toast, then
 * returns false so the caller skips the action.
 */
fun MyWorkFragment.checkFileExist(file: File): Boolean {
    return when {
        file.exists() -> true
        else -> {
            Toast.makeText(context, file.path, Toast.LENGTH_SHORT).show()
            showToast(R.string.unable_to_view_the_file)
            false
        }
    }
}

/**
 * Mirrors initRcvPhoto for listVideo. The viewer entry is the same setDataViewPhoto, which picks
 * the video branch from isImage.
 */
fun MyWorkFragment.initRcvVideo() {
    adapterMediaVideo = MediaAdapter(clickItem = {
        if (it < listVideo.size) {
            if (checkFileExist(File(listVideo[it].path))) {
                logEvent("MW_Video_Tap")
                logView("MW_ViewVIdeo")
                logEvent("MW_ViewVIdeo_Show")
                setDataViewPhoto(it, listVideo[it])
            }
        }
    }, clickOptionItem = {
        if (it < listVideo.size)
            if (checkFileExist(File(listVideo[it].path))) {
                onClickOptionMedia(it, listVideo[it], listVideo)
            }
    }, clickSelect = {
        if (it < listVideo.size) {
            if (checkFileExist(File(listVideo[it].path))) {
                selectedFile(listVideo[it])
            }
        }
    })

    binding.rcvVideo.layoutManager =
        GridLayoutManager(context, 3, GridLayoutManager.VERTICAL, false)
    binding.rcvVideo.adapter = adapterMediaVideo
}

/**
 * The position and the backing list are passed through to rename and delete, so those actions
 * change the list of the tab that opened the dialog.
 */
fun MyWorkFragment.onClickOptionMedia(position: Int, media: Media, listMedia: MutableList<Media>) {
    logEvent("MW_Optionfile_Tap")
    logEvent("MW_Optionfile_Show")
    context?.let {
        with(DialogUtil) { it.showDialogOptionMedia(
            lifecycle, onInfo = {
                logEvent("MW_Optionfile_Detail_Tap")
                onClickInfo(media)
            },
            onShare = {
                logEvent("MW_Optionfile_Share_Tap")
                onClickShare(media)
            },
            onRename = {
                logEvent("MW_Optionfile_Rename_Tap")
                onClickRename(position, media, listMedia)
            },
            onDelete = {
                logEvent("MW_Optionfile_Delete_Tap")
                onClickDelete(position, media)
            },
            onClose = {}
        ) }
    }
}

/**
 * The share call receives both the file path and the stored uri string parsed into a Uri.
 */
fun MyWorkFragment.onClickShare(media: Media) {
    activity?.let {
        FileUtils.shareFile(it, media.path, media.uri.toUri())
    }
}

fun MyWorkFragment.onClickInfo(media: Media) {
    logEvent("Optionfile_Detail_Show")
    context?.showDialogFileDetail(lifecycle, media, onClose = {
        logEvent("Optionfile_Detail_Close_Tap")
    })
}

/**
 * The dialog starts with the name minus the ".typeMedia" suffix, e.g. "clip.mp4" with typeMedia
 * "mp4" becomes "clip". replace removes every occurrence of that text, not just the trailing one.
 */
fun MyWorkFragment.onClickRename(position: Int, media: Media, listMedia: MutableList<Media>) {
    logEvent("Optionfile_Rename_Show")
    context?.showDialogRename(
        lifecycle,
        name = media.name.replace(".${media.typeMedia}", ""),
        onConfirm = {
            Log.e("TAG", "onClickRename: $listMedia" )
            logEvent("Optionfile_Rename_OK_Tap")
            viewModelMedia.renameFile(position, media, it, listMedia) {
                Log.e("TAG", "onClickRenamed: $listMedia" )
            }
        },
        onCancel = {
            logEvent("Optionfile_Rename_Cancel_Tap")
        })
}

/**
 * Gathers content URIs only for selected files that still exist on disk and asks the user to
 * confirm their deletion through MediaStore.createDeleteRequest, launched with request code 100.
 * The lists and adapters are not changed in this method.
 */
fun MyWorkFragment.deleteMediaAndroid11() {
    try {
        binding.apply {
            try {
                activity?.let {
                    val listMedia = ArrayList<Uri>()
                    listFileSelected.forEach {
                        if (File(it.path).exists()) {
                            listMedia.add(it.uri.toUri())
                        }
                    }
                    Log.e("TAG", "deleteMediaAndroid11: ${listMedia}")
                    val pending =
                        MediaStore.createDeleteRequest(
                            it.application.contentResolver,
                            listMedia
                        )
                    // Launching the pending intent's sender lets the system show its own delete
                    // confirmation for the listed URIs.
                    startIntentSenderForResult(pending.intentSender, 100, null, 0, 0, 0, null)
                }
            } catch (e: IntentSender.SendIntentException) {
                e.printStackTrace()
                Log.e("TAG", "initAction: ${e.message}")
            }
        }
    } catch (e: Exception) {
    }
}

/**
 * Above Q, listFileSelected is replaced by this single item before the system delete request is
 * made, so any earlier multi-selection is lost.
 */
fun MyWorkFragment.deleteMedia(position: Int, media: Media) {
    try {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            listFileSelected.clear()
            listFileSelected.add(media)
            deleteMediaAndroid11()
        } else {
            // Below or at Q the file is deleted through the view model and then removed by
            // position from the list chosen by isImage. A value of 2 is a photo, and anything else
            // is treated as a video.
            viewModelMedia.deleteFile(media)
            if (media.isImage == 2) {
                listPhoto.removeAt(position)
                adapterMediaPhoto?.submitList(listPhoto)
                adapterMediaPhoto?.notifyDataSetChanged()
            } else {
                listVideo.removeAt(position)
                adapterMediaVideo?.submitList(listVideo)
                adapterMediaVideo?.notifyDataSetChanged()
            }
        }
    } catch (e: Exception) {
    }
}

/**
 * When askDelete is false a confirm dialog is shown, and its returned boolean is saved to
 * askDelete, so a true value skips the dialog on later deletes. In the dialog path the delete runs
 * before onConfirm, while in the direct path onConfirm runs first.
 */
fun MyWorkFragment.onClickDelete(position: Int, media: Media, onConfirm: (Boolean) -> Unit = {}) {
    if (!prefUtil.askDelete) {
        logEvent("Optionfile_DialDelete_Show")
        context?.showDialogDelete(lifecycle, onConfirm = {
            prefUtil.askDelete = it
            logEvent("Optionfile_DialDelete_Delete_Tap")
            deleteMedia(position, media)
            onConfirm(true)
        }, onCancel = {
            logEvent("Optionfile_DialDelete_Cancel_Tap")
        })
    } else {
        logEvent("Optionfile_DialDelete_Delete_Tap")
        onConfirm(true)
        deleteMedia(position, media)
    }
}

/**
 * Only one toast shows at a time: a call while the toast is visible is dropped, and the toast
 * hides itself after 2000 ms.
 */
fun MyWorkFragment.showToast(@StringRes text: Int) {
    binding.apply {
        if (!toastDeleteError.isShow()) {
            toastDeleteError.show()
            tvToast.text = getString(text)
            safeDelay(2000) {
                try {
                    toastDeleteError.gone()
                } catch (e: Exception) {
                }
            }
        }
    }
}

/**
 * Below or at Q the selection is copied first, because the last delete callback clears
 * listFileSelected while the loop is still walking it.
 */
fun MyWorkFragment.deleteListFile() {
    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
        deleteMediaAndroid11()
    } else {
        binding.loadingDelete.show()
        val listFileSelectedCopy = ArrayList(listFileSelected)
        val totalFile = listFileSelected.size
        var sizeDeleted = 0
        listFileSelectedCopy.forEach { media ->
            viewModelMedia.deleteFile(media) {
                // With totalFile 3, the first two callbacks show "1/3" and "2/3" and raise
                // sizeDeleted to 2, and the third callback finds 2 >= 2 and hides the loader. With
                // totalFile 1 the loader hides on the first callback.
                if (sizeDeleted >= totalFile - 1) {
                    binding.loadingDelete.gone()
                    listFileSelected.clear()
                } else {
                    binding.tvDeleting.text =
                        "${getString(R.string.deleted)} ${++sizeDeleted}/$totalFile ${
                            getString(
                                R.string.files
                            )
                        }"
                }
                updateSizeSelected()

                // Removal is looked up by equality only in the list of the tab shown when the
                // callback runs. A deleted item from the other list stays in that list.
                if (isShowVideo) {
                    val indexItemRemove = listVideo.indexOf(media)
                    if (indexItemRemove != -1) {
                        listVideo.removeAt(indexItemRemove)
                        adapterMediaVideo?.submitList(listVideo)
                        adapterMediaVideo?.notifyDataSetChanged()
                    }
                } else {
                    val indexItemRemove = listPhoto.indexOf(media)
                    if (indexItemRemove != -1) {
                        listPhoto.removeAt(indexItemRemove)
                        adapterMediaPhoto?.submitList(listPhoto)
                        adapterMediaPhoto?.notifyDataSetChanged()
                    }
                }
            }
        }
    }
}

/**
 * An empty selection only shows a toast. Otherwise the askDelete preference decides whether a
 * confirmation dialog comes before deleteListFile.
 */
fun MyWorkFragment.onClickDeleteList() {
    if (listFileSelected.isNullOrEmpty()) {
        showToast(R.string.you_have_to_select_the_file_to_delete_first)
    } else if (!prefUtil.askDelete) {
        context?.showDialogDelete(lifecycle, onConfirm = {
            prefUtil.askDelete = it
            deleteListFile()
        }, onCancel = {

        })
    } else {
        deleteListFile()
    }
}

/**
 * Reads media.isSelected as already set when the callback fires: true appends the item, and false
 * removes every entry with the same id. Appends do not check for duplicates.
 */
fun MyWorkFragment.selectedFile(media: Media) {
    logEvent("Mywork_Select_File_Tap")
    if (media.isSelected) {
        listFileSelected.add(media)
    } else {
        listFileSelected.removeIf {
            isSameMedia(media, it)
        }
    }
    updateSizeSelected()
}

/**
 * Items are matched on id alone, so two Media objects with equal ids count as the same file.
 */
private fun isSameMedia(
    selected: Media,
    item: Media
) = item.id == selected.id

/**
 * Both lists are rebuilt from the view model result. isImage 2 goes to listPhoto, 1 to listVideo,
 * and any other value is left out of both.
 */
fun MyWorkFragment.initData() {
    if (activity != null) {
        viewModelMedia.getAllImageAndVideo {
            listPhoto.clear()
            listVideo.clear()

            listPhoto.addAll(it.filter { it.isImage == 2 })

            listVideo.addAll(it.filter { it.isImage == 1 })

            adapterMediaPhoto?.submitList(listPhoto)
            adapterMediaVideo?.submitList(listVideo)

            Log.e("TAG", "initData: ${it.size}")
            val gson = Gson()
            Log.e("TAG", "initData: ${gson.toJson(adapterMediaPhoto?.currentList)}")
        }
    }
}

fun MyWorkFragment.showViewPhoto() {
    callback?.showNavBar(false)
    binding.groupViewPhoto.viewPhoto.show()
}

/**
 * currentMediaClicked keeps the grid position of the item being viewed. Photos are loaded by uri
 * into the preview with the video controls hidden, while other items show the video group and hand
 * the uri to setDataVideo.
 */
fun MyWorkFragment.setDataViewPhoto(position: Int, media: Media) {
    currentMediaClicked = position
    showViewPhoto()
    if (media.isImage == 2) {
        context?.let { ctx ->
            binding.groupViewPhoto.groupVideo.gone()
            Glide.with(ctx).load(media.uri).into(binding.groupViewPhoto.imagePreview)
        }
    } else {
        binding.groupViewPhoto.groupVideo.show()
        setDataVideo(media.uri)
    }
}

/**
 * Closing the viewer also restores the nav bar and calls pause, so a playing video stops when the
 * preview is hidden.
 */
fun MyWorkFragment.hideViewPhoto() {
    binding.groupViewPhoto.viewPhoto.gone()
    callback?.showNavBar(true)
    pause()
}

fun MyWorkFragment.showButtonIap(isShow: Boolean) {
    if (isShow) {
        binding.groupIap.show()
    } else {
        binding.groupIap.gone()
    }
}

/**
 * The viewer counts as open only when its root view is VISIBLE, so INVISIBLE and GONE both read as
 * closed.
 */
fun MyWorkFragment.isShowViewPhoto(): Boolean {
    return binding.groupViewPhoto.viewPhoto.visibility == View.VISIBLE
}
