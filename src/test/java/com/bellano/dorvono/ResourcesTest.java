package com.bellano.dorvono;

import android.app.Application;
import android.content.Context;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Every layout of the app (the R.layout fields that are files in src/main/res/layout, not the libraries')
 * inflates with the app theme: the view classes it names exist and take its attributes and resources.
 * A {@code <fragment>} tag is the FragmentManager's business at run time; here it inflates as an empty frame.
 * A plain Application: inflating needs none of the app's start-up.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResourcesTest {

    @Test
    public void everyLayoutInflates() throws IllegalAccessException {
        Set<String> appLayouts = new HashSet<>(Arrays.asList(new File("src/main/res/layout").list()));
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context).cloneInContext(context);
        inflater.setFactory2(new LayoutInflater.Factory2() {
            @Override
            public View onCreateView(View parent, String name, Context viewContext, AttributeSet attrs) {
                return "fragment".equals(name) ? new FrameLayout(viewContext, attrs) : null;
            }

            @Override
            public View onCreateView(String name, Context viewContext, AttributeSet attrs) {
                return onCreateView(null, name, viewContext, attrs);
            }
        });

        int inflated = 0;
        List<String> failures = new ArrayList<>();
        for (Field field : R.layout.class.getFields()) {
            if (!appLayouts.contains(field.getName() + ".xml")) {
                continue;
            }
            inflated++;
            try {
                inflater.inflate(field.getInt(null), new FrameLayout(context), false);
            } catch (RuntimeException e) {
                failures.add("R.layout." + field.getName() + ": " + e);
            }
        }
        assertEquals(appLayouts.size(), inflated);
        assertTrue(String.join("\n", failures), failures.isEmpty());
    }
}
