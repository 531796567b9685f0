/*
 * Drives the My Work tab of the app under Robolectric, using photos and videos saved through
 * FileUtils the same way the app's own screens save them. The tests check listing, opening,
 * sharing, renaming, deleting one or several files, the detail dialog and the empty state. Each
 * test first writes media into the folder set in setUp. openMyWork then launches home, switches to
 * the tab and passes the activity and MyWorkFragment to the test body inside onActivity. Taps go
 * through click, which idles after each one, and option, which opens a row's option dialog and
 * presses a button in it. Every delete must be followed by consent before its results are
 * asserted.
 */
package m.tech.baseclean

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import m.tech.baseclean.AppHarness.waitFor
import m.tech.baseclean.framework.MainActivity
import m.tech.baseclean.framework.presentation.home.HomeV2Fragment
import m.tech.baseclean.framework.presentation.my_work.MyWorkFragment
import m.tech.baseclean.util.FileUtils
import mediastore.MediaDeleteConsentActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class MyWorkTest {
    private val app = AppHarness.app
    /**
     * Assigned in setUp from AppHarness.storage. savePhoto and saveVideo write into it, and the
     * listing test also uses its parent folder.
     */
    private lateinit var folder: File

    /**
     * All four harness calls run before any test body, and folder must be assigned before a save
     * helper is called.
     */
    @Before
    fun setUp() {
        AppHarness.serve()
        AppHarness.device()
        AppHarness.grantAll()
        folder = AppHarness.storage()
    }

    @After
    fun tearDown() = AppHarness.close()

    // Saved the way the scan and preview screens save: a hidden capture made visible, then put in the gallery.
    private fun savePhoto(name: String): File {
        // saveImage is given a dot-prefixed path and empty callbacks, so the visible path is taken
        // from showFile below rather than from a callback.
        val bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888)
        FileUtils.saveImage(bitmap, "${folder.path}/.$name", {}, {})
        // The listing test reads this file under its name without the dot, and that relies on this
        // step. Exporting and returning the showFile path keeps the callers pointed at the visible
        // file.
        val path = FileUtils.showFile("${folder.path}/.$name")
        FileUtils.exportFileToGallery(app, path)
        return File(path)
    }

    private fun saveVideo(name: String): File {
        // The bytes are filler. The tests that use this video check only its name, type, URI and
        // the player's media item, never its decoding.
        File(folder, ".$name").writeBytes(ByteArray(2048) { it.toByte() })
        val path = FileUtils.showFile("${folder.path}/.$name")
        // 320 and 240 are passed to exportMp4ToGallery as the video's width and height.
        FileUtils.exportMp4ToGallery(app, path, 320, 240)
        return File(path)
    }

    private fun idle(ms: Long = 50) = AppHarness.idle(ms)

    /**
     * Counts every row in the external Files collection. The delete tests expect the exact count
     * of files they saved minus those deleted, so the count holds only if no other media rows
     * exist.
     */
    private fun rows(): Int = app.contentResolver.query(
        MediaStore.Files.getContentUri("external"), null, null, null, null
    )!!.use { it.count }

    /** Launches the app, goes splash -> home and switches home to its second tab. */
    private fun openMyWork(block: (MainActivity, MyWorkFragment) -> Unit) {
        // launchHome returns the scenario and the activity as a pair; the fragment read from it
        // must be HomeV2Fragment or the cast throws.
        val (scenario, activity) = AppHarness.launchHome()
        val home = AppHarness.current(activity) as HomeV2Fragment
        // Everything, including the test block, runs inside onActivity, so views are touched with
        // the live activity on its thread.
        scenario.onActivity { a ->
            a.findViewById<View>(R.id.groupMyWork).performClick()
            waitFor("my work tab") { home.binding.vpHome.currentItem == 1 }
            val myWork = home.myWorkFragment
            // The fragment's view is awaited before the block reads its binding.
            waitFor("my work view") { myWork.view != null }
            idle(500)
            block(a, myWork)
        }
    }

    /**
     * Forces a measure and layout at 1080x1920 before looking up a holder, so rows on that screen
     * area have bound view holders. A position that gets no holder makes the !! throw.
     */
    private fun RecyclerView.item(position: Int): View {
        idle()
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * The 600 ms idle lets dialogs open and lists update before the next step reads them.
     */
    private fun click(view: View) { view.performClick(); idle(600) }

    /**
     * option and the tests rely on the dialog opened by the last tap being the latest one.
     */
    private fun dialog(): Dialog = ShadowDialog.getLatestDialog()

    private fun <T : View> Dialog.view(id: Int): T = findViewById(id)

    /** Answers the media store's delete request as the user would, and returns the result to the app. */
    private fun consent(activity: Activity, allow: Boolean) {
        // The request code is read before the consent screen runs, because it is fed back with
        // that screen's result.
        val request = shadowOf(activity).lastIntentSenderRequest
        // nextStartedActivity removes the intent it returns, so each consent call uses up exactly
        // one started activity.
        val intent = shadowOf(app).nextStartedActivity
        val consent = Robolectric.buildActivity(MediaDeleteConsentActivity::class.java, intent).setup().get()
        // The consent screen's buttons are found by their "allow" and "deny" tags.
        consent.window.decorView.findViewWithTag<View>(if (allow) "allow" else "deny").performClick()
        shadowOf(activity).callOnActivityResult(request.requestCode, shadowOf(consent).resultCode, null)
        idle(600)
    }

    private fun option(f: MyWorkFragment, position: Int, button: Int) {
        // Opens the row's option dialog; the next click then picks one of its buttons by id.
        click(f.binding.rcvPhoto.item(position).findViewById(R.id.btnOption))
        click(dialog().view(button))
    }

    @Test
    fun myWorkListsSavedPhotosAndVideosAndOpensThem() {
        // Three files are saved but only the two photos count toward the photo list; the video is
        // listed separately.
        savePhoto("Image_1.jpg"); savePhoto("Image_2.jpg"); saveVideo("video_3.mp4")
        openMyWork { _, f ->
            waitFor("listing") { f.listPhoto.size == 2 }
            assertEquals(2, f.binding.rcvPhoto.adapter!!.itemCount)
            assertEquals(View.VISIBLE, f.binding.rcvPhoto.visibility)
            click(f.binding.btnVideo)
            assertEquals(View.VISIBLE, f.binding.rcvVideo.visibility)
            assertEquals(listOf("video_3.mp4"), f.listVideo.map { it.name })
            assertEquals(1, f.binding.rcvVideo.adapter!!.itemCount)
            // Tapping a video row opens the viewer with the video group shown and the player
            // loaded with that row's URI.
            click(f.binding.rcvVideo.item(0))
            assertEquals(View.VISIBLE, f.binding.groupViewPhoto.viewPhoto.visibility)
            assertEquals(View.VISIBLE, f.binding.groupViewPhoto.groupVideo.visibility)
            assertEquals(f.listVideo[0].uri, f.player!!.currentMediaItem!!.localConfiguration!!.uri.toString())
            click(f.binding.groupViewPhoto.btnBack)
            assertEquals(View.GONE, f.binding.groupViewPhoto.viewPhoto.visibility)
            click(f.binding.btnPhoto)
            click(f.binding.rcvPhoto.item(1))
            assertEquals(View.VISIBLE, f.binding.groupViewPhoto.viewPhoto.visibility)
            assertEquals(View.GONE, f.binding.groupViewPhoto.groupVideo.visibility)
            // The preview image is set asynchronously, so the test waits for it before sharing.
            waitFor("photo shown") { f.binding.groupViewPhoto.imagePreview.drawable != null }
            click(f.binding.groupViewPhoto.btnShare)
            // The started activity wraps the send intent in EXTRA_INTENT, and its stream must be
            // the content URI of the photo at position 1.
            val sent = shadowOf(app).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
            assertEquals(f.listPhoto[1].uri, sent.getParcelableExtra<Uri>(Intent.EXTRA_STREAM).toString())
        }
    }

    @Test
    fun listingSplitsPhotosAndVideosByTypeWithinTheAppFolder() {
        savePhoto("Image_1.png"); saveVideo("video_2.mp4")
        // Saved without showFile, so this file keeps its dotted name and must not be listed.
        FileUtils.saveImage(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888), "${folder.path}/.Image_3.jpg", {}, {})
        File(folder.parentFile, "Camera").mkdirs()
        // A copy in a sibling Camera folder, outside the app folder, must not be listed either.
        File(folder.parentFile, "Camera/IMG_4.jpg").writeBytes(File(folder, "Image_1.png").readBytes())
        openMyWork { _, f ->
            waitFor("listing") { f.viewModelMedia.dataLocal.value != null }
            assertEquals(listOf("Image_1.png"), f.listPhoto.map { it.name })
            assertEquals(listOf("video_2.mp4"), f.listVideo.map { it.name })
            assertTrue(f.listPhoto[0].uri.startsWith(MediaStore.Images.Media.EXTERNAL_CONTENT_URI.toString()))
            assertTrue(f.listVideo[0].uri.startsWith(MediaStore.Video.Media.EXTERNAL_CONTENT_URI.toString()))
            // The imvVideo overlay is hidden on photo rows and shown on video rows.
            assertEquals(View.GONE, f.binding.rcvPhoto.item(0).findViewById<View>(R.id.imvVideo).visibility)
            click(f.binding.btnVideo)
            assertEquals(View.VISIBLE, f.binding.rcvVideo.item(0).findViewById<View>(R.id.imvVideo).visibility)
        }
    }

    @Test
    fun renameChecksTheNameThenRenamesFileAndList() {
        val photo = savePhoto("Image_1.jpg"); savePhoto("Image_2.jpg")
        openMyWork { _, f ->
            waitFor("listing") { f.listPhoto.size == 2 }
            // Finds the row by name, since the test does not assume the listing order.
            val at = f.listPhoto.indexOfFirst { it.name == "Image_1.jpg" }
            option(f, at, R.id.btnRename)
            val rename = dialog()
            val edit = rename.view<EditText>(R.id.edRename)
            // The edit box is prefilled with the name without its extension.
            assertEquals("Image_1", edit.text.toString())
            edit.setText("   ")
            click(rename.view(R.id.btnSave))
            assertEquals(app.getString(R.string.filename_cannot_be_empty), ShadowToast.getTextOfLatestToast())
            // A slash shows tvError and keeps both the dialog and the file, unlike the blank name,
            // which only shows a toast.
            edit.setText("a/b")
            click(rename.view(R.id.btnSave))
            assertEquals(View.VISIBLE, rename.view<View>(R.id.tvError).visibility)
            assertTrue(rename.isShowing && photo.exists())
            edit.setText("Image_2") // the other photo's name: the new one gets a number
            click(rename.view(R.id.btnSave))
            assertFalse(rename.isShowing || photo.exists())
            // The clash with Image_2 is resolved by adding (1) before the kept extension.
            assertTrue(File(folder, "Image_2(1).jpg").exists())
            // The list entry is updated in place at the same index, with a path to the renamed
            // file.
            assertEquals("Image_2(1).jpg", f.listPhoto[at].name)
            assertTrue(File(f.listPhoto[at].path).exists())
        }
    }

    @Test
    fun deleteAsksThenRemovesFileAndRowAlsoAfterRename() {
        savePhoto("Image_1.jpg"); savePhoto("Image_2.jpg")
        openMyWork { a, f ->
            waitFor("listing") { f.listPhoto.size == 2 }
            val first = File(f.listPhoto[0].path)
            option(f, 0, R.id.btnDelete)
            // Cancel must not raise any media store delete request.
            click(dialog().view(R.id.btnCancel))
            assertEquals(null, shadowOf(a).lastIntentSenderRequest)
            option(f, 0, R.id.btnDelete)
            click(dialog().view(R.id.btnSave))
            // A denied request leaves the file and both list entries in place.
            consent(a, allow = false)
            assertTrue(first.exists())
            assertEquals(2, f.listPhoto.size)
            option(f, 0, R.id.btnDelete)
            click(dialog().view(R.id.btnSave))
            // An allowed request removes the file, the list entry, the adapter item and its media
            // store row.
            consent(a, allow = true)
            assertFalse(first.exists())
            assertEquals(1, f.listPhoto.size)
            assertEquals(1, f.binding.rcvPhoto.adapter!!.itemCount)
            assertEquals(1, rows())
            // Renames the remaining photo and then deletes it. This checks that delete uses the
            // new name and path, with the .jpg extension still on the file.
            option(f, 0, R.id.btnRename)
            dialog().view<EditText>(R.id.edRename).setText("kept")
            click(dialog().view(R.id.btnSave))
            option(f, 0, R.id.btnDelete)
            click(dialog().view(R.id.btnSave))
            consent(a, allow = true)
            assertFalse(File(folder, "kept.jpg").exists())
            assertEquals(0, f.listPhoto.size)
            assertEquals(0, rows())
        }
    }

    @Test
    fun selectingTwoCountsThemAndDeletesBoth() {
        savePhoto("Image_1.jpg"); savePhoto("Image_2.jpg"); savePhoto("Image_3.jpg")
        openMyWork { a, f ->
            waitFor("listing") { f.listPhoto.size == 3 }
            val chosen = f.listPhoto.take(2).map { File(it.path) }
            click(f.binding.btnSelect)
            assertEquals(View.VISIBLE, f.binding.btnDelete.visibility)
            // Rows 0 and 1 are selected. Row 2 is tapped twice, which toggles it off again, so the
            // counter ends at 2.
            click(f.binding.rcvPhoto.item(0)); click(f.binding.rcvPhoto.item(1))
            click(f.binding.rcvPhoto.item(2)); click(f.binding.rcvPhoto.item(2))
            assertEquals("2 " + app.getString(R.string.files_selected), f.binding.tvSizeSelected.text.toString())
            click(f.binding.btnDelete)
            click(dialog().view(R.id.btnSave))
            consent(a, allow = true)
            assertTrue(chosen.none { it.exists() })
            assertEquals(1, f.listPhoto.size)
            assertEquals(1, f.binding.rcvPhoto.adapter!!.itemCount)
            assertEquals(1, rows())
            // After the delete the selection count resets to 0.
            assertEquals("0 " + app.getString(R.string.files_selected), f.binding.tvSizeSelected.text.toString())
            // The row left moved up without a rebind; a tap on it selects that file.
            click(f.binding.rcvPhoto.item(0))
            assertEquals("1 " + app.getString(R.string.files_selected), f.binding.tvSizeSelected.text.toString())
        }
    }

    @Test
    fun fileDetailShowsNameSizeAndDate() {
        val photo = savePhoto("Image_1.jpg")
        photo.setLastModified(1710417600000L) // 14/03/2024 12:00 UTC
        openMyWork { _, f ->
            waitFor("listing") { f.listPhoto.size == 1 }
            option(f, 0, R.id.btnInfo)
            val detail = dialog()
            assertEquals("Image_1.jpg", detail.view<TextView>(R.id.tvName).text.toString())
            val size = detail.view<TextView>(R.id.tvSize).text.toString()
            // The size label ends in "KB". The first argument prints the label if the check fails.
            assertTrue(size, size.endsWith("KB"))
            val kb = size.removeSuffix("KB").toDouble()
            // The tolerance is 1% of the shown value plus 0.01, which allows for rounding in the
            // label; for a label of 2.5KB it is 0.035.
            assertEquals(photo.length() / 1024.0, kb, kb * 0.01 + 0.01)
            // Only the day/month/year prefix is checked, so the time after it can take any form.
            assertTrue(detail.view<TextView>(R.id.tvCreateDate).text.startsWith("14/03/2024"))
        }
    }

    @Test
    fun nothingSavedShowsEmptyTabs() {
        openMyWork { _, f ->
            waitFor("listing") { f.viewModelMedia.dataLocal.value != null }
            assertEquals(0, f.binding.rcvPhoto.adapter!!.itemCount)
            click(f.binding.btnVideo)
            assertEquals(0, f.binding.rcvVideo.adapter!!.itemCount)
            click(f.binding.btnSelect)
            // Delete with nothing selected shows the in-layout toast view with its message instead
            // of a dialog.
            click(f.binding.btnDelete)
            assertEquals(View.VISIBLE, f.binding.toastDeleteError.visibility)
            assertEquals(app.getString(R.string.you_have_to_select_the_file_to_delete_first), f.binding.tvToast.text.toString())
        }
    }
}
