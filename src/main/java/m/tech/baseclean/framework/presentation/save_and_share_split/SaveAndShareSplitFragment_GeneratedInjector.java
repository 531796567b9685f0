/*
 * Declares the hook that injects dependencies into a SaveAndShareSplitFragment instance.
 */
package m.tech.baseclean.framework.presentation.save_and_share_split;

public interface SaveAndShareSplitFragment_GeneratedInjector {
  void injectSaveAndShareSplitFragment(SaveAndShareSplitFragment saveAndShareSplitFragment);
}
