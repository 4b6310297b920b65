/*
 * Selectable payment row built entirely in code, with a title and an optional subtitle stacked on
 * the left and a radio button on the right. Checkable is met by handing every call to the radio
 * button, so that button alone holds the checked state.
 */
package cn.calmevo.littlebee.client.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Checkable;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

/**
 * One payment method row: the method name (android:text), a subtitle under it and a check mark
 * (android:checked gives the starting state).
 * The owner handles the row's clicks and sets the checked state.
 */
public class PaymentMethodView extends LinearLayout implements Checkable {

    private TextView titleView;
    private TextView subTitleView;
    private RadioButton checkView;

    public PaymentMethodView(Context context) {
        this(context, null);
    }

    public PaymentMethodView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setClickable(true);

        LinearLayout textContainer = new LinearLayout(context);
        textContainer.setOrientation(VERTICAL);
        titleView = new TextView(context);
        subTitleView = new TextView(context);
        // Hidden until setSubTitleText is first called.
        subTitleView.setVisibility(GONE);
        textContainer.addView(titleView);
        textContainer.addView(subTitleView);
        // Width 0 with weight 1 lets the texts take all the width the radio button leaves, which
        // puts the button at the right end.
        addView(textContainer, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        // The check mark only shows the state; taps go to the row.
        checkView = new RadioButton(context);
        checkView.setClickable(false);
        checkView.setFocusable(false);
        addView(checkView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        if (attrs != null) {
            // Attribute ids in ascending order: checked, text.
            TypedArray ta = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.checked, android.R.attr.text});
            // Index 0 is android:checked and index 1 is android:text, following the array's order;
            // unset attributes give false and null.
            checkView.setChecked(ta.getBoolean(0, false));
            titleView.setText(ta.getText(1));
            ta.recycle();
        }
    }

    public void setSubTitleText(String text) {
        subTitleView.setText(text);
        // Any call shows the subtitle, even one with empty text.
        subTitleView.setVisibility(VISIBLE);
    }

    @Override
    public boolean isChecked() {
        return checkView.isChecked();
    }

    @Override
    public void setChecked(boolean checked) {
        checkView.setChecked(checked);
    }

    @Override
    public void toggle() {
        // Goes through setChecked, so overrides of it also apply to toggles.
        setChecked(!isChecked());
    }
}
