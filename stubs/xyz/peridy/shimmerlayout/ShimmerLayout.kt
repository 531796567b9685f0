// Stand-in for the view library xyz.peridy.shimmerlayout (not served here): the layouts use
// ShimmerLayout only as a container, so this is a plain FrameLayout without the shimmer effect.
package xyz.peridy.shimmerlayout

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class ShimmerLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr)
