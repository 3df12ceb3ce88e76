/*
 * Reads a fragment's arguments from an Android Bundle into a private map and exposes them through
 * a typed getter. Because the constructor is private, fromBundle is the only way to build an
 * instance. Equality, hashing and text output all read the value through getIsTemporaryUser.
 */
package com.belmelin.main.home_tab.bavarian.guest;

import android.os.Bundle;

import java.util.HashMap;

/**
 * args data class for BavarianGuestHomeFragment
 */
public class BavarianGuestHomeFragmentArgs {
  /**
   * fromBundle always stores isTemporaryUser, so the getter's cast and unboxing never meet a null.
   */
  private final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  private BavarianGuestHomeFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  public static BavarianGuestHomeFragmentArgs fromBundle(Bundle bundle) {
    BavarianGuestHomeFragmentArgs __result = new BavarianGuestHomeFragmentArgs();
    // A null bundle fails here with a NullPointerException before any key is read.
    bundle.setClassLoader(BavarianGuestHomeFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("isTemporaryUser")) {
      boolean isTemporaryUser = bundle.getBoolean("isTemporaryUser");
      __result.arguments.put("isTemporaryUser", isTemporaryUser);
    } else {
      // A missing key defaults to false, so an empty Bundle yields isTemporaryUser=false.
      __result.arguments.put("isTemporaryUser", false);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public boolean getIsTemporaryUser() {
    return (boolean) arguments.get("isTemporaryUser");
  }

  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    BavarianGuestHomeFragmentArgs that = (BavarianGuestHomeFragmentArgs) object;
    // Key presence is compared first, and instances built by fromBundle always hold the key.
    if (arguments.containsKey("isTemporaryUser") != that.arguments.containsKey("isTemporaryUser")) {
      return false;
    }
    if (getIsTemporaryUser() != that.getIsTemporaryUser()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // The hash is 31*1+1 = 32 when true and 31 when false, consistent with equals, which compares
    // only this flag.
    result = 31 * result + (getIsTemporaryUser() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "BavarianGuestHomeFragmentArgs{"
        + "isTemporaryUser=" + getIsTemporaryUser()
        + "}";
  }
}
