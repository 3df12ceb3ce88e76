/*
 * Supplies a TestimonialDao: get() resolves MyDatabase through its provider and passes the
 * building of the DAO to RoomModule.testimonialDao.
 */
package com.belmelin.main.shared.di;

import com.belmelin.main.MyDatabase;
import com.belmelin.main.shared.data._02_people.doctors.testimonial_model.TestimonialDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RoomModule_TestimonialDaoFactory implements Factory<TestimonialDao> {
  /**
   * The module instance whose testimonialDao method does the real work; this class only supplies
   * its argument.
   */
  private final RoomModule module;

  private final Provider<MyDatabase> myDatabaseProvider;

  public RoomModule_TestimonialDaoFactory(RoomModule module,
      Provider<MyDatabase> myDatabaseProvider) {
    this.module = module;
    this.myDatabaseProvider = myDatabaseProvider;
  }

  @Override
  public TestimonialDao get() {
    return testimonialDao(module, myDatabaseProvider.get());
  }

  /**
   * Shared by get() and by direct callers. A null DAO from the module makes
   * checkNotNullFromProvides throw instead of returning null.
   */
  public static TestimonialDao testimonialDao(RoomModule instance, MyDatabase myDatabase) {
    return Preconditions.checkNotNullFromProvides(instance.testimonialDao(myDatabase));
  }
}
