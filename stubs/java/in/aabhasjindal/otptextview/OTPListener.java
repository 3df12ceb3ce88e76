// Stand-in for the OTP field's listener (in.aabhasjindal.otptextview.OTPListener), a library no
// registry serves. Written from this app's caller only (ProfileOtpActivity): an object expression
// overriding onInteractionListener() and onOTPComplete(otp).
package in.aabhasjindal.otptextview;

public interface OTPListener {

    /** Called on every change of the entered digits. */
    void onInteractionListener();

    /** Called when as many digits as the field's length have been entered. */
    void onOTPComplete(String otp);
}
