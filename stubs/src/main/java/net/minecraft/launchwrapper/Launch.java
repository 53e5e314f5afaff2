// Stand-in for LaunchWrapper's Launch: the blackboard, null until a launcher fills it.
package net.minecraft.launchwrapper;

import java.util.Map;

public class Launch {

    public static Map<String, Object> blackboard;
}
