/*
 * Uses reflection to check that every public id in each class nested in R has the top byte 0x7f
 * and that class's type byte, and that no id repeats.
 */
package com.pritavo.books12469;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

public class RTest {
    @Test
    public void eachIdHasTheAppPackageItsClassTypeAndNoTwin() throws Exception {
        Set<Integer> seen = new HashSet<>();
        for (Class<?> type : R.class.getDeclaredClasses()) {
            Field[] fields = type.getFields();
            // Guarantees fields[0] exists before the type byte is read from it.
            assertTrue(type.getSimpleName(), fields.length > 0);
            // The first field sets the expected type byte, bits 16–23, for its class.
            int typeByte = fields[0].getInt(null) >>> 16 & 0xff;
            for (Field field : fields) {
                int id = field.getInt(null);
                String name = type.getSimpleName() + "." + field.getName();
                assertEquals(name, 0x7f, id >>> 24);
                assertEquals(name, typeByte, id >>> 16 & 0xff);
                // The seen set spans all classes, so an id repeated across types also fails.
                assertTrue(name + " repeats an id", seen.add(id));
            }
        }
        // Pins one id to a fixed value, so a change to its assignment fails the test.
        assertEquals(2131427356, R.layout.activity_main);
    }
}
