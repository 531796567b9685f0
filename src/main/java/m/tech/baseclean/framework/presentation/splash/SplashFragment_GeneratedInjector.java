package m.tech.baseclean.framework.presentation.splash;

public interface SplashFragment_GeneratedInjector {
  /**
   * Fills the injectable fields of the given SplashFragment from the bindings.
   */
  void injectSplashFragment(SplashFragment splashFragment);
}
