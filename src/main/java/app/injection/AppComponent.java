package app.injection;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import app.di.DatabaseModule;
import app.di.ServiceModule;
import app.di2.AppInfoProvider;
import app.hilt.viewmodel.HiltViewModelFactory;
import app.hilt.viewmodel.ViewModelFactories;
import app.hilt.viewmodel.ViewModelFactoryModule;

import dagger.Binds;
import dagger.Component;
import dagger.Module;
import dagger.Provides;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivitySavedStateHandleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.android.qualifiers.ApplicationContext;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.internal.GeneratedComponent;
import dagger.multibindings.Multibinds;

import java.util.Map;
import java.util.Set;

import javax.inject.Singleton;

import jp.co.zenmetro.thealthcare.app.Walk;

/**
 * The app's dependency-injection graph, in the shape Hilt gives it: the application's singleton
 * component, and below it the components of activities (kept across configuration changes by the
 * retained one), fragments, views, services and view models. BaseApplication creates it; the
 * Hilt managers that the activity, fragment, view and service bases use find their components
 * through the entry points here. Each level implements the injector interfaces of its classes.
 */
@Singleton
@Component(modules = {
    ApplicationContextModule.class,
    HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
    app.di.AppModule.class,
    DatabaseModule.class,
    ServiceModule.class,
    app.di2.AppModule.class,
    AppInfoProvider.class,
    AppComponent.SingletonBindings.class,
})
public interface AppComponent extends GeneratedComponent,
    ActivityRetainedComponentManager.ActivityRetainedComponentBuilderEntryPoint,
    ServiceComponentManager.ServiceComponentBuilderEntryPoint,
    FragmentGetContextFix.FragmentGetContextFixEntryPoint {

  void inject(Walk walk);

  @Module(subcomponents = {RetainedC.class, ServiceC.class})
  abstract class SingletonBindings {
    /** The plain Context that the modules take is the application's. */
    @Binds
    abstract Context context(@ApplicationContext Context context);

    @Binds
    abstract ActivityRetainedComponentBuilder retainedComponentBuilder(RetainedC.Builder builder);

    @Binds
    abstract ServiceComponentBuilder serviceComponentBuilder(ServiceC.Builder builder);
  }

  @ActivityRetainedScoped
  @Subcomponent(modules = {
      HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
      HiltWrapper_ActivitySavedStateHandleModule.class,
      RetainedC.RetainedBindings.class,
  })
  interface RetainedC extends ActivityRetainedComponent, GeneratedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      ActivityRetainedComponentManager.ActivityRetainedLifecycleEntryPoint {

    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }

    @Module(subcomponents = {ActivityC.class, ViewModelC.class})
    abstract class RetainedBindings {
      @Binds
      abstract ActivityComponentBuilder activityComponentBuilder(ActivityC.Builder builder);

      @Binds
      abstract ViewModelComponentBuilder viewModelComponentBuilder(ViewModelC.Builder builder);

      /** The class names of the view models that the graph builds. */
      @Multibinds
      @HiltViewModelMap.KeySet
      abstract Set<String> viewModelKeys();
    }
  }

  @ActivityScoped
  @Subcomponent(modules = {HiltWrapper_ActivityModule.class, ActivityC.ActivityBindings.class})
  interface ActivityC extends ActivityComponent, GeneratedComponent,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      ViewModelFactories.ActivityEntryPoint {

    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }

    @Module(subcomponents = {FragmentC.class, ViewC.class})
    abstract class ActivityBindings {
      @Binds
      abstract FragmentComponentBuilder fragmentComponentBuilder(FragmentC.Builder builder);

      @Binds
      abstract ViewComponentBuilder viewComponentBuilder(ViewC.Builder builder);

      @Provides
      static ViewModelFactories.ViewModelFactoryProvider activityFactoryProvider(
          @HiltViewModelMap.KeySet Set<String> keys, ViewModelComponentBuilder builder) {
        return ViewModelFactoryModule.provideFactoryBuilder(keys, builder);
      }
    }
  }

  @FragmentScoped
  @Subcomponent(modules = FragmentC.FragmentBindings.class)
  interface FragmentC extends FragmentComponent, GeneratedComponent,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      ViewModelFactories.FragmentEntryPoint {

    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }

    @Module(subcomponents = ViewWithFragmentC.class)
    abstract class FragmentBindings {
      @Binds
      abstract ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder(
          ViewWithFragmentC.Builder builder);
    }
  }

  @ViewScoped
  @Subcomponent
  interface ViewC extends ViewComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  @ViewScoped
  @Subcomponent
  interface ViewWithFragmentC extends ViewWithFragmentComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  @ServiceScoped
  @Subcomponent
  interface ServiceC extends ServiceComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  @ViewModelScoped
  @Subcomponent(modules = ViewModelC.ViewModelBindings.class)
  interface ViewModelC extends ViewModelComponent, GeneratedComponent,
      HiltViewModelFactory.ViewModelMapEntryPoint {
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }

    @Module
    abstract class ViewModelBindings {
      /** Each view model, under its class name. */
      @Multibinds
      abstract Map<String, ViewModel> viewModels();
    }
  }
}
