package com.weltetra.tiansuan.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.LayoutInflater;

import com.weltetra.tiansuan.SettingAboutActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

/**
 * Every layout inflates through its binding class: bind throws when a view the binding names is
 * missing from the layout or of another class.
 */
@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {
    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        // An activity's inflater, so that <fragment> tags inflate too.
        LayoutInflater inflater = Robolectric.buildActivity(SettingAboutActivity.class).setup().get()
                .getLayoutInflater();
        // A relative path: the test must run from the project folder after compilation. Otherwise
        // listFiles gives null and .length throws.
        File[] classes = new File("target/classes/com/weltetra/tiansuan/databinding")
                .listFiles((dir, name) -> name.endsWith("Binding.class"));
        // This pins the number of binding classes, so adding or removing one means changing this
        // number.
        assertEquals(41, classes.length);
        for (File file : classes) {
            String name = "com.weltetra.tiansuan.databinding." + file.getName().replace(".class", "");
            // inflate is static, hence null. An error from inflating comes out wrapped in an
            // InvocationTargetException.
            Object binding = Class.forName(name).getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
            assertNotNull(name, binding);
        }
    }
}
