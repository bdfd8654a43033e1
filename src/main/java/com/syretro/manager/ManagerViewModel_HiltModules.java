/*
 * Registers ManagerViewModel with Hilt's view-model lookup in two halves. BindsModule maps its
 * class to the instance, and KeyModule maps the same class to true so the key is known.
 */
package com.syretro.manager;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ManagerViewModel_HiltModules {
  private ManagerViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * LazyClassKey keys the map entry by the class without loading it early.
     */
    @Binds
    @IntoMap
    @LazyClassKey(ManagerViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ManagerViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ManagerViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
