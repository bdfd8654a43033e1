/*
 * Lets the singleton component inject dependencies into the ManagerApplication instance.
 */
package com.syretro.manager;

public interface ManagerApplication_GeneratedInjector {
  void injectManagerApplication(ManagerApplication managerApplication);
}
