package m.tech.baseclean.framework;

public interface MainActivity_GeneratedInjector {
  /**
   * Fills the injectable fields of the given MainActivity from the bindings.
   */
  void injectMainActivity(MainActivity mainActivity);
}
