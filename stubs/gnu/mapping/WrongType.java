// Stand-in for Kawa's gnu.mapping.WrongType: an argument that a procedure refuses (argNo 0: their count).
package gnu.mapping;

public class WrongType extends RuntimeException {
  public WrongType(ClassCastException cause, String procName, int argNo, Object arg) {
    super(argNo == 0 ? "wrong number of arguments to " + procName
        : "argument " + argNo + " (" + arg + ") to " + procName + " has the wrong type", cause);
  }
}
