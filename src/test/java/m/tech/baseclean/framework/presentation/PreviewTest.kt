package m.tech.baseclean.framework.presentation

import android.net.Uri
import android.view.View
import com.google.android.exoplayer2.Player
import m.tech.baseclean.R
import m.tech.baseclean.business.domain.MediaInfo
import m.tech.baseclean.databinding.FragmentPreviewBinding
import m.tech.baseclean.databinding.FragmentPreviewSplitBinding
import m.tech.baseclean.framework.presentation.common.BaseFragment
import m.tech.baseclean.framework.presentation.preview_split.PreviewSplitFragment
import m.tech.baseclean.framework.presentation.save_and_share.SaveAndShareFragment
import m.tech.baseclean.framework.presentation.save_and_share_split.SaveAndShareSplitFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class PreviewTest : ResultFlowTest() {

    /** J9: the photo shows; Export passes the interstitial stand-in and opens save-and-share. */
    @Test
    fun photoShowsAndExportOpensSaveAndShare() {
        val photo = scanPhoto()
        openPreview(false, MediaInfo(false, photo, 1080, 1920))
        val b = binding<FragmentPreviewBinding>()
        waitUntil { b.imagePreview.drawable != null }
        assertEquals(View.GONE, b.groupVideo.visibility)

        b.btnDone.performClick()
        val adDialog = (fragment as BaseFragment<*>).dialogAds!!
        assertTrue(adDialog.isShowing)
        waitUntil { destination == R.id.saveAndShareFragment }
        assertFalse(adDialog.isShowing)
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
        assertEquals(Uri.fromFile(File(video)), player.currentMediaItem!!.localConfiguration!!.uri)
        assertEquals(Player.REPEAT_MODE_ALL, player.repeatMode)
        assertTrue(player.playWhenReady)
        // The placeholder cannot be decoded: the player reports it and the screen stays.
        waitUntil { player.playerError != null }
        assertEquals(R.id.previewSplitFragment, destination)

        // The ticker keeps the time labels, except while the seek bar is dragged.
        b.tvCurrentTime.text = ""
        waitUntil { b.tvCurrentTime.text == "00:00" && b.tvDuration.text == "00:00" }
        val seek = shadowOf(b.sbTime).onSeekBarChangeListener
        seek.onStartTrackingTouch(b.sbTime)
        b.tvCurrentTime.text = ""
        Thread.sleep(100)
        idle()
        assertEquals("", b.tvCurrentTime.text.toString())
        seek.onStopTrackingTouch(b.sbTime)
        waitUntil { b.tvCurrentTime.text == "00:00" }

        b.btnDone.performClick()
        assertNotNull(f.dialogAds)
        waitUntil { destination == R.id.saveAndShareSplitFragment }
        val exported = (fragment as SaveAndShareSplitFragment).pathFile
        assertEquals(File(File(video).parent, File(video).name.removePrefix(".")).path, exported)
        assertTrue(inMediaStore(exported, "video/mp4"))
    }

    /** Back from a preview asks first: cancel keeps the unsaved file, exit deletes it and returns home. */
    @Test
    fun backFromPreviewDeletesTheUnsavedFileOnlyOnExit() {
        val photo = scanPhoto()
        openPreview(false, MediaInfo(false, photo, 1080, 1920))
        back()
        confirmDialog().findViewById<View>(R.id.btnCancel).performClick()
        idle()
        assertEquals(R.id.previewFragment, destination)
        assertTrue(File(photo).exists())
        binding<FragmentPreviewBinding>().btnBack.performClick()
        idle()
        confirmDialog().findViewById<View>(R.id.btnSave).performClick()
        idle()
        assertEquals(R.id.homeV2Fragment, destination)
        assertFalse(File(photo).exists())

        val video = scanVideo()
        openPreview(true, MediaInfo(true, video, 720, 1280))
        back()
        confirmDialog().findViewById<View>(R.id.btnClose).performClick()
        idle()
        assertTrue(File(video).exists())
        back()
        confirmDialog().findViewById<View>(R.id.btnSave).performClick()
        idle()
        assertEquals(R.id.homeV2Fragment, destination)
        assertFalse(File(video).exists())
    }
}
