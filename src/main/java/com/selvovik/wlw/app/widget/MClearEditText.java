/*
 * An edit text that shows a clear icon at its right end only while it has focus and holds text,
 * and empties itself when that icon is tapped. Focus changes and text changes both go through
 * updateClearIcon, which swaps only the right compound drawable and keeps the other three. The
 * touch handler reads that same right drawable to tell whether the icon is showing.
 */
package com.selvovik.wlw.app.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

/**
 * 带清除按钮的输入框：while focused and not empty it shows a clear icon on the right; tapping the
 * icon empties the text.
 */
public class MClearEditText extends AppCompatEditText {

    private Drawable clearDrawable;

    public MClearEditText(Context context, AttributeSet attrs) {
        // The platform editTextStyle is passed as the default style attribute.
        super(context, attrs, android.R.attr.editTextStyle);
        clearDrawable = ContextCompat.getDrawable(context, android.R.drawable.ic_menu_close_clear_cancel);
        // setCompoundDrawables, unlike the intrinsic-bounds variant, needs bounds set on the
        // drawable, or nothing is drawn.
        clearDrawable.setBounds(0, 0, clearDrawable.getIntrinsicWidth(), clearDrawable.getIntrinsicHeight());
        // Sets the starting state: a view created with text but without focus shows no icon.
        updateClearIcon();
    }

    private void updateClearIcon() {
        // TextView calls onTextChanged from its own constructor, before clearDrawable is set.
        if (clearDrawable == null) {
            return;
        }
        boolean visible = hasFocus() && getText() != null && getText().length() > 0;
        Drawable[] drawables = getCompoundDrawables();
        // Indices 0 to 3 are left, top, right and bottom; only index 2 changes.
        setCompoundDrawables(drawables[0], drawables[1], visible ? clearDrawable : null, drawables[3]);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, android.graphics.Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        updateClearIcon();
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        updateClearIcon();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null) {
            // The tap zone is the icon's width just inside the right padding. For example, a width
            // of 600, right padding of 20 and a 48 px icon give x from 532 to 580.
            int iconStart = getWidth() - getPaddingRight() - clearDrawable.getIntrinsicWidth();
            if (event.getX() >= iconStart && event.getX() <= getWidth() - getPaddingRight()) {
                // Returning true consumes the up event, so it never reaches the default TextView
                // touch handling.
                setText("");
                return true;
            }
        }
        return super.onTouchEvent(event);
    }
}
