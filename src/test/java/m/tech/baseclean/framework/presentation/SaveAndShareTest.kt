/*
 * Walks the photo and split-video save-and-share screens end to end on top of ResultFlowTest's
 * navigation helpers. exportFrom reaches a screen by pressing Done on a preview and returns the
 * fragment's pathFile. reopen later pushes the same screen straight onto the nav graph with the
 * arguments built by the preview's generated directions, so one exported file serves every later
 * step. sharedIntent drains the activity's queue of started intents to find the chooser and
 * unwraps the intent inside it, and sharedUri and shareIntentCarriesTheFile inspect that intent.
 * The cadence test changes Constance flags, which stay set across tests, so it resets isPremium in
 * a finally block.
 */
package m.tech.baseclean.framework.presentation

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import m.tech.baseclean.R
import m.tech.baseclean.business.domain.MediaInfo
import m.tech.baseclean.databinding.FragmentPreviewBinding
import m.tech.baseclean.databinding.FragmentPreviewSplitBinding
import m.tech.baseclean.framework.presentation.preview.PreviewFragmentDirections
import m.tech.baseclean.framework.presentation.preview_split.PreviewSplitFragmentDirections
import m.tech.baseclean.framework.presentation.save_and_share.SaveAndShareFragment
import m.tech.baseclean.framework.presentation.save_and_share_split.SaveAndShareSplitFragment
import m.tech.baseclean.util.Constance
import m.tech.baseclean.util.FileUtils
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class SaveAndShareTest : ResultFlowTest() {
    /**
     * Expected authority of the content URI built when shareFile gets only a path; a URI handed to
     * shareFile is passed on unchanged instead.
     */
    private val authority = "com.timewarpscan.timewarpfilter.warpscan.slitscan.facescanner.provider"

    /** Export from a preview, as the user reaches save-and-share; returns the saved file's path. */
    private fun exportFrom(split: Boolean, info: MediaInfo): String {
        openPreview(split, info)
        // The two modes use different preview bindings, so the Done button is looked up per mode.
        if (split) binding<FragmentPreviewSplitBinding>().btnDone.performClick()
        else binding<FragmentPreviewBinding>().btnDone.performClick()
        // The move to save-and-share does not finish inside the click, so this polls until the
        // destination matching the mode is current before it reads the fragment.
        waitUntil { destination == if (split) R.id.saveAndShareSplitFragment else R.id.saveAndShareFragment }
        // The cast must match the mode, because a split export lands on SaveAndShareSplitFragment
        // and a plain one on SaveAndShareFragment.
        return if (split) (fragment as SaveAndShareSplitFragment).pathFile else (fragment as SaveAndShareFragment).pathFile
    }

    /** Opens save-and-share again from home with the arguments the preview passes. */
    private fun reopen(split: Boolean, info: MediaInfo) {
        if (split) {
            // Navigating by destination id with the generated action's argument bundle skips the
            // export but still hands the screen its MediaInfo in the same form the preview does.
            nav.navigate(R.id.saveAndShareSplitFragment,
                PreviewSplitFragmentDirections.actionPreviewSplitFragmentToSaveAndShareSplitFragment(info).arguments)
        } else {
            nav.navigate(R.id.saveAndShareFragment,
                PreviewFragmentDirections.actionPreviewFragmentToSaveAndShareFragment(info).arguments)
        }
        idle()
    }

    /** The chooser the app started last (home's permission requests come before it). */
    private fun sharedIntent(): Intent {
        // Each nextStartedActivity call removes one intent from the queue, and a null ends the
        // sequence; if only permission requests are left, first throws and the test fails.
        val chooser = generateSequence { shadowOf(activity).nextStartedActivity }
            .first { it.action != "android.content.pm.action.REQUEST_PERMISSIONS" }
        // Sharing goes through a chooser, so the real send intent is the chooser's EXTRA_INTENT,
        // and the !! fails the test if it is missing.
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT)!!
    }

    private fun sharedUri(): Uri = sharedIntent().let {
        // A single file is expected to be shared as ACTION_SEND with the file carried in
        // EXTRA_STREAM.
        assertEquals(Intent.ACTION_SEND, it.action)
        it.getParcelableExtra(Intent.EXTRA_STREAM)!!
    }

    /** The other-mode button has opened that scan screen (once the ad stand-in answers); back home at once. */
    private fun leaveOtherScan(scan: Int) {
        // Runs every queued main-looper task, including the navigation that follows the ad step,
        // before the destination is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(scan, destination)
        // Pops back to home without removing home itself, so the next reopen starts from home.
        nav.popBackStack(R.id.homeV2Fragment, false)
    }

    /** Back asks to confirm; confirming returns to home's first tab and the saved file stays. */
    private fun backConfirmsToHome(saved: String, backButton: View? = null) {
        if (backButton == null) back() else {
            // The screen's own back button, not the full view's of the same id.
            assertSame(fragment.view, backButton.parent)
            backButton.performClick()
            idle()
        }
        // The dialog's btnSave is the button that confirms leaving, not the screen's own btnSave.
        confirmDialog().findViewById<View>(R.id.btnSave).performClick()
        idle()
        assertEquals(R.id.homeV2Fragment, destination)
        assertEquals(0, homeTab())
        // Leaving must not delete the exported file.
        assertTrue(File(saved).exists())
    }

    /** J11 on a photo result. */
    @Test
    fun savedPhotoIsInGalleryAndViewsSharesAndLeaves() {
        // The first MediaInfo argument is isVideo, as the scan tests read it back, so false here
        // marks a photo.
        val saved = exportFrom(false, MediaInfo(false, scanPhoto(), 1080, 1920))
        // The export must also register the file in MediaStore under the JPEG MIME type.
        assertTrue(inMediaStore(saved, "image/jpeg"))
        val b = (fragment as SaveAndShareFragment).binding
        // Both image views get their drawables only after the screen opens, so the test waits
        // before it taps.
        waitUntil { b.imgCenterCrop.drawable != null && b.imgPreview.drawable != null }
        b.imgCenterCrop.performClick()
        idle()
        // Tapping the centre-crop image opens a full-size viewer inside the same fragment rather
        // than a new destination.
        assertEquals(View.VISIBLE, b.groupViewPhoto.viewPhoto.visibility)
        waitUntil { b.groupViewPhoto.imagePreview.drawable != null }
        // The first back closes the viewer and keeps the user on save-and-share.
        back()
        assertEquals(View.GONE, b.groupViewPhoto.viewPhoto.visibility)
        assertEquals(R.id.saveAndShareFragment, destination)

        b.btnSaveAndShare.performClick()
        // The shared URI must come from the provider, not be a file path.
        assertEquals(authority, sharedUri().authority)

        b.btnGallery.performClick()
        idle()
        assertEquals(R.id.homeV2Fragment, destination)
        // Gallery opens home on tab index 1, while leaving by back lands on index 0.
        assertEquals(1, homeTab())

        // The gallery step left save-and-share, so the screen is opened again with the exported
        // file.
        reopen(false, MediaInfo(false, saved, 1080, 1920))
        (fragment as SaveAndShareFragment).binding.btnSave.performClick()
        // On the photo screen btnSave is the other-mode button and leads to the split scan; on the
        // split screen it leads to the plain scan.
        leaveOtherScan(R.id.scanSplitFragment)
        // leaveOtherScan popped back to home, so the screen is opened once more for the back
        // check.
        reopen(false, MediaInfo(false, saved, 1080, 1920))
        backConfirmsToHome(saved)
    }

    /** J12 on a video result. */
    @Test
    fun savedSplitVideoIsInGalleryAndPlaysSharesAndLeaves() {
        val saved = exportFrom(true, MediaInfo(true, scanVideo(), 720, 1280))
        // A video export is registered as video/mp4.
        assertTrue(inMediaStore(saved, "video/mp4"))
        val f = fragment as SaveAndShareSplitFragment
        f.binding.imgCenterCrop.performClick()
        idle()
        val full = f.binding.groupViewPhoto
        assertEquals(View.VISIBLE, full.viewPhoto.visibility)
        assertEquals(View.VISIBLE, full.groupVideo.visibility)
        // The player must be loaded with the saved file itself, addressed as a file URI.
        assertEquals(Uri.fromFile(File(saved)), f.player!!.currentMediaItem!!.localConfiguration!!.uri)
        // The viewer's player view uses the fragment's own player, and opening the viewer starts
        // playback.
        assertTrue(full.videoPreview.player === f.player && f.player!!.playWhenReady)
        full.btnBack.performClick()
        idle()
        assertEquals(View.GONE, full.viewPhoto.visibility)
        // Closing the viewer clears playWhenReady, while f.player is still there.
        assertFalse(f.player!!.playWhenReady)

        f.binding.btnSaveAndShare.performClick()
        assertEquals(authority, sharedUri().authority)

        f.binding.btnGallery.performClick()
        idle()
        assertEquals(1, homeTab())

        reopen(true, MediaInfo(true, saved, 720, 1280))
        (fragment as SaveAndShareSplitFragment).binding.btnSave.performClick()
        leaveOtherScan(R.id.scanFragment)
        reopen(true, MediaInfo(true, saved, 720, 1280))
        // The screen's own btnBack is passed so that the parent check in backConfirmsToHome tells
        // it apart from the viewer's button with the same id.
        backConfirmsToHome(saved, (fragment as SaveAndShareSplitFragment).binding.btnBack)
    }

    /** The share intent carries a FileProvider URI that reads back the file, or a given URI as it is. */
    @Test
    fun shareIntentCarriesTheFile() {
        val photo = scanPhoto()
        // A null URI argument makes shareFile build the URI from the path.
        FileUtils.shareFile(activity, photo, null)
        val send = sharedIntent()
        // The send intent carries the wildcard type, not the file's own MIME type.
        assertEquals("*/*", send.type)
        val uri = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("content", uri.scheme)
        assertEquals(authority, uri.authority)
        // Reading through the content resolver must return the file's exact bytes, which shows the
        // URI resolves to that file.
        assertArrayEquals(File(photo).readBytes(), activity.contentResolver.openInputStream(uri)!!.use { it.readBytes() })

        // A URI the caller supplies is forwarded as it is, and nothing here reads it.
        val given = Uri.parse("content://media/external/images/media/7")
        FileUtils.shareFile(activity, photo, given)
        assertEquals(given, sharedUri())

        // With the file gone, shareFile must start nothing, so the queue is cleared first so that
        // no leftover intent can pass the null check.
        File(photo).delete()
        shadowOf(activity).clearNextStartedActivities()
        FileUtils.shareFile(activity, photo, null)
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    /** The other-mode button shows the interstitial on odd taps, not from trending nor for premium. */
    @Test
    fun otherModeInterstitialCadence() {
        val info = MediaInfo(false, scanPhoto(), 1080, 1920)
        // Each tap reopens the screen, taps the other-mode button and reads dialogAds right after
        // the click, before the looper runs.
        fun tapShowsAd(): Boolean {
            reopen(false, info)
            val f = fragment as SaveAndShareFragment
            f.binding.btnSave.performClick()
            val ad = f.dialogAds != null
            leaveOtherScan(R.id.scanSplitFragment)
            return ad
        }
        // The first tap asks for an ad and the second does not.
        assertEquals(listOf(true, false), List(2) { tapShowsAd() })
        Constance.fromTrending = true
        assertFalse(tapShowsAd())
        // After the trending tap the counter reads 2 and fromTrending has been cleared, so the
        // flag affects one visit only.
        assertEquals(2, Constance.showInterIdChung)
        assertFalse(Constance.fromTrending)
        // A premium tap shows no ad, yet the counter still moves from 2 to 3; the finally resets
        // isPremium because Constance outlives the test.
        Constance.isPremium = true
        try {
            assertFalse(tapShowsAd())
            assertEquals(3, Constance.showInterIdChung)
        } finally {
            Constance.isPremium = false
        }
    }
}
