package m.tech.baseclean.framework.presentation.scan_split

import kotlin.jvm.functions.Function0

/**
 * A shared singleton used as an empty click callback.
 */
internal object InitOnClickNoOp3 : Function0<Unit> {
  override fun invoke() {
    // Do nothing
  }
}
