/*
 * Checks the generated R constants by reflection. Each nested id class except styleable must hold
 * unique ids with one shared package and type byte. Each styleable index must select the attr
 * named after its underscore.
 */
package com.zennolix.flashlight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.junit.Test;

public class RTest {
    /**
     * Only static fields of primitive int type are kept, so styleable int[] arrays are left out.
     */
    private static List<Field> intConstants(Class<?> type) {
        List<Field> found = new ArrayList<>();
        for (Field field : type.getDeclaredFields()) {
            if (Modifier.isStatic(field.getModifiers()) && field.getType() == int.class) {
                found.add(field);
            }
        }
        return found;
    }

    @Test
    public void idsAreUniqueAndShareTheirClassType() throws Exception {
        Map<Integer, String> seen = new HashMap<>();
        for (Class<?> type : R.class.getDeclaredClasses()) {
            // Styleable ints are array indexes, not resource ids, so they are tested separately
            // below.
            if (type == R.styleable.class) {
                continue;
            }
            List<Field> fields = intConstants(type);
            assertFalse(type.getSimpleName() + " holds no id", fields.isEmpty());
            // Shifting right by 16 keeps the package and type bytes. For example, 0x7f0b001c gives
            // 0x7f0b, and a further shift by 8 gives 0x7f.
            int typeBits = fields.get(0).getInt(null) >>> 16;
            assertEquals(type.getSimpleName() + " is outside the app package", 0x7f, typeBits >>> 8);
            for (Field field : fields) {
                int id = field.getInt(null);
                String name = type.getSimpleName() + "." + field.getName();
                // put returns the name already mapped to this id, so a non-null result means two
                // constants share it.
                assertNull(name + " reuses an id", seen.put(id, name));
                assertEquals(name + " has another type", typeBits, id >>> 16);
            }
        }
        assertFalse(seen.isEmpty());
    }

    @Test
    public void styleableIndexPicksItsAttr() throws Exception {
        List<Field> indexes = intConstants(R.styleable.class);
        assertFalse(indexes.isEmpty());
        for (Field index : indexes) {
            String name = index.getName();
            // The first underscore splits the name, so SwitchButton_onColor looks up array
            // SwitchButton and attr onColor.
            int split = name.indexOf('_');
            int[] set = (int[]) R.styleable.class.getField(name.substring(0, split)).get(null);
            int attr = R.attr.class.getField(name.substring(split + 1)).getInt(null);
            assertEquals("R.styleable." + name, attr, set[index.getInt(null)]);
        }
    }
}
