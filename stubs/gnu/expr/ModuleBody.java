// Stand-in for Kawa's gnu.expr.ModuleBody: the body behind a module's ModuleMethods. A subclass
// overrides matchK (check the arguments, fill the CallContext) and applyK (run) by selector.
package gnu.expr;

import gnu.lists.Consumer;
import gnu.mapping.CallContext;

public abstract class ModuleBody {
  /** The rejection code of a call with the wrong number of arguments. */
  static final int WRONG_COUNT = 0xfff10000;

  public int match0(ModuleMethod proc, CallContext ctx) {
    return match(proc, ctx, 0);
  }

  public int match1(ModuleMethod proc, Object arg1, CallContext ctx) {
    ctx.value1 = arg1;
    return match(proc, ctx, 1);
  }

  public int match2(ModuleMethod proc, Object arg1, Object arg2, CallContext ctx) {
    ctx.value1 = arg1;
    ctx.value2 = arg2;
    return match(proc, ctx, 2);
  }

  public int match4(ModuleMethod proc, Object arg1, Object arg2, Object arg3, Object arg4, CallContext ctx) {
    ctx.value1 = arg1;
    ctx.value2 = arg2;
    ctx.value3 = arg3;
    ctx.value4 = arg4;
    return match(proc, ctx, 4);
  }

  /** numArgs holds the minimum in its low 12 bits and the maximum above them (-1: no maximum). */
  private static int match(ModuleMethod proc, CallContext ctx, int count) {
    int min = proc.numArgs & 0xfff, max = proc.numArgs >> 12;
    if (count < min || (max >= 0 && count > max)) {
      return WRONG_COUNT;
    }
    ctx.proc = proc;
    ctx.pc = count;
    return 0;
  }

  public Object apply0(ModuleMethod proc) throws Throwable {
    throw proc.reject(WRONG_COUNT);
  }

  public Object apply1(ModuleMethod proc, Object arg1) throws Throwable {
    throw proc.reject(WRONG_COUNT);
  }

  public Object apply2(ModuleMethod proc, Object arg1, Object arg2) throws Throwable {
    throw proc.reject(WRONG_COUNT);
  }

  public Object apply4(ModuleMethod proc, Object arg1, Object arg2, Object arg3, Object arg4) throws Throwable {
    throw proc.reject(WRONG_COUNT);
  }

  public Object applyN(ModuleMethod proc, Object[] args) throws Throwable {
    switch (args.length) {
    case 0:
      return proc.apply0();
    case 1:
      return proc.apply1(args[0]);
    case 2:
      return proc.apply2(args[0], args[1]);
    case 4:
      return proc.apply4(args[0], args[1], args[2], args[3]);
    // Three arguments are rejected here, unlike Kawa, whose applyN routes them to apply3.
    default:
      throw proc.reject(WRONG_COUNT);
    }
  }

  /** Puts the caller's consumer back and rethrows what the run threw, if anything. */
  public static void runCleanup(CallContext ctx, Throwable throwable, Consumer saved) {
    ctx.consumer = saved;
    if (throwable != null) {
      ModuleBody.<RuntimeException>rethrow(throwable);
    }
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> void rethrow(Throwable throwable) throws T {
    throw (T) throwable;
  }
}
