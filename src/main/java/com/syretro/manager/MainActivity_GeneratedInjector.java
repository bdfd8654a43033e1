/*
 * Lets the activity component inject dependencies into a MainActivity instance.
 */
package com.syretro.manager;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
