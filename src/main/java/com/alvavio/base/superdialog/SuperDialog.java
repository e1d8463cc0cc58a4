/*
 * Builder.build stores itself in a new fragment and shows it. createView then reads that builder
 * to lay out either an item list, with an optional cancel box below it, or a message card with a
 * title, a message and a row of up to two buttons. onStart then applies the outside-touch setting
 * and sizes the window to 80% of the screen width. When the system recreates the fragment there is
 * no builder, so onCreate dismisses it and createView returns null.
 */
package com.alvavio.base.superdialog;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * Message or item-list dialog built with SuperDialog.Builder; build() shows it. Every button and
 * item closes the dialog and then calls its listener, if any.
 */
public class SuperDialog extends BaseDialog {

    /**
     * The listener receives the tapped button view.
     */
    public interface OnClickPositiveListener {
        void onClick(View v);
    }

    public interface OnClickNegativeListener {
        void onClick(View v);
    }

    /**
     * position is the item's index in the list passed to Builder.setItems.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * These are ARGB colours. The text colour is used for the title, the message and the default
     * negative button; the button colour is used for items and the default positive button.
     */
    private static final int DEFAULT_TEXT_COLOR = 0xFF333333;
    private static final int DEFAULT_BUTTON_COLOR = 0xFF1E88E5;
    private static final int DIVIDER_COLOR = 0xFFE5E5E5;

    /**
     * This field is set only by Builder.build before show. createView and onStart return early
     * when it is null, and the helpers below are reached only after that check.
     */
    private Builder mBuilder;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (mBuilder == null) {
            // Recreated by the system after the activity was: the listeners are gone with the
            // builder, so the dialog is not shown again.
            setShowsDialog(false);
            dismissAllowingStateLoss();
        }
    }

    @Override
    public View createView() {
        if (mBuilder == null) {
            return null;
        }
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);

        // A non-null item list takes priority: title, message and positive button are ignored, and
        // only the negative text is used, as a cancel button in its own rounded box 8 dp below the
        // list. An empty list gives an empty box.
        if (mBuilder.items != null) {
            LinearLayout itemBox = newBox();
            for (int i = 0; i < mBuilder.items.size(); i++) {
                // Dividers go only between items, so n items get n - 1 lines. Their height of 1 is
                // in pixels, not dp.
                if (i > 0) {
                    itemBox.addView(newDivider(LinearLayout.LayoutParams.MATCH_PARENT, 1));
                }
                // The listener captures this per-iteration final copy, so each item reports its
                // own index.
                final int position = i;
                TextView item = newButton(mBuilder.items.get(i), DEFAULT_BUTTON_COLOR);
                item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // dismiss runs before the listener, so the listener is called after the
                        // dialog has been asked to close.
                        dismiss();
                        if (mBuilder.itemListener != null) {
                            mBuilder.itemListener.onItemClick(position);
                        }
                    }
                });
                itemBox.addView(item);
            }
            root.addView(itemBox);
            if (mBuilder.negativeText != null) {
                LinearLayout cancelBox = newBox();
                cancelBox.addView(newNegativeButton());
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                params.topMargin = dp(8);
                root.addView(cancelBox, params);
            }
            return root;
        }

        // Without items the title and message sit in one box. The divider and button row are added
        // only when at least one button text is set.
        LinearLayout box = newBox();
        if (mBuilder.title != null) {
            TextView title = newText(mBuilder.title, 17, DEFAULT_TEXT_COLOR);
            title.setTypeface(Typeface.DEFAULT_BOLD);
            title.setPadding(dp(16), dp(18), dp(16), 0);
            box.addView(title);
        }
        if (mBuilder.message != null) {
            TextView message = newText(mBuilder.message, 15, DEFAULT_TEXT_COLOR);
            message.setPadding(dp(16), dp(18), dp(16), dp(18));
            box.addView(message);
        }
        if (mBuilder.negativeText != null || mBuilder.positiveText != null) {
            box.addView(newDivider(LinearLayout.LayoutParams.MATCH_PARENT, 1));
            LinearLayout buttons = new LinearLayout(getContext());
            buttons.setOrientation(LinearLayout.HORIZONTAL);
            if (mBuilder.negativeText != null) {
                // Width 0 with weight 1 makes the buttons share the row equally; a single button
                // fills it.
                buttons.addView(newNegativeButton(), new LinearLayout.LayoutParams(0,
                        LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            }
            // The 1 px vertical divider appears only when both buttons are present.
            if (mBuilder.negativeText != null && mBuilder.positiveText != null) {
                buttons.addView(newDivider(1, LinearLayout.LayoutParams.MATCH_PARENT));
            }
            if (mBuilder.positiveText != null) {
                TextView positive = newButton(mBuilder.positiveText, mBuilder.positiveColor);
                positive.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                        if (mBuilder.positiveListener != null) {
                            mBuilder.positiveListener.onClick(v);
                        }
                    }
                });
                buttons.addView(positive, new LinearLayout.LayoutParams(0,
                        LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            }
            box.addView(buttons);
        }
        root.addView(box);
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        // When the fragment was recreated without a builder there is nothing to configure.
        if (mBuilder == null || getDialog() == null) {
            return;
        }
        getDialog().setCanceledOnTouchOutside(mBuilder.canceledOnTouchOutside);
        Window window = getDialog().getWindow();
        if (window != null) {
            // For example, a 1080 px wide screen gives an 864 px window; the height follows the
            // content.
            int width = (int) (getResources().getDisplayMetrics().widthPixels * 0.8f);
            window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * Both layouts use this, so the cancel button behaves the same in the list and in the message
     * card.
     */
    private TextView newNegativeButton() {
        TextView negative = newButton(mBuilder.negativeText, mBuilder.negativeColor);
        negative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mBuilder.negativeListener != null) {
                    mBuilder.negativeListener.onClick(v);
                }
            }
        });
        return negative;
    }

    /**
     * Each box gets its own GradientDrawable filled with the builder's colour, and the builder's
     * radius is converted from dp to pixels.
     */
    private LinearLayout newBox() {
        LinearLayout box = new LinearLayout(getContext());
        box.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable background = new GradientDrawable();
        background.setColor(mBuilder.backgroundColor);
        background.setCornerRadius(dp(mBuilder.radius));
        box.setBackground(background);
        return box;
    }

    /**
     * sizeSp is in scaled pixels, so the text follows the user's font size setting.
     */
    private TextView newText(String text, int sizeSp, int color) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        view.setTextColor(color);
        view.setGravity(Gravity.CENTER);
        return view;
    }

    /**
     * A button is a 16 sp centred text with 8 dp horizontal and 13 dp vertical padding.
     */
    private TextView newButton(String text, int color) {
        TextView button = newText(text, 16, color);
        button.setPadding(dp(8), dp(13), dp(8), dp(13));
        button.setClickable(true);
        return button;
    }

    /**
     * width and height are raw pixels or MATCH_PARENT and are not converted from dp.
     */
    private View newDivider(int width, int height) {
        View divider = new View(getContext());
        divider.setBackgroundColor(DIVIDER_COLOR);
        divider.setLayoutParams(new LinearLayout.LayoutParams(width, height));
        return divider;
    }

    /**
     * The cast truncates: for example, 10 dp at density 2.75 is 27.5 and gives 27 px.
     */
    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    /**
     * Defaults are a 10 dp radius, a white background, cancelling on outside touch, no title,
     * message, items or buttons, a blue positive colour and a dark grey negative colour.
     */
    public static class Builder {
        private final FragmentActivity activity;
        private String title;
        private String message;
        private int radius = 10;
        private boolean canceledOnTouchOutside = true;
        private int backgroundColor = Color.WHITE;
        private List<String> items;
        private OnItemClickListener itemListener;
        private String positiveText;
        private int positiveColor = DEFAULT_BUTTON_COLOR;
        private OnClickPositiveListener positiveListener;
        private String negativeText;
        private int negativeColor = DEFAULT_TEXT_COLOR;
        private OnClickNegativeListener negativeListener;

        /**
         * Only the activity's support fragment manager is used, in build.
         */
        public Builder(FragmentActivity activity) {
            this.activity = activity;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        /**
         * Corner radius in dp.
         */
        public Builder setRadius(int radius) {
            this.radius = radius;
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean cancel) {
            this.canceledOnTouchOutside = cancel;
            return this;
        }

        public Builder setBackgroundColor(int color) {
            this.backgroundColor = color;
            return this;
        }

        /**
         * Turns the dialog into a list of the items; a tap passes the item's index.
         */
        public Builder setItems(List<String> items, OnItemClickListener listener) {
            // Passing null restores the message layout; a null listener makes taps only close the
            // dialog.
            this.items = items;
            this.itemListener = listener;
            return this;
        }

        /**
         * Uses the default button colour.
         */
        public Builder setPositiveButton(String text, OnClickPositiveListener listener) {
            return setPositiveButton(text, DEFAULT_BUTTON_COLOR, listener);
        }

        public Builder setPositiveButton(String text, int textColor, OnClickPositiveListener listener) {
            this.positiveText = text;
            this.positiveColor = textColor;
            this.positiveListener = listener;
            return this;
        }

        /**
         * Uses the default text colour.
         */
        public Builder setNegativeButton(String text, OnClickNegativeListener listener) {
            return setNegativeButton(text, DEFAULT_TEXT_COLOR, listener);
        }

        public Builder setNegativeButton(String text, int textColor, OnClickNegativeListener listener) {
            this.negativeText = text;
            this.negativeColor = textColor;
            this.negativeListener = listener;
            return this;
        }

        /**
         * Creates the dialog and shows it on the activity.
         */
        public DialogFragment build() {
            // show commits a fragment transaction, so build must run before the activity saves its
            // state, or FragmentManager throws IllegalStateException.
            SuperDialog dialog = new SuperDialog();
            dialog.mBuilder = this;
            dialog.show(activity.getSupportFragmentManager(), "SuperDialog");
            return dialog;
        }
    }
}
