// Stand-in for the host's media-store consent screen, which Robolectric lacks: what the
// PendingIntent of MediaStore.createDeleteRequest (answered by MediaStoreProvider) opens. It asks
// whether to delete the items; "allow" deletes them through the content resolver and ends with
// RESULT_OK, "deny" (or back) ends with RESULT_CANCELED, as the real screen reports to the app.
// Built in code; the buttons carry the tags "allow" and "deny". It needs an <activity> entry in
// the manifest the tests or the start command run with.
package mediastore

import android.app.Activity
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

class MediaDeleteConsentActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val uris = intent.getParcelableArrayListExtra<Uri>(EXTRA_URIS).orEmpty()
        setResult(RESULT_CANCELED)
        val pad = (16 * resources.displayMetrics.density).toInt()
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(pad, pad, pad, pad)
            setBackgroundColor(Color.WHITE)
            addView(TextView(this@MediaDeleteConsentActivity).apply {
                text = "Allow this app to delete ${uris.size} item(s)?"
                setTextColor(Color.BLACK)
            })
            addView(button("Allow", "allow") {
                uris.forEach { contentResolver.delete(it, null, null) }
                setResult(RESULT_OK)
                finish()
            })
            addView(button("Deny", "deny") { finish() })
        })
    }

    private fun button(label: String, name: String, onClick: () -> Unit) = Button(this).apply {
        text = label
        tag = name
        contentDescription = name
        setOnClickListener { onClick() }
    }

    companion object {
        const val EXTRA_URIS = "mediastore.extra.URIS"
    }
}
