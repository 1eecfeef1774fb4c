// Stand-in for Kawa's gnu.kawa.reflect.Invoke: make is (make class-name args ...), through the
// public constructor that takes those arguments.
package gnu.kawa.reflect;

import gnu.mapping.Procedure;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.Arrays;

public class Invoke extends Procedure {
  public static final Invoke make = new Invoke();

  @Override
  public Object applyN(Object[] args) throws Throwable {
    Object[] constructorArgs = Arrays.copyOfRange(args, 1, args.length);
    Class<?> type = Class.forName(args[0].toString());
    for (Constructor<?> constructor : type.getConstructors()) {
      Class<?>[] parameters = constructor.getParameterTypes();
      boolean fits = parameters.length == constructorArgs.length;
      for (int i = 0; fits && i < parameters.length; i++) {
        // isInstance is false for primitive parameter types, so constructors taking int or boolean
        // never fit here; Kawa's make converts such arguments.
        fits = parameters[i].isInstance(constructorArgs[i]);
      }
      if (fits) {
        try {
          return constructor.newInstance(constructorArgs);
        } catch (InvocationTargetException e) {
          throw e.getCause();
        }
      }
    }
    throw new NoSuchMethodException(type.getName() + Arrays.toString(constructorArgs));
  }
}
