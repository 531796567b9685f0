/*
 * Declares the hook that injects dependencies into a HomeV2Fragment instance.
 */
package m.tech.baseclean.framework.presentation.home;

public interface HomeV2Fragment_GeneratedInjector {
  void injectHomeV2Fragment(HomeV2Fragment homeV2Fragment);
}
