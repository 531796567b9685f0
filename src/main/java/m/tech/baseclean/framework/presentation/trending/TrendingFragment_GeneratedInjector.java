/*
 * Declares the hook that injects dependencies into a TrendingFragment instance.
 */
package m.tech.baseclean.framework.presentation.trending;

public interface TrendingFragment_GeneratedInjector {
  void injectTrendingFragment(TrendingFragment trendingFragment);
}
