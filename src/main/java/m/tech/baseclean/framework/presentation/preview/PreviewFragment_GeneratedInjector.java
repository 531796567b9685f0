/*
 * Declares the hook that injects dependencies into a PreviewFragment instance.
 */
package m.tech.baseclean.framework.presentation.preview;

public interface PreviewFragment_GeneratedInjector {
  void injectPreviewFragment(PreviewFragment previewFragment);
}
