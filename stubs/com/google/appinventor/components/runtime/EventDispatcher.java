// Stand-in for App Inventor's EventDispatcher: which forms take which components' events, and the
// handing on of a fired event to them.
package com.google.appinventor.components.runtime;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class EventDispatcher {
  /** For each form, its registered {componentName, eventName} pairs. */
  private static final Map<Form, List<String[]>> registrations = new WeakHashMap<>();

  public static synchronized void registerEventForDelegation(Form form, String componentName, String eventName) {
    unregisterEventForDelegation(form, componentName, eventName);
    registrations.computeIfAbsent(form, f -> new ArrayList<>()).add(new String[] { componentName, eventName });
  }

  public static synchronized void unregisterEventForDelegation(Form form, String componentName, String eventName) {
    List<String[]> pairs = registrations.get(form);
    if (pairs != null) {
      pairs.removeIf(pair -> Arrays.equals(pair, new String[] { componentName, eventName }));
    }
  }

  public static String makeFullEventName(String componentName, String eventName) {
    return componentName + '$' + eventName;
  }

  /** Hands the event to each form registered for its name, until one handles it. */
  public static boolean dispatchEvent(Component component, String eventName, Object... args) {
    List<Object[]> targets = new ArrayList<>();
    synchronized (EventDispatcher.class) {
      registrations.forEach((form, pairs) -> pairs.stream().filter(pair -> pair[1].equals(eventName))
          .forEach(pair -> targets.add(new Object[] { form, pair[0] })));
    }
    for (Object[] target : targets) {
      if (((Form) target[0]).dispatchEvent(component, (String) target[1], eventName, args)) {
        return true;
      }
    }
    return false;
  }
}
