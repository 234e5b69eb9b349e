/*
 * Builds the app's dependency graph as a chain of scopes. The singleton holds the application
 * context module and providers for the Room database and two DAOs. Builders create retained,
 * activity, fragment, view-model and service scopes, each keeping references to the scopes above
 * it. Fragments receive ad services built from the application context. View models come from
 * id-switched providers that assemble use cases over repositories built on the singleton DAOs.
 * Each provider creates its object only when get is called, reading the singleton's fields at that
 * moment.
 */
package app.hilt;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.app.Service;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import interstitial.InterstitialAdService;
import app.ads.AdServiceImpl;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import app.cache.CachedProvider;
import app.collect.MapCollector;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import com.talberen.game2048.domain.repository.GameRepository;
import com.talberen.game2048.domain.repository.ScoreRepository;
import app.home.usecase.GetLastGameUseCase;
import app.inject.ValueProvider;
import javax.inject.Provider;
import dagger.hilt.android.ActivityRetainedLifecycle;
import app.repository.GameRepositoryImpl;
import app.repository.ScoreRepositoryImpl;
import app.rewarded.RewardedAdServiceImpl;
import app.store.GameDao;
import app.store.ScoreDao;
import app.usecase.AddGameUseCase;
import app.usecase.DeleteAllGamesUseCase;
import app.usecase.GetHighScoreUseCase;
import app.usecase.UpsertHighScoreUseCase;
import dagger.hilt.android.internal.Contexts;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory;
import dagger.hilt.internal.GeneratedComponent;

import com.talberen.game2048.MyApp;
import com.talberen.game2048.data.local.AppDatabase;
import com.talberen.game2048.presentation.ui.game.GameFragment;
import com.talberen.game2048.presentation.ui.game.GameViewModel;
import com.talberen.game2048.presentation.ui.home.HomeFragment;
import com.talberen.game2048.presentation.ui.home.HomeViewModel;
import com.talberen.game2048.presentation.ui.main.MainActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class AppComponent extends SingletonInjector {
  /**
   * Source of the application Context for the database builder, the ad services and the
   * Application lookup in the fragment scope.
   */
  public final ApplicationContextModule applicationContextModule;

  /**
   * Alias of this, handed to every nested provider and builder so child scopes can reach the
   * singleton fields.
   */
  public final AppComponent singletonCImpl = this;

  /**
   * Read by both DAO providers inside their get, so a DAO request first obtains the database
   * through this provider.
   */
  public ValueProvider<AppDatabase> appDatabaseProvider;

  /**
   * Consumed by ActivityRetainedCImpl.scoreRepository(); gameDaoProvider below feeds
   * gameRepository().
   */
  public ValueProvider<ScoreDao> gameScoreDaoProvider;

  public ValueProvider<GameDao> gameDaoProvider;

  public AppComponent(ApplicationContextModule applicationContextModuleParam) {

    this.applicationContextModule = applicationContextModuleParam;
    // Each provider is wrapped in a CachedProvider unless it already is one.
    ValueProvider<AppDatabase> appDatabaseSource = new SwitchingProvider<AppDatabase>(singletonCImpl, 1);
    // A SwitchingProvider only stores the component and an id, so nothing is built here. The DAO
    // providers read appDatabaseProvider when their get runs, after this constructor has set every
    // field.
    this.appDatabaseProvider = !(appDatabaseSource instanceof CachedProvider) ? new CachedProvider<AppDatabase>(appDatabaseSource) : appDatabaseSource;
    ValueProvider<ScoreDao> scoreDaoSource = new SwitchingProvider<ScoreDao>(singletonCImpl, 0);
    this.gameScoreDaoProvider = !(scoreDaoSource instanceof CachedProvider) ? new CachedProvider<ScoreDao>(scoreDaoSource) : scoreDaoSource;
    ValueProvider<GameDao> gameDaoSource = new SwitchingProvider<GameDao>(singletonCImpl, 2);
    this.gameDaoProvider = !(gameDaoSource instanceof CachedProvider) ? new CachedProvider<GameDao>(gameDaoSource) : gameDaoSource;

  }

  /**
   * Builds a new AdServiceImpl on every call, always from the application context rather than an
   * activity, so each injected field gets its own instance.
   */
  public static InterstitialAdService provideAdService(AppComponent component) {
    Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule);
    return new AdServiceImpl(context);
  }

  /**
   * Assigns nothing, so the application receives no dependencies when BaseApplication.onCreate
   * calls this.
   */
  @Override
  public void inject(MyApp myApp) {
  }

  @Override
  public Set<Boolean> getDisableFragmentGetContextFix() {
    return Collections.<Boolean>emptySet();
  }

  @Override
  public ServiceComponentBuilder serviceComponentBuilder() {
    // Returns a new builder per call; the service scope it builds holds only this component.
    return new ServiceCBuilder(singletonCImpl);
  }

  @Override
  public ActivityRetainedComponentBuilder retainedComponentBuilder() {
    // Returns a new builder per call, and each build makes a separate retained scope with its own
    // lifecycle provider.
    return new ActivityRetainedCBuilder(singletonCImpl);
  }

  /**
   * One class serves three types. The id given to the constructor picks the branch in get, and the
   * unchecked cast to T is correct only while each id is created with the matching type argument.
   */
  public static final class SwitchingProvider<T> implements ValueProvider<T> {
    public final AppComponent singletonCImpl;

    public final int id;

    public SwitchingProvider(AppComponent singletonCImpl, int id) {
      this.singletonCImpl = singletonCImpl;
      this.id = id;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T get() {
      switch (id) {
        case 0: // ScoreDao
        // Obtains the database through appDatabaseProvider, then asks it for a DAO. A null DAO
        // ends in NullPointerException with the given message.
        return (T) Objects.requireNonNull(singletonCImpl.appDatabaseProvider.get().gameDao(), "Cannot return null from a non-@Nullable @Provides method");

        case 1: { // AppDatabase
          // Uses the application context and a fixed file name, so every build opens the same
          // database file.
          RoomDatabase.Builder<AppDatabase> builder = Room.databaseBuilder(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), AppDatabase.class, "app_database.db");
          // When no migration path exists between schema versions, Room drops and recreates the
          // database, erasing its stored data instead of failing.
          builder.fallbackToDestructiveMigration();
          return (T) builder.build();
        }

        case 2: // GameDao
        // Same pattern as id 0: the database comes first, then the DAO, under the same null check.
        return (T) Objects.requireNonNull(singletonCImpl.appDatabaseProvider.get().scoreDao(), "Cannot return null from a non-@Nullable @Provides method");

        // Any id other than 0, 1 or 2 ends here.
        default: throw new AssertionError(id);
      }
    }
  }

  /**
   * Scope kept across activity recreation. It builds repositories on demand from the singleton DAO
   * providers and passes itself down to the activity and view-model scopes.
   */
  public static final class ActivityRetainedCImpl extends ActivityRetainedInjector {
    public final ActivityRetainedCImpl activityRetainedCImpl = this;

    public final AppComponent singletonCImpl;

    /**
     * Raw-typed; getActivityRetainedLifecycle casts its result back.
     */
    public ValueProvider provideActivityRetainedLifecycleProvider;

    public ActivityRetainedCImpl(AppComponent singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
      // The nested SwitchingProvider keeps none of its arguments and returns a new lifecycle from
      // the factory on each get.
      ValueProvider lifecycleSource = new SwitchingProvider<>(singletonCImpl, this, 0);
      this.provideActivityRetainedLifecycleProvider = !(lifecycleSource instanceof CachedProvider) ? new CachedProvider<>(lifecycleSource) : lifecycleSource;
    }

    public final GameRepository gameRepository() {
      // Builds a fresh pair of wrappers on every call: the store implementation around the
      // singleton's game DAO, then the domain implementation around that.
      return new GameRepositoryImpl(new app.store.GameRepositoryImpl(singletonCImpl.gameDaoProvider.get()));
    }

    public final ScoreRepository scoreRepository() {
      // Same layering over the score DAO provider; two calls give two distinct repositories.
      return new ScoreRepositoryImpl(new app.store.ScoreRepositoryImpl(singletonCImpl.gameScoreDaoProvider.get()));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // The activity scope keeps this retained scope and later hands it to its fragment scopes.
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      // The cast matches what the nested provider returns, a lifecycle made by the Hilt factory.
      return (ActivityRetainedLifecycle) provideActivityRetainedLifecycleProvider.get();
    }

    public static final class SwitchingProvider<T> implements ValueProvider<T> {
      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        return (T) ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();
      }

      public SwitchingProvider(AppComponent singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, int id) {
      }
    }
  }

  /**
   * View-model scope: holds one provider per Hilt view model and exposes them by class name.
   */
  public static final class ViewModelCImpl extends ViewModelInjector {
    public final ViewModelCImpl viewModelCImpl = this;

    public final AppComponent singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public ValueProvider<GameViewModel> gameViewModelProvider;

    public ValueProvider<HomeViewModel> homeViewModelProvider;

    public ViewModelCImpl(AppComponent singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandle) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      // These providers are not wrapped in CachedProvider, so each get builds a new view model
      // with new use cases.
      this.gameViewModelProvider = new SwitchingProvider<GameViewModel>(singletonCImpl, activityRetainedCImpl, this, 0);
      this.homeViewModelProvider = new SwitchingProvider<HomeViewModel>(singletonCImpl, activityRetainedCImpl, this, 1);
    }

    @Override
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
      // Capacity 2 matches the two entries put next.
      MapCollector mapCollector = new MapCollector(2);
      ValueProvider<GameViewModel> gameProvider = gameViewModelProvider;
      // Keys are the view models' fully qualified class names and must match the keys listed in
      // FragmentCImpl.getHiltInternalFactoryFactory; a view model added here needs its name added
      // there too.
      mapCollector.map.put("com.talberen.game2048.presentation.ui.game.GameViewModel", gameProvider);
      ValueProvider<HomeViewModel> homeProvider = homeViewModelProvider;
      mapCollector.map.put("com.talberen.game2048.presentation.ui.home.HomeViewModel", homeProvider);
      // With these two entries the map is never empty, so the unmodifiable wrapper is returned and
      // callers cannot add entries.
      return mapCollector.map.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(mapCollector.map);
    }

    /**
     * Shared by both view models; as in the singleton provider, the cast in get relies on each id
     * being created with the matching type.
     */
    public static final class SwitchingProvider<T> implements ValueProvider<T> {
      public final ActivityRetainedCImpl activityRetainedCImpl;

      public final ViewModelCImpl viewModelCImpl;

      public final int id;

      public SwitchingProvider(AppComponent singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, ViewModelCImpl viewModelCImpl, int id) {
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // GameViewModel
          // Each repository call builds a new repository, so the two score use cases, and likewise
          // the two game use cases, get separate repository objects over the same DAO providers.
          return (T) new GameViewModel(new GetHighScoreUseCase(activityRetainedCImpl.scoreRepository()), new UpsertHighScoreUseCase(activityRetainedCImpl.scoreRepository()), new AddGameUseCase(activityRetainedCImpl.gameRepository()), new DeleteAllGamesUseCase(activityRetainedCImpl.gameRepository()));

          case 1: // HomeViewModel
          // Reaches the retained scope through viewModelCImpl, whose field holds the same retained
          // scope as this provider's own field.
          return (T) new HomeViewModel(new GetLastGameUseCase(viewModelCImpl.activityRetainedCImpl.gameRepository()));

          // Thrown for any id other than 0 or 1.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Activity scope: links the singleton and retained scopes so fragment builders can pass both
   * down.
   */
  public static final class ActivityCImpl extends ActivityInjector {
    public final ActivityCImpl activityCImpl = this;

    public final AppComponent singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public ActivityCImpl(AppComponent singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activity) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public void injectMainActivity(MainActivity activity) {
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      // Hands over the whole chain, so a fragment scope can reach the singleton and the retained
      // scope behind this activity.
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }
  }

  /**
   * Fragment scope: injects ad services into the two fragments and supplies the pieces of the
   * view-model factory.
   */
  public static final class FragmentCImpl extends FragmentInjector {
    public final AppComponent singletonCImpl;

    public final ActivityCImpl activityCImpl;

    public FragmentCImpl(AppComponent singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl, Fragment fragment) {
      this.singletonCImpl = singletonCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      ActivityCImpl activity = activityCImpl;
      // Unwraps the Application from the application context; a null result stops with
      // NullPointerException before the factory is built.
      Application application = Contexts.getApplication(ApplicationContextModule_ProvideContextFactory.provideContext(activity.singletonCImpl.applicationContextModule));
      Objects.requireNonNull(application, "Cannot return null from a non-@Nullable @Provides method");
      ArrayList<String> viewModelKeys = new ArrayList<>(2);
      viewModelKeys.add("com.talberen.game2048.presentation.ui.game.GameViewModel");
      viewModelKeys.add("com.talberen.game2048.presentation.ui.home.HomeViewModel");
      // With two keys the third branch runs, giving an unmodifiable copy in a HashSet; one key
      // would give a singleton set and none an empty set.
      Set<String> keySet = viewModelKeys.isEmpty() ? Collections.emptySet()
          : viewModelKeys.size() == 1 ? Collections.singleton(viewModelKeys.get(0))
          : Collections.unmodifiableSet(new HashSet<>(viewModelKeys));
      // Built from the activity's own references, so every view model made through this factory
      // hangs off the same retained scope as the activity.
      ViewModelCBuilder viewModelBuilder = new ViewModelCBuilder(activity.singletonCImpl, activity.activityRetainedCImpl);
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(application, keySet, viewModelBuilder);
    }

    @Override
    public void injectHomeFragment(HomeFragment instance) {
      // The ad service comes from the application context, so it holds no reference to the
      // fragment or its activity.
      instance.adService = AppComponent.provideAdService(singletonCImpl);
    }

    @Override
    public void injectGameFragment(GameFragment instance) {
      // Two provideAdService calls give two separate AdServiceImpl instances for these two fields,
      // not one shared object.
      instance.adService = AppComponent.provideAdService(singletonCImpl);
      instance.interstitialAdService = AppComponent.provideAdService(singletonCImpl);
      Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule);
      // The rewarded service is also built from the application context and is new for every
      // injection.
      instance.rewardedAdService = new RewardedAdServiceImpl(context);
    }
  }

  /**
   * Collects the saved state handle, then creates a view-model scope under the given retained
   * scope.
   */
  public static final class ViewModelCBuilder implements ViewModelComponentBuilder {
    public SavedStateHandle savedStateHandle;

    public final AppComponent singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public ViewModelCBuilder(AppComponent singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      // Returns this so calls can be chained; if it is never called, build passes null.
      this.savedStateHandle = handle;
      return this;
    }

    @Override
    public ViewModelComponent build() {
      // Each build makes a new scope with new view-model providers.
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle);
    }
  }

  public static final class FragmentCBuilder implements FragmentComponentBuilder {
    public Fragment fragment;

    public final AppComponent singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public final ActivityCImpl activityCImpl;

    public FragmentCBuilder(AppComponent singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      // Returns this for chaining; without this call, build passes a null fragment.
      this.fragment = fragment;
      return this;
    }

    @Override
    public FragmentComponent build() {
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  public static final class ActivityCBuilder implements ActivityComponentBuilder {
    public Activity activity;

    public final AppComponent singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public ActivityCBuilder(AppComponent singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      // Returns this for chaining; without this call, build passes a null activity.
      this.activity = activity;
      return this;
    }

    @Override
    public ActivityComponent build() {
      // Each build makes a new activity scope under the same retained scope.
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  public static final class ServiceCBuilder implements ServiceComponentBuilder {
    public Service service;

    public final AppComponent singletonCImpl;

    public ServiceCBuilder(AppComponent singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      // Returns this so the call can be chained before build.
      this.service = service;
      return this;
    }

    @Override
    public ServiceComponent build() {
      return new ServiceCImpl(singletonCImpl);
    }
  }

  /**
   * Service scope. No service of the app injects anything, so it only keeps its parent scope.
   */
  public static final class ServiceCImpl implements ServiceComponent, GeneratedComponent {
    public final AppComponent singletonCImpl;

    public ServiceCImpl(AppComponent singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }
  }

  /**
   * Builds the scope retained across activity recreation; it needs nothing beyond the singleton.
   */
  public static final class ActivityRetainedCBuilder implements ActivityRetainedComponentBuilder {
    public final AppComponent singletonCImpl;

    public ActivityRetainedCBuilder(AppComponent singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ActivityRetainedComponent build() {
      // Each build returns a new retained scope with its own lifecycle provider.
      return new ActivityRetainedCImpl(singletonCImpl);
    }
  }
}
