package unnamed;

public class SystemTimeProvider implements TimeProvider {

  @Override
  public long getCurrentTimeMillis() {
    // Wall-clock time, which can jump when the system clock changes.
    return System.currentTimeMillis();
  }
}
