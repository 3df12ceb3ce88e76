/*
 * Reads the detail screen's navigation arguments from a Bundle into a map and exposes them through
 * typed getters. Instances come only from fromBundle. It requires pzn, rejects a null source, and
 * fills defaults when source or ranking is absent. equals, hashCode and toString cover all three
 * values.
 */
package com.belmelin.main.ui._21_otc_products.detail;

import android.os.Bundle;

import java.util.HashMap;

public class OtcProductDetailFragmentArgs {
  private final HashMap arguments = new HashMap();

  private OtcProductDetailFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  public static OtcProductDetailFragmentArgs fromBundle(Bundle bundle) {
    OtcProductDetailFragmentArgs __result = new OtcProductDetailFragmentArgs();
    // Sets the class loader before any read so that the bundle can unparcel its contents with this
    // app's classes.
    bundle.setClassLoader(OtcProductDetailFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("pzn")) {
      String pzn;
      // Only the key has to exist. A null value is stored as is, so getPzn can return null.
      pzn = bundle.getString("pzn");
      __result.arguments.put("pzn", pzn);
    } else {
      throw new IllegalArgumentException("Required argument \"pzn\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("source")) {
      String source;
      source = bundle.getString("source");
      if (source == null) {
        throw new IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("source", source);
    } else {
      // When the key is absent, source falls back to a default instead of failing, so getSource
      // never yields null.
      __result.arguments.put("source", "");
    }
    if (bundle.containsKey("ranking")) {
      int ranking;
      ranking = bundle.getInt("ranking");
      __result.arguments.put("ranking", ranking);
    } else {
      // Storing -1 when the key is missing means the map always holds an Integer for getRanking to
      // unbox.
      __result.arguments.put("ranking", -1);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public String getPzn() {
    return (String) arguments.get("pzn");
  }

  @SuppressWarnings("unchecked")
  public String getSource() {
    return (String) arguments.get("source");
  }

  @SuppressWarnings("unchecked")
  public int getRanking() {
    return (int) arguments.get("ranking");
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
    OtcProductDetailFragmentArgs that = (OtcProductDetailFragmentArgs) object;
    if (arguments.containsKey("pzn") != that.arguments.containsKey("pzn")) {
      return false;
    }
    if (getPzn() != null ? !getPzn().equals(that.getPzn()) : that.getPzn() != null) {
      return false;
    }
    if (arguments.containsKey("source") != that.arguments.containsKey("source")) {
      return false;
    }
    if (getSource() != null ? !getSource().equals(that.getSource()) : that.getSource() != null) {
      return false;
    }
    if (arguments.containsKey("ranking") != that.arguments.containsKey("ranking")) {
      return false;
    }
    if (getRanking() != that.getRanking()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getPzn() != null ? getPzn().hashCode() : 0);
    result = 31 * result + (getSource() != null ? getSource().hashCode() : 0);
    // Example: with pzn and source both null and ranking -1, result goes 31, then 961, then
    // 31*961-1 = 29790.
    result = 31 * result + getRanking();
    return result;
  }

  @Override
  public String toString() {
    return "OtcProductDetailFragmentArgs{"
        + "pzn=" + getPzn()
        + ", source=" + getSource()
        + ", ranking=" + getRanking()
        + "}";
  }
}
