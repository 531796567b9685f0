package m.tech.baseclean;

public interface MyApplication_GeneratedInjector {
  /**
   * Fills the injectable fields of the given MyApplication from the bindings.
   */
  void injectMyApplication(MyApplication myApplication);
}
