package m.tech.baseclean.framework.presentation.common

/**
 * Implemented by the host activity; BaseFragment keeps it as stateChangeListener.
 */
interface DataStateChangeListener
