/*
 * Exercises the preview screens on top of ResultFlowTest, which launches home and navigates to the
 * plain or split preview with a MediaInfo for a file written like a scan result. The tests cover
 * export through the ads dialog to save-and-share, the video player's setup and time labels, the
 * back confirmation that deletes the hidden file only on exit, and when the loading dialogs close.
 * The current fragment and its binding are read through the base class getters, so each cast must
 * match the current destination.
 */
package m.tech.baseclean.framework.presentation

import android.net.Uri
import android.view.View
import androidx.lifecycle.Lifecycle
import com.google.android.exoplayer2.Player
import m.tech.baseclean.R
import m.tech.baseclean.business.domain.MediaInfo
import m.tech.baseclean.databinding.FragmentPreviewBinding
import m.tech.baseclean.databinding.FragmentPreviewSplitBinding
import m.tech.baseclean.framework.presentation.common.BaseFragment
import m.tech.baseclean.framework.presentation.preview.PreviewFragment
import m.tech.baseclean.framework.presentation.preview_split.PreviewSplitFragment
import m.tech.baseclean.framework.presentation.save_and_share.SaveAndShareFragment
import m.tech.baseclean.framework.presentation.save_and_share_split.SaveAndShareSplitFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import m.tech.baseclean.util.cancelDialogLoadReward
import m.tech.baseclean.util.showDialogLoadingAds
import m.tech.baseclean.util.showDialogRewardExport
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import java.io.File

@RunWith(RobolectricTestRunner::class)
class PreviewTest : ResultFlowTest() {

    /** J9: the photo shows; Export passes the interstitial stand-in and opens save-and-share. */
    @Test
    fun photoShowsAndExportOpensSaveAndShare() {
        val photo = scanPhoto()
        // The first MediaInfo argument is false for photos and true for videos in these tests, and
        // the boolean given to openPreview picks the plain or split screen.
        openPreview(false, MediaInfo(false, photo, 1080, 1920))
        val b = binding<FragmentPreviewBinding>()
        waitUntil { b.imagePreview.drawable != null }
        assertEquals(View.GONE, b.groupVideo.visibility)

        b.btnDone.performClick()
        // The ads dialog is already showing right after Done, and it is closed by the time
        // save-and-share is current.
        val adDialog = (fragment as BaseFragment<*>).dialogAds!!
        assertTrue(adDialog.isShowing)
        waitUntil { destination == R.id.saveAndShareFragment }
        assertFalse(adDialog.isShowing)
        // Export renames the dotted file to its name without the dot, and that path is handed to
        // save-and-share as pathFile.
        val shown = File(File(photo).parent, File(photo).name.removePrefix("."))
        assertTrue(shown.exists() && !File(photo).exists())
        assertEquals(shown.path, (fragment as SaveAndShareFragment).pathFile)
    }

    /** J10: a split video result plays with its time labels and seek bar; Export opens split save-and-share. */
    @Test
    fun splitVideoPlaysWithTimesAndExportOpensSaveAndShare() {
        val video = scanVideo()
        openPreview(true, MediaInfo(true, video, 720, 1280))
        val f = fragment as PreviewSplitFragment
        val b = binding<FragmentPreviewSplitBinding>()
        val player = f.player!!
        assertEquals(View.VISIBLE, b.groupVideo.visibility)
        assertSame(player, b.videoPreview.player)
        // The player is loaded with the file URI of the scanned path, repeating all and set to
        // play when ready.
        assertEquals(Uri.fromFile(File(video)), player.currentMediaItem!!.localConfiguration!!.uri)
        assertEquals(Player.REPEAT_MODE_ALL, player.repeatMode)
        assertTrue(player.playWhenReady)
        // The placeholder cannot be decoded: the player reports it and the screen stays.
        waitUntil { player.playerError != null }
        assertEquals(R.id.previewSplitFragment, destination)

        // The ticker keeps the time labels, except while the seek bar is dragged.
        b.tvCurrentTime.text = ""
        // The label is cleared first, so seeing "00:00" again proves the ticker rewrote it.
        waitUntil { b.tvCurrentTime.text == "00:00" && b.tvDuration.text == "00:00" }
        val seek = shadowOf(b.sbTime).onSeekBarChangeListener
        seek.onStartTrackingTouch(b.sbTime)
        b.tvCurrentTime.text = ""
        // A real sleep plus an idle gives the ticker time to run; the label must stay empty while
        // tracking is on.
        Thread.sleep(100)
        idle()
        assertEquals("", b.tvCurrentTime.text.toString())
        seek.onStopTrackingTouch(b.sbTime)
        // Once tracking stops, the ticker writes the label again.
        waitUntil { b.tvCurrentTime.text == "00:00" }

        b.btnDone.performClick()
        assertNotNull(f.dialogAds)
        waitUntil { destination == R.id.saveAndShareSplitFragment }
        assertEquals(File(File(video).parent, File(video).name.removePrefix(".")).path,
            (fragment as SaveAndShareSplitFragment).pathFile)
    }

    /** Back from a preview asks first: cancel or close keeps the unsaved file, exit deletes it and returns home. */
    @Test
    fun backFromPreviewDeletesTheUnsavedFileOnlyOnExit() {
        val video = scanVideo()
        openPreview(false, MediaInfo(true, video, 720, 1280))
        // The plain preview also plays videos, here with the same file URI.
        assertEquals(Uri.fromFile(File(video)),
            (fragment as PreviewFragment).player!!.currentMediaItem!!.localConfiguration!!.uri)
        back()
        // Cancel in the confirmation keeps the screen and the unsaved file.
        confirmDialog().findViewById<View>(R.id.btnCancel).performClick()
        idle()
        assertEquals(R.id.previewFragment, destination)
        assertTrue(File(video).exists())
        binding<FragmentPreviewBinding>().btnBack.performClick()
        idle()
        // btnSave in the confirmation is the exit choice: it returns home and deletes the hidden
        // file.
        confirmDialog().findViewById<View>(R.id.btnSave).performClick()
        idle()
        assertEquals(R.id.homeV2Fragment, destination)
        assertFalse(File(video).exists())

        val photo = scanPhoto()
        // The split preview is checked with a photo, and btnClose keeps the file just as cancel
        // did.
        openPreview(true, MediaInfo(false, photo, 1080, 1920))
        back()
        confirmDialog().findViewById<View>(R.id.btnClose).performClick()
        idle()
        assertTrue(File(photo).exists())
        binding<FragmentPreviewSplitBinding>().btnBack.performClick()
        idle()
        confirmDialog().findViewById<View>(R.id.btnSave).performClick()
        idle()
        assertEquals(R.id.homeV2Fragment, destination)
        assertFalse(File(photo).exists())
    }

    /** The loading dialogs: the ads one closes once its bar has run its time (held while paused),
     *  the reward one when cancelled, the screen's one when hidden. */
    @Test
    fun loadingDialogsClose() {
        // Frames come one by one at their times, as on a device.
        ShadowChoreographer.setPaused(true)
        // Advances time in 20 ms steps, so frames(900) runs 45 steps.
        fun frames(ms: Long) = repeat((ms / 20).toInt()) { idle(20) }
        var done = 0
        // With a 1000 ms bar the dialog is still showing at 900 ms and closes after 1100 ms,
        // calling the callback once.
        val ads = activity.showDialogLoadingAds(1000, activity.lifecycle) { done++ }
        frames(900)
        assertTrue(ads.isShowing && done == 0)
        frames(200)
        assertTrue(!ads.isShowing && done == 1)
        val held = activity.showDialogLoadingAds(500, activity.lifecycle) { done++ }
        // In STARTED the 600 ms exceeds the 500 ms bar but the dialog stays; resuming lets it
        // close and the callback runs a second time.
        scenario.moveToState(Lifecycle.State.STARTED)
        frames(600)
        assertTrue(held.isShowing && done == 1)
        scenario.moveToState(Lifecycle.State.RESUMED)
        idle()
        assertTrue(!held.isShowing && done == 2)

        activity.showDialogRewardExport()
        val reward = ShadowDialog.getLatestDialog()
        // A second call while one is showing opens no new dialog, so the latest dialog is still
        // the first one.
        activity.showDialogRewardExport()
        assertTrue(reward.isShowing && reward === ShadowDialog.getLatestDialog())
        activity.cancelDialogLoadReward()
        assertFalse(reward.isShowing)

        val screen = fragment as BaseFragment<*>
        // showDialogLoading stores its dialog in dialogLoading, and hideDialogLoading closes that
        // same dialog.
        screen.showDialogLoading()
        val loading = screen.dialogLoading!!
        assertTrue(loading.isShowing)
        screen.hideDialogLoading()
        assertFalse(loading.isShowing)
    }
}
