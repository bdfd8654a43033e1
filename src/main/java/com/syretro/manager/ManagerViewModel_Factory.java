/*
 * Builds ManagerViewModel instances for Dagger. Each get() pulls an InventoryRepository and an
 * AuthRepository from the providers and passes them to the constructor through newInstance.
 */
package com.syretro.manager;

import com.syretro.core.data.repository.AuthRepository;
import com.syretro.core.data.repository.InventoryRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ManagerViewModel_Factory implements Factory<ManagerViewModel> {
  /**
   * Providers are held instead of instances, so each get() resolves the repositories under
   * whatever scope their bindings have.
   */
  private final Provider<InventoryRepository> inventoryRepositoryProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  public ManagerViewModel_Factory(Provider<InventoryRepository> inventoryRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    this.inventoryRepositoryProvider = inventoryRepositoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public ManagerViewModel get() {
    return newInstance(inventoryRepositoryProvider.get(), authRepositoryProvider.get());
  }

  public static ManagerViewModel_Factory create(
      Provider<InventoryRepository> inventoryRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    return new ManagerViewModel_Factory(inventoryRepositoryProvider, authRepositoryProvider);
  }

  /**
   * This is the single constructor call used by get(); it can also be called directly with
   * instances already in hand.
   */
  public static ManagerViewModel newInstance(InventoryRepository inventoryRepository,
      AuthRepository authRepository) {
    return new ManagerViewModel(inventoryRepository, authRepository);
  }
}
