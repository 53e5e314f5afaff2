/*
 * Loads each class that FML's scan recorded under the given annotation and returns those that
 * carry it at runtime, skipping names that cannot be found.
 */
package ru.ixvolor.starngelib.util.reflection;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.Iterator;

import net.minecraftforge.fml.common.discovery.ASMDataTable;

public class ClassUtil {
    public static ArrayList<Class<?>> collectClassesWithAnnotation(ASMDataTable table,
                                                                   Class<? extends Annotation> annotation) {
        ArrayList<Class<?>> classes = new ArrayList<>();

        Iterator<ASMDataTable.ASMData> iterator = table.getAll(annotation.getCanonicalName()).iterator();

        while (iterator.hasNext()) {
            ASMDataTable.ASMData data = iterator.next();

            try {
                // Passing false for initialize means static initialisers do not run here.
                Class<?> clazz = Class.forName(data.getClassName(), false, data.getClass().getClassLoader());
                // Drops entries whose annotation sits on a member rather than on the class itself.
                if (!clazz.isAnnotationPresent(annotation))
                    continue;

                classes.add(clazz);
            } catch (ClassNotFoundException e) {
                continue;
            }
        }

        return classes;
    }
}
