// Stand-in for Kawa's gnu.expr.ModuleMethod: a procedure of a module, called through the module's
// matchK, then its applyK; a rejected call throws WrongType.
package gnu.expr;

import gnu.mapping.CallContext;
import gnu.mapping.Procedure;
import gnu.mapping.WrongType;

public class ModuleMethod extends Procedure {
  public final ModuleBody module;
  public final int selector;
  final Object name;
  final int numArgs;

  public ModuleMethod(ModuleBody module, int selector, Object name, int numArgs) {
    this.module = module;
    this.selector = selector;
    this.name = name;
    this.numArgs = numArgs;
  }

  /** A rejection code names the refused argument in its low 16 bits (0: their count). */
  WrongType reject(int code, Object... args) {
    // A wrong argument count gives argNo 0 and still a WrongType here, where Kawa throws
    // WrongArguments for too few or too many arguments.
    int argNo = code & 0xffff;
    return new WrongType(new ClassCastException(), String.valueOf(name), argNo,
        argNo > 0 && argNo <= args.length ? args[argNo - 1] : null);
  }

  @Override
  public Object apply0() throws Throwable {
    int code = module.match0(this, CallContext.getInstance());
    if (code != 0) {
      throw reject(code);
    }
    return module.apply0(this);
  }

  @Override
  public Object apply1(Object arg1) throws Throwable {
    CallContext ctx = CallContext.getInstance();
    int code = module.match1(this, arg1, ctx);
    if (code != 0) {
      throw reject(code, arg1);
    }
    return module.apply1(this, ctx.value1);
  }

  @Override
  public Object apply2(Object arg1, Object arg2) throws Throwable {
    CallContext ctx = CallContext.getInstance();
    int code = module.match2(this, arg1, arg2, ctx);
    if (code != 0) {
      throw reject(code, arg1, arg2);
    }
    return module.apply2(this, ctx.value1, ctx.value2);
  }

  @Override
  public Object apply4(Object arg1, Object arg2, Object arg3, Object arg4) throws Throwable {
    CallContext ctx = CallContext.getInstance();
    int code = module.match4(this, arg1, arg2, arg3, arg4, ctx);
    if (code != 0) {
      throw reject(code, arg1, arg2, arg3, arg4);
    }
    return module.apply4(this, ctx.value1, ctx.value2, ctx.value3, ctx.value4);
  }

  @Override
  public Object applyN(Object[] args) throws Throwable {
    return module.applyN(this, args);
  }
}
