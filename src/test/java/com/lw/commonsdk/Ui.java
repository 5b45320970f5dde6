package com.lw.commonsdk;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The tests' one hand on the screen: taps, types and reads a view only as a user can. It first scrolls
 * the view into its window (each scrolling parent brings it on screen, as a swipe would), then fails
 * unless the view is shown, lies inside the window at least a few px each way, and shows something:
 * a text, a picture or a background, itself or in a view inside it.
 */
public final class Ui {
    /** The least width and height, in px, of what a user can see and tap. */
    private static final int FEW_PX = 4;

    private Ui() {
    }

    /** Taps the view as a user does. */
    public static void tap(View view) {
        shown(view).performClick();
        idle();
    }

    public static void tap(View root, int id) {
        tap(find(root, id));
    }

    /** Types the text into the field, as a user does after tapping it. */
    public static void type(View field, String text) {
        ((EditText) shown(field)).setText(text);
        idle();
    }

    public static void type(View root, int id, String text) {
        type(find(root, id), text);
    }

    /** What the text view shows. */
    public static String read(View view) {
        return ((TextView) shown(view)).getText().toString();
    }

    public static String read(View root, int id) {
        return read(find(root, id));
    }

    /** The view under root whose text reads text, or null. */
    public static View withText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The view, once scrolled into its window; fails unless a user can see it there. */
    public static <T extends View> T shown(T view) {
        assertTrue("no such view", view != null);
        idle();
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        idle();
        String name = name(view);
        assertTrue(name + " is not shown", view.isShown());
        Rect visible = new Rect();
        boolean inside = view.getGlobalVisibleRect(visible);
        View window = view.getRootView();
        inside &= visible.intersect(0, 0, window.getWidth(), window.getHeight());
        assertTrue(name + " is not inside the window (" + visible.toShortString() + " of "
                        + window.getWidth() + "x" + window.getHeight() + ")",
                inside && visible.width() >= FEW_PX && visible.height() >= FEW_PX);
        assertTrue(name + " shows nothing", showsSomething(view));
        return view;
    }

    private static boolean showsSomething(View view) {
        if (view.getVisibility() != View.VISIBLE || view.getWidth() == 0 || view.getHeight() == 0) {
            return false;
        }
        if (view.getBackground() != null
                || view instanceof TextView && (((TextView) view).getText().length() > 0
                || ((TextView) view).getHint() != null && ((TextView) view).getHint().length() > 0)
                || view instanceof ImageView && ((ImageView) view).getDrawable() != null
                || view instanceof CompoundButton && ((CompoundButton) view).getButtonDrawable() != null
                || view instanceof ProgressBar
                || !view.getClass().getName().startsWith("android.") && !(view instanceof ViewGroup)) {
            return true;
        }
        if (view instanceof TextView) {
            for (android.graphics.drawable.Drawable drawable : ((TextView) view).getCompoundDrawables()) {
                if (drawable != null) {
                    return true;
                }
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (showsSomething(group.getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    private static View find(View root, int id) {
        View view = root.findViewById(id);
        assertTrue("no view " + root.getResources().getResourceEntryName(id) + " on screen", view != null);
        return view;
    }

    private static String name(View view) {
        try {
            return view.getId() == View.NO_ID ? view.getClass().getSimpleName()
                    : view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException unnamed) {
            return view.getClass().getSimpleName();
        }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
