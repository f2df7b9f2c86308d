/*
 * Shows a password as a row of boxes, while one zero-sized EditText holds the text itself. Every
 * change to that field runs its watcher, which redraws the boxes from the field's text and then
 * tells the listener. An input filter caps the field's length at the cell count. The password type
 * sets the field's input type and whether the boxes show characters or dots, and visibility can
 * later be flipped on its own.
 */
package com.solvonex.mm.ui.view.psw;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solvonex.mm.R;

/**
 * A row of passwordLength cells (default 6) that one hidden EditText fills, one character a
 * cell. A click puts the cursor in the hidden field and opens the keyboard, unless the view was
 * made not clickable. The XML attributes passwordLength and passwordType (numberPassword,
 * textPassword, textVisiblePassword, textWebPassword) set the cell count and the input; only
 * textVisiblePassword shows the characters, the others show a dot.
 */
public class GridPasswordView extends LinearLayout implements PasswordView {

    private static final String DOT = "●";

    private final TextView[] mCells;
    private final EditText mInput;
    private boolean mVisible;
    private OnPasswordChangedListener mListener;

    public GridPasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.gridPasswordView);
        int length = a.getInt(R.styleable.gridPasswordView_passwordLength, 6);
        // The attribute's integer indexes PasswordType.values(), so the enum's order must match
        // the attribute's values; when the attribute is unset, index 0 is used.
        PasswordType type = PasswordType.values()[a.getInt(R.styleable.gridPasswordView_passwordType, 0)];
        a.recycle();

        setOrientation(HORIZONTAL);
        GradientDrawable border = new GradientDrawable();
        // An opaque white fill with a 1-pixel grey outline round the whole row.
        border.setColor(0xffffffff);
        border.setStroke(1, getResources().getColor(R.color.black_999999));
        setBackgroundDrawable(border);

        mInput = new EditText(context);
        // Caps the text at the cell count, so the watcher never sees more characters than there
        // are cells.
        mInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});
        mInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The cells are redrawn even when no listener is set.
                showCells();
                if (mListener != null) {
                    String psw = s.toString();
                    mListener.onChanged(psw);
                    // Example with 6 cells: typing the sixth character redraws, calls onChanged,
                    // then onMaxLength with all six; deleting one calls only onChanged.
                    if (psw.length() == mCells.length) {
                        mListener.onMaxLength(psw);
                    }
                }
            }
        });
        // Zero-sized: it takes the keys, the cells show them.
        addView(mInput, new LayoutParams(0, 0));

        LayoutInflater inflater = LayoutInflater.from(context);
        mCells = new TextView[length];
        // Child 0 is the hidden field; a divider goes before each cell but the first, so n cells
        // get n-1 dividers.
        for (int i = 0; i < length; i++) {
            if (i > 0) {
                inflater.inflate(R.layout.psw_divider, this, true);
            }
            mCells[i] = (TextView) inflater.inflate(R.layout.psw_textview, this, false);
            addView(mCells[i]);
        }
        setPasswordType(type);
        // clickable is read here because setOnClickListener below makes the view clickable;
        // applying the XML value after it keeps android:clickable="false" in force. An unset
        // attribute means true.
        TypedArray c = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.clickable});
        boolean clickable = c.getBoolean(0, true);
        c.recycle();
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mInput.requestFocus();
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(mInput, InputMethodManager.SHOW_IMPLICIT);
            }
        });
        setClickable(clickable);
    }

    public interface OnPasswordChangedListener {
        /** After every change of the password. */
        void onChanged(String psw);

        /** After a change that filled every cell. */
        void onMaxLength(String psw);
    }

    /** A view that is not clickable takes no input: its hidden field is disabled too. */
    @Override
    public void setClickable(boolean clickable) {
        super.setClickable(clickable);
        // Guards a call made before the constructor has assigned mInput.
        if (mInput != null) {
            mInput.setEnabled(clickable);
        }
    }

    @Override
    public void setPasswordType(PasswordType t) {
        // Any type not named in the cases takes the numeric password input.
        int inputType;
        switch (t) {
            case TEXT:
                inputType = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD;
                break;
            case TEXTVISIBLE:
                inputType = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD;
                break;
            case TEXTWEB:
                inputType = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD;
                break;
            default:
                inputType = InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD;
                break;
        }
        mInput.setInputType(inputType);
        // Only TEXTVISIBLE shows characters, so each call also resets any earlier toggle.
        setPasswordVisibility(t == PasswordType.TEXTVISIBLE);
    }

    @Override
    public void setPasswordVisibility(boolean visible) {
        mVisible = visible;
        showCells();
    }

    @Override
    public void togglePasswordVisibility() {
        // Flips only what the cells show; the input type stays as it was set.
        setPasswordVisibility(!mVisible);
    }

    /** Longer text is cut to the cell count. */
    @Override
    public void setPassword(String password) {
        mInput.setText(password);
    }

    @Override
    public String getPassWord() {
        // Read live from the hidden field, so it matches what the cells show.
        return mInput.getText().toString();
    }

    @Override
    public void clearPassword() {
        // Goes through the watcher, so the listener gets onChanged with "".
        mInput.setText("");
    }

    @Override
    public void setOnPasswordChangedListener(OnPasswordChangedListener listener) {
        mListener = listener;
    }

    /**
     * Example with 6 cells and the hidden text "12": cells 0 and 1 show a dot, and cells 2 to 5
     * are blank.
     */
    private void showCells() {
        String psw = mInput.getText().toString();
        for (int i = 0; i < mCells.length; i++) {
            if (i >= psw.length()) {
                mCells[i].setText("");
            } else {
                mCells[i].setText(mVisible ? String.valueOf(psw.charAt(i)) : DOT);
            }
        }
    }
}
