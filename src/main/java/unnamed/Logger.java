/*
 * Gives level-gated entry points that check whether the delegate allows the given Android log
 * level before building a message string with formatMessage. That string can be prefixed with the
 * caller's class and method. A static initializer creates the shared delegate when the class
 * loads, so every entry point can use it without a null check.
 */
package unnamed;

import android.util.Log;

public final class Logger
{
  public static LogDelegate logger;

  static
  {
    KeyResolver.resolve("");
    logger = new LogDelegate();
  }
  
  public static final void debug(String msg, String tag)
  {
    if (Logger.logger.isLoggable(Log.DEBUG))
    {
      formatMessage(msg, null);
    }
  }
  
  public static final void info(String message, String tag, Object caller)
  {
    if (Logger.logger.isLoggable(Log.INFO))
    {
      formatMessage(message, caller);
    }
  }
  
  public static final void error(String tag, String msg, Object caller)
  {
    if (Logger.logger.isLoggable(Log.ERROR))
    {
      formatMessage(msg, caller);
    }
  }
  
  // Prefixes the message with the caller's class name and calling method when a caller is given
  public static final String formatMessage(String message, Object caller)
  {
    String msg = KeyResolver.resolve("");
    try
    {
      if (caller != null)
      {
        msg = msg + caller.getClass().getName();
        msg = msg + KeyResolver.resolve("");
        // Frame 0 is formatMessage and frame 1 is the logging method that called it. Frame 2 is
        // therefore the code that called that logging method.
        msg = msg + new Exception().getStackTrace()[2].getMethodName();
        msg = msg + KeyResolver.resolve("");
      }
      msg = msg + message;
    }
    catch (Exception e) {}
    return msg;
  }
  
  public static final void errorThrowable(String tag, String message, Throwable throwable)
  {
    if (Logger.logger.isLoggable(Log.ERROR))
    {
      formatMessage(message, null);
    }
  }
  
  public static final String stackTraceOf(Throwable throwable)
  {
    return Log.getStackTraceString(throwable);
  }
}
