package m.tech.baseclean.framework.presentation.scan_split

import kotlin.jvm.functions.Function0

/**
 * A shared singleton used as an empty back-stack callback.
 */
internal object PopBackStackNoOp5 : Function0<Unit> {
  override fun invoke() {
    // Do nothing
  }
}
