// Stand-in for the OTP input view (in.aabhasjindal.otptextview.OtpTextView), a library no registry
// serves. Written from this app's caller only (ProfileOtpActivity, through its view binding's otpView):
// requestFocusOTP(), the otpListener property (getOtpListener/setOtpListener) and showError().
// A LinearLayout holding one number field limited to `length` digits: every change calls
// onInteractionListener(), and reaching `length` digits calls onOTPComplete(digits). showError() shows
// the digits in red until the next change. The only layout attribute read is `length` (by name, in
// any namespace; default 6), so no styleable is needed by this view itself.
package in.aabhasjindal.otptextview;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

public class OtpTextView extends LinearLayout {

    private static final int DEFAULT_LENGTH = 6;
    private static final int ERROR_COLOR = Color.RED;

    private final int length;
    private final EditText digits;
    private final int normalColor;
    private OTPListener otpListener;

    public OtpTextView(Context context) {
        this(context, null);
    }

    public OtpTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        length = readLength(attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);

        digits = new EditText(context);
        digits.setInputType(InputType.TYPE_CLASS_NUMBER);
        digits.setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});
        digits.setGravity(Gravity.CENTER);
        digits.setLetterSpacing(0.5f);
        digits.setSingleLine(true);
        digits.setEms(length);
        normalColor = digits.getCurrentTextColor();
        digits.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                digits.setTextColor(normalColor);
                OTPListener listener = otpListener;
                if (listener == null) {
                    return;
                }
                listener.onInteractionListener();
                if (s.length() == length) {
                    listener.onOTPComplete(s.toString());
                }
            }
        });
        addView(digits, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    private static int readLength(AttributeSet attrs) {
        if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                if ("length".equals(attrs.getAttributeName(i))) {
                    int value = attrs.getAttributeIntValue(i, DEFAULT_LENGTH);
                    return value > 0 ? value : DEFAULT_LENGTH;
                }
            }
        }
        return DEFAULT_LENGTH;
    }

    public OTPListener getOtpListener() {
        return otpListener;
    }

    public void setOtpListener(OTPListener otpListener) {
        this.otpListener = otpListener;
    }

    /** Puts the input focus on the digits. */
    public void requestFocusOTP() {
        digits.requestFocus();
    }

    /** Shows the entered digits in red until they change. */
    public void showError() {
        digits.setTextColor(ERROR_COLOR);
    }
}
