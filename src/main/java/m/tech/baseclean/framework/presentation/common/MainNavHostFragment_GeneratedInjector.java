package m.tech.baseclean.framework.presentation.common;

public interface MainNavHostFragment_GeneratedInjector {
  /**
   * Fills the injectable fields of the given MainNavHostFragment from the bindings.
   */
  void injectMainNavHostFragment(MainNavHostFragment mainNavHostFragment);
}
