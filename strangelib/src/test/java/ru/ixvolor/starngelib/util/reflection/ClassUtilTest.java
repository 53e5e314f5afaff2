/*
 * Checks that ClassUtil.collectClassesWithAnnotation turns an annotation's ASMDataTable entries
 * into classes. It skips a name that cannot be loaded and a listed class that lacks the
 * annotation. It does not run static initializers, and it returns an empty list for an empty
 * table.
 */
package ru.ixvolor.starngelib.util.reflection;

import static org.junit.jupiter.api.Assertions.*;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Collections;

import net.minecraftforge.fml.common.discovery.ASMDataTable;

import org.junit.jupiter.api.Test;

@Retention(RetentionPolicy.RUNTIME)
@interface ClassUtilMark {
}

class ClassUtilTest {

    static boolean initialized;

    @ClassUtilMark
    static class Marked {
        static {
            initialized = true;
        }
    }

    @Test
    void collectsLoadableAnnotatedClassesOnly() {
        ASMDataTable table = new ASMDataTable();
        for (String name : new String[]{"no.such.Missing", ClassUtilTest.class.getName(), Marked.class.getName()})
            table.addASMData(ClassUtilMark.class.getName(), name, name);
        assertEquals(Collections.singletonList(Marked.class), ClassUtil.collectClassesWithAnnotation(table, ClassUtilMark.class));
        // Marked's static block would set this, so false means the class was loaded without being
        // initialized.
        assertFalse(initialized);
        assertTrue(ClassUtil.collectClassesWithAnnotation(new ASMDataTable(), ClassUtilMark.class).isEmpty());
    }

}
