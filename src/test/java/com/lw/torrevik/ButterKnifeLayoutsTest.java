/*
 * Checks every ButterKnife-generated binder in the compiled test classes against the view its
 * screen really builds. Each screen object is allocated without running a constructor. Its layout
 * ids are read through its base class's methods, and the view is put together the way
 * BaseActivity, BaseRequestActivity or the base fragments put it together. The binder's (target,
 * View) constructor then has to find each bound view. Every failure is collected and reported in
 * one assertion.
 */
package com.lw.torrevik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.fragment.app.Fragment;

import com.lw.commonsdk.base.BaseActivity;
import com.lw.commonsdk.base.BaseFragment;
import com.lw.commonsdk.base.BaseRequestActivity;
import com.lw.commonsdk.base.BaseRequestFragment;
import com.lw.commonsdk.weight.netwrok.StateLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

/**
 * Every binder ButterKnife made (the generated *_ViewBinding classes) finds each view it binds, with
 * the class its field declares, in the view the program builds for its screen: the screen's own
 * layout, under the title layout and state layout where BaseRequestActivity composes them.
 */
@RunWith(RobolectricTestRunner.class)
public class ButterKnifeLayoutsTest {

    @Test
    public void everyBinderFindsItsViewsInTheScreensLayout() throws Exception {
        URL marker = getClass().getClassLoader().getResource("com/lw/commonres/BuildConfig.class");
        // The marker file is under com/lw/commonres, so four getParent steps reach the root of the
        // classes directory.
        Path classes = new File(marker.toURI()).toPath().getParent().getParent().getParent().getParent();
        List<String> binders = new ArrayList<>();
        try (Stream<Path> files = Files.walk(classes)) {
            files.map(p -> classes.relativize(p).toString())
                    .filter(p -> p.endsWith("_ViewBinding.class"))
                    .forEach(p -> binders.add(p.replace('/', '.').replace(".class", "")));
        }
        // More than 100 binders shows that the walk reached the real class output.
        assertTrue("binders found: " + binders.size(), binders.size() > 100);

        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        // sun.misc.Unsafe.allocateInstance creates each screen object without running any
        // constructor, so nothing but the layout getters is called on it.
        Field unsafeField = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe");
        unsafeField.setAccessible(true);
        Object unsafe = unsafeField.get(null);
        Method allocate = unsafe.getClass().getMethod("allocateInstance", Class.class);

        List<String> failures = new ArrayList<>();
        for (String binderName : binders) {
            // The target is the binder's name without its suffix, e.g.
            // com.x.FooActivity_ViewBinding becomes com.x.FooActivity.
            String targetName = binderName.substring(0, binderName.length() - "_ViewBinding".length());
            try {
                Class<?> targetType = Class.forName(targetName);
                // Generated binders take the target and a source view; the constructor looks up
                // each bound view there and checks its class.
                Constructor<?> bind = Class.forName(binderName).getConstructor(targetType, View.class);
                Object target = allocate.invoke(unsafe, targetType);
                View source = screenView(target, context, inflater);
                bind.newInstance(target, source);
            } catch (Throwable e) {
                // Catching Throwable records class-loading errors as well; invocation wrappers are
                // unwrapped so the message shows the binder's own error.
                Throwable cause = e instanceof InvocationTargetException ? e.getCause() : e;
                failures.add(targetName + ": " + cause);
            }
        }
        assertEquals(String.join("\n", failures), 0, failures.size());
    }

    /** The view ButterKnife.bind sees for this screen, built the way the base classes build it. */
    private static View screenView(Object target, Context context, LayoutInflater inflater) throws Exception {
        // Activities are checked before fragments, and anything else falls through to the
        // exception at the end, which is recorded as a failure.
        if (target instanceof BaseActivity) {
            int layout = (int) call(BaseActivity.class, "getLayoutID", target);
            // A screen that is not a BaseRequestActivity gets title 0, which means no title layout
            // is wrapped around it.
            int title = target instanceof BaseRequestActivity
                    ? (int) call(BaseRequestActivity.class, "getTitleLayoutRes", target) : 0;
            FrameLayout content = new FrameLayout(context);
            if (title == 0) {
                // With no title, the screen layout is attached to a FrameLayout that stands in for
                // the window content.
                inflater.inflate(layout, content, true);
                return content;
            }
            // BaseRequestActivity.setContentView: title above the state layout that holds the content.
            LinearLayout rootView = (LinearLayout) View.inflate(context,
                    com.lw.commonsdk.R.layout.public_activity_state_layout, null);
            // The title goes in at index 0, above the state layout that the inflated layout
            // already contains.
            rootView.addView(inflater.inflate(title, rootView, false), 0);
            StateLayout stateLayout = rootView.findViewById(com.lw.commonsdk.R.id.network_state_layout);
            // The screen's layout goes inside the StateLayout, so binders find their views under
            // it, as they would at run time.
            stateLayout.addView(inflater.inflate(layout, stateLayout, false));
            content.addView(rootView);
            return content;
        }
        if (target instanceof BaseFragment) {
            int layout = (int) call(BaseFragment.class, "getLayoutId", target);
            ViewGroup container = target instanceof BaseRequestFragment
                    ? new StateLayout(context) : new FrameLayout(context);
            // The container only gives layout params: attachToRoot is false, so the fragment's own
            // root is returned.
            return inflater.inflate(layout, container, false);
        }
        String kind = target instanceof Activity ? "activity" : target instanceof Fragment ? "fragment" : "class";
        throw new IllegalStateException("no layout known for this " + kind);
    }

    private static Object call(Class<?> declaring, String method, Object target) throws Exception {
        // The method is looked up on the base class that declares it and made accessible; invoking
        // it on the target still runs the subclass's override.
        Method m = declaring.getDeclaredMethod(method);
        m.setAccessible(true);
        return m.invoke(target);
    }
}
