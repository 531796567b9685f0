/*
 * Registers NavViewModel with Hilt's ViewModel lookup. BindsModule maps the fully qualified class
 * name to the view model binding. KeyModule adds that name to Hilt's key set.
 */
package m.tech.baseclean.framework.presentation.common;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class NavViewModel_HiltModules {
  private NavViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("m.tech.baseclean.framework.presentation.common.NavViewModel")
    public abstract ViewModel binds(NavViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Must match the StringKey on BindsModule character for character, because both refer to the
      // same entry.
      return "m.tech.baseclean.framework.presentation.common.NavViewModel";
    }
  }
}
