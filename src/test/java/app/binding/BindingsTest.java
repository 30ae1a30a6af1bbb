/*
 * Inflates every binding class by reflection, each in a fresh Robolectric activity, and gathers
 * all failures so one assertion reports them together. The classes are found by listing source
 * files under a path relative to the working directory, so the test must run from the module root.
 */
package app.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BindingsTest {

    /** Every binding inflates its own layout and finds each view it binds there. */
    @Test
    public void everyBindingInflatesAndBindsItsLayout() throws Exception {
        List<String> failures = new ArrayList<>();
        String[] names = new File("src/main/java/app/binding").list();
        // A wrong working directory makes list() return null, and this line fails. More than 40
        // names shows the folder was actually read.
        assertTrue(names.length > 40);
        for (String name : names) {
            // Each file name must match a class in app.binding; any other file there fails the
            // test at once.
            Class<?> type = Class.forName("app.binding." + name.replace(".java", ""));
            Method inflate = type.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
            // A fresh activity each, since the navigation hosts add their fragments to it.
            LayoutInflater inflater = Robolectric.buildActivity(AppCompatActivity.class).setup().get().getLayoutInflater();
            try {
                // Invoked with a null target because inflate is static. The parent only supplies
                // layout params, since attachToParent is false.
                ViewBinding binding = (ViewBinding) inflate.invoke(null, inflater, new FrameLayout(inflater.getContext()), false);
                if (binding.getRoot() == null) {
                    failures.add(name + ": no root");
                }
            } catch (InvocationTargetException e) {
                // Only exceptions thrown inside inflate are collected, unwrapped to their cause;
                // reflection errors fail the test directly.
                failures.add(name + ": " + e.getCause());
            }
        }
        assertEquals(new ArrayList<String>(), failures);
    }
}
