/*
 * Builds analytics parameters: each invoke calls the fragment's setBrightness with progress and
 * logs its result, as text, under Brightness_Number.
 */
package m.tech.baseclean.framework.presentation.scan_split

import com.google.firebase.analytics.ktx.ParametersBuilder

internal class BrightnessLogParams(
  private val fragment: ScanSplitFragment,
  private val progress: Int
) : (ParametersBuilder) -> Unit {
  override fun invoke(builder: ParametersBuilder) {
    builder.param("Brightness_Number", fragment.setBrightness(progress).toString())
  }
}
