/*
 * Compares each static field in the nested classes of three checked-in R classes with the
 * same-named field of com.zennedor.xihu.aapt.R, comparing int arrays element by element. Fields
 * the packaged table lacks are skipped, and more than 20 matches are required, so a table that
 * matches almost nothing still fails.
 */
package com.zennedor.xihu;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import org.junit.Test;

/** Guard of the resource pipeline: every constant of the checked-in R classes equals the packaged id. */
public class RTableTest {

    @Test
    public void checkedInRMatchesPackagedTable() throws Exception {
        int checked = 0;
        for (Class<?> r : new Class<?>[] {com.zennedor.xihu.R.class, com.zennedor.baselib.R.class, androidx.cardview.R.class}) {
            for (Class<?> mine : r.getDeclaredClasses()) {
                // A nested class with no packaged counterpart makes forName throw, which fails the
                // test.
                Class<?> theirs = Class.forName("com.zennedor.xihu.aapt.R$" + mine.getSimpleName());
                for (Field f : mine.getDeclaredFields()) {
                    Field packaged;
                    try {
                        packaged = theirs.getField(f.getName());
                    } catch (NoSuchFieldException notInTable) {
                        continue;
                    }
                    // f.get(null) below works only on static fields.
                    if (!Modifier.isStatic(f.getModifiers())) continue;
                    Object actual = f.get(null);
                    if (actual instanceof int[]) assertArrayEquals(f.toString(), (int[]) packaged.get(null), (int[]) actual);
                    else assertEquals(f.toString(), packaged.get(null), actual);
                    checked++;
                }
            }
        }
        assertTrue(checked > 20);
    }
}
