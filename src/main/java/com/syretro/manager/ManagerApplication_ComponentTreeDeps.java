/*
 * An empty final class with no fields, methods or state.
 */
package com.syretro.manager;

public final class ManagerApplication_ComponentTreeDeps {
}
