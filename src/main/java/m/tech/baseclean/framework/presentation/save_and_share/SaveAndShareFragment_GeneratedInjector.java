/*
 * Declares the hook that injects dependencies into a SaveAndShareFragment instance.
 */
package m.tech.baseclean.framework.presentation.save_and_share;

public interface SaveAndShareFragment_GeneratedInjector {
  void injectSaveAndShareFragment(SaveAndShareFragment saveAndShareFragment);
}
