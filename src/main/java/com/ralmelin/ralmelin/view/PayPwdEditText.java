package com.ralmelin.ralmelin.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * Pay-password input: a row of equal cells split by lines, one dot per typed digit. When the last
 * cell is filled the listener gets the whole password.
 */
public class PayPwdEditText extends EditText {

    private int pwdLength = 6;
    private float lineWidth = 1;
    private int lineColor = Color.GRAY;
    private int pwdColor = Color.BLACK;
    private float pwdSize = 20;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnTextFinishListener onTextFinishListener;

    public PayPwdEditText(Context context) {
        super(context);
        init();
    }

    public PayPwdEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PayPwdEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(pwdLength)});
        setCursorVisible(false);
        setLongClickable(false);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                invalidate();
                if (s.length() == pwdLength && onTextFinishListener != null) {
                    onTextFinishListener.onFinish(s.toString());
                }
            }
        });
    }

    /**
     * @param bgResId     background drawable of the whole row
     * @param length      number of cells (digits)
     * @param lineWidthDp width of the lines between cells, in dp
     * @param lineColorRes colour of those lines
     * @param pwdColorRes colour of the dots
     * @param pwdSizeSp   dot size, in sp
     */
    public void initStyle(int bgResId, int length, float lineWidthDp, int lineColorRes, int pwdColorRes, int pwdSizeSp) {
        setBackgroundResource(bgResId);
        pwdLength = length;
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});
        lineWidth = lineWidthDp * getResources().getDisplayMetrics().density;
        lineColor = getResources().getColor(lineColorRes);
        pwdColor = getResources().getColor(pwdColorRes);
        pwdSize = pwdSizeSp * getResources().getDisplayMetrics().scaledDensity;
        invalidate();
    }

    public void setOnTextFinishListener(OnTextFinishListener onTextFinishListener) {
        this.onTextFinishListener = onTextFinishListener;
    }

    public void clearText() {
        setText("");
    }

    public String getPwdText() {
        return getText().toString();
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        // Digits are only ever added or removed at the end.
        if (selStart != length() || selEnd != length()) {
            setSelection(length());
        }
    }

    /**
     * Draws the cells and dots instead of the text; the background is drawn before this.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        float cellWidth = (getWidth() - (pwdLength - 1) * lineWidth) / pwdLength;
        paint.setColor(lineColor);
        paint.setStrokeWidth(lineWidth);
        for (int i = 1; i < pwdLength; i++) {
            float x = i * cellWidth + (i - 0.5f) * lineWidth;
            canvas.drawLine(x, 0, x, getHeight(), paint);
        }
        paint.setColor(pwdColor);
        for (int i = 0; i < length(); i++) {
            canvas.drawCircle(i * (cellWidth + lineWidth) + cellWidth / 2, getHeight() / 2f, pwdSize / 3, paint);
        }
    }

    public interface OnTextFinishListener {
        void onFinish(String str);
    }
}
