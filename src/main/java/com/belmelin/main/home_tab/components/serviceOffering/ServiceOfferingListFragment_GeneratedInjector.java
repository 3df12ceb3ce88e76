/*
 * A single-method interface: implementers receive a ServiceOfferingListFragment to inject into,
 * returning nothing.
 */
package com.belmelin.main.home_tab.components.serviceOffering;

public interface ServiceOfferingListFragment_GeneratedInjector {
  void injectServiceOfferingListFragment(ServiceOfferingListFragment serviceOfferingListFragment);
}
