/*
 * Declares the one call that fills a CreateSubAccountActivity's injected members.
 */
package com.belmelin.main.ui._14_family_management.sub_account;

public interface CreateSubAccountActivity_GeneratedInjector {
  void injectCreateSubAccountActivity(CreateSubAccountActivity createSubAccountActivity);
}
