package com.alvavio.base.weight.materialdesign.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.alvavio.base.R;
import com.alvavio.base.weight.materialdesign.utils.Utils;

/**
 * Round button with a centred icon (android:src) and a ripple that grows from the touch point.
 * The click listener runs when the ripple has filled the button, or straight on release when
 * clickAfterRipple is false.
 */
public class ButtonFloat extends RelativeLayout {

    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

    /** Radius of the button and size of the icon, in dp. */
    protected int sizeRadius = 28;
    protected int sizeIcon = 24;

    protected ImageView icon;

    /** Growth of the ripple per frame, in pixels. */
    protected float rippleSpeed = 10f;
    /** The ripple starts at height / rippleSize. */
    protected int rippleSize = 3;

    /** Ripple centre; -1 while there is no ripple. */
    protected float x = -1;
    protected float y = -1;
    protected float radius = -1;

    protected OnClickListener onClickListener;
    protected boolean clickAfterRipple = true;
    /** Colour of the button, the base of the press colour. */
    protected int backgroundColor = Color.parseColor("#1E88E5");

    private final Path clip = new Path();

    public ButtonFloat(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);

        icon = new ImageView(context);
        if (attrs != null) {
            int src = attrs.getAttributeResourceValue(ANDROID_NS, "src", 0);
            if (src != 0) {
                icon.setImageResource(src);
            }
        }
        setDefaultProperties();

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                Utils.dpToPx(sizeIcon, getResources()), Utils.dpToPx(sizeIcon, getResources()));
        params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        addView(icon, params);
    }

    protected void setDefaultProperties() {
        rippleSpeed = Utils.dpToPx(2, getResources());
        rippleSize = 3;
        setMinimumHeight(Utils.dpToPx(sizeRadius * 2, getResources()));
        setMinimumWidth(Utils.dpToPx(sizeRadius * 2, getResources()));
        setBackgroundResource(R.drawable.background_button_float);
    }

    @Override
    public void setOnClickListener(OnClickListener listener) {
        onClickListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The ripple shows at its start size while the finger is down.
                x = event.getX();
                y = event.getY();
                radius = getHeight() / rippleSize;
                break;
            case MotionEvent.ACTION_MOVE:
                if (inside(event)) {
                    x = event.getX();
                    y = event.getY();
                } else {
                    x = -1;
                    y = -1;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (inside(event)) {
                    // Past its start size the ripple grows in onDraw, and clicks at its end when
                    // clickAfterRipple.
                    radius++;
                    if (!clickAfterRipple && onClickListener != null) {
                        onClickListener.onClick(this);
                    }
                } else {
                    x = -1;
                    y = -1;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                x = -1;
                y = -1;
                break;
            default:
                break;
        }
        invalidate();
        return true;
    }

    private boolean inside(MotionEvent event) {
        return event.getX() >= 0 && event.getX() <= getWidth() && event.getY() >= 0 && event.getY() <= getHeight();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (x == -1) {
            return;
        }
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(makePressColor());

        // The ripple stays inside the round button.
        clip.reset();
        clip.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(clip);
        canvas.drawCircle(x, y, radius, paint);
        canvas.restore();

        // The ripple grows only after release; while the finger is down it keeps its start size.
        if (radius > getHeight() / rippleSize) {
            radius += rippleSpeed;
            // Done once it covers the whole button from any point inside it.
            if (radius >= Math.max(getWidth(), getHeight())) {
                x = -1;
                y = -1;
                radius = getHeight() / rippleSize;
                if (onClickListener != null && clickAfterRipple) {
                    onClickListener.onClick(this);
                }
            }
            invalidate();
        }
    }

    /**
     * The background colour darkened, half transparent.
     */
    protected int makePressColor() {
        int r = Math.max(Color.red(backgroundColor) - 30, 0);
        int g = Math.max(Color.green(backgroundColor) - 30, 0);
        int b = Math.max(Color.blue(backgroundColor) - 30, 0);
        return Color.argb(128, r, g, b);
    }
}
