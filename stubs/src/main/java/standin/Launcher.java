// Stand-in host (not the game): loads the mod on a flat level (ticks, day time, seed) with one survival player and runs it, printing the host's log.
package standin;

public final class Launcher {
  private Launcher() {
  }

  public static void main(String[] args) {
    int ticks = args.length > 0 ? Integer.parseInt(args[0]) : 2400;
    long dayTime = args.length > 1 ? Long.parseLong(args[1]) : 1000;
    long seed = args.length > 2 ? Long.parseLong(args[2]) : 0L;
    HostLog.print(true);
    Host host = new Host(dayTime, seed);
    host.tick(ticks);
    System.out.println("ran " + ticks + " ticks from day time " + dayTime + "; day time now " + host.level.m_46468_());
  }
}
