/*
 * Shows a row of round dots that bounce one after another as a waiting indicator. The constructors
 * set the dot count and sizes, init builds one circular ImageFilterView per dot, and onMeasure
 * sizes the layout to fit the row plus the bounce height. Attaching to a window builds a chain of
 * translation animators: each dot starts the next at its halfway point, and the last restarts the
 * first. Detaching cancels the chain.
 */
package com.lw.commonsdk.weight;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

import androidx.constraintlayout.utils.widget.ImageFilterView;

import com.lw.commonsdk.R;
import com.lw.commonsdk.utils.TorreVikUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 加载中跳动点view
 */
public class PayRedirectWaitingView extends LinearLayout {

    //默认小点个数
    private static final int DEFAULT_DOT_COUNT = 3;
    //默认动画持续时间
    private static final int ANIMATION_DURATION = 600;
    //默认小点尺寸(dp)
    private static final int DEFAULT_DOT_SIZE = 10;
    //默认小点间距(dp)
    private static final int DEFAULT_DOT_MARGIN = 10;
    //默认移动距离(dp)
    private static final int DEFAULT_MOVE_DISTANCE = 10;

    //小点个数
    private int dotCount = DEFAULT_DOT_COUNT;

    //小点尺寸(px)
    private int dotSize = DEFAULT_DOT_SIZE;

    //小点间距(px)
    private int dotMargin = DEFAULT_DOT_MARGIN;

    //移动距离(px)
    private int moveDistance = DEFAULT_MOVE_DISTANCE;

    /**
     * One animator per child dot, in the same order as the children; rebuilt by every
     * startAnimation call and read by onDetachedFromWindow to stop them.
     */
    private List<Animator> animations;

    public PayRedirectWaitingView(Context context) {
        super(context);
        init();
    }

    public PayRedirectWaitingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Sizes come from XML in pixels, falling back to the dp defaults converted with dp2px;
        // they must be read before init, because init uses dotCount and dotSize to build the
        // children.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.PayRedirectWaitingView);
        dotCount = typedArray.getInt(R.styleable.PayRedirectWaitingView_redirect_dot_count, DEFAULT_DOT_COUNT);
        dotSize = typedArray.getDimensionPixelSize(R.styleable.PayRedirectWaitingView_redirect_dot_radius, TorreVikUtil.dp2px(DEFAULT_DOT_SIZE));
        dotMargin = typedArray.getDimensionPixelSize(R.styleable.PayRedirectWaitingView_redirect_dot_space, TorreVikUtil.dp2px(DEFAULT_DOT_MARGIN));
        moveDistance = typedArray.getDimensionPixelSize(R.styleable.PayRedirectWaitingView_redirect_dot_move_distance, TorreVikUtil.dp2px(DEFAULT_MOVE_DISTANCE));

        typedArray.recycle();

        init();
    }

    public PayRedirectWaitingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Bottom gravity keeps the dots resting on the bottom edge, so the extra moveDistance of
        // height measured in onMeasure is the free space they jump into.
        setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
        //设置子view水平排列
        setOrientation(LinearLayout.HORIZONTAL);
        //加载小圆点并添加到view
        for (int i = 0; i < dotCount; i++) {
            //获取小圆点
            ImageFilterView dotView = createDot(i == dotCount - 1);
            //添加到布局
            addView(dotView);
        }
    }

    private ImageFilterView createDot(boolean isLast) {
        ImageFilterView dotView = new ImageFilterView(getContext());

        LayoutParams layoutParams = new LayoutParams(dotSize, dotSize);
        // The last dot gets no end margin, which matches the dotCount - 1 gaps counted in
        // onMeasure.
        layoutParams.setMarginEnd(isLast ? 0 : dotMargin);
        dotView.setLayoutParams(layoutParams);
        // A round percent of 1.0 clips the square dotSize view into a full circle.
        dotView.setRoundPercent(1.0f);
        dotView.setBackgroundResource(R.color.public_colorPrimary);
        return dotView;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        //总宽度 = 圆点宽度 * 个数 + 圆点间距距离 * (圆点个数 - 1)
        int totalWidth = dotSize * dotCount + dotMargin * (dotCount - 1);
        //高度 = 小点直径 + 移动距离
        int totalHeight = dotSize + moveDistance;
        // The parent's specs are ignored; for example 3 dots of 30 px with 30 px gaps measure 30*3
        // + 30*2 = 150 wide and 30 + moveDistance tall.
        setMeasuredDimension(totalWidth, totalHeight);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startAnimation();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // clearAnimation only drops a view Animation set on this layout, so the loop below is what
        // stops the ObjectAnimators and their chain.
        clearAnimation();
        //移除动画监听器
        for (int i = 0; i < animations.size(); i++) {
            animations.get(i).removeAllListeners();
            animations.get(i).cancel();
        }
    }

    /**
     * 开始跳动动画
     */
    public void startAnimation() {
        animations = new ArrayList<>();
        //为每个小圆点设置动画
        for (int i = 0; i < getChildCount(); i++) {
            // Each dot rises by moveDistance and comes back to rest within one 600 ms run.
            ObjectAnimator animator = ObjectAnimator.ofFloat(getChildAt(i), "translationY", 0, -moveDistance, 0);
            animator.setDuration(ANIMATION_DURATION);
            animations.add(animator);
        }
        //实现跳动效果：当前小点动画过半时启动下一个小点
        for (int i = 0; i < animations.size(); i++) {
            final int finalI = i;
            ((ObjectAnimator) animations.get(i)).addUpdateListener(animation -> {
                // This fires on every frame past the halfway point, so the isRunning check keeps
                // the next dot from being restarted again and again. With 3 dots, dot 0 starts at
                // 0 ms, dot 1 at 300, dot 2 at 600, and dot 0 again at 900 through the modulo
                // wrap.
                if (animation.getCurrentPlayTime() >= animation.getDuration() / 2) {
                    if (!animations.get((finalI + 1) % animations.size()).isRunning()) {
                        animations.get((finalI + 1) % animations.size()).start();
                    }
                }
            });
        }
        animations.get(0).start();
    }

}
