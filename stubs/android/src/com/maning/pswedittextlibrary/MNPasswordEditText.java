/* Stand-in for MNPasswordEditText (com.maning.pswedittextlibrary, not served): a code input drawn as boxes. */
package com.maning.pswedittextlibrary;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * An EditText for a fixed-length code, drawn as one box per character. Its length is
 * android:maxLength from the layout, 6 if none is given. After every change the listener gets the
 * text and whether it has reached that length.
 */
public class MNPasswordEditText extends EditText {
    private static final int DEFAULT_LENGTH = 6;

    private final int maxLength;
    private final Paint boxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF box = new RectF();
    private OnTextChangeListener listener;

    public MNPasswordEditText(Context context) {
        this(context, null);
    }

    public MNPasswordEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public MNPasswordEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The attribute ids must be in ascending order: background, then maxLength.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.background, android.R.attr.maxLength});
        boolean ownBackground = a.hasValue(0);
        int length = a.getInt(1, -1);
        a.recycle();
        if (!ownBackground) {
            // The boxes replace EditText's underline.
            setBackgroundDrawable(null);
        }
        if (length <= 0) {
            // Without android:maxLength there is no length filter yet.
            length = DEFAULT_LENGTH;
            setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});
        }
        maxLength = length;
        setCursorVisible(false);

        float density = getResources().getDisplayMetrics().density;
        boxPaint.setStyle(Paint.Style.STROKE);
        boxPaint.setStrokeWidth(density);
        textPaint.setTextAlign(Paint.Align.CENTER);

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
                if (listener != null) {
                    listener.onTextChange(s.toString(), s.length() == maxLength);
                }
            }
        });
    }

    public void setOnTextChangeListener(OnTextChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        // Typing and deleting always happen at the end of the code.
        CharSequence text = super.getText();
        if (text != null && (selStart != text.length() || selEnd != text.length())) {
            setSelection(text.length());
            return;
        }
        super.onSelectionChanged(selStart, selEnd);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float density = getResources().getDisplayMetrics().density;
        float gap = 8 * density;
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        float size = Math.min(height, (width - gap * (maxLength - 1)) / maxLength);
        if (size <= 0) {
            return;
        }
        float left = getPaddingLeft() + (width - size * maxLength - gap * (maxLength - 1)) / 2;
        float top = getPaddingTop() + (height - size) / 2;
        textPaint.setTextSize(getTextSize());
        textPaint.setColor(getCurrentTextColor());
        CharSequence text = getText();
        int filled = text == null ? 0 : text.length();
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        for (int i = 0; i < maxLength; i++) {
            float x = left + i * (size + gap);
            box.set(x, top, x + size, top + size);
            // The box the next character goes into is marked while the input has focus.
            boxPaint.setColor(isFocused() && i == filled ? getCurrentTextColor() : Color.LTGRAY);
            canvas.drawRoundRect(box, 4 * density, 4 * density, boxPaint);
            if (i < filled) {
                canvas.drawText(String.valueOf(text.charAt(i)), box.centerX(),
                        box.centerY() - (fm.ascent + fm.descent) / 2, textPaint);
            }
        }
    }

    public interface OnTextChangeListener {
        void onTextChange(String text, boolean isComplete);
    }
}
