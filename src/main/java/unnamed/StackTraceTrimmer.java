/*
 * Caps a stack trace at maxDepth frames, returning shorter traces unchanged and otherwise keeping
 * frames from both ends while dropping the middle.
 */
package unnamed;

import com.google.firebase.crashlytics.internal.stacktrace.StackTraceTrimmingStrategy;

public class StackTraceTrimmer implements StackTraceTrimmingStrategy {
  private final int maxDepth;

  public StackTraceTrimmer(int maxDepth) {
    this.maxDepth = maxDepth;
  }

  @Override
  public StackTraceElement[] getTrimmedStackTrace(StackTraceElement[] trace) {
    int length = trace.length;

    if (length <= maxDepth) {
      return trace;
    }

    // For example, maxDepth 5 on 10 frames keeps indices 0 to 2 and then 8 to 9; an odd depth
    // gives the extra frame to the start.
    int firstCopyLength = maxDepth / 2;
    int secondCopyLength = maxDepth - firstCopyLength;
    StackTraceElement[] newTrace = new StackTraceElement[maxDepth];
    System.arraycopy(trace, 0, newTrace, 0, secondCopyLength);
    // now add in the frames from the end of the stack
    System.arraycopy(trace, trace.length - firstCopyLength, newTrace, secondCopyLength,
        firstCopyLength);
    return newTrace;
  }
}
