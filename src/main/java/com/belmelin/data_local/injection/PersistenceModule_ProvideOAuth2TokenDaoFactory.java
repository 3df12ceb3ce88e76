/*
 * Supplies the OAuth2TokenDao. On each get it obtains an AppDatabase from its provider and lets
 * the module's provideOAuth2TokenDao produce the DAO, which must not be null.
 */
package com.belmelin.data_local.injection;

import com.belmelin.data_local.db.AppDatabase;
import com.belmelin.data_local.db.authentication.OAuth2TokenDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Used by Dagger to inject resources into the application.
 */
public final class PersistenceModule_ProvideOAuth2TokenDaoFactory implements Factory<OAuth2TokenDao> {
  private final PersistenceModule instance;

  private final Provider<AppDatabase> dbProvider;

  public PersistenceModule_ProvideOAuth2TokenDaoFactory(PersistenceModule instance,
      Provider<AppDatabase> dbProvider) {
    this.instance = instance;
    this.dbProvider = dbProvider;
  }

  @Override
  public OAuth2TokenDao get() {
    // Database creation happens inside this call through dbProvider, so its failures surface to
    // whoever requests the token DAO.
    return provideOAuth2TokenDao(instance, dbProvider.get());
  }

  public static OAuth2TokenDao provideOAuth2TokenDao(PersistenceModule instance, AppDatabase db) {
    // checkNotNullFromProvides turns a null return into NullPointerException, so get never hands
    // back null.
    return Preconditions.checkNotNullFromProvides(instance.provideOAuth2TokenDao(db));
  }
}
