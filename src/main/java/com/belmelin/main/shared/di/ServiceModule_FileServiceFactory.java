/*
 * Supplies an IFileService, which ServiceModule.fileService builds from the FileRetrofit wrapper
 * and a FileDao, both taken from providers when get() runs.
 */
package com.belmelin.main.shared.di;

import com.belmelin.main.shared.data._06_files.file_model.FileDao;
import com.belmelin.main.shared.network.retrofit.FileRetrofit;
import com.belmelin.main.shared.network.services.IFileService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServiceModule_FileServiceFactory implements Factory<IFileService> {
  private final ServiceModule module;

  private final Provider<FileRetrofit> retrofitProvider;

  /**
   * Supplies the FileDao passed as the module method's second argument; it is read after the
   * wrapper.
   */
  private final Provider<FileDao> fileDaoProvider;

  public ServiceModule_FileServiceFactory(ServiceModule module, Provider<FileRetrofit> retrofitProvider,
      Provider<FileDao> fileDaoProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
    this.fileDaoProvider = fileDaoProvider;
  }

  @Override
  public IFileService get() {
    return fileService(module, retrofitProvider.get(), fileDaoProvider.get());
  }

  /**
   * Static route for direct calls; a null service makes checkNotNullFromProvides throw.
   */
  public static IFileService fileService(ServiceModule instance, FileRetrofit fileRetrofit, FileDao fileDao) {
    return Preconditions.checkNotNullFromProvides(instance.fileService(fileRetrofit, fileDao));
  }
}
