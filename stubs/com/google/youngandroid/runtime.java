// Stand-in for App Inventor's YAIL runtime (com.google.youngandroid.runtime): the REPL flag, the
// property setter and the adding of components in live mode, for the screen that is running.
package com.google.youngandroid;

import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;
import gnu.expr.Language;
import gnu.expr.ModuleBody;
import gnu.kawa.reflect.Invoke;
import gnu.kawa.reflect.SlotGet;
import gnu.kawa.reflect.SlotSet;
import gnu.mapping.Environment;
import gnu.mapping.Symbol;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import kawa.standard.Scheme;

public class runtime extends ModuleBody implements Runnable {
  public static final runtime $instance = new runtime();
  /** TRUE when the app runs in the companion. */
  public static Object $Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.FALSE;
  private boolean ran;

  /** Sets the runtime up once: Scheme becomes the language that code runs in. */
  @Override
  public void run() {
    if (!ran) {
      ran = true;
      Language.setDefaults(Scheme.getInstance());
    }
  }

  /** Ends the setup of the screen just run; the active form is all this stand-in keeps of it. */
  public static void initRuntime() {
  }

  /** The component bound under that name in the active form's environment; the form's own name,
   * not bound until $define binds it, is the form. Null when there is none. */
  private static Object lookupComponent(Object componentName) throws Throwable {
    Form form = Form.getActiveForm();
    Environment environment = (Environment) SlotGet.field.apply2(form, "form$Mnenvironment");
    if (environment.isBound((Symbol) componentName)) {
      return environment.get((Symbol) componentName);
    }
    return componentName == SlotGet.field.apply2(form, "form$Mnname$Mnsymbol") ? form : null;
  }

  public static Object setAndCoerceProperty$Ex(Object componentName, Object propertyName, Object value,
      Object typeName) throws Throwable {
    Object component = lookupComponent(componentName);
    Method setter = null;
    for (Method method : component == null ? new Method[0] : component.getClass().getMethods()) {
      if (method.getName().equals(propertyName.toString()) && method.getParameterCount() == 1) {
        setter = method;
      }
    }
    Class<?> type = setter == null ? null : setter.getParameterTypes()[0];
    String typeText = typeName.toString();
    // Only number, text and boolean with an exact setter type are accepted; App Inventor's coerces
    // further types, such as any and component.
    Object coerced = typeText.equals("number") && value instanceof Number && type == int.class
        ? (Object) ((Number) value).intValue()
        : typeText.equals("text") && value instanceof CharSequence && type == String.class ? value.toString()
        : typeText.equals("boolean") && value instanceof Boolean && type == boolean.class ? value
        : null;
    if (coerced == null) {
      throw new YailRuntimeError("Cannot set " + propertyName + " of " + componentName + " to " + value,
          "Invalid Property");
    }
    try {
      return setter.invoke(component, coerced);
    } catch (InvocationTargetException e) {
      throw e.getCause();
    }
  }

  /** Makes the component in its container at once, as $define does for queued ones, then sets its
   * properties. */
  public static Object addComponentWithinRepl(Object containerName, Object componentType, Object componentName,
      Object propertiesThunk) throws Throwable {
    Form form = Form.getActiveForm();
    Object component = Invoke.make.apply2(componentType, lookupComponent(containerName));
    SlotSet.set$Mnfield$Ex.apply3(form, componentName, component);
    ((Environment) SlotGet.field.apply2(form, "form$Mnenvironment")).put((Symbol) componentName, component);
    return Scheme.applyToArgs.apply1(propertiesThunk);
  }
}
