/*
 * Builds styled text by applying spans to one SpannableStringBuilder through chained calls.
 * range(...) stores a start and end in fields, and each style method without explicit offsets
 * applies its span to that stored range, while the overloads taking start and end ignore it. Until
 * range is called both offsets are 0. Every span uses SPAN_EXCLUSIVE_EXCLUSIVE, so text later
 * inserted at either edge is not styled. The static helpers build separate strings: icons placed
 * before text, and coloring of every match of a pattern.
 */
package com.lw.commonsdk.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.LogUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 字符串样式处理辅助类
 */
public class SpannableStringHelper {

    /**
     * Offsets used by the style methods that take no offsets; end is exclusive.
     */
    private int start;
    private int end;
    private SpannableStringBuilder style;

    public static SpannableStringHelper newBuilder( CharSequence text) {
        return new SpannableStringHelper(text);
    }


    private SpannableStringHelper(CharSequence text) {
        style = new SpannableStringBuilder(text);
    }

    /**
     * E.g. range(0, 3) on "Hello" makes later styles cover "Hel".
     */
    public SpannableStringHelper range(int start, int end) {
        this.start = start;
        this.end = end;
        return this;
    }

    /**
     * text is compiled as a regular expression and matched against textString, not the builder's
     * text, so the offsets fit only when both strings are the same. After the loop the fields hold
     * the last match, e.g. "a-b-a" with "a" gives 4 to 5; with no match the previous range stays.
     * Metacharacters are not escaped, so "." matches any character.
     */
    public SpannableStringHelper range(String textString, String text) {

        SpannableString spannableString = new SpannableString(textString);
        Pattern highlightedText = Pattern.compile(text);
        Matcher matcher = highlightedText.matcher(spannableString);
        while (matcher.find()) {

            int start = matcher.start();
            int end = matcher.end();

            this.start = start;
            this.end = end;
        }
        return this;
    }


    public SpannableStringHelper backgroundColor(int color) {
        style.setSpan(new BackgroundColorSpan(color), start, end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    public SpannableStringHelper roundBackGroundColorSpan(int bgColor, int TextColor, int textSize) {
        return this;
    }

    public SpannableStringHelper foregroundColor(int color) {
        style.setSpan(new ForegroundColorSpan(color), start, end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    /**
     * A ClickableSpan only reacts to taps when the TextView has a movement method such as
     * LinkMovementMethod.
     */
    public SpannableStringHelper click(final View.OnClickListener clickable) {
        click(clickable, start, end);
        return this;
    }

    public SpannableStringHelper click(final View.OnClickListener clickable, int start, int end) {
        style.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                clickable.onClick(widget);
            }
        }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    public SpannableStringHelper size(float proportion) {
        return size(proportion, start, end);
    }

    public SpannableStringHelper size(float proportion, int start, int end) {
        style.setSpan(new RelativeSizeSpan(proportion), start, end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    public SpannableStringHelper backgroundColor(int color, int start, int end) {
        style.setSpan(new BackgroundColorSpan(color), start, end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    public SpannableStringHelper foregroundColor(int color, int start, int end) {
        style.setSpan(new ForegroundColorSpan(color), start, end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }


    public SpannableStringHelper underlineSpan() {
        return underlineSpan(start, end);
    }

    public SpannableStringHelper underlineSpan(int start, int end) {

        style.setSpan(new UnderlineSpan(), start, end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return this;
    }

    public SpannableStringHelper bold() {
        return bold(start, end);
    }

    public SpannableStringHelper bold(int start, int end) {

        style.setSpan(
                new StyleSpan(Typeface.BOLD), start, end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return this;
    }

    public SpannableStringHelper drawable(Drawable drawable) {
        return drawable(drawable, start, end);
    }

    /**
     * ImageSpan draws using the drawable's bounds, so they are set to its intrinsic size first;
     * the image is drawn in place of the characters in the range.
     */
    public SpannableStringHelper drawable(Drawable drawable, int start, int end) {
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(),
                drawable.getIntrinsicHeight());
        style.setSpan(new ImageSpan(drawable), start, end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    /**
     * Returns the live builder, not a copy; calls made after build still change it.
     */
    public SpannableStringBuilder build() {
        return style;
    }


    /**
     * textView setText设置，实现在左侧加上一个图标的效果
     */
    public static SpannableStringBuilder setLeftImageText(String textStart,
                                                          Drawable... drawables) {
        // Each drawable gets an "[icon]" placeholder whose six characters are covered by an
        // ImageSpan, and the text is appended last. E.g. two icons and "Hi" give 14 characters,
        // with images over 0 to 6 and 6 to 12. With no drawables the plain text is returned.
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        String imageStr = "[icon]";
        if (drawables == null || drawables.length <= 0) {
            return ssb.append(textStart);
        }

        for (int i = 0; i < drawables.length; i++) {
            ssb.append(imageStr);
            int start = ssb.length() - imageStr.length();
            int end = ssb.length();
            // Every icon is forced to 50 by 50 pixels whatever its own size.
            drawables[i].setBounds(0, 0, 50, 50);
            // ALIGN_CENTER exists only from Android 10, so older versions fall back to baseline
            // alignment.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ssb.setSpan(new ImageSpan(drawables[i], DynamicDrawableSpan.ALIGN_CENTER), start, end,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            } else {
                ssb.setSpan(new ImageSpan(drawables[i], ImageSpan.ALIGN_BASELINE), start, end,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        }
        return ssb.append(textStart);
    }

    /**
     * targetStr is used as a regular expression; unlike range(String, String), every match is
     * colored, not just the last.
     */
    public static SpannableString setColorText(Context context, String allStr, String targetStr, int colorResId) {
        SpannableString sp = new SpannableString(allStr);
        Pattern highlightedText = Pattern.compile(targetStr);
        Matcher matcher = highlightedText.matcher(sp);
        while (matcher.find()) {

            int start = matcher.start();
            int end = matcher.end();

            LogUtils.d("clx", "start:" + start + "end:" + end);

            sp.setSpan(new ForegroundColorSpan(context.getResources().getColor(colorResId)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return sp;
    }
}
