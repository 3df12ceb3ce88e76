/*
 * Contract a component implements to fill a SelectivePartnerConsentDialog's dependencies.
 */
package com.belmelin.main.ui._03_login;

public interface SelectivePartnerConsentDialog_GeneratedInjector {
  void injectSelectivePartnerConsentDialog(
      SelectivePartnerConsentDialog selectivePartnerConsentDialog);
}
