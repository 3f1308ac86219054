package unnamed;

/** A signal that wakes up waiting threads once it is set. */
public final class OneShotSignal {
  private boolean signaled = false;

  /**
   * Wait until the signal is set or current thread is interrupted by calling {@link
   * Thread#interrupt()}.
   */
  public synchronized void await() throws InterruptedException {
    // The loop re-checks the flag, so spurious wakeups do not end the wait early.
    while (!signaled) {
      wait();
    }
  }

  /**
   * Consumes the current signal value.
   *
   * @return previous signal value.
   */
  public synchronized boolean consumeSignal() {
    boolean previousSignal = signaled;
    // Resetting means a later await blocks until the next signal.
    signaled = false;
    return previousSignal;
  }

  /**
   * Sets the signal and wakes up threads waiting in {@link #await()}.
   *
   * @return false if the signal was already set, true otherwise.
   */
  public synchronized boolean signal() {
    // Repeated signals return false without notifying again.
    if (signaled) {
      return false;
    }
    signaled = true;
    notifyAll();
    return true;
  }
}
