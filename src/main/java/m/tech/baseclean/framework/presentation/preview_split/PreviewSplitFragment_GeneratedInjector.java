/*
 * Declares the hook that injects dependencies into a PreviewSplitFragment instance.
 */
package m.tech.baseclean.framework.presentation.preview_split;

public interface PreviewSplitFragment_GeneratedInjector {
  void injectPreviewSplitFragment(PreviewSplitFragment previewSplitFragment);
}
