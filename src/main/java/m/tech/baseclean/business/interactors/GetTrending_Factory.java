/*
 * Dagger factory for GetTrending. It holds a provider of TimeWarpRepository, and each get() pulls
 * a repository from it and builds a new GetTrending.
 */
package m.tech.baseclean.business.interactors;

import dagger.internal.Factory;

import javax.inject.Provider;

import m.tech.baseclean.business.data.repository.TimeWarpRepository;

public final class GetTrending_Factory implements Factory<GetTrending> {
  /**
   * Read again on every get(). Whether the repository instance is shared depends on the provider's
   * own scoping.
   */
  private final Provider<TimeWarpRepository> timeWarpRepositoryProvider;

  public GetTrending_Factory(Provider<TimeWarpRepository> timeWarpRepositoryProvider) {
    this.timeWarpRepositoryProvider = timeWarpRepositoryProvider;
  }

  @Override
  public GetTrending get() {
    return newInstance(timeWarpRepositoryProvider.get());
  }

  public static GetTrending_Factory create(
      Provider<TimeWarpRepository> timeWarpRepositoryProvider) {
    return new GetTrending_Factory(timeWarpRepositoryProvider);
  }

  /**
   * Direct construction path for callers that already hold a repository, bypassing the provider.
   */
  public static GetTrending newInstance(TimeWarpRepository timeWarpRepository) {
    return new GetTrending(timeWarpRepository);
  }
}
