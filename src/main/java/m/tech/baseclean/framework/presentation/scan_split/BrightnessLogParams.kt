package m.tech.baseclean.framework.presentation.scan_split

import com.google.firebase.analytics.ktx.ParametersBuilder
import kotlin.jvm.functions.Function1

internal class BrightnessLogParams(
  private val fragment: ScanSplitFragment,
  private val progress: Int
) : Function1<ParametersBuilder, Unit> {
  /**
   * setBrightness runs every time the builder is invoked, and its result is logged as text.
   */
  override fun invoke(builder: ParametersBuilder) {
    builder.param("Brightness_Number", fragment.setBrightness(progress).toString())
  }
}
