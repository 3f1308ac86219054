/*
 * Abstracts posting a runnable, either right away or after a delay.
 */
package unnamed;

public interface Poster {
   void postDelayed(long delay, Runnable runnable);

   void post(Runnable runnable);
}
