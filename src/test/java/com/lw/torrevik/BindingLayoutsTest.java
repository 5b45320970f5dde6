/*
 * Finds every generated ViewBinding class in the test's compiled classes and inflates each one's
 * layout with the app theme, collecting every failure instead of stopping at the first. Classes
 * are found by walking the class-output directory that holds a known BuildConfig class. Each
 * binding is inflated through its reflected static inflate method, and its root view is checked.
 * One final assertion reports all failures together.
 */
package com.lw.torrevik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.view.ContextThemeWrapper;

import androidx.viewbinding.ViewBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

/**
 * Every ViewBinding class in the build inflates its layout through its own inflate() and finds
 * each view it binds (bind() throws "Missing required view with ID" otherwise).
 */
@RunWith(RobolectricTestRunner.class)
public class BindingLayoutsTest {

    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        URL marker = getClass().getClassLoader().getResource("com/lw/commonres/BuildConfig.class");
        // The BuildConfig file is under com/lw/commonres, so four getParent steps go from the file
        // up through commonres, lw and com to the classes root.
        Path classes = new File(marker.toURI()).toPath().getParent().getParent().getParent().getParent();
        List<String> names = new ArrayList<>();
        try (Stream<Path> files = Files.walk(classes)) {
            // Relative paths become class names, e.g. a/databinding/FooBinding.class turns into
            // a.databinding.FooBinding.
            files.map(p -> classes.relativize(p).toString())
                    .filter(p -> p.matches(".*/databinding/\\w+Binding\\.class"))
                    .forEach(p -> names.add(p.replace('/', '.').replace(".class", "")));
        }
        // Requiring more than 100 classes catches a walk over the wrong directory, which would
        // otherwise pass with no work done.
        assertTrue("binding classes found: " + names.size(), names.size() > 100);

        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(
                RuntimeEnvironment.getApplication(), R.style.AppTheme));
        List<String> failures = new ArrayList<>();
        for (String name : names) {
            Class<?> type = Class.forName(name);
            try {
                ViewBinding binding;
                try {
                    // A binding whose layout has a merge root has no single-argument inflate, so
                    // the lookup fails and the two-argument form with a parent FrameLayout is
                    // used.
                    Method inflate = type.getMethod("inflate", LayoutInflater.class);
                    binding = (ViewBinding) inflate.invoke(null, inflater);
                } catch (NoSuchMethodException mergeRoot) {
                    Method inflate = type.getMethod("inflate", LayoutInflater.class, android.view.ViewGroup.class);
                    binding = (ViewBinding) inflate.invoke(null, inflater, new FrameLayout(inflater.getContext()));
                }
                View root = binding.getRoot();
                assertNotNull(root);
            } catch (Exception e) {
                // Errors thrown inside inflate arrive wrapped by Method.invoke; the cause is
                // reported so the message names the real error.
                Throwable cause = e.getCause() != null ? e.getCause() : e;
                failures.add(name + ": " + cause);
            }
        }
        // The message lists every failing binding, one per line.
        assertEquals(String.join("\n", failures), 0, failures.size());
    }
}
