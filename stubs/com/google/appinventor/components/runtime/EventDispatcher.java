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

  /**
   * Takes a Form here; App Inventor's takes any HandlesEventDispatching.
   */
  public static void registerEventForDelegation(Form form, String componentName, String eventName) {
    unregisterEventForDelegation(form, componentName, eventName);
    registrations.computeIfAbsent(form, f -> new ArrayList<>()).add(new String[] { componentName, eventName });
  }

  public static void unregisterEventForDelegation(Form form, String componentName, String eventName) {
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
    // Copies, since a form may unregister an event while it is handed on.
    for (Map.Entry<Form, List<String[]>> entry : new ArrayList<>(registrations.entrySet())) {
      for (String[] pair : new ArrayList<>(entry.getValue())) {
        if (pair[1].equals(eventName) && entry.getKey().dispatchEvent(component, pair[0], eventName, args)) {
          return true;
        }
      }
    }
    return false;
  }
}
