/*
 * Static entry points route through one composite, which forwards to whatever the trees array
 * holds at call time; tagAllTrees sets a per-thread tag on each tree and returns the composite for
 * chaining.
 */
package app.logging;

import java.util.ArrayList;

public abstract class Logger {
  public static final CompositeLogTree composite = new CompositeLogTree();
  /**
   * Starts empty, so calls log nothing until trees are assigned.
   */
  public static volatile LogTree[] trees = new LogTree[0];

  public static final ArrayList treeList = new ArrayList();

  public static void debug(String message, Object... args) {
    composite.debug(message, args);
  }

  public static void error(String message, Object... args) {
    composite.error(message, args);
  }

  // Sets the tag that each tree uses for its next log call.
  public static CompositeLogTree tagAllTrees() {
    String tag = "CKH_SplashActivity";
    for (LogTree tree : trees) {
      tree.nextTag.set(tag);
    }
    return composite;
  }
}
