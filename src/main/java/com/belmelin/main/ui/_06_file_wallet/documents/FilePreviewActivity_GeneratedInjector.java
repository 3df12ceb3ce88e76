/*
 * Declares one method, injectFilePreviewActivity, taking a FilePreviewActivity instance.
 */
package com.belmelin.main.ui._06_file_wallet.documents;

public interface FilePreviewActivity_GeneratedInjector {
  void injectFilePreviewActivity(FilePreviewActivity filePreviewActivity);
}
