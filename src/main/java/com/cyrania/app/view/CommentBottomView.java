/*
 * Builds a bottom bar by inflating a layout into itself, then styles each child from the
 * CommentBottomViewStyle attributes, falling back to fixed defaults when an attribute is absent.
 * The bar holds two option buttons and their container, a separate comment button, a comment
 * badge, and collection, comment and share targets. The comment button and the option container
 * are shown in turn: making the comment button visible hides the container, both at inflation and
 * through setCommentBtnVisible. After construction the public setters change single children
 * directly. The click setters ignore null, so a listener once attached cannot be removed through
 * them.
 */
package com.cyrania.app.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.cyrania.app.R;
import com.zhy.autolayout.AutoLinearLayout;

/**
 * 评论页底部栏：操作按钮、评论、收藏、分享。
 */
public class CommentBottomView extends AutoLinearLayout {
    private Button optionBtn;
    //底部第二个操作按钮
    private Button optionBtn2;
    /**
     * Holds the option area, whose visibility initView and setCommentBtnVisible keep opposite to
     * commentBtn's.
     */
    private LinearLayout optionLinear;
    private Button commentBtn;
    private RelativeLayout parentContentRelative;
    //收藏
    private ImageView collectionImg;
    //评论徽标
    private BadgeView commentNumber;
    //评论图标
    private ImageView commentImg;
    private RelativeLayout commentRelative;
    //分享
    private ImageView shareImg;

    private Context mContext;

    public CommentBottomView(Context context) {
        // Passes a null attribute set, so initView falls back to every default. All three buttons
        // and the badge start GONE, while optionLinear starts VISIBLE.
        this(context, null);
    }

    public CommentBottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        initView(context, attrs);

    }

    private void initView(Context context, AttributeSet attrs) {
        // Inflating with this as the root attaches the layout's views as children. This must come
        // before the findViewById lookups below, or they would return null.
        LayoutInflater.from(context).inflate(R.layout.comment_bottom_view, this);
        optionBtn = (Button) findViewById(R.id.option_btn);
        optionBtn2 = (Button) findViewById(R.id.option_btn_2);
        optionLinear = (LinearLayout) findViewById(R.id.option_linear);
        commentBtn = (Button) findViewById(R.id.comment_btn);
        parentContentRelative = (RelativeLayout) findViewById(R.id.parent_content_relative);
        collectionImg = (ImageView) findViewById(R.id.collection_img);
        commentImg = (ImageView) findViewById(R.id.comment_img);
        commentNumber = (BadgeView) findViewById(R.id.comment_number);
        commentRelative = (RelativeLayout) findViewById(R.id.comment_relative);
        shareImg = (ImageView) findViewById(R.id.share_img);
        // obtainStyledAttributes also accepts a null attribute set, as when the view is built in code.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.CommentBottomViewStyle);

        //评论徽标
        commentNumber.setText(array.getString(R.styleable.CommentBottomViewStyle_commentNumberText) == null ? "" : array.getString(R.styleable.CommentBottomViewStyle_commentNumberText));
        // The badge size is read as a plain integer, default 14, and passed on unchanged. The
        // button sizes below are read as dimensions in pixels instead.
        commentNumber.setTextSize(array.getInteger(R.styleable.CommentBottomViewStyle_commentNumberTextSize, 14));
        commentNumber.setTextColor(array.getColor(R.styleable.CommentBottomViewStyle_commentNumberTextColor, Color.WHITE));
        // The badge starts hidden unless the attribute is true, even when badge text is supplied.
        commentNumber.setVisibility(array.getBoolean(R.styleable.CommentBottomViewStyle_commentNumberVisible, false) ? VISIBLE : GONE);
        // Applies a fixed blue default when no badge background color is given.
        commentNumber.setBadgeBackgroundColor(array.getColor(R.styleable.CommentBottomViewStyle_commentNumberBg, Color.parseColor("#009FE8")));

        //操作按钮
        optionBtn.setText(array.getString(R.styleable.CommentBottomViewStyle_optionLabel) == null ? "" : array.getString(R.styleable.CommentBottomViewStyle_optionLabel));
        optionBtn.setTextColor(array.getColor(R.styleable.CommentBottomViewStyle_optionLabelColor, Color.WHITE));
        // getDimension returns pixels, so the size is set with COMPLEX_UNIT_PX. The 14sp default
        // is converted to pixels first, so both paths end in the same unit; at a scaled density of
        // 2.0, for example, it becomes 28px.
        optionBtn.setTextSize(TypedValue.COMPLEX_UNIT_PX, array.getDimension(R.styleable.CommentBottomViewStyle_optionLabelSize, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics())));
        // This solid color is later replaced by a drawable whenever setOptionBtnBackgroundGray is
        // called.
        optionBtn.setBackgroundColor(array.getColor(R.styleable.CommentBottomViewStyle_optionLabelBg, Color.BLACK));
        optionBtn.setVisibility(array.getBoolean(R.styleable.CommentBottomViewStyle_optionVisible, false) ? VISIBLE : GONE);

        //底部第二个操作按钮
        optionBtn2.setText(array.getString(R.styleable.CommentBottomViewStyle_optionLabel2) == null ? "" : array.getString(R.styleable.CommentBottomViewStyle_optionLabel2));
        optionBtn2.setTextColor(array.getColor(R.styleable.CommentBottomViewStyle_optionLabelColor2, Color.WHITE));
        // Same pixel handling as the first button, so a 14sp default again becomes 28px at a
        // scaled density of 2.0.
        optionBtn2.setTextSize(TypedValue.COMPLEX_UNIT_PX, array.getDimension(R.styleable.CommentBottomViewStyle_optionLabelSize2, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics())));
        optionBtn2.setBackgroundColor(array.getColor(R.styleable.CommentBottomViewStyle_optionLabelBg2, Color.BLACK));
        optionBtn2.setVisibility(array.getBoolean(R.styleable.CommentBottomViewStyle_optionVisible2, false) ? VISIBLE : GONE);

        //评论操作按钮
        commentBtn.setText(array.getString(R.styleable.CommentBottomViewStyle_commentBtnText) == null ? "" : array.getString(R.styleable.CommentBottomViewStyle_commentBtnText));
        // The comment button's text defaults to black, while both option buttons default to white.
        commentBtn.setTextColor(array.getColor(R.styleable.CommentBottomViewStyle_commentBtnTextColor, Color.BLACK));
        commentBtn.setTextSize(TypedValue.COMPLEX_UNIT_PX, array.getDimension(R.styleable.CommentBottomViewStyle_commentBtnTextSize, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics())));
        commentBtn.setVisibility(array.getBoolean(R.styleable.CommentBottomViewStyle_commentBtnVisible, false) ? VISIBLE : GONE);
        // The attribute is read a second time with the same default, so this branch always agrees
        // with the comment button's visibility set just above. The option container is hidden
        // exactly when the comment button is shown.
        if (array.getBoolean(R.styleable.CommentBottomViewStyle_commentBtnVisible, false)) {
            optionLinear.setVisibility(GONE);
        } else {
            optionLinear.setVisibility(VISIBLE);
        }

        // Returns the array for reuse, so it must follow the last read; a recycled TypedArray must
        // not be read again.
        array.recycle();
    }

    public void setOptionBtnVisible(boolean isVisible) {
        optionBtn.setVisibility(isVisible ? VISIBLE : GONE);
    }

    public void setOptionBtnText(String text) {
        optionBtn.setText(text);
    }

    public void setOptionBtnText(int textId) {
        optionBtn.setText(getResources().getString(textId));
    }

    public void setOptionBtnTextColor(int color) {
        optionBtn.setTextColor(color);
    }

    public void setOptionBtnTextSize(float size) {
        // Button.setTextSize(float) takes scaled pixels, so a value of 14 here matches the 14sp
        // XML default without any conversion by the caller.
        optionBtn.setTextSize(size);
    }

    public void setOptionBtnClickListener(OnClickListener listener) {
        // A null listener is ignored, so any listener set earlier stays attached.
        if (listener != null) {
            optionBtn.setOnClickListener(listener);
        }
    }

    public void setOptionBtnBackgroundGray(boolean isGray) {
        // Disabling the button keeps clicks from reaching its listener while it is gray. Either
        // drawable replaces the background color that initView read from optionLabelBg, and
        // switching back uses the black shape rather than that color.
        optionBtn.setEnabled(!isGray);
        if (isGray) {
            optionBtn.setBackgroundResource(R.drawable.shape_gray);
        } else {
            optionBtn.setBackgroundResource(R.drawable.shape_black);
        }
    }

    public void setOptionBtnVisible2(boolean isVisible) {
        optionBtn2.setVisibility(isVisible ? VISIBLE : GONE);
    }

    public void setOptionBtnText2(String text) {
        optionBtn2.setText(text);
    }

    public void setOptionBtnText2(int textId) {
        optionBtn2.setText(getResources().getString(textId));
    }

    public void setOptionBtn2BackgroundGray(boolean isGray) {
        // Mirrors setOptionBtnBackgroundGray for the second button, including the disabled state
        // while gray.
        optionBtn2.setEnabled(!isGray);
        if (isGray) {
            optionBtn2.setBackgroundResource(R.drawable.shape_gray);
        } else {
            optionBtn2.setBackgroundResource(R.drawable.shape_black);
        }
    }

    public void setOptionBtnTextColor2(int color) {
        optionBtn2.setTextColor(color);
    }

    public void setOptionBtnTextSize2(float size) {
        // The size is taken in scaled pixels, as for the first button.
        optionBtn2.setTextSize(size);
    }

    public void setOptionBtnClickListener2(OnClickListener listener) {
        if (listener != null) {
            optionBtn2.setOnClickListener(listener);
        }
    }

    public void setCommentBtnVisible(boolean isVisible) {
        // Keeps the option container and the comment button mutually exclusive, applying the same
        // rule as initView.
        if (isVisible) {
            optionLinear.setVisibility(GONE);
        } else {
            optionLinear.setVisibility(VISIBLE);
        }
        commentBtn.setVisibility(isVisible ? VISIBLE : GONE);
    }

    public void setCommentBtnText(String text) {
        commentBtn.setText(text);
    }

    public void setCommentBtntText(int textId) {
        commentBtn.setText(getResources().getString(textId));
    }

    public void setCommentBtnTextColor(int color) {
        commentBtn.setTextColor(color);
    }

    public void setCommentBtnTextSize(float size) {
        commentBtn.setTextSize(size);
    }

    public void setCommentBtnClickListener(OnClickListener listener) {
        if (listener != null) {
            commentBtn.setOnClickListener(listener);
        }
    }

    public void setCommentNumberVisible(boolean isVisible) {
        commentNumber.setVisibility(isVisible ? VISIBLE : GONE);
    }

    public void setCommentNumberText(int textId) {
        // getString throws Resources.NotFoundException when the id has no string resource.
        commentNumber.setText(getResources().getString(textId));
    }

    public void setCommentNumberText(String text) {
        commentNumber.setText(text);
    }

    public void setCommentNumberTextColor(int color) {
        commentNumber.setTextColor(color);
    }

    public void setCommentNumberTextSize(float size) {
        commentNumber.setTextSize(size);
    }

    public void setCommentNumberBackgroundColor(int color) {
        commentNumber.setBadgeBackgroundColor(color);
    }

    public void setCommentNumberBackgroundColor(String color) {
        // Color.parseColor accepts forms such as #RRGGBB or #AARRGGBB and throws
        // IllegalArgumentException for text it cannot parse.
        commentNumber.setBadgeBackgroundColor(Color.parseColor(color));
    }

    public void setCollectionImg(int imgId) {
        // Only the image changes here. Tracking which collection state is shown is left to the
        // caller.
        collectionImg.setImageResource(imgId);
    }


    public void setShareClickListener(OnClickListener listener) {
        if (listener != null) {
            shareImg.setOnClickListener(listener);
        }
    }

    public void setCollectionClickListener(OnClickListener listener) {
        if (listener != null) {
            collectionImg.setOnClickListener(listener);
        }
    }


    public void setCommentClickListener(OnClickListener listener) {
        if (listener != null) {
            // The listener goes on commentRelative rather than on commentImg, so the tap area is
            // that layout's bounds.
            commentRelative.setOnClickListener(listener);
        }
    }

}
