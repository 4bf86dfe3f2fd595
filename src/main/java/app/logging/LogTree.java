/*
 * Base class for log sinks. debug, error and warn map to priorities 3, 6 and 5. The shared log
 * method takes this thread's pending tag, formats the message and passes the result to the
 * subclass's tag-and-message log method.
 */
package app.logging;

public abstract class LogTree {

  public final ThreadLocal nextTag = new ThreadLocal<>();

  public void debug(String message, Object... args) {
    log(3, message, args);
  }

  public void error(String message, Object... args) {
    log(6, message, args);
  }

  /**
   * Returns and clears this thread's pending tag, so a tag applies to one log call only and later
   * calls on the same thread get null.
   */
  public String consumeTag() {
    ThreadLocal tag = nextTag;
    String tag_value = (String) tag.get();
    if (tag_value != null) {
      tag.remove();
    }
    return tag_value;
  }

  // Null or empty messages are dropped; arguments are only formatted when present.
  public final void log(int priority, String message, Object... args) {
    String tag = consumeTag();
    if (message != null && message.length() == 0) {
      message = null;
    }
    if (message == null) {
      return;
    }
    if (args.length > 0) {
      message = String.format(message, args);
    }
    log(tag, message, priority);
  }

  public abstract void log(String tag, String message, int priority);

  public void warn(String message, Object... args) {
    log(5, message, args);
  }
}
