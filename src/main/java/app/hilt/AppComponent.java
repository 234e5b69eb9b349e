package app.hilt;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import androidx.fragment.app.p_2;
import androidx.lifecycle.a0_2;
import androidx.lifecycle.e0_2;

import app.ads.AdService;
import app.ads.AdServiceImpl;
import app.builders.ActivityBuilder;
import app.builders.FragmentBuilder;
import app.builders.ServiceBuilder;
import app.builders.ViewModelBuilder;
import app.cache.CachedProvider;
import app.collect.MapCollector;
import app.context.ContextModule;
import app.database.BaseDatabase;
import app.database.Databases;
import app.di.AppContextModule;
import app.domain.GameRepository;
import app.domain.ScoreRepository;
import app.home.usecase.GetLastGameUseCase;
import app.inject.ValueProvider;
import app.lifecycle.RetainedLifecycle;
import app.repository.GameRepositoryImpl;
import app.repository.ScoreRepositoryImpl;
import app.rewarded.RewardedAdServiceImpl;
import app.store.GameDao;
import app.store.GameLocalDataSource;
import app.store.ScoreDao;
import app.store.ScoreLocalDataSource;
import app.usecase.AddGameUseCase;
import app.usecase.DeleteAllGamesUseCase;
import app.usecase.GetHighScoreUseCase;
import app.usecase.UpsertHighScoreUseCase;
import app.util.ContextUtils;
import app.viewmodel.ViewModelFactories;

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

/**
 * Singleton scope. It holds one cached provider each for the database and its two DAOs, and every
 * shorter-lived scope reaches them through this object.
 */
public final class AppComponent extends SingletonInjector {
  public final AppContextModule applicationContextModule;

  public final AppComponent singletonCImpl = this;

  public ValueProvider<AppDatabase> appDatabaseProvider;

  public ValueProvider<ScoreDao> gameScoreDaoProvider;

  public ValueProvider<GameDao> gameDaoProvider;

  public AppComponent(AppContextModule applicationContextModuleParam) {

    this.applicationContextModule = applicationContextModuleParam;
    // Each provider is wrapped in a CachedProvider unless it already is one.
    ValueProvider<AppDatabase> appDatabaseSource = new SwitchingProvider<AppDatabase>(singletonCImpl, 1);
    // Caching makes the database a single instance, so both DAOs come from one database. The DAO
    // providers only read appDatabaseProvider inside get(), so the three assignments may come in
    // any order, but all must finish before anything is requested.
    this.appDatabaseProvider = !(appDatabaseSource instanceof CachedProvider) ? new CachedProvider<AppDatabase>(appDatabaseSource) : appDatabaseSource;
    ValueProvider<ScoreDao> scoreDaoSource = new SwitchingProvider<ScoreDao>(singletonCImpl, 0);
    this.gameScoreDaoProvider = !(scoreDaoSource instanceof CachedProvider) ? new CachedProvider<ScoreDao>(scoreDaoSource) : scoreDaoSource;
    ValueProvider<GameDao> gameDaoSource = new SwitchingProvider<GameDao>(singletonCImpl, 2);
    this.gameDaoProvider = !(gameDaoSource instanceof CachedProvider) ? new CachedProvider<GameDao>(gameDaoSource) : gameDaoSource;

  }

  /**
   * Not cached: each call builds a new AdServiceImpl, so every injected field gets its own
   * instance.
   */
  public static AdService provideAdService(AppComponent component) {
    Context context = ContextModule.provideContext(component.applicationContextModule);
    return new AdServiceImpl(context);
  }

  @Override
  public void inject(MyApp myApp) {
  }

  @Override
  public Set<Boolean> getDisabledModules() {
    return Collections.<Boolean>emptySet();
  }

  @Override
  public ServiceBuilder serviceComponentBuilder() {
    return new ServiceCBuilder(singletonCImpl);
  }

  /**
   * Dispatches on id: 0 is ScoreDao, 1 is AppDatabase and 2 is GameDao. These must match the ids
   * passed in the AppComponent constructor. Any other id throws AssertionError on get(), not at
   * construction.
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
        // Goes through the cached database provider, so the DAO belongs to the shared database
        // rather than a new one.
        return (T) Objects.requireNonNull(singletonCImpl.appDatabaseProvider.get().scoreDao(), "Cannot return null from a non-@Nullable @Provides method");

        case 1: { // AppDatabase
          // Changing this file name opens a different database file, so previously stored games
          // and scores are not read.
          BaseDatabase.Builder builder = Databases.builder(ContextModule.provideContext(singletonCImpl.applicationContextModule), AppDatabase.class, "app_database.db");
          builder.requireMigration = false;
          builder.allowDestructiveMigrationOnDowngrade = true;
          return (T) builder.build();
        }

        case 2: // GameDao
        return (T) Objects.requireNonNull(singletonCImpl.appDatabaseProvider.get().gameDao(), "Cannot return null from a non-@Nullable @Provides method");

        default: throw new AssertionError(id);
      }
    }
  }

  /**
   * Scope retained across activity recreation. Its repositories are not cached, so each call wraps
   * the shared DAO in a new data source and repository.
   */
  public static final class ActivityRetainedCImpl extends ActivityRetainedInjector {
    public final ActivityRetainedCImpl activityRetainedCImpl = this;

    public final AppComponent singletonCImpl;

    public ValueProvider provideActivityRetainedLifecycleProvider;

    public ActivityRetainedCImpl(AppComponent singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
      ValueProvider lifecycleSource = new SwitchingProvider<>(singletonCImpl, this, 0);
      // Cached, so getActivityRetainedLifecycle returns the same object for the life of this
      // scope.
      this.provideActivityRetainedLifecycleProvider = !(lifecycleSource instanceof CachedProvider) ? new CachedProvider<>(lifecycleSource) : lifecycleSource;
    }

    public final GameRepository gameRepository() {
      return new GameRepositoryImpl(new GameLocalDataSource(singletonCImpl.gameDaoProvider.get()));
    }

    public final ScoreRepository scoreRepository() {
      return new ScoreRepositoryImpl(new ScoreLocalDataSource(singletonCImpl.gameScoreDaoProvider.get()));
    }

    @Override
    public ActivityBuilder activityComponentBuilder() {
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public RetainedLifecycle getActivityRetainedLifecycle() {
      return (RetainedLifecycle) provideActivityRetainedLifecycleProvider.get();
    }

    /**
     * Ignores its arguments and id, and every get() creates a new object. Only the CachedProvider
     * wrapper keeps a single lifecycle.
     */
    public static final class SwitchingProvider<T> implements ValueProvider<T> {
      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        return (T) new dagger.hilt.android.internal.managers.c_2.d_2();
      }

      public SwitchingProvider(AppComponent singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, int id) {
      }
    }
  }

  /**
   * Per view model scope. Its providers are not cached, so each get() builds a new view model.
   */
  public static final class ViewModelCImpl extends ViewModelInjector {
    public final ViewModelCImpl viewModelCImpl = this;

    public final AppComponent singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public ValueProvider<GameViewModel> gameViewModelProvider;

    public ValueProvider<HomeViewModel> homeViewModelProvider;

    public ViewModelCImpl(AppComponent singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, a0_2 savedStateHandle) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.gameViewModelProvider = new SwitchingProvider<GameViewModel>(singletonCImpl, activityRetainedCImpl, this, 0);
      this.homeViewModelProvider = new SwitchingProvider<HomeViewModel>(singletonCImpl, activityRetainedCImpl, this, 1);
    }

    @Override
    public Map<String, ValueProvider<e0_2>> getViewModelMap() {
      MapCollector mapCollector = new MapCollector(2);
      ValueProvider<GameViewModel> gameProvider = gameViewModelProvider;
      // Keys are fully qualified class names. Keep them identical to the key set built in
      // FragmentCImpl.getFactoryConfig.
      mapCollector.map.put("com.talberen.game2048.presentation.ui.game.GameViewModel", gameProvider);
      ValueProvider<HomeViewModel> homeProvider = homeViewModelProvider;
      mapCollector.map.put("com.talberen.game2048.presentation.ui.home.HomeViewModel", homeProvider);
      // Both entries are always present, so this returns an unmodifiable view and callers cannot
      // add to it.
      return mapCollector.map.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(mapCollector.map);
    }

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
          // The score and game repositories are each requested twice, so every use case gets its
          // own repository over the same shared DAO.
          return (T) new GameViewModel(new GetHighScoreUseCase(activityRetainedCImpl.scoreRepository()), new UpsertHighScoreUseCase(activityRetainedCImpl.scoreRepository()), new AddGameUseCase(activityRetainedCImpl.gameRepository()), new DeleteAllGamesUseCase(activityRetainedCImpl.gameRepository()));

          case 1: // HomeViewModel
          return (T) new HomeViewModel(new GetLastGameUseCase(viewModelCImpl.activityRetainedCImpl.gameRepository()));

          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Activity scope. injectMainActivity sets nothing, so MainActivity receives no fields from here.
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
    public FragmentBuilder fragmentComponentBuilder() {
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }
  }

  public static final class FragmentCImpl extends FragmentInjector {
    public final AppComponent singletonCImpl;

    public final ActivityCImpl activityCImpl;

    public FragmentCImpl(AppComponent singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl, p_2 fragment) {
      this.singletonCImpl = singletonCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewModelFactories.FactoryConfig getFactoryConfig() {
      ActivityCImpl activity = activityCImpl;
      Application application = ContextUtils.getApplication(activity.singletonCImpl.applicationContextModule.applicationContext);
      // Throws NullPointerException if the application context does not resolve to an Application.
      Objects.requireNonNull(application, "Cannot return null from a non-@Nullable @Provides method");
      ArrayList<String> viewModelKeys = new ArrayList<>(2);
      viewModelKeys.add("com.talberen.game2048.presentation.ui.game.GameViewModel");
      viewModelKeys.add("com.talberen.game2048.presentation.ui.home.HomeViewModel");
      // With two keys this always takes the HashSet branch. The empty and singleton branches only
      // apply to other key counts.
      Set<String> keySet = viewModelKeys.isEmpty() ? Collections.emptySet()
          : viewModelKeys.size() == 1 ? Collections.singleton(viewModelKeys.get(0))
          : Collections.unmodifiableSet(new HashSet<>(viewModelKeys));
      // Passed unbuilt, with savedStateHandle still null.
      ViewModelCBuilder viewModelBuilder = new ViewModelCBuilder(activity.singletonCImpl, activity.activityRetainedCImpl);
      return new ViewModelFactories.FactoryConfig(application, keySet, viewModelBuilder);
    }

    @Override
    public void injectHomeFragment(HomeFragment instance) {
      instance.adService = AppComponent.provideAdService(singletonCImpl);
    }

    @Override
    public void injectGameFragment(GameFragment instance) {
      instance.adService = AppComponent.provideAdService(singletonCImpl);
      // adService and interstitialAdService get two separate AdServiceImpl instances, not one
      // shared object.
      instance.interstitialAdService = AppComponent.provideAdService(singletonCImpl);
      Context context = ContextModule.provideContext(singletonCImpl.applicationContextModule);
      // Built directly from the application context instead of going through provideAdService.
      instance.rewardedAdService = new RewardedAdServiceImpl(context);
    }
  }

  /**
   * Holds only the parent scopes; savedStateHandle is left for the caller to set.
   */
  public static final class ViewModelCBuilder implements ViewModelBuilder {
    public a0_2 savedStateHandle;

    public final AppComponent singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public ViewModelCBuilder(AppComponent singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }
  }

  /**
   * Holds only the parent scopes; the fragment field is left for the caller to set.
   */
  public static final class FragmentCBuilder implements FragmentBuilder {
    public p_2 fragment;

    public final AppComponent singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public final ActivityCImpl activityCImpl;

    public FragmentCBuilder(AppComponent singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }
  }

  /**
   * Holds only the parent scopes; the activity field is left for the caller to set.
   */
  public static final class ActivityCBuilder implements ActivityBuilder {
    public Activity activity;

    public final AppComponent singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public ActivityCBuilder(AppComponent singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }
  }

  public static final class ServiceCBuilder implements ServiceBuilder {
    public final AppComponent singletonCImpl;

    public ServiceCBuilder(AppComponent singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }
  }
}
