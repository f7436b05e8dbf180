/*
 * Walks every static field of every nested type in both R classes. For each id, it checks that the
 * resource type name equals the nested class name and the entry name equals the field name, then
 * checks one string's value.
 */
package se.vallenix.fishinc;

import static org.junit.Assert.assertEquals;

import android.content.res.Resources;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
    @Test
    public void everyIdOfBothRClassesResolvesToItsResource() throws Exception {
        Resources resources = RuntimeEnvironment.getApplication().getResources();
        int checked = 0;
        for (Class<?> rClass : new Class<?>[] {R.class, com.test.test.R.class}) {
            for (Class<?> type : rClass.getDeclaredClasses()) {
                for (Field field : type.getDeclaredFields()) {
                    // getInt(null) reads a static int field. A field of any other type, such as an
                    // int array, would make it throw.
                    int id = field.getInt(null);
                    assertEquals(type.getSimpleName(), resources.getResourceTypeName(id));
                    assertEquals(field.getName(), resources.getResourceEntryName(id));
                    checked++;
                }
            }
        }
        // The total is fixed, so adding or removing a resource in either R class means changing
        // 15.
        assertEquals(15, checked);
        assertEquals("Fish Inc", resources.getString(R.string.app_name));
    }
}
