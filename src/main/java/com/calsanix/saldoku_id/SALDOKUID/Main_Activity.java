/*
 * Defines one app screen holding a single WebViewer and runs its setup through Scheme-style
 * environments. run(CallContext) creates the form and global-variable environments and, outside
 * the REPL, queues the form properties and the WebViewer descriptor in lists. $define then
 * registers queued events and evaluates global variable thunks. After that it forces
 * after-creation promises, creates each component, applies its property thunk and calls its
 * Initialize. Incoming events reach dispatchEvent, which finds the handler bound in the form
 * environment under the full event name and applies it. The public ModuleMethod fields expose the
 * same operations to Scheme code through MainActivityFrame, keyed by selector numbers set in the
 * constructor.
 */
package com.calsanix.saldoku_id.SALDOKUID;

import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.WebViewer;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;
import com.google.appinventor.components.runtime.util.RetValManager;
import com.google.appinventor.components.runtime.util.RuntimeErrorAlert;
import com.google.youngandroid.runtime;

import gnu.expr.Language;
import gnu.expr.ModuleBody;
import gnu.expr.ModuleInfo;
import gnu.expr.ModuleMethod;
import gnu.kawa.functions.Format;
import gnu.kawa.functions.GetNamedPart;
import gnu.kawa.reflect.Invoke;
import gnu.kawa.reflect.SlotGet;
import gnu.kawa.reflect.SlotSet;
import gnu.lists.Consumer;
import gnu.lists.FString;
import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.lists.VoidConsumer;
import gnu.mapping.CallContext;
import gnu.mapping.Environment;
import gnu.mapping.SimpleSymbol;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;
import gnu.math.IntNum;

import kawa.lang.Promise;
import kawa.lib.lists;
import kawa.lib.misc;
import kawa.lib.strings;
import kawa.standard.Scheme;

/**
 *@description Class for the App Inventor Screen Main_Activity
 **/

public class Main_Activity extends Form implements Runnable {
  /**
   * Interned symbols and strings used by the setup code; the symbols name Scheme procedures,
   * component properties, property types and the screen itself.
   */
  static final SimpleSymbol LOOKUP_HANDLER;
  
  /**
   * Points to the current screen once $define has run; run(CallContext) sets it back to null, so
   * it is null while setup is in progress.
   */
  public static Main_Activity Main_Activity;
  static final SimpleSymbol DISPATCH_EVENT;
  static final SimpleSymbol SEND_ERROR;
  static final SimpleSymbol ADD_TO_FORM_DO_AFTER_CREATION;
  static final SimpleSymbol ADD_TO_GLOBAL_VARS;
  static final SimpleSymbol ADD_TO_COMPONENTS;
  static final SimpleSymbol ADD_TO_EVENTS;
  static final SimpleSymbol ADD_TO_GLOBAL_VAR_ENVIRONMENT;
  static final SimpleSymbol IS_BOUND_IN_FORM_ENVIRONMENT;
  static final SimpleSymbol LOOKUP_IN_FORM_ENVIRONMENT;
  static final SimpleSymbol ADD_TO_FORM_ENVIRONMENT;
  static final SimpleSymbol ANDROID_LOG_FORM;
  static final FString WEB_VIEWER_CLASS_NAME;
  static final SimpleSymbol ZOOM_ENABLED;
  static final SimpleSymbol IGNORE_SSL_ERRORS;
  static final SimpleSymbol HOME_URL;
  static final SimpleSymbol ALLOW_CAMERA;
  static final SimpleSymbol WEB_VIEWER1;
  static final FString WEB_VIEWER_CLASS_NAME_REPL;
  static final SimpleSymbol TITLE_VISIBLE;
  static final SimpleSymbol TITLE;
  static final IntNum STATUS_BAR_COLOR_VALUE;
  static final SimpleSymbol STATUS_BAR_COLOR;
  static final SimpleSymbol SIZING;
  static final SimpleSymbol BOOLEAN_TYPE;
  static final SimpleSymbol SHOW_STATUS_BAR;
  static final SimpleSymbol TEXT_TYPE;
  static final SimpleSymbol APP_NAME;
  static final SimpleSymbol NUMBER_TYPE;
  static final IntNum ACTION_BAR_COLOR_VALUE;
  static final SimpleSymbol ACTION_BAR_COLOR;
  static final SimpleSymbol THE_NULL_VALUE;
  static final SimpleSymbol GET_MESSAGE;
  static final SimpleSymbol FORM_NAME;
  
  static {
    // readResolve returns the interned symbol for each name, so a name already interned shares one
    // SimpleSymbol and identity comparisons on symbols hold.
    try {
      LOOKUP_HANDLER = ((SimpleSymbol)(new SimpleSymbol("lookup-handler").readResolve()));
      DISPATCH_EVENT = ((SimpleSymbol)(new SimpleSymbol("dispatchEvent").readResolve()));
      SEND_ERROR = ((SimpleSymbol)(new SimpleSymbol("send-error").readResolve()));
      ADD_TO_FORM_DO_AFTER_CREATION = ((SimpleSymbol)(new SimpleSymbol("add-to-form-do-after-creation").readResolve()));
      ADD_TO_GLOBAL_VARS = ((SimpleSymbol)(new SimpleSymbol("add-to-global-vars").readResolve()));
      ADD_TO_COMPONENTS = ((SimpleSymbol)(new SimpleSymbol("add-to-components").readResolve()));
      ADD_TO_EVENTS = ((SimpleSymbol)(new SimpleSymbol("add-to-events").readResolve()));
      ADD_TO_GLOBAL_VAR_ENVIRONMENT = ((SimpleSymbol)(new SimpleSymbol("add-to-global-var-environment").readResolve()));
      IS_BOUND_IN_FORM_ENVIRONMENT = ((SimpleSymbol)(new SimpleSymbol("is-bound-in-form-environment").readResolve()));
      LOOKUP_IN_FORM_ENVIRONMENT = ((SimpleSymbol)(new SimpleSymbol("lookup-in-form-environment").readResolve()));
      ADD_TO_FORM_ENVIRONMENT = ((SimpleSymbol)(new SimpleSymbol("add-to-form-environment").readResolve()));
      ANDROID_LOG_FORM = ((SimpleSymbol)(new SimpleSymbol("android-log-form").readResolve()));
      WEB_VIEWER_CLASS_NAME = new FString("com.google.appinventor.components.runtime.WebViewer");
      ZOOM_ENABLED = ((SimpleSymbol)(new SimpleSymbol("ZoomEnabled").readResolve()));
      IGNORE_SSL_ERRORS = ((SimpleSymbol)(new SimpleSymbol("IgnoreSslErrors").readResolve()));
      HOME_URL = ((SimpleSymbol)(new SimpleSymbol("HomeUrl").readResolve()));
      ALLOW_CAMERA = ((SimpleSymbol)(new SimpleSymbol("AllowCamera").readResolve()));
      WEB_VIEWER1 = ((SimpleSymbol)(new SimpleSymbol("WebViewer1").readResolve()));
      WEB_VIEWER_CLASS_NAME_REPL = new FString("com.google.appinventor.components.runtime.WebViewer");
      TITLE_VISIBLE = ((SimpleSymbol)(new SimpleSymbol("TitleVisible").readResolve()));
      TITLE = ((SimpleSymbol)(new SimpleSymbol("Title").readResolve()));
      // Built once here and passed as a number-typed color property, both in the REPL branch of
      // run and in setFormProperties.
      STATUS_BAR_COLOR_VALUE = IntNum.make(new int[] { -256, 0 });
      STATUS_BAR_COLOR = ((SimpleSymbol)(new SimpleSymbol("StatusBarColor").readResolve()));
      SIZING = ((SimpleSymbol)(new SimpleSymbol("Sizing").readResolve()));
      BOOLEAN_TYPE = ((SimpleSymbol)(new SimpleSymbol("boolean").readResolve()));
      SHOW_STATUS_BAR = ((SimpleSymbol)(new SimpleSymbol("ShowStatusBar").readResolve()));
      TEXT_TYPE = ((SimpleSymbol)(new SimpleSymbol("text").readResolve()));
      APP_NAME = ((SimpleSymbol)(new SimpleSymbol("AppName").readResolve()));
      NUMBER_TYPE = ((SimpleSymbol)(new SimpleSymbol("number").readResolve()));
      ACTION_BAR_COLOR_VALUE = IntNum.make(new int[] { -256, 0 });
      ACTION_BAR_COLOR = ((SimpleSymbol)(new SimpleSymbol("ActionBarColor").readResolve()));
      THE_NULL_VALUE = ((SimpleSymbol)(new SimpleSymbol("*the-null-value*").readResolve()));
      GET_MESSAGE = ((SimpleSymbol)(new SimpleSymbol("getMessage").readResolve()));
      FORM_NAME = ((SimpleSymbol)(new SimpleSymbol("Main_Activity").readResolve()));
    } catch (Throwable throwable) {
      // The failure is rethrown unwrapped through rethrow; the JVM then reports it as a failed
      // class initialization.
      throw rethrow(throwable);
    }
  }
  
  public Boolean $Stdebug$Mnform$St;
  public WebViewer WebViewer1;
  /**
   * Pending event registrations, each a pair of component name and event name, newest first;
   * $define walks it without reversing.
   */
  public LList events$Mnto$Mnregister;
  /**
   * Pending components, each a list of container, type, name and property thunk, newest first;
   * $define reverses it so components are built in the order they were added.
   */
  public LList components$Mnto$Mncreate;
  /**
   * Pending globals, each a list of symbol and value thunk, newest first; values are computed only
   * in $define.
   */
  public LList global$Mnvars$Mnto$Mncreate;
  /**
   * Thunks or promises forced after the globals are set and before the components are created.
   */
  public LList form$Mndo$Mnafter$Mncreation;
  public Symbol form$Mnname$Mnsymbol;
  /**
   * Binds the screen, its components and event handlers by symbol; created fresh by
   * run(CallContext).
   */
  public Environment form$Mnenvironment;
  /**
   * Holds the evaluated global variables, kept apart from the form environment.
   */
  public Environment global$Mnvar$Mnenvironment;
  public final ModuleMethod android$Mnlog$Mnform;
  
  public void androidLogForm(Object message) {
  }
  public final ModuleMethod add$Mnto$Mnform$Mnenvironment;
  
  /**
   * Requires form$Mnenvironment to have been created by run(CallContext), since put is called on
   * it directly.
   */
  public void addToFormEnvironment(final Symbol name, final Object value) {
    androidLogForm(Format.formatToString(0, "Adding ~A to env ~A with value ~A",
    name,
    form$Mnenvironment,
    value));
    form$Mnenvironment.put(name, value);
  }
  public final ModuleMethod lookup$Mnin$Mnform$Mnenvironment;
  
  /**
   * Returns defaultValue both when the environment has not been created yet and when name is
   * unbound, so callers can probe before run(CallContext). Example: with no binding for
   * WebViewer1, lookupInFormEnvironment(WebViewer1, false) returns false.
   */
  public Object lookupInFormEnvironment(final Symbol name, Object defaultValue) {
    boolean valueFound;
    if (form$Mnenvironment == null) {
      valueFound = false;
    }
    else {
      valueFound = true;
    }
    if (valueFound) {
      valueFound = form$Mnenvironment.isBound(name);
    }
    return (valueFound) ? form$Mnenvironment.get(name) : defaultValue;
  }
  public final ModuleMethod is$Mnbound$Mnin$Mnform$Mnenvironment;
  
  /**
   * Unlike the lookup, this does not check for a null environment, so it may only be called after
   * run(CallContext).
   */
  public boolean isBoundInFormEnvironment(final Symbol name) {
    return form$Mnenvironment.isBound(name);
  }
  public final ModuleMethod add$Mnto$Mnglobal$Mnvar$Mnenvironment;
  
  public void addToGlobalVarEnvironment(final Symbol name, final Object value) {
    androidLogForm(Format.formatToString(0, "Adding ~A to env ~A with value ~A",
    name,
    global$Mnvar$Mnenvironment,
    value));
    global$Mnvar$Mnenvironment.put(name, value);
  }
  public final ModuleMethod add$Mnto$Mnevents;
  
  /**
   * Prepends, so the newest registration comes first; nothing reaches EventDispatcher until
   * $define walks this list.
   */
  public void addToEvents(final Object component, final Object event) {
    this.events$Mnto$Mnregister = lists.cons(lists.cons(component, event), this.events$Mnto$Mnregister);
  }
  public final ModuleMethod add$Mnto$Mncomponents;
  
  public void addToComponents(final Object container,
  final Object componentType,
  final Object componentName,
  final Object initThunk) {
    // $define reads the four fields back with car, cadr, caddr and cadddr, so their order here
    // fixes that layout.
    this.components$Mnto$Mncreate = lists.cons(LList.list4(container,
    componentType,
    componentName,
    initThunk),
    this.components$Mnto$Mncreate);
  }
  public final ModuleMethod add$Mnto$Mnglobal$Mnvars;
  
  public void addToGlobalVars(final Object var, final Object value) {
    // Stores the thunk, not its value; $define applies it later and binds the result in the global
    // variable environment.
    this.global$Mnvars$Mnto$Mncreate = lists.cons(LList.list2(var, value), this.global$Mnvars$Mnto$Mncreate);
  }
  public final ModuleMethod add$Mnto$Mnform$Mndo$Mnafter$Mncreation;
  
  /**
   * Each queued item is forced by misc.force in $define, after globals are initialized and before
   * components are created.
   */
  public void addToFormDoAfterCreation(final Object thunk) {
    this.form$Mndo$Mnafter$Mncreation = lists.cons(thunk, this.form$Mndo$Mnafter$Mncreation);
  }
  public final ModuleMethod send$Mnerror;
  
  public void sendError(final Object component) {
    // Sends the object's string form, or null when given null.
    RetValManager.sendError(component == null ? null : component.toString());
  }
  public final ModuleMethod process$Mnexception;
  
  public void processException(Object ex) {
    try {
      // Looks up getMessage on ex as a named part and applies it, so ex is handled as an untyped
      // Scheme value.
      Object message = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(ex, GET_MESSAGE));
      // The error type passed is the YailRuntimeError's own type when ex is one, otherwise the
      // fixed text Runtime Error.
      RuntimeErrorAlert.alert(this, message == null ? null : message.toString(), ((ex instanceof YailRuntimeError) ? ((YailRuntimeError)ex).getErrorType() : "Runtime Error"), "End Application");
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }
  public final ModuleMethod dispatchEvent;
  
  @Override
public boolean dispatchEvent(final Component component,
  final String componentName,
  final String eventName,
  final Object[] args) {
    final SimpleSymbol componentSymbol = misc.string$To$Symbol(componentName);
    if (isBoundInFormEnvironment(componentSymbol)) {
      if (lookupInFormEnvironment(componentSymbol) == component) {
        final Object handler = lookupHandler(componentName, eventName);
        try {
          // The event arguments become a Scheme list and are spread as the handler's parameters.
          Scheme.apply.apply2(handler, LList.makeList(args, 0));
          return true;
        }
        catch (Throwable throwable) {
          androidLogForm(throwable.getMessage());
          throwable.printStackTrace();
          processException(throwable);
          return false;
        }
      }
    } else {
      EventDispatcher.unregisterEventForDelegation(this, componentName, eventName);
    }
    return false;
  }
  public final ModuleMethod lookup$Mnhandler;
  
  /**
   * Both parts become strings, with null staying null, and EventDispatcher.makeFullEventName joins
   * them; the handler is whatever is bound under that symbol, or false if nothing is.
   */
  public Object lookupHandler(final Object componentName, final Object eventName) {
    final String canonicalComponentEventName = EventDispatcher.makeFullEventName(componentName == null ? null : componentName.toString(), eventName == null ? null : eventName.toString());
    final SimpleSymbol canonicalComponentEventSymbol = misc.string$To$Symbol(canonicalComponentEventName);
    return lookupInFormEnvironment(canonicalComponentEventSymbol);
  }
  public final ModuleMethod $define;
  
  @Override
public void $define() {
    try {
      Language.setDefaults(Scheme.getInstance());
      // Compute form environment
      try {
        // A failure while building the environments is reported but does not stop the rest of
        // $define.
        this.run();
      }
      catch (Exception e) {
        androidLogForm(e.getMessage());
        processException(e);
      }
      // Set only after run, because run(CallContext) clears this field; the screen is then bound
      // under its form name so descriptors naming the form as container resolve to this object.
      Main_Activity = this;
      // Add form environment with name
      addToFormEnvironment(FORM_NAME, this);
      // Events
      Object remaining = this.events$Mnto$Mnregister;
      // Events are registered in list order, newest first, since this list is not reversed.
      Pair eventPair;
      for (;remaining != LList.Empty; remaining = eventPair.getCdr()) {
        try {
          eventPair = (Pair) remaining;
        }
        catch (ClassCastException e) {
          // A list ending in something other than the empty list fails here with WrongType.
          throw new WrongType(e, "arg0", -2, remaining);
        }
        Object componentEvent = eventPair.getCar();
        Object componentName = lists.car.apply1(componentEvent);
        Object eventName = lists.cdr.apply1(componentEvent);
        EventDispatcher.registerEventForDelegation(this, componentName == null ? null : componentName.toString(),
            eventName == null ? null : eventName.toString());
      }
      // Only YailRuntimeError is caught and shown here; other throwables from these steps reach
      // the outer catch and are rethrown.
      try {
        // Initialize global vars
        addToGlobalVars(THE_NULL_VALUE, nullThunk);
        // The null-value entry was just prepended, so after reversing it is evaluated last, after
        // all earlier entries.
        Object globalVars = lists.reverse(this.global$Mnvars$Mnto$Mncreate);
        Pair globalVarPair;
        for (;globalVars != LList.Empty; globalVars = globalVarPair.getCdr()) {
          try {
            globalVarPair = (Pair) globalVars;
          }
          catch (ClassCastException e) {
            throw new WrongType(e, "arg0", -2, globalVars);
          }
          Object globalVarValueThunk = globalVarPair.getCar();
          // Each entry is a symbol and a thunk; the thunk is applied now and its result, not the
          // thunk, is bound.
          Object globalVarToInitialize = lists.car.apply1(globalVarValueThunk);
          Object globalVarThunk = lists.cadr.apply1(globalVarValueThunk);
          Symbol globalVarSymbol;
          try {
            globalVarSymbol = (Symbol) globalVarToInitialize;
          }
          catch (ClassCastException e) {
            throw new WrongType(e, "add-to-global-var-environment", 0, globalVarToInitialize);
          }
          addToGlobalVarEnvironment(globalVarSymbol, Scheme.applyToArgs.apply1(globalVarThunk));
        }
        // Do form do-after-creation
        Object afterCreation = lists.reverse(this.form$Mndo$Mnafter$Mncreation);
        Pair afterCreationPair;
        for (;afterCreation != LList.Empty; afterCreation = afterCreationPair.getCdr()) {
          try {
            afterCreationPair = (Pair) afterCreation;
          }
          catch (ClassCastException e) {
            throw new WrongType(e, "arg0", -2, afterCreation);
          }
          // In the non-REPL path this is where the queued form properties are finally set.
          misc.force(afterCreationPair.getCar());
        }
        // Create the components
        LList componentDescriptors = lists.reverse(this.components$Mnto$Mncreate);
        // The reversed list is kept in componentDescriptors so the three passes below walk the
        // same order, the order components were added.
        Object components = componentDescriptors;
        Pair componentPair;
        for (;components != LList.Empty; components = componentPair.getCdr()) {
          try {
            componentPair = (Pair) components;
          }
          catch (ClassCastException e) {
            throw new WrongType(e, "arg0", -2, components);
          }
          Object componentDescriptor = componentPair.getCar();
          Object componentName = lists.caddr.apply1(componentDescriptor);
          lists.cadddr.apply1(componentDescriptor);
          Object componentTypeName = lists.cadr.apply1(componentDescriptor);
          Object containerName = lists.car.apply1(componentDescriptor);
          Symbol containerSymbol;
          try {
            containerSymbol = (Symbol) containerName;
          }
          catch (ClassCastException e) {
            throw new WrongType(e, "lookup-in-form-environment", 0, containerName);
          }
          // The container symbol must already be bound; for WebViewer1 it is the form name, bound
          // to this screen above.
          Object container = lookupInFormEnvironment(containerSymbol);
          // Builds an instance of the named class with the container as its constructor argument,
          // for example a WebViewer inside this screen.
          Object component = Invoke.make.apply2(componentTypeName, container);
          // Stores the new component in the field of the same name, WebViewer1, which the
          // Initialize pass reads back.
          SlotSet.set$Mnfield$Ex.apply3(this, componentName, component);
          Symbol componentSymbol;
          try {
            componentSymbol = (Symbol) componentName;
          }
          catch (ClassCastException e) {
            throw new WrongType(e, "add-to-form-environment", 0, componentName);
          }
          addToFormEnvironment(componentSymbol, component);
        }
        // Initialize Component Properties
        components = componentDescriptors;
        for (;components != LList.Empty; components = componentPair.getCdr()) {
          try {
            componentPair = (Pair) components;
          }
          catch (ClassCastException e) {
            throw new WrongType(e, "arg0", -2, components);
          }
          Object componentDescriptor = componentPair.getCar();
          lists.caddr.apply1(componentDescriptor);
          Object propertiesThunk = lists.cadddr.apply1(componentDescriptor);
          // A descriptor whose thunk is false has no properties to apply.
          if (propertiesThunk != Boolean.FALSE) {
            Scheme.applyToArgs.apply1(propertiesThunk);
          }
        }
        // Call Initialize of components
        components = componentDescriptors;
        for (;components != LList.Empty; components = componentPair.getCdr()) {
          try {
            componentPair = (Pair) components;
          }
          catch (ClassCastException e) {
            throw new WrongType(e, "arg0", -2, components);
          }
          Object componentDescriptor = componentPair.getCar();
          Object componentName = lists.caddr.apply1(componentDescriptor);
          lists.cadddr.apply1(componentDescriptor);
          // Reads the component back from its field rather than from the environment.
          callInitialize(SlotGet.field.apply2(this, componentName));
        }
      } catch (YailRuntimeError exception) {
        processException(exception);
      }
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }
  
  @Override
  public void run() {
    CallContext context = CallContext.getInstance();
    Consumer saved = context.consumer;
    context.consumer = VoidConsumer.instance;
    Throwable exception;
    try {
      run(context);
      exception = null;
    } catch (Throwable ex) {
      exception = ex;
    }
    ModuleBody.runCleanup(context, exception, saved);
  }
  
  /**
   * Resets all per-screen state, so a second run starts with empty queues and new environments.
   * Example: the global environment name is the form name plus the suffix, giving
   * Main_Activity-global-vars.
   */
  public final void run(CallContext $ctx) throws Throwable {
    Consumer $result = $ctx.consumer;
    runtime.$instance.run();
    this.$Stdebug$Mnform$St = Boolean.FALSE;
    this.form$Mnenvironment = Environment.make(misc.symbol$To$String(FORM_NAME));
    FString globalVarsName = strings.stringAppend(misc.symbol$To$String(FORM_NAME), "-global-vars");
    this.global$Mnvar$Mnenvironment = Environment.make(globalVarsName == null ? null : globalVarsName.toString());
    Main_Activity = null;
    this.form$Mnname$Mnsymbol = FORM_NAME;
    this.events$Mnto$Mnregister = LList.Empty;
    this.components$Mnto$Mncreate = LList.Empty;
    this.global$Mnvars$Mnto$Mncreate = LList.Empty;
    this.form$Mndo$Mnafter$Mncreation = LList.Empty;
    runtime.$instance.run();
    // In the REPL the form properties are set at once and the last result is written to the
    // consumer; otherwise the same settings are wrapped in a Promise and queued for $define to
    // force.
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.setAndCoerceProperty$Ex(FORM_NAME, ACTION_BAR_COLOR, ACTION_BAR_COLOR_VALUE, NUMBER_TYPE);
      runtime.setAndCoerceProperty$Ex(FORM_NAME, APP_NAME, "MemberApp", TEXT_TYPE);
      runtime.setAndCoerceProperty$Ex(FORM_NAME, SHOW_STATUS_BAR, Boolean.FALSE, BOOLEAN_TYPE);
      runtime.setAndCoerceProperty$Ex(FORM_NAME, SIZING, "Responsive", TEXT_TYPE);
      runtime.setAndCoerceProperty$Ex(FORM_NAME, STATUS_BAR_COLOR, STATUS_BAR_COLOR_VALUE, NUMBER_TYPE);
      runtime.setAndCoerceProperty$Ex(FORM_NAME, TITLE, "Main_Activity", TEXT_TYPE);
      Values.writeValues(runtime.setAndCoerceProperty$Ex(FORM_NAME, TITLE_VISIBLE, Boolean.FALSE, BOOLEAN_TYPE), $result);
    } else {
      addToFormDoAfterCreation(new Promise(formPropertiesThunk));
    }
    // Outside the REPL this field stays null until $define creates the WebViewer and stores it
    // here.
    this.WebViewer1 = null;
    // The REPL adds the component immediately with the first property thunk; otherwise a
    // descriptor with container, class name, field name and the second thunk is queued.
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(FORM_NAME, WEB_VIEWER_CLASS_NAME_REPL, WEB_VIEWER1, webViewerPropertiesThunk), $result);
    } else {
      addToComponents(FORM_NAME, WEB_VIEWER_CLASS_NAME, WEB_VIEWER1, webViewerPropertiesThunk2);
    }
    runtime.initRuntime();
  }
  
  /**
   * Lookup whose default is false, the value Scheme code tests for.
   */
  public Object lookupInFormEnvironment(final Symbol name) {
    return lookupInFormEnvironment(name, Boolean.FALSE);
  }
  
  /**
   * Body of formPropertiesThunk, applying the same settings as the REPL branch of run; returns the
   * result of the last setting.
   */
  static Object setFormProperties() throws Throwable {
    runtime.setAndCoerceProperty$Ex(FORM_NAME, ACTION_BAR_COLOR, ACTION_BAR_COLOR_VALUE, NUMBER_TYPE);
    runtime.setAndCoerceProperty$Ex(FORM_NAME, APP_NAME, "MemberApp", TEXT_TYPE);
    runtime.setAndCoerceProperty$Ex(FORM_NAME, SHOW_STATUS_BAR, Boolean.FALSE, BOOLEAN_TYPE);
    runtime.setAndCoerceProperty$Ex(FORM_NAME, SIZING, "Responsive", TEXT_TYPE);
    runtime.setAndCoerceProperty$Ex(FORM_NAME, STATUS_BAR_COLOR, STATUS_BAR_COLOR_VALUE, NUMBER_TYPE);
    runtime.setAndCoerceProperty$Ex(FORM_NAME, TITLE, "Main_Activity", TEXT_TYPE);
    return runtime.setAndCoerceProperty$Ex(FORM_NAME, TITLE_VISIBLE, Boolean.FALSE, BOOLEAN_TYPE);
  }
  
  /**
   * Body of webViewerPropertiesThunk, used in the REPL path; returns the result of the last
   * property set.
   */
  static Object setWebViewerProperties() throws Throwable {
    runtime.setAndCoerceProperty$Ex(WEB_VIEWER1, ALLOW_CAMERA, Boolean.TRUE, BOOLEAN_TYPE);
    runtime.setAndCoerceProperty$Ex(WEB_VIEWER1, HOME_URL, "https://portal.example/member", TEXT_TYPE);
    runtime.setAndCoerceProperty$Ex(WEB_VIEWER1, IGNORE_SSL_ERRORS, Boolean.FALSE, BOOLEAN_TYPE);
    return runtime.setAndCoerceProperty$Ex(WEB_VIEWER1, ZOOM_ENABLED, Boolean.FALSE, BOOLEAN_TYPE);
  }
  
  /**
   * Body of webViewerPropertiesThunk2, queued for $define, and set to the same four values as the
   * REPL version.
   */
  static Object setWebViewerProperties2() throws Throwable {
    runtime.setAndCoerceProperty$Ex(WEB_VIEWER1, ALLOW_CAMERA, Boolean.TRUE, BOOLEAN_TYPE);
    runtime.setAndCoerceProperty$Ex(WEB_VIEWER1, HOME_URL, "https://portal.example/member", TEXT_TYPE);
    runtime.setAndCoerceProperty$Ex(WEB_VIEWER1, IGNORE_SSL_ERRORS, Boolean.FALSE, BOOLEAN_TYPE);
    return runtime.setAndCoerceProperty$Ex(WEB_VIEWER1, ZOOM_ENABLED, Boolean.FALSE, BOOLEAN_TYPE);
  }
  
 /**
  * Body of nullThunk, the initializer of *the-null-value*, so that global is bound to null.
  */
 static Object returnNull() {
    return null;
  }
  
  /**
   * Joins symbol names into one symbol. Example: symbols ab and cd give the reversed list (cd ab),
   * restored to (ab cd), the string abcd and the symbol abcd. A non-Symbol element fails with
   * WrongType naming symbol->string.
   */
  public static SimpleSymbol symbolAppend(Object[] argsArray) throws Throwable {
     LList names = LList.Empty;
     Object remaining = LList.makeList(argsArray, 0);
     for (;remaining != LList.Empty;) {
        Pair pair;
        try {
           pair = (Pair) remaining;
        }
        catch (ClassCastException e) {
           throw new WrongType(e, "arg0", -2, remaining);
        }
        remaining = pair.getCdr();
        Object oneItem = pair.getCar();
        Symbol symbol;
        try {
           symbol = (Symbol) oneItem;
        }
        catch (ClassCastException e) {
           throw new WrongType(e, "symbol->string", 1, oneItem);
        }
        // Prepending reverses the order; reverseInPlace below restores it before the names are
        // appended.
        names = Pair.make(misc.symbol$To$String(symbol), names);
     }
     Object appendedString = Scheme.apply.apply2(strings.string$Mnappend, LList.reverseInPlace(names));
     CharSequence sequence;
     try {
        sequence = (CharSequence) appendedString;
     }
     catch (ClassCastException e) {
        throw new WrongType(e, "string->symbol", 1, appendedString);
     }
     return misc.string$To$Symbol(sequence);
  }
  
  // Rethrows any throwable without declaring it as checked
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable arg) throws T {
    // The unchecked cast lets any throwable pass unchanged; callers write throw rethrow(x) so the
    // compiler sees the path end.
    throw (T) arg;
  }
  public Main_Activity() {
    // Each ModuleMethod gets the frame and a selector, and that selector must match a case in
    // MainActivityFrame, since that is how Scheme calls reach this screen's methods.
    ModuleInfo.register(this);
    final MainActivityFrame frame = new MainActivityFrame();
    frame.mainActivity = this;
    this.android$Mnlog$Mnform = new ModuleMethod(frame, 1, ANDROID_LOG_FORM, 4097);
    this.add$Mnto$Mnform$Mnenvironment = new ModuleMethod(frame, 2, ADD_TO_FORM_ENVIRONMENT, 8194);
    this.lookup$Mnin$Mnform$Mnenvironment = new ModuleMethod(frame, 3, LOOKUP_IN_FORM_ENVIRONMENT, 8193);
    this.is$Mnbound$Mnin$Mnform$Mnenvironment = new ModuleMethod(frame, 5, IS_BOUND_IN_FORM_ENVIRONMENT, 4097);
    this.add$Mnto$Mnglobal$Mnvar$Mnenvironment = new ModuleMethod(frame, 6, ADD_TO_GLOBAL_VAR_ENVIRONMENT, 8194);
    this.add$Mnto$Mnevents = new ModuleMethod(frame, 7, ADD_TO_EVENTS, 8194);
    this.add$Mnto$Mncomponents = new ModuleMethod(frame, 8, ADD_TO_COMPONENTS, 16388);
    this.add$Mnto$Mnglobal$Mnvars = new ModuleMethod(frame, 9, ADD_TO_GLOBAL_VARS, 8194);
    this.add$Mnto$Mnform$Mndo$Mnafter$Mncreation = new ModuleMethod(frame, 10, ADD_TO_FORM_DO_AFTER_CREATION, 4097);
    this.send$Mnerror = new ModuleMethod(frame, 11, SEND_ERROR, 4097);
    this.process$Mnexception = new ModuleMethod(frame, 12, "process-exception", 4097);
    this.dispatchEvent = new ModuleMethod(frame, 13, DISPATCH_EVENT, 16388);
    this.lookup$Mnhandler = new ModuleMethod(frame, 14, LOOKUP_HANDLER, 8194);
    // The zero-argument thunks carry no Scheme name; only this one is given a source-location
    // property.
    ModuleMethod returnNullMethod = new ModuleMethod(frame, 15, null, 0);
    returnNullMethod.setProperty("source-location", "/tmp/runtime8145457996324809660.scm:552");
    nullThunk = returnNullMethod;
    this.$define = new ModuleMethod(frame, 16, "$define", 0);
    formPropertiesThunk = new ModuleMethod(frame, 17, null, 0);
    webViewerPropertiesThunk = new ModuleMethod(frame, 18, null, 0);
    webViewerPropertiesThunk2 = new ModuleMethod(frame, 19, null, 0);
  }
  /**
   * Static but assigned by each constructor call, so they refer to the frame of the most recently
   * built screen and are null until one is built.
   */
  static ModuleMethod nullThunk = null;
  static ModuleMethod formPropertiesThunk = null;
  static ModuleMethod webViewerPropertiesThunk = null;
  static ModuleMethod webViewerPropertiesThunk2 = null;
}
