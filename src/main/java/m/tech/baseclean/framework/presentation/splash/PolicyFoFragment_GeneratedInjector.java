/*
 * Declares the hook that injects dependencies into a PolicyFoFragment instance.
 */
package m.tech.baseclean.framework.presentation.splash;

public interface PolicyFoFragment_GeneratedInjector {
  void injectPolicyFoFragment(PolicyFoFragment policyFoFragment);
}
