/*
 * Builds CommonViewModel instances for dependency injection from four Providers. Each get() call
 * asks every provider for a value, then passes the four results to newInstance, which runs the
 * constructor. The static create method wraps a set of providers in a new factory. newInstance
 * lets code that already holds the four values skip the providers.
 */
package m.tech.baseclean.framework.presentation.common;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

import m.tech.baseclean.business.interactors.GetDummiesOneTimeUseCase;
import m.tech.baseclean.business.interactors.GetDummiesUseCase;
import m.tech.baseclean.business.interactors.GetTrending;

public final class CommonViewModel_Factory implements Factory<CommonViewModel> {
  private final Provider<SavedStateHandle> savedStateHandlerProvider;

  private final Provider<GetDummiesUseCase> getDummiesUseCaseProvider;

  private final Provider<GetTrending> getTrendingProvider;

  private final Provider<GetDummiesOneTimeUseCase> getDummiesOneTimeUseCaseProvider;

  public CommonViewModel_Factory(Provider<SavedStateHandle> savedStateHandlerProvider,
      Provider<GetDummiesUseCase> getDummiesUseCaseProvider,
      Provider<GetTrending> getTrendingProvider,
      Provider<GetDummiesOneTimeUseCase> getDummiesOneTimeUseCaseProvider) {
    this.savedStateHandlerProvider = savedStateHandlerProvider;
    this.getDummiesUseCaseProvider = getDummiesUseCaseProvider;
    this.getTrendingProvider = getTrendingProvider;
    this.getDummiesOneTimeUseCaseProvider = getDummiesOneTimeUseCaseProvider;
  }

  @Override
  public CommonViewModel get() {
    // Every call asks each provider again, so whether two view models share a dependency depends
    // on how that provider is scoped. The argument order has to match the CommonViewModel
    // constructor.
    return newInstance(savedStateHandlerProvider.get(), getDummiesUseCaseProvider.get(), getTrendingProvider.get(), getDummiesOneTimeUseCaseProvider.get());
  }

  public static CommonViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandlerProvider,
      Provider<GetDummiesUseCase> getDummiesUseCaseProvider,
      Provider<GetTrending> getTrendingProvider,
      Provider<GetDummiesOneTimeUseCase> getDummiesOneTimeUseCaseProvider) {
    return new CommonViewModel_Factory(savedStateHandlerProvider, getDummiesUseCaseProvider, getTrendingProvider, getDummiesOneTimeUseCaseProvider);
  }

  /**
   * Calls the constructor directly, with no provider lookup in between.
   */
  public static CommonViewModel newInstance(SavedStateHandle savedStateHandler,
      GetDummiesUseCase getDummiesUseCase, GetTrending getTrending,
      GetDummiesOneTimeUseCase getDummiesOneTimeUseCase) {
    return new CommonViewModel(savedStateHandler, getDummiesUseCase, getTrending, getDummiesOneTimeUseCase);
  }
}
