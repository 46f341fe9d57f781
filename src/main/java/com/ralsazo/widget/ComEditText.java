/*
 * Compound input row: inflates view_com_input into this RelativeLayout and configures a hint icon,
 * a code text view, a check box that toggles password masking, a clear button and an underline
 * from XML attributes. Only the two constructors that take an AttributeSet run initView; the
 * one-argument constructor inflates nothing and leaves every bound field null. initView reads the
 * attributes, inflates and binds, then applies visibility, hint and input type. If the input type
 * is not a handled value it returns early, so the watcher and click listeners are never attached.
 * Getters expose the EditText and the code TextView to callers.
 */
package com.ralsazo.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralsazo.R;
import com.ralsazo.utils.StringUtils;

public class ComEditText extends RelativeLayout {
    @BindView(R.id.cb_right_icon)
    CheckBox cbRightIcon;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.ly_rigth)
    LinearLayout lyRigth;
    @BindView(R.id.iv_clear_content)
    ImageView ivClearContent;
    @BindView(R.id.et_input)
    EditText etInput;
    @BindView(R.id.iv_hint_icon)
    ImageView ivHintIcon;
    @BindView(R.id.line)
    View line;

    /**
     * Drawable resource id for the hint icon; 0 means none and hides the icon.
     */
    private int leftimg = 0;
    /**
     * Button drawable for the check box; 0 keeps the one from the layout.
     */
    private int rightimg = 0;
    /**
     * Chooses which right-hand views show: 0 the hint icon only, 1 adds the code text, 2 adds the
     * check box; any other value leaves the layout defaults.
     */
    private int rightType = 0;
    /**
     * Read from XML; it decides both the EditText input type and whether the listeners are
     * attached.
     */
    private int inputType;
    private String txt_hint;
    /**
     * Whether the bottom line shows; it defaults to true when the attribute is absent.
     */
    private boolean has_eline;

    public ComEditText(Context context) {
        super(context);
    }

    public ComEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public ComEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        // Attributes are read by position within R.styleable.ComEditText, so the indices 0 to 6
        // must match the order of that styleable's entries, and recycle must come after the last
        // read.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ComEditText);
        leftimg = typedArray.getResourceId(3, 0);
        rightimg = typedArray.getResourceId(5, 0);
        rightType = typedArray.getInt(6, 0);
        inputType = typedArray.getInt(2, 0);
        txt_hint = typedArray.getString(1);
        has_eline = typedArray.getBoolean(0, true);
        typedArray.recycle();

        // attachToRoot true makes the inflated views children of this layout, so
        // ButterKnife.bind(this) can find them.
        LayoutInflater.from(context).inflate(R.layout.view_com_input, this, true);
        ButterKnife.bind(this);

        // Every branch makes ivHintIcon visible, but the leftimg check below always overrides
        // that, so the icon's visibility depends only on leftimg.
        switch (rightType) {
            case 0:
                ivHintIcon.setVisibility(VISIBLE);
                tvGetCode.setVisibility(GONE);
                cbRightIcon.setVisibility(GONE);
                break;
            case 1:
                ivHintIcon.setVisibility(VISIBLE);
                tvGetCode.setVisibility(VISIBLE);
                cbRightIcon.setVisibility(GONE);
                break;
            case 2:
                ivHintIcon.setVisibility(VISIBLE);
                tvGetCode.setVisibility(GONE);
                cbRightIcon.setVisibility(VISIBLE);
                break;
        }
        if(leftimg!=0){
            ivHintIcon.setVisibility(VISIBLE);
            ivHintIcon.setImageResource(leftimg);
        }else{
            ivHintIcon.setVisibility(GONE);
        }
        // Only the drawable changes here; the check box's visibility comes from rightType.
        if (rightimg != 0) {
            cbRightIcon.setButtonDrawable(rightimg);
        }
        if (has_eline) {
            line.setVisibility(VISIBLE);
        } else {
            line.setVisibility(GONE);
        }
        if (StringUtils.isNotEmpty(txt_hint)) {
            etInput.setHint(txt_hint);
        }
        //1为普通输入，2为数字输入，3为密码输入，4为手机号输入；其他值不再绑定下面的监听
        switch (inputType) {
            case 1:
                etInput.setInputType(InputType.TYPE_CLASS_TEXT);
                break;
            case 2:
                etInput.setInputType(InputType.TYPE_CLASS_NUMBER);
                break;
            case 3:
                // Case 3 masks the text only through the transformation method; the input type
                // itself is a URI text variant.
                etInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_URI);
                etInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
                break;
            case 4:
                etInput.setInputType(InputType.TYPE_CLASS_PHONE);
                break;
            // 129 equals TYPE_CLASS_TEXT | TYPE_TEXT_VARIATION_PASSWORD (1 | 128), the same flags
            // set below, so an XML value of 129 maps directly onto them.
            case 129:
                //输入密码为数字与字母混合
                etInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                etInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
                break;
            default:
                // Returning here skips the watcher and both listeners below, so with the default
                // input type 0 the clear button never appears and the check box does not toggle
                // masking.
                return;
        }
        etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the clear button whenever the field holds at least one character and hides
                // it when the field is empty.
                if (s.toString().length() > 0) {
                    ivClearContent.setVisibility(View.VISIBLE);
                } else {
                    ivClearContent.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        cbRightIcon.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checked shows the plain text and unchecked masks it again; after each switch the
                // cursor is put back at the end of the text.
                if (isChecked) {
                    etInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    etInput.setSelection(etInput.getText().length());
                } else {
                    etInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    etInput.setSelection(etInput.getText().length());
                }
            }
        });
        ivClearContent.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting empty text also triggers onTextChanged above, which hides this button
                // again.
                etInput.setText("");
            }
        });
    }

    /**
     * Colours only the code text view.
     */
    public void setNoticeColor(int color){
        tvGetCode.setTextColor(color);
    }
    public EditText getEtInput() {
        return etInput;
    }

    /**
     * Replacing the field does not put the new EditText into the layout or move the listeners set
     * in initView; those stay on the inflated one.
     */
    public void setEtInput(EditText etInput) {
        this.etInput = etInput;
    }

    public TextView getTvGetCode() {
        return tvGetCode;
    }

    public void setTvGetCode(TextView tvGetCode) {
        this.tvGetCode = tvGetCode;
    }
}
