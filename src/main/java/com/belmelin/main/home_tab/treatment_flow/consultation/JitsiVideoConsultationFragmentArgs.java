/*
 * Turns the navigation arguments of a video consultation screen, held in an Android Bundle, into a
 * typed holder. fromBundle reads nine keys in a fixed order and stores each value, boxed, in a
 * private map. It throws IllegalArgumentException at the first required key that is missing, or at
 * the first string key that holds null. Only isTemporaryUser is optional, and it falls back to
 * false. The getters unbox values from that map. equals, hashCode and toString all read through
 * the getters, so they depend on fromBundle having filled every key.
 */
package com.belmelin.main.home_tab.treatment_flow.consultation;

import android.os.Bundle;

import androidx.annotation.NonNull;

import java.util.HashMap;

public class JitsiVideoConsultationFragmentArgs {
  @NonNull
  private final HashMap arguments;

  @SuppressWarnings("unchecked")
  private JitsiVideoConsultationFragmentArgs() {
    this.arguments = new HashMap();
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static JitsiVideoConsultationFragmentArgs fromBundle(@NonNull Bundle bundle) {
    JitsiVideoConsultationFragmentArgs __result = new JitsiVideoConsultationFragmentArgs();
    // Points the bundle at this class's loader before any value is read from it.
    bundle.setClassLoader(JitsiVideoConsultationFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("treatmentId")) {
      long treatmentId;
      // getLong returns 0 for an absent key. The containsKey check before it is therefore what
      // makes this argument required, rather than silently turning into 0.
      treatmentId = bundle.getLong("treatmentId");
      __result.arguments.put("treatmentId", treatmentId);
    } else {
      throw new IllegalArgumentException("Required argument \"treatmentId\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("consultationId")) {
      long consultationId;
      consultationId = bundle.getLong("consultationId");
      __result.arguments.put("consultationId", consultationId);
    } else {
      throw new IllegalArgumentException("Required argument \"consultationId\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("roomId")) {
      String roomId;
      roomId = bundle.getString("roomId");
      // A key that is present but maps to null passes containsKey, so this separate check is what
      // rejects null strings.
      if (roomId == null) {
        throw new IllegalArgumentException("Argument \"roomId\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("roomId", roomId);
    } else {
      throw new IllegalArgumentException("Required argument \"roomId\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("externalId")) {
      String externalId;
      externalId = bundle.getString("externalId");
      if (externalId == null) {
        throw new IllegalArgumentException("Argument \"externalId\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("externalId", externalId);
    } else {
      throw new IllegalArgumentException("Required argument \"externalId\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("tanCode")) {
      String tanCode;
      tanCode = bundle.getString("tanCode");
      if (tanCode == null) {
        throw new IllegalArgumentException("Argument \"tanCode\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("tanCode", tanCode);
    } else {
      throw new IllegalArgumentException("Required argument \"tanCode\" is missing and does not have an android:defaultValue");
    }
    // Read after the three string arguments. A bundle missing both tanCode and doctorId fails on
    // tanCode first.
    if (bundle.containsKey("doctorId")) {
      long doctorId;
      doctorId = bundle.getLong("doctorId");
      __result.arguments.put("doctorId", doctorId);
    } else {
      throw new IllegalArgumentException("Required argument \"doctorId\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("jitsiDomain")) {
      String jitsiDomain;
      jitsiDomain = bundle.getString("jitsiDomain");
      if (jitsiDomain == null) {
        throw new IllegalArgumentException("Argument \"jitsiDomain\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("jitsiDomain", jitsiDomain);
    } else {
      throw new IllegalArgumentException("Required argument \"jitsiDomain\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("jitsiToken")) {
      String jitsiToken;
      jitsiToken = bundle.getString("jitsiToken");
      if (jitsiToken == null) {
        throw new IllegalArgumentException("Argument \"jitsiToken\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("jitsiToken", jitsiToken);
    } else {
      throw new IllegalArgumentException("Required argument \"jitsiToken\" is missing and does not have an android:defaultValue");
    }
    // The only optional argument. When it is absent, false is stored, so getIsTemporaryUser never
    // unboxes a null.
    if (bundle.containsKey("isTemporaryUser")) {
      boolean isTemporaryUser;
      isTemporaryUser = bundle.getBoolean("isTemporaryUser");
      __result.arguments.put("isTemporaryUser", isTemporaryUser);
    } else {
      __result.arguments.put("isTemporaryUser", false);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public long getTreatmentId() {
    // Unboxes the stored Long into a long. A missing key would throw NullPointerException here,
    // but fromBundle always stores this key.
    return (long) arguments.get("treatmentId");
  }

  @SuppressWarnings("unchecked")
  public long getConsultationId() {
    return (long) arguments.get("consultationId");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getRoomId() {
    // Never null for instances from fromBundle, because null strings are rejected there.
    return (String) arguments.get("roomId");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getExternalId() {
    return (String) arguments.get("externalId");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getTanCode() {
    return (String) arguments.get("tanCode");
  }

  @SuppressWarnings("unchecked")
  public long getDoctorId() {
    return (long) arguments.get("doctorId");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getJitsiDomain() {
    return (String) arguments.get("jitsiDomain");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getJitsiToken() {
    return (String) arguments.get("jitsiToken");
  }

  @SuppressWarnings("unchecked")
  public boolean getIsTemporaryUser() {
    // Unboxes the Boolean stored by fromBundle, which is false when the bundle had no such key.
    return (boolean) arguments.get("isTemporaryUser");
  }

  @Override
  public boolean equals(Object object) {
    // Checks key presence and then value for each argument, in the order fromBundle reads them,
    // and returns false at the first difference.
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    JitsiVideoConsultationFragmentArgs that = (JitsiVideoConsultationFragmentArgs) object;
    // For two instances built by fromBundle, key presence always matches, because both hold every
    // key. Only the value checks can differ.
    if (arguments.containsKey("treatmentId") != that.arguments.containsKey("treatmentId")) {
      return false;
    }
    if (getTreatmentId() != that.getTreatmentId()) {
      return false;
    }
    if (arguments.containsKey("consultationId") != that.arguments.containsKey("consultationId")) {
      return false;
    }
    if (getConsultationId() != that.getConsultationId()) {
      return false;
    }
    if (arguments.containsKey("roomId") != that.arguments.containsKey("roomId")) {
      return false;
    }
    // Strings are compared by content, not identity. The null branches are kept, but fromBundle
    // never stores a null string.
    if (getRoomId() != null ? !getRoomId().equals(that.getRoomId()) : that.getRoomId() != null) {
      return false;
    }
    if (arguments.containsKey("externalId") != that.arguments.containsKey("externalId")) {
      return false;
    }
    if (getExternalId() != null ? !getExternalId().equals(that.getExternalId()) : that.getExternalId() != null) {
      return false;
    }
    if (arguments.containsKey("tanCode") != that.arguments.containsKey("tanCode")) {
      return false;
    }
    if (getTanCode() != null ? !getTanCode().equals(that.getTanCode()) : that.getTanCode() != null) {
      return false;
    }
    if (arguments.containsKey("doctorId") != that.arguments.containsKey("doctorId")) {
      return false;
    }
    if (getDoctorId() != that.getDoctorId()) {
      return false;
    }
    if (arguments.containsKey("jitsiDomain") != that.arguments.containsKey("jitsiDomain")) {
      return false;
    }
    if (getJitsiDomain() != null ? !getJitsiDomain().equals(that.getJitsiDomain()) : that.getJitsiDomain() != null) {
      return false;
    }
    if (arguments.containsKey("jitsiToken") != that.arguments.containsKey("jitsiToken")) {
      return false;
    }
    if (getJitsiToken() != null ? !getJitsiToken().equals(that.getJitsiToken()) : that.getJitsiToken() != null) {
      return false;
    }
    if (arguments.containsKey("isTemporaryUser") != that.arguments.containsKey("isTemporaryUser")) {
      return false;
    }
    // Same isTemporaryUser value is needed too, so a defaulted false equals an explicit false.
    if (getIsTemporaryUser() != that.getIsTemporaryUser()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Folds the fields with the multiply-by-31 step, in the same order and over the same fields as
    // equals, so equal instances get equal hashes.
    int result = 1;
    // Reduces a 64-bit long to an int by XORing its high and low halves. For example, 5L gives 5,
    // and 1L shifted left by 32 gives 0x100000001, which casts to 1.
    result = 31 * result + (int) (getTreatmentId() ^ (getTreatmentId() >>> 32));
    result = 31 * result + (int) (getConsultationId() ^ (getConsultationId() >>> 32));
    result = 31 * result + (getRoomId() != null ? getRoomId().hashCode() : 0);
    result = 31 * result + (getExternalId() != null ? getExternalId().hashCode() : 0);
    result = 31 * result + (getTanCode() != null ? getTanCode().hashCode() : 0);
    result = 31 * result + (int) (getDoctorId() ^ (getDoctorId() >>> 32));
    result = 31 * result + (getJitsiDomain() != null ? getJitsiDomain().hashCode() : 0);
    result = 31 * result + (getJitsiToken() != null ? getJitsiToken().hashCode() : 0);
    // A boolean adds 1 for true and 0 for false.
    result = 31 * result + (getIsTemporaryUser() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Lists every argument in the order fromBundle reads them, including the token and TAN strings
    // exactly as stored.
    return "JitsiVideoConsultationFragmentArgs{"
        + "treatmentId=" + getTreatmentId()
        + ", consultationId=" + getConsultationId()
        + ", roomId=" + getRoomId()
        + ", externalId=" + getExternalId()
        + ", tanCode=" + getTanCode()
        + ", doctorId=" + getDoctorId()
        + ", jitsiDomain=" + getJitsiDomain()
        + ", jitsiToken=" + getJitsiToken()
        + ", isTemporaryUser=" + getIsTemporaryUser()
        + "}";
  }
}
