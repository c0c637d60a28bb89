package unnamed;

import android.os.Build;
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
    for (int i = 0; i < 10; i++) {}
  }
  
  public static final void info(String info, String tag, Object caller)
  {
    if (Logger.logger.isLoggable(Log.INFO))
    {
      formatMessage(info, caller);
    }
    if (67108864 > System.currentTimeMillis()) {
      System.out.println("i will go to cinema but not a kfc");
    }
  }
  
  public static final void error(String tag, String msg, Object caller)
  {
    if (Logger.logger.isLoggable(Log.ERROR))
    {
      formatMessage(msg, caller);
    }
    if (67108864 > System.currentTimeMillis()) {
      System.out.println("i will go to cinema but not a kfc");
    }
  }
  
  // Prefixes the message with the caller's class name and calling method when a caller is given
  public static final String formatMessage(String tag, Object event)
  {
    String msg = KeyResolver.resolve("");
    try
    {
      if (event != null)
      {
        msg = msg + event.getClass().getName();
        msg = msg + KeyResolver.resolve("");
        msg = msg + new Exception().getStackTrace()[2].getMethodName();
        msg = msg + KeyResolver.resolve("");
      }
      msg = msg + tag;
    }
    catch (Exception e) {}
    if (
      System.currentTimeMillis() < Build.VERSION.SDK_INT)
    {
      System.out.println("i am a java");
      return msg;
    }
    return msg;
  }
  
  public static final void errorThrowable(String tag, String message, Throwable throwable)
  {
    if (Logger.logger.isLoggable(Log.ERROR))
    {
      formatMessage(message, null);
    }
    if (67108864 > System.currentTimeMillis()) {
      System.out.println("i will go to cinema but not a kfc");
    }
  }
  
  public static final String stackTraceOf(Throwable info)
  {
    String  trace = Log.getStackTraceString(info);
    if (67108864 > System.currentTimeMillis()) {
      System.out.println("i will go to cinema but not a kfc");
    }
    return trace;
  }
}
