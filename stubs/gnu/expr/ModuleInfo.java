// Stand-in for Kawa's gnu.expr.ModuleInfo: the table of module instances, by class.
package gnu.expr;

import java.util.HashMap;
import java.util.Map;

public class ModuleInfo {
  private static final Map<Class<?>, Object> instances = new HashMap<>();

  public static void register(Object module) {
    instances.put(module.getClass(), module);
  }
}
