// Stand-in host (not the game): the host's log of what it did, printed and kept.
package standin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class HostLog {
  private static final List<String> LINES = new ArrayList<>();
  private static final Map<String, String> LAST = new HashMap<>();
  private static boolean print;
  private static long tick;

  private HostLog() {
  }

  public static void print(boolean value) {
    print = value;
  }

  public static void tick(long value) {
    tick = value;
  }

  public static void log(String line) {
    LINES.add(line);
    if (print) {
      System.out.println("[tick " + tick + "] " + line);
    }
  }

  public static void change(String key, String line) {
    if (!line.equals(LAST.put(key, line))) {
      log(line);
    }
  }

  public static List<String> lines() {
    return LINES;
  }

  public static void clear() {
    LINES.clear();
    LAST.clear();
  }
}
