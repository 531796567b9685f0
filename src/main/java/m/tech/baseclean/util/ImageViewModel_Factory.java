/*
 * Builds ImageViewModel instances from a single Context provider. get() asks the provider for a
 * Context and passes it to newInstance, which calls the constructor. create wraps a provider in a
 * new factory.
 */
package m.tech.baseclean.util;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ImageViewModel_Factory implements Factory<ImageViewModel> {
  private final Provider<Context> applicationProvider;

  public ImageViewModel_Factory(Provider<Context> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ImageViewModel get() {
    // The provider is read on every call rather than once in the constructor.
    return newInstance(applicationProvider.get());
  }

  public static ImageViewModel_Factory create(Provider<Context> applicationProvider) {
    return new ImageViewModel_Factory(applicationProvider);
  }

  public static ImageViewModel newInstance(Context application) {
    return new ImageViewModel(application);
  }
}
