/*
 * Declares the hook that injects dependencies into a HomeFragment instance.
 */
package m.tech.baseclean.framework.presentation.home;

public interface HomeFragment_GeneratedInjector {
  void injectHomeFragment(HomeFragment homeFragment);
}
