/*
 * Fans each debug, error and warn call out to every tree in Logger.trees, which is read fresh on
 * each call; the tag-and-message log form is not meant to be reached here and throws.
 */
package app.logging;

public final class CompositeLogTree extends LogTree {
  @Override
  public final void debug(String message, Object... args) {
    for (LogTree tree : Logger.trees) {
      tree.debug(message, args);
    }
  }

  @Override
  public final void error(String message, Object... args) {
    for (LogTree tree : Logger.trees) {
      tree.error(message, args);
    }
  }

  @Override
  public final void log(String tag, String message, int priority) {
    throw new AssertionError("Missing override for log method.");
  }

  @Override
  public final void warn(String message, Object... args) {
    for (LogTree tree : Logger.trees) {
      tree.warn(message, args);
    }
  }
}
