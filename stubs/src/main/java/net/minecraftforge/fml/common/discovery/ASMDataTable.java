// Stand-in for Forge 1.12.2's ASMDataTable: the annotations a scan found, by annotation name.
package net.minecraftforge.fml.common.discovery;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class ASMDataTable {

    private final Map<String, Set<ASMData>> data = new HashMap<>();

    /**
     * One annotation use: the class it is in, and the object it is on (the class name for a class,
     * the field name, or the method name with its descriptor, such as "init()V").
     */
    public static final class ASMData {
        private final String className, objectName;

        public ASMData(String className, String objectName) {
            this.className = className;
            this.objectName = objectName;
        }

        public String getClassName() {
            return className;
        }

        public String getObjectName() {
            return objectName;
        }
    }

    public void addASMData(String annotationName, String className, String objectName) {
        data.computeIfAbsent(annotationName, k -> new LinkedHashSet<>()).add(new ASMData(className, objectName));
    }

    public Set<ASMData> getAll(String annotationName) {
        return data.getOrDefault(annotationName, Collections.emptySet());
    }
}
