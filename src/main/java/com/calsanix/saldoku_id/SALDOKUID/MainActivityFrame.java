/*
 * Routes calls made through the screen's ModuleMethod objects to Main_Activity. Each ModuleMethod
 * carries a selector number. For each argument count there is a matching matchN/applyN pair. The
 * matchN method checks the selector and the argument types, then stores the arguments and the
 * procedure in the CallContext. The applyN method casts the arguments for the same selector and
 * calls the screen method. The selector numbers here must agree with those the Main_Activity
 * constructor assigns, and mainActivity must be set before any case that calls an instance method.
 */
package com.calsanix.saldoku_id.SALDOKUID;

import com.google.appinventor.components.runtime.Component;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;

/**
 * @category Custom Class for App Inventor Screen Main_Activity
 **/

public class MainActivityFrame extends ModuleBody {
  /**
   * The screen whose instance methods the apply cases call; the Main_Activity constructor sets it
   * right after building this frame.
   */
  Main_Activity mainActivity;
  
  @Override
public int match1(ModuleMethod proc, Object arg1, CallContext ctx) {
    switch (proc.selector) {
    case 1:
      ctx.value1 = arg1;
      ctx.proc = proc;
      ctx.pc = 1;
      return 0;
    case 3:
      if (arg1 instanceof Symbol) {
        ctx.value1 = arg1;
        ctx.proc = proc;
        ctx.pc = 1;
        return 0;
      }
    // A non-Symbol for selector 3 falls through to the rejection code below rather than to the
    // superclass.
    break;
    case 5:
      if (arg1 instanceof Symbol) {
        ctx.value1 = arg1;
        ctx.proc = proc;
        ctx.pc = 1;
        return 0;
      }
    break;
    case 10:
      ctx.value1 = arg1;
      ctx.proc = proc;
      ctx.pc = 1;
      return 0;
    case 11:
      ctx.value1 = arg1;
      ctx.proc = proc;
      ctx.pc = 1;
      return 0;
    case 12:
      ctx.value1 = arg1;
      ctx.proc = proc;
      ctx.pc = 1;
      return 0;
    default:
      return super.match1(proc, arg1, ctx);
    }
    // Reached only from the breaks of selectors 3 and 5 when the argument is not a Symbol; the
    // nonzero result rejects the call.
    return -786431;
  }
  
  @Override
public Object apply1(ModuleMethod proc, Object arg1) throws Throwable {
    switch (proc.selector) {
    case 1:
      this.mainActivity.androidLogForm(arg1);
    return Values.empty;
    case 3:
    Symbol name;
    // The cast is checked again because apply1 can be reached without match1; a failure becomes a
    // WrongType naming the Scheme procedure and argument position 1.
    try {
      name = (Symbol)arg1;
    } catch (ClassCastException e) {
      throw new WrongType(e, "lookup-in-form-environment", 1, arg1);
    }
    return this.mainActivity.lookupInFormEnvironment(name);
    case 5:
    Symbol name2;
    try {
      name2 = (Symbol)arg1;
    } catch (ClassCastException e) {
      throw new WrongType(e, "is-bound-in-form-environment", 1, arg1);
    }
    // Boxes the Java boolean into the shared Boolean constants for the Scheme side.
    return this.mainActivity.isBoundInFormEnvironment(name2) ? Boolean.TRUE : Boolean.FALSE;
    case 10:
      this.mainActivity.addToFormDoAfterCreation(arg1);
    return Values.empty;
    case 11:
      this.mainActivity.sendError(arg1);
    return Values.empty;
    case 12:
      this.mainActivity.processException(arg1);
    return Values.empty;
    default:
      return super.apply1(proc, arg1);
    }
  }
  
  @Override
public int match2(ModuleMethod proc, Object arg1, Object arg2, CallContext ctx) {
    switch (proc.selector) {
    case 2:
      if (!(arg1 instanceof Symbol)) {
        return -786431;
      }
      ctx.value1 = arg1;
      ctx.value2 = arg2;
      ctx.proc = proc;
      ctx.pc = 2;
      return 0;
    case 3:
      if (!(arg1 instanceof Symbol)) {
        return -786431;
      }
      ctx.value1 = arg1;
      ctx.value2 = arg2;
      ctx.proc = proc;
      ctx.pc = 2;
      return 0;
    case 6:
      if (!(arg1 instanceof Symbol)) {
        return -786431;
      }
      ctx.value1 = arg1;
      ctx.value2 = arg2;
      ctx.proc = proc;
      ctx.pc = 2;
      return 0;
    case 7:
      ctx.value1 = arg1;
      ctx.value2 = arg2;
      ctx.proc = proc;
      ctx.pc = 2;
      return 0;
    case 9:
      ctx.value1 = arg1;
      ctx.value2 = arg2;
      ctx.proc = proc;
      ctx.pc = 2;
      return 0;
    case 14:
      ctx.value1 = arg1;
      ctx.value2 = arg2;
      ctx.proc = proc;
      ctx.pc = 2;
      return 0;
    default:
      return super.match2(proc, arg1, arg2, ctx);
    }
  }
  
  @Override
public Object apply2(ModuleMethod proc, Object arg1, Object arg2) throws Throwable {
    switch (proc.selector) {
    case 2:
    Symbol name;
    try {
      name = (Symbol)arg1;
    } catch (ClassCastException e) {
      throw new WrongType(e, "add-to-form-environment", 1, arg1);
    }
    this.mainActivity.addToFormEnvironment(name, arg2);
    return Values.empty;
    case 3:
    Symbol name2;
    try {
      name2 = (Symbol)arg1;
    } catch (ClassCastException e) {
      throw new WrongType(e, "lookup-in-form-environment", 1, arg1);
    }
    // With two arguments, arg2 is returned when the name is unbound or the form environment is
    // still null.
    return this.mainActivity.lookupInFormEnvironment(name2, arg2);
    case 6:
    Symbol name3;
    try {
      name3 = (Symbol)arg1;
    } catch (ClassCastException e) {
      throw new WrongType(e, "add-to-global-var-environment", 1, arg1);
    }
    this.mainActivity.addToGlobalVarEnvironment(name3, arg2);
    return Values.empty;
    case 7:
      this.mainActivity.addToEvents(arg1, arg2);
    return Values.empty;
    case 9:
      this.mainActivity.addToGlobalVars(arg1, arg2);
    return Values.empty;
    case 14:
      // Returns the handler bound under the full event name, or false when none is bound.
      return this.mainActivity.lookupHandler(arg1, arg2);
    default:
      return super.apply2(proc, arg1, arg2);
    }
  }
  
  @Override
public int match4(ModuleMethod proc, Object arg1, Object arg2, Object arg3, Object arg4, CallContext ctx) {
    switch (proc.selector) {
    case 8:
      ctx.value1 = arg1;
      ctx.value2 = arg2;
      ctx.value3 = arg3;
      ctx.value4 = arg4;
      ctx.proc = proc;
      ctx.pc = 4;
      return 0;
    case 13:
      if (!(arg1 instanceof Component)) {
        return -786431;
      }
      ctx.value1 = arg1;
      if (!(arg2 instanceof String)) {
        return -786430;
      }
      ctx.value2 = arg2;
      if (!(arg3 instanceof String)) {
        return -786429;
      }
      ctx.value3 = arg3;
      if (!(arg4 instanceof Object[])) {
        return -786428;
      }
      ctx.value4 = arg4;
      ctx.proc = proc;
      ctx.pc = 4;
      return 0;
    default:
      return super.match4(proc, arg1, arg2, arg3, arg4, ctx);
    }
  }
  
  @Override
public Object apply4(ModuleMethod proc, Object arg1, Object arg2, Object arg3, Object arg4) throws Throwable {
    switch (proc.selector) {
    case 8:
      this.mainActivity.addToComponents(arg1, arg2, arg3, arg4);
    return Values.empty;
    case 13:
    Component component;
    try {
      component = (Component)arg1;
    } catch (ClassCastException e) {
      throw new WrongType(e, "dispatchEvent", 1, arg1);
    }
    String componentName;
    try {
      componentName = (String)arg2;
    } catch (ClassCastException e2) {
      throw new WrongType(e2, "dispatchEvent", 2, arg2);
    }
    String eventName;
    try {
      eventName = (String)arg3;
    } catch (ClassCastException e3) {
      throw new WrongType(e3, "dispatchEvent", 3, arg3);
    }
    Object[] argsArray;
    try {
      argsArray = (Object[])arg4;
    } catch (ClassCastException e4) {
      throw new WrongType(e4, "dispatchEvent", 4, arg4);
    }
    return this.mainActivity.dispatchEvent(component, componentName, eventName, argsArray) ? Boolean.TRUE : Boolean.FALSE;
    default:
      return super.apply4(proc, arg1, arg2, arg3, arg4);
    }
  }
  
  @Override
public int match0(ModuleMethod proc, CallContext ctx) {
    switch (proc.selector) {
    case 15:
      ctx.proc = proc;
      ctx.pc = 0;
      return 0;
    case 16:
      ctx.proc = proc;
      ctx.pc = 0;
      return 0;
    case 17:
      ctx.proc = proc;
      ctx.pc = 0;
      return 0;
    case 18:
      ctx.proc = proc;
      ctx.pc = 0;
      return 0;
    case 19:
      ctx.proc = proc;
      ctx.pc = 0;
      return 0;
    default:
      return super.match0(proc, ctx);
    }
  }
  
  @Override
public Object apply0(ModuleMethod proc) throws Throwable {
    switch (proc.selector) {
    case 15:
      return Main_Activity.returnNull();
    case 16:
      this.mainActivity.$define();
    return Values.empty;
    case 17:
      return Main_Activity.setFormProperties();
    case 18:
      return Main_Activity.setWebViewerProperties();
    case 19:
      return Main_Activity.setWebViewerProperties2();
    default:
      return super.apply0(proc);
    }
  }
}
