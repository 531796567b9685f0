/*
 * Declares the hook that injects dependencies into a TipsFragment instance.
 */
package m.tech.baseclean.framework.presentation.tips;

public interface TipsFragment_GeneratedInjector {
  void injectTipsFragment(TipsFragment tipsFragment);
}
