/*
 * Declares the Dagger/Hilt component tree for the app. SingletonC is the root, with nested
 * subcomponents for the retained-activity, activity, view-model, fragment, view,
 * view-with-fragment and service lifetimes. A parent reaches a child only through one of the small
 * builder modules, each of which names one subcomponent and binds its Builder to the matching Hilt
 * builder interface. The app-wide modules (network, Room, Retrofit, repository, cache and others)
 * sit on the root. The view-model key modules sit on the retained-activity level and their binds
 * modules on the view-model level. Each component also extends the injector interfaces for the
 * classes it injects.
 */
package m.tech.baseclean;

import dagger.Binds;
import dagger.Component;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

import m.tech.baseclean.di.AppModule;
import m.tech.baseclean.di.CacheImplModule;
import m.tech.baseclean.di.NetworkImplModule;
import m.tech.baseclean.di.RepositoryModule;
import m.tech.baseclean.di.RetrofitModule;
import m.tech.baseclean.di.RoomModule;
import m.tech.baseclean.framework.MainActivity_GeneratedInjector;
import m.tech.baseclean.framework.presentation.common.CommonViewModel_HiltModules;
import m.tech.baseclean.framework.presentation.common.MainNavHostFragment_GeneratedInjector;
import m.tech.baseclean.framework.presentation.common.NavViewModel_HiltModules;
import m.tech.baseclean.framework.presentation.home.HomeFragment_GeneratedInjector;
import m.tech.baseclean.framework.presentation.home.HomeV2Fragment_GeneratedInjector;
import m.tech.baseclean.framework.presentation.my_work.MyWorkFragment_GeneratedInjector;
import m.tech.baseclean.framework.presentation.preview.PreviewFragment_GeneratedInjector;
import m.tech.baseclean.framework.presentation.preview_split.PreviewSplitFragment_GeneratedInjector;
import m.tech.baseclean.framework.presentation.save_and_share.SaveAndShareFragment_GeneratedInjector;
import m.tech.baseclean.framework.presentation.save_and_share_split.SaveAndShareSplitFragment_GeneratedInjector;
import m.tech.baseclean.framework.presentation.setting.SettingFragment_GeneratedInjector;
import m.tech.baseclean.framework.presentation.splash.PolicyFoFragment_GeneratedInjector;
import m.tech.baseclean.framework.presentation.splash.SplashFragment_GeneratedInjector;
import m.tech.baseclean.framework.presentation.tips.TipsFragment_GeneratedInjector;
import m.tech.baseclean.framework.presentation.trending.TrendingFragment_GeneratedInjector;
import m.tech.baseclean.util.ImageViewModel_HiltModules;

public final class MyApplication_HiltComponents {
  /**
   * The private constructor keeps this holder from being instantiated. Dagger uses only the nested
   * types, through their annotations.
   */
  private MyApplication_HiltComponents() {
  }

  /**
   * Makes ActivityRetainedC a child of whichever component includes this module. SingletonC
   * includes it, so retained-activity components are created from the singleton root.
   */
  @Module(
      subcomponents = MyApplication_HiltComponents.ActivityRetainedC.class
  )
  abstract interface ActivityRetainedCBuilderModule {
    @Binds
    ActivityRetainedComponentBuilder bind(MyApplication_HiltComponents.ActivityRetainedC.Builder builder);
  }

  /**
   * View-model component, a child of ActivityRetainedC through ViewModelCBuilderModule. Its
   * BindsModule entries supply the CommonViewModel, ImageViewModel and NavViewModel bindings.
   * HiltViewModelFactory reaches them through the ViewModelFactoriesEntryPoint this class
   * implements when a view model is requested.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          CommonViewModel_HiltModules.BindsModule.class,
          ImageViewModel_HiltModules.BindsModule.class,
          NavViewModel_HiltModules.BindsModule.class
      }
  )
  public abstract static class ViewModelC implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    // ViewModelCBuilderModule binds this builder to ViewModelComponentBuilder. It adds nothing
    // beyond Hilt's builder contract.
    @Subcomponent.Builder
    abstract interface Builder extends ViewModelComponentBuilder {
    }
  }

  @Subcomponent(
      modules = {
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          CommonViewModel_HiltModules.KeyModule.class,
          ImageViewModel_HiltModules.KeyModule.class,
          NavViewModel_HiltModules.KeyModule.class
      }
  )
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
    // Concrete builder, reached through the @Binds in ActivityRetainedCBuilderModule.
    @Subcomponent.Builder
    abstract interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Activity component, a child of ActivityRetainedC. Its builder modules make it the parent of
   * FragmentC and ViewC. By implementing MainActivity_GeneratedInjector it gives the activity
   * members injection from this level. Its other entry points let Hilt's activity code fetch
   * default view-model factories and the fragment and view builders.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class,
          HiltWrapper_ActivityModule.class
      }
  )
  public abstract static class ActivityC implements ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent, MainActivity_GeneratedInjector {
    // ActivityCBuilderModule binds this builder to ActivityComponentBuilder.
    @Subcomponent.Builder
    abstract interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Fragment component, a child of ActivityC. Each fragment type whose injector interface is
   * listed here gets members injection from this level. Its only module makes ViewWithFragmentC
   * its child.
   */
  @Subcomponent(
      modules = ViewWithFragmentCBuilderModule.class
  )
  public abstract static class FragmentC implements FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, GeneratedComponent, MainNavHostFragment_GeneratedInjector, HomeFragment_GeneratedInjector, HomeV2Fragment_GeneratedInjector, MyWorkFragment_GeneratedInjector, PreviewFragment_GeneratedInjector, PreviewSplitFragment_GeneratedInjector, SaveAndShareFragment_GeneratedInjector, SaveAndShareSplitFragment_GeneratedInjector, SettingFragment_GeneratedInjector, PolicyFoFragment_GeneratedInjector, SplashFragment_GeneratedInjector, TipsFragment_GeneratedInjector, TrendingFragment_GeneratedInjector {
    /**
     * FragmentCBuilderModule binds this builder to FragmentComponentBuilder.
     */
    @Subcomponent.Builder
    abstract interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * View component created under FragmentC. It installs no modules of its own, so it exposes only
   * the bindings it inherits from its ancestors.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent, GeneratedComponent {
    /**
     * ViewWithFragmentCBuilderModule binds this builder to ViewWithFragmentComponentBuilder.
     */
    @Subcomponent.Builder
    abstract interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * View component created under ActivityC. Like ViewWithFragmentC it has no modules and sees only
   * its ancestors' bindings.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    /**
     * ViewCBuilderModule binds this builder to ViewComponentBuilder.
     */
    @Subcomponent.Builder
    abstract interface Builder extends ViewComponentBuilder {
    }
  }

  @Component(
      modules = {
          AppModule.class,
          ApplicationContextModule.class,
          CacheImplModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          NetworkImplModule.class,
          RepositoryModule.class,
          RetrofitModule.class,
          RoomModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, ServiceComponentManager.ServiceComponentBuilderEntryPoint, SingletonComponent, GeneratedComponent, MyApplication_GeneratedInjector {
  }

  /**
   * SingletonC includes this module, which makes ServiceC a direct child of the root.
   */
  @Module(
      subcomponents = MyApplication_HiltComponents.ServiceC.class
  )
  abstract interface ServiceCBuilderModule {
    /**
     * Exposes ServiceC.Builder under Hilt's ServiceComponentBuilder type.
     */
    @Binds
    ServiceComponentBuilder bind(MyApplication_HiltComponents.ServiceC.Builder builder);
  }

  /**
   * Service component. It installs no modules, so services see only the singleton bindings above
   * it.
   */
  @Subcomponent
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
    /**
     * ServiceCBuilderModule binds this builder to ServiceComponentBuilder.
     */
    @Subcomponent.Builder
    abstract interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * ActivityC includes this module, which makes FragmentC its child.
   */
  @Module(
      subcomponents = MyApplication_HiltComponents.FragmentC.class
  )
  abstract interface FragmentCBuilderModule {
    /**
     * Lets Hilt's fragment code ask for FragmentComponentBuilder and receive FragmentC.Builder.
     */
    @Binds
    FragmentComponentBuilder bind(MyApplication_HiltComponents.FragmentC.Builder builder);
  }

  /**
   * ActivityC includes this module, which makes ViewC its child.
   */
  @Module(
      subcomponents = MyApplication_HiltComponents.ViewC.class
  )
  abstract interface ViewCBuilderModule {
    /**
     * Aliases ViewC.Builder to Hilt's ViewComponentBuilder.
     */
    @Binds
    ViewComponentBuilder bind(MyApplication_HiltComponents.ViewC.Builder builder);
  }

  /**
   * FragmentC includes this module, which makes ViewWithFragmentC its child.
   */
  @Module(
      subcomponents = MyApplication_HiltComponents.ViewWithFragmentC.class
  )
  abstract interface ViewWithFragmentCBuilderModule {
    /**
     * Aliases ViewWithFragmentC.Builder to Hilt's ViewWithFragmentComponentBuilder.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(MyApplication_HiltComponents.ViewWithFragmentC.Builder builder);
  }

  /**
   * ActivityRetainedC includes this module. View-model components are therefore siblings of
   * activity components, not their children: they see retained-activity bindings but not activity
   * ones.
   */
  @Module(
      subcomponents = MyApplication_HiltComponents.ViewModelC.class
  )
  abstract interface ViewModelCBuilderModule {
    /**
     * Aliases ViewModelC.Builder to Hilt's ViewModelComponentBuilder.
     */
    @Binds
    ViewModelComponentBuilder bind(MyApplication_HiltComponents.ViewModelC.Builder builder);
  }

  /**
   * ActivityRetainedC includes this module, which makes ActivityC its child.
   */
  @Module(
      subcomponents = MyApplication_HiltComponents.ActivityC.class
  )
  abstract interface ActivityCBuilderModule {
    /**
     * Aliases ActivityC.Builder to Hilt's ActivityComponentBuilder.
     */
    @Binds
    ActivityComponentBuilder bind(MyApplication_HiltComponents.ActivityC.Builder builder);
  }
}
