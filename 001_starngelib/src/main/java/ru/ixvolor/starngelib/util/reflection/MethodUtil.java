package ru.ixvolor.starngelib.util.reflection;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Iterator;

import net.minecraftforge.fml.common.discovery.ASMDataTable;

public class MethodUtil {
    public static ArrayList<Method> collectMethodsWithAnnotation(ASMDataTable table,
                                                                 Class<? extends Annotation> annotation,
                                                                 boolean staticMethod) {
        ArrayList<Method> methods = new ArrayList<>();

        Iterator<ASMDataTable.ASMData> iterator = table.getAll(annotation.getCanonicalName()).iterator();

        while (iterator.hasNext()) {
            ASMDataTable.ASMData data = iterator.next();

            try {
                // Loads without running static initializers; missing classes are skipped.
                Class<?> clazz = Class.forName(data.getClassName(), false, data.getClass().getClassLoader());

                // Strips the trailing "()V" descriptor from the method name
                Method method = clazz.getMethod(data.getObjectName().substring(0, data.getObjectName().length() -3));
                if (!method.isAnnotationPresent(annotation))
                    continue;

                // Methods whose static modifier differs from staticMethod are skipped, not
                // reported.
                boolean aStatic = Modifier.isStatic(method.getModifiers());
                if (staticMethod != aStatic)
                    continue;

                methods.add(method);
            } catch (ClassNotFoundException e) {
                continue;
            } catch (NoSuchMethodException e) {
                // Any failed lookup lands here, including a no-argument method that is not public,
                // since getMethod finds public methods only.
                throw new RuntimeException("Method " + data.getObjectName() + " in class " + data.getClassName() + " has parameters.");
            }
        }

        return methods;
    }
}
